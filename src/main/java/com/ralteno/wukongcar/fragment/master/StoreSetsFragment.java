/*
 * Loads the store through BaseDetailFragment, which is given getStoreInfo and a per-user cache
 * key, and executeOnLoadDataSuccess copies each value into a widget. The three toggle flags and
 * mBrandIds hold state outside the widgets: the toggle listeners, setToggle and the brand dialog
 * write them, and save reads them. Clicks go through one onClick that opens pickers or dialogs,
 * each of which writes its choice back into the view that save later reads. Saving sends one
 * settings map, then starts separate, unawaited uploads for the logo picker and the photo picker,
 * each reporting its own toast.
 */
package com.ralteno.wukongcar.fragment.master;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.general.EvaluationViewGridAdapter;
import com.ralteno.wukongcar.api.ApiHttpClient;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.carBrand.CarBrand;
import com.ralteno.wukongcar.bean.carBrand.PinyinComparatorForCarBrand;
import com.ralteno.wukongcar.bean.user.Store;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;
import com.ralteno.wukongcar.util.AreaHelper;
import com.ralteno.wukongcar.util.ImageUtils;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.widget.CircleImageView;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 店铺设置：读取当前用户的店铺（getStoreInfo）填入各项，修改后一次保存（saveStoreSet）。新选的店铺头像和
 * 最多 3 张店铺照片随保存上传（getUploadStoreImg），服务品牌从服务器的品牌表中选择。角色 2（技师）显示等级、
 * 擅长项目和从业年限，角色 3（门店）显示场地服务和店铺照片。
 */
public class StoreSetsFragment extends BaseDetailFragment<Store> implements View.OnClickListener {
    @Bind(R.id.civ_store_img)
    CircleImageView civ_store_img;
    /**
     * mcheckBox1 to mcheckBox4 carry the skills (storeSkills), matched and saved by their label
     * text.
     */
    @Bind(R.id.checkBox1)
    CheckBox mcheckBox1;
    @Bind(R.id.checkBox2)
    CheckBox mcheckBox2;
    @Bind(R.id.checkBox3)
    CheckBox mcheckBox3;
    @Bind(R.id.checkBox4)
    CheckBox mcheckBox4;
    /**
     * mcheckBox14 to mcheckBox44 carry the field services (storeFields), again by their label
     * text.
     */
    @Bind(R.id.checkBox14)
    CheckBox mcheckBox14;
    @Bind(R.id.checkBox24)
    CheckBox mcheckBox24;
    @Bind(R.id.checkBox34)
    CheckBox mcheckBox34;
    @Bind(R.id.checkBox44)
    CheckBox mcheckBox44;
    @Bind(R.id.layout_store)
    LinearLayout layout_store;
    @Bind(R.id.tv_master_technician_brand)
    TextView tv_master_technician_brand;
    @Bind(R.id.tv_master_technician_time_select_first)
    TextView tv_master_technician_time_select_first;
    @Bind(R.id.gv_car_brands)
    GridView mGvCarBrands;
    @Bind(R.id.field_layout)
    RelativeLayout field_layout;
    @Bind(R.id.tech_layout)
    RelativeLayout tech_layout;
    @Bind(R.id.tech_working_years_layout)
    RelativeLayout tech_working_years_layout;
    @Bind(R.id.et_technician_working_years)
    EditText et_technician_working_years;
    @Bind(R.id.loaction_layout)
    RelativeLayout loaction_layout;
    @Bind(R.id.open_layout)
    RelativeLayout open_layout;
    @Bind(R.id.icon_master_technician)
    ImageView icon_master_technician;
    @Bind(R.id.fl_store_logo)
    FrameLayout fl_store_logo;
    @Bind(R.id.tv_store_logo_tip)
    TextView tv_store_logo_tip;
    @Bind(R.id.tv_master_technician_name)
    EditText tv_master_technician_name;
    @Bind(R.id.tv_master_technician_location)
    EditText tv_master_technician_location;
    @Bind(R.id.btn__store_save)
    Button btn__store_save;
    /**
     * These four EditTexts are named after the Store fields they fill and save, not after their
     * view ids.
     */
    @Bind(R.id.tv_phone_edit)
    EditText storeTelephone;
    @Bind(R.id.tv_bank_store_name)
    EditText storeBankAccount;
    @Bind(R.id.tv_bank_my_name_edit)
    EditText storeAccountName;
    @Bind(R.id.tv_bank_edit)
    EditText storeBankName;
    @Bind(R.id.tv_master_technician_service1)
    EditText tv_master_technician_service1;
    @Bind(R.id.car_select_brand)
    Button car_select_brand;
    @Bind(R.id.tv_master_technician_time_select_final)
    TextView tv_master_technician_time_select_final;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.default_workTime_set)
    ToggleButton default_workTime_set;
    @Bind(R.id.tv_master_technician_service2)
    TextView tv_master_technician_service2;
    @Bind(R.id.tv_master_technician_service3)
    EditText tv_master_technician_service3;
    @Bind(R.id.tv_master_technician_service58)
    TextView tv_master_technician_service58;
    @Bind(R.id.radioButton1)
    RadioButton radioButton1;
    @Bind(R.id.btn_tech_level)
    TextView btn_tech_level;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.tv_master_technician_service57)
    TextView tv_master_technician_service57;
    @Bind(R.id.tv_my_address_where)
    TextView userArea;
    @Bind(R.id.default_address_set_store)
    ToggleButton default_address_set_store;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.tv_master_technician_gps)
    TextView tv_master_technician_gps;
    @Bind(R.id.radioButton3)
    RadioButton radioButton3;
    @Bind(R.id.tv_master_technician_service4)
    TextView tv_master_technician_service4;
    @Bind(R.id.tv_master_technician_line12)
    View tv_master_technician_line12;
    @Bind(R.id.icon_master_technician_line11)
    View icon_master_technician_line11;
    @Bind(R.id.icon_master_technician_line5)
    View icon_master_technician_line5;
    @Bind(R.id.tv_master_technician_line5)
    View tv_master_technician_line5;
    @Bind(R.id.icon_master_technician_line55)
    View icon_master_technician_line55;
    @Bind(R.id.tv_master_technician_line56)
    View tv_master_technician_line56;
    @Bind(R.id.upload_img1)
    ImageButton upload_img1;
    @Bind(R.id.default_location_set)
    ToggleButton default_location_set;
    @Bind(R.id.ID_first11)
    TextView ID_first11;
    @Bind(R.id.ID_First_one)
    ImageView ID_First_one;
    @Bind(R.id.ID_First_two)
    ImageView ID_First_two;
    @Bind(R.id.ID_First_three)
    ImageView ID_First_three;
    @Bind(R.id.rl_my_area_box)
    RelativeLayout mAreaBox;
    /**
     * This picker holds the store photos; upload caps it at 3, and its children are the picked
     * images.
     */
    @Bind(R.id.recycler_images)
    TweetPicturesPreviewer recycler_images;
    @Bind(R.id.rl_ID_First)
    LinearLayout rl_ID_First;

    /**
     * userArea shows whatever this picker selects, and save sends that text as storeArea.
     */
    private OptionsPickerView addrOptions;
    /** 店铺头像的选择器：不在布局中，选中的图片显示在 civ_store_img */
    private TweetPicturesPreviewer mLogoPicker;
    /** 三个开关的值，"1" 开 "0" 关 */
    private String mWorkTimeDefault = "0";
    private String mAddressDefault = "0";
    private String mLocationDefault = "0";
    /** 选中的品牌 id，逗号分隔 */
    private String mBrandIds = "";

    @Override
    public void initView(View root) {
        // Role 3 (store) has no technician rows; role 2 (technician) has no field services or photos.
        int role = AppContext.getInstance().getCurrentRole();
        // Any role other than 2 or 3 keeps every row visible.
        if (role == 3) {
            tech_layout.setVisibility(View.GONE);
            icon_master_technician_line11.setVisibility(View.GONE);
            tech_working_years_layout.setVisibility(View.GONE);
            tv_master_technician_line12.setVisibility(View.GONE);
        } else if (role == 2) {
            field_layout.setVisibility(View.GONE);
            icon_master_technician_line5.setVisibility(View.GONE);
            layout_store.setVisibility(View.GONE);
        }
        addrOptions = AreaHelper.chooseAddress(addrOptions, getContext());
        addrOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                AreaHelper.onOptionsSelect(options1, options2, options3, userArea);
            }
        });
        // The logo picker is built in code with null attributes, so it is never laid out; only its
        // child list and getPaths are used.
        mLogoPicker = new TweetPicturesPreviewer(getContext(), null);
        mLogoPicker.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only the first child is copied, so the circle shows the first picked image even
                // when more are picked.
                if (child == mLogoPicker.getChildAt(0)) {
                    // newDrawable gives the circle its own Drawable instance instead of sharing
                    // the one held by the picker's child view.
                    civ_store_img.setImageDrawable(((ImageView) child).getDrawable().getConstantState().newDrawable());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        default_workTime_set.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Each toggle listener keeps its flag in step with the switch, so save sends the
                // position the user last set.
                mWorkTimeDefault = on ? "1" : "0";
            }
        });
        default_address_set_store.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mAddressDefault = on ? "1" : "0";
            }
        });
        default_location_set.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mLocationDefault = on ? "1" : "0";
            }
        });
        // Every clickable view uses this fragment's onClick, which tells them apart by view id.
        View[] clickable = {fl_store_logo, civ_store_img, upload_img1, rl_ID_First, mAreaBox,
                tv_master_technician_time_select_first, tv_master_technician_time_select_final, car_select_brand,
                btn__store_save};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_sets;
    }

    @Override
    protected Type getType() {
        return new TypeToken<ResultBean<Store>>() {
        }.getType();
    }

    @Override
    protected void sendRequestDataForNet() {
        // mDetailHandler belongs to BaseDetailFragment, which parses the reply with getType and
        // then calls executeOnLoadDataSuccess.
        MonkeyApi.getStoreInfo(mDetailHandler);
    }

    @Override
    protected String getCacheKey() {
        // Keying the cache by the login uid keeps one user's cached store from being shown to
        // another.
        return "store_set_" + AppContext.getInstance().getLoginUid();
    }

    @Override
    protected void executeOnLoadDataSuccess(Store detail) {
        super.executeOnLoadDataSuccess(detail);
        tv_master_technician_name.setText(detail.getStoreName());
        userArea.setText(detail.getStoreArea());
        tv_master_technician_location.setText(detail.getStoreLocation());
        storeTelephone.setText(detail.getStoreTelephone());
        storeBankName.setText(detail.getStoreBankName());
        storeBankAccount.setText(detail.getStoreBankAccount());
        storeAccountName.setText(detail.getStoreAccountName());
        et_technician_working_years.setText(detail.getStoreWorkingYears());
        tv_master_technician_service1.setText(detail.getStoreService());
        tv_master_technician_service3.setText(detail.getStoreServiceDesc());
        tv_master_technician_time_select_first.setText(detail.getStoreOpenTime());
        tv_master_technician_time_select_final.setText(detail.getStoreCloseTime());
        setChecked(detail.getStoreSkills(), mcheckBox1, mcheckBox2, mcheckBox3, mcheckBox4);
        setChecked(detail.getStoreFields(), mcheckBox14, mcheckBox24, mcheckBox34, mcheckBox44);
        // At most one mode is checked; a null or unknown mode leaves all three unchecked, so save
        // then sends "".
        radioButton1.setChecked("1".equals(detail.getStoreServiceMode()));
        radioButton2.setChecked("2".equals(detail.getStoreServiceMode()));
        radioButton3.setChecked("3".equals(detail.getStoreServiceMode()));
        if ("0".equals(detail.getStoreTechnicianLevel())) {
            btn_tech_level.setText(R.string.store_level_community);
        } else if ("1".equals(detail.getStoreTechnicianLevel())) {
            btn_tech_level.setText(R.string.store_level_region);
        }
        // setToggle both moves the switch and returns the normalised flag, so the fields match the
        // switches even if their listeners do not fire.
        mWorkTimeDefault = setToggle(default_workTime_set, detail.getStoreWorkTimeDefault());
        mAddressDefault = setToggle(default_address_set_store, detail.getStoreAddressDefault());
        mLocationDefault = setToggle(default_location_set, detail.getStoreLocationDefault());
        // Turning null into "" lets showBrandChooser split it without a null check.
        mBrandIds = detail.getStoreBrandIds() == null ? "" : detail.getStoreBrandIds();
        showBrands(detail.getStoreBrand(), detail.getBrandIcon());
        // An empty logo id leaves the circle with its layout image.
        if (!StringUtils.isEmpty(detail.getStoreLogoId())) {
            loadImage(civ_store_img, detail.getStoreLogoId());
        }
        // The photos on file fill the three slots in order; slots without a photo are hidden.
        String[] imgs = StringUtils.isEmpty(detail.getStoreImgs()) ? new String[0] : detail.getStoreImgs().split(",");
        // For example, "a,b" loads slots one and two and hides slot three; any ids beyond the
        // third are ignored.
        ImageView[] slots = {ID_First_one, ID_First_two, ID_First_three};
        for (int i = 0; i < slots.length; i++) {
            slots[i].setVisibility(i < imgs.length ? View.VISIBLE : View.GONE);
            if (i < imgs.length) {
                loadImage(slots[i], imgs[i]);
            }
        }
    }

    private void loadImage(ImageView view, String imageId) {
        // The image id is turned into a URL by getPartImgUrl, and R.drawable.error is shown if
        // loading fails.
        String url = MonkeyApi.getPartImgUrl(imageId);
        ApiHttpClient.loadImage(view, url, R.drawable.error);
    }

    /**
     * Ticks each box exactly when its label is one of the comma-separated values, with no
     * trimming. For example, "A,C" on boxes labelled A, B, C and D ticks A and C, and null clears
     * all of them.
     */
    private static void setChecked(String values, CheckBox... boxes) {
        List<String> list = values == null ? Collections.<String>emptyList() : Arrays.asList(values.split(","));
        for (CheckBox box : boxes) {
            box.setChecked(list.contains(box.getText().toString()));
        }
    }

    /**
     * Does the reverse of setChecked: it joins the checked labels in box order, so A and C checked
     * give "A,C", and none checked gives "".
     */
    private static String checkedTexts(CheckBox... boxes) {
        List<String> list = new ArrayList<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                list.add(box.getText().toString());
            }
        }
        return TextUtils.join(",", list);
    }

    private static String setToggle(ToggleButton toggle, String value) {
        // Only "1" turns the switch on; null, "0" and anything else turn it off and return "0".
        if ("1".equals(value)) {
            toggle.setToggleOn();
            return "1";
        }
        toggle.setToggleOff();
        return "0";
    }

    private void showBrands(String names, String icons) {
        // The names go to the text view unchanged, while the comma-separated icon ids feed the
        // grid adapter.
        tv_master_technician_brand.setText(names);
        if (StringUtils.isEmpty(icons)) {
            mGvCarBrands.setVisibility(View.GONE);
        } else {
            mGvCarBrands.setVisibility(View.VISIBLE);
            mGvCarBrands.setAdapter(new EvaluationViewGridAdapter(icons.split(","), getContext()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_store_logo:
            case R.id.civ_store_img:
                // The frame and the circle both open the same logo picker.
                mLogoPicker.onLoadMoreClick();
                break;
            case R.id.upload_img1:
            case R.id.rl_ID_First:
                // The upload button and the photo row both add to the same photos picker.
                recycler_images.onLoadMoreClick();
                break;
            case R.id.rl_my_area_box:
                addrOptions.show();
                break;
            case R.id.tv_master_technician_time_select_first:
            case R.id.tv_master_technician_time_select_final:
                // Both time fields share one dialog, which writes back into whichever view was
                // clicked.
                chooseTime((TextView) v);
                break;
            case R.id.car_select_brand:
                // The brand list is fetched on every click; the dialog opens only when the reply
                // arrives.
                MonkeyApi.getCarBrandList(mBrandsHandler);
                break;
            case R.id.btn__store_save:
                // Nothing is checked before saving; whatever the views hold is sent.
                save();
                break;
        }
    }

    /** 平台的时间选择器，从框中已有的 HH:mm 开始（没有时 08:00） */
    private void chooseTime(final TextView target) {
        String time = target.getText().toString();
        // The pattern accepts a one- or two-digit hour and a two-digit minute, so "9:30" opens at
        // 9 and 30, while "" or "9.30" opens at 8:00.
        boolean valid = time.matches("\\d{1,2}:\\d{2}");
        int hour = valid ? Integer.parseInt(time.split(":")[0]) : 8;
        int minute = valid ? Integer.parseInt(time.split(":")[1]) : 0;
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The result is always zero-padded in 24-hour form, e.g. 9 and 5 become "09:05".
                // The fixed locale keeps the digits ASCII.
                target.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
            }
        }, hour, minute, true).show();
    }

    private final TextHttpResponseHandler mBrandsHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            ResultBean<List<CarBrand>> resultBean = null;
            try {
                resultBean = AppContext.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<List<CarBrand>>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultBean != null && resultBean.isSuccess() && resultBean.getResult() != null) {
                showBrandChooser(resultBean.getResult());
            } else {
                // A parse error or an unsuccessful result ends in the same toast as a network
                // failure.
                onFailure(statusCode, headers, responseString, null);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            AppContext.showToast("品牌加载失败");
        }
    };

    /** 品牌按字母分组排列（"@" 在最前，"#" 在最后），可多选，已选的预先勾上 */
    private void showBrandChooser(final List<CarBrand> brands) {
        // The reply can arrive after the fragment has left its activity; the dialog is then
        // skipped.
        if (getActivity() == null) {
            return;
        }
        // Sorts in place, so the dialog rows, the checked array and brands.get(i) in the OK
        // handler all share the sorted indices.
        Collections.sort(brands, new PinyinComparatorForCarBrand());
        // Ids are compared as strings of getId(); an empty mBrandIds splits to [""], which matches
        // no brand.
        List<String> chosen = Arrays.asList(mBrandIds.split(","));
        String[] items = new String[brands.size()];
        final boolean[] checked = new boolean[brands.size()];
        for (int i = 0; i < items.length; i++) {
            // Each row is the brand letter, two spaces, then the name.
            items[i] = brands.get(i).getBrandLetter() + "  " + brands.get(i).getBrandName();
            checked[i] = chosen.contains(String.valueOf(brands.get(i).getId()));
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.store_brand_choose)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Only this local array changes while the dialog is open, so Cancel leaves
                        // mBrandIds and the shown brands as they were.
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> ids = new ArrayList<>();
                        List<String> names = new ArrayList<>();
                        List<String> icons = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                ids.add(String.valueOf(brands.get(i).getId()));
                                names.add(brands.get(i).getBrandName());
                                icons.add(brands.get(i).getBrandIcon());
                            }
                        }
                        // The ids, names and icons are collected at the same indices, so they stay
                        // aligned. For example, ticking rows 0 and 2 gives "id0,id2". Ticking
                        // nothing gives "" and hides the grid.
                        mBrandIds = TextUtils.join(",", ids);
                        showBrands(TextUtils.join(",", names), TextUtils.join(",", icons));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** 一次保存全部设置；新选的头像和照片随后各自上传 */
    private void save() {
        // Every key is sent on every save, even empty ones, so clearing a field clears it on the
        // server too.
        Map<String, String> settings = new HashMap<>();
        settings.put("storeName", tv_master_technician_name.getText().toString());
        settings.put("storeArea", userArea.getText().toString());
        settings.put("storeLocation", tv_master_technician_location.getText().toString());
        settings.put("storeTelephone", storeTelephone.getText().toString());
        settings.put("storeBankName", storeBankName.getText().toString());
        settings.put("storeBankAccount", storeBankAccount.getText().toString());
        settings.put("storeAccountName", storeAccountName.getText().toString());
        settings.put("storeWorkingYears", et_technician_working_years.getText().toString());
        settings.put("storeService", tv_master_technician_service1.getText().toString());
        settings.put("storeServiceDesc", tv_master_technician_service3.getText().toString());
        settings.put("storeOpenTime", tv_master_technician_time_select_first.getText().toString());
        settings.put("storeCloseTime", tv_master_technician_time_select_final.getText().toString());
        settings.put("storeSkills", checkedTexts(mcheckBox1, mcheckBox2, mcheckBox3, mcheckBox4));
        settings.put("storeFields", checkedTexts(mcheckBox14, mcheckBox24, mcheckBox34, mcheckBox44));
        // The first checked button wins, in the order 1, 2, 3; with none checked, "" is sent.
        settings.put("storeServiceMode", radioButton1.isChecked() ? "1" : radioButton2.isChecked() ? "2"
                : radioButton3.isChecked() ? "3" : "");
        settings.put("storeWorkTimeDefault", mWorkTimeDefault);
        settings.put("storeAddressDefault", mAddressDefault);
        settings.put("storeLocationDefault", mLocationDefault);
        settings.put("storeBrandIds", mBrandIds);
        // The save and the two uploads are started one after another without waiting for each
        // other, and each shows its own toast.
        MonkeyApi.saveStoreSet(settings, replyHandler("保存成功", "保存失败"));
        // The logo picker is capped at one image; if it holds more, only the first is sent.
        upload("storeLogo", mLogoPicker, 1);
        upload("storeImg", recycler_images, 3);
    }

    /** 上传选择器中的前 max 张图片（店铺照片超过 3 张时不上传并提示） */
    private void upload(String field, TweetPicturesPreviewer picker, int max) {
        // A picker with no children uploads nothing, so a save without new images sends the
        // settings only.
        String[] paths = picker.getChildCount() > 0 ? picker.getPaths() : null;
        if (paths == null) {
            return;
        }
        // Only the photos picker (max greater than 1) is checked against the limit. For example,
        // four photos show the toast and none are uploaded.
        if (max > 1 && paths.length > max) {
            AppContext.showToastShort("店铺照片最多上传3张");
            return;
        }
        // There are always three slots; the unused ones stay null, so one logo fills files[0] and
        // leaves files[1] and files[2] null.
        File[] files = new File[3];
        for (int i = 0; i < paths.length && i < max; i++) {
            // Each image is shrunk by ImageUtils.getSmallImageFile before it is sent.
            files[i] = ImageUtils.getSmallImageFile(getContext(), paths[i], 800, 480, true);
        }
        try {
            MonkeyApi.getUploadStoreImg(field, files[0], files[1], files[2], replyHandler("上传成功", "上传失败"));
        } catch (Exception e) {
            AppContext.showToast("图像不存在，上传失败");
        }
    }

    /** 保存和上传的回复：成功时提示 ok，失败时提示服务器的消息或 failed */
    private TextHttpResponseHandler replyHandler(final String ok, final String failed) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean resultBean = null;
                try {
                    // Parsed as a raw ResultBean, because only the code and message are read.
                    resultBean = AppContext.createGson().fromJson(responseString, ResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success means code 1. Any other code shows the server's message, and a body that
                // cannot be parsed shows failed.
                if (resultBean != null && resultBean.getCode() == 1) {
                    AppContext.showToast(ok);
                } else {
                    AppContext.showToast(resultBean == null ? failed : resultBean.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                AppContext.showToast(failed);
            }
        };
    }
}
