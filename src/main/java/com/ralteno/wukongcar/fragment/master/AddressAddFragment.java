/*
 * Collects a new shipping address from a form, checks it, sends it to the server and hands the
 * saved values back to the calling activity. initView sets up the area picker, the default-address
 * toggle and the two click targets. A picker choice fills the area text and derives an area code
 * from its last two words. Tapping save checks the fields in order and builds an Address from
 * them. It then shows a wait dialog and calls getAddressAdd with mAddressHandler. When the reply
 * has code 1, the handler puts the server id and the local field values in a result intent and
 * finishes the activity; onFinish closes the dialog.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.PageBean;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Address;
import com.ralteno.wukongcar.util.AreaHelper;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 个人收货地址
 */
public class AddressAddFragment extends BaseDetailFragment<Address> implements View.OnClickListener{


    @Bind(R.id.rl_user_addr)
    RelativeLayout rl_user_addr;

    @Bind(R.id.default_address_set)
    ToggleButton default_address_set;

    @Bind(R.id.user_name)
    EditText user_name;

    @Bind(R.id.user_phone)
    EditText user_phone;

    @Bind(R.id.user_area)
    TextView user_area;

    @Bind(R.id.user_address)
    EditText user_address;

    @Bind(R.id.btn_save_address_sure)
    Button btn_save_address_sure;

    /**
     * Part of the cache key in getCacheKey.
     */
    private long mId;

    /**
     * Replaced on every save tap; mAddressHandler reads it when building the result, so it holds
     * the values that were sent.
     */
    private Address address;

    OptionsPickerView addrOptions;

    /**
     * Sent as the default flag: "1" when the toggle is on, "0" when it is off.
     */
    private String isDefaultAddress;

    /**
     * Area text from the last picker choice; it starts the stored address line.
     */
    private String userArea;
    /**
     * Area code looked up from the last picker choice; stays null until a choice is made.
     */
    private String mAreaCode;

    @Override
    public void initView(View view) {
        // The picker must be built before its listener is set below.
        addrOptions = AreaHelper.chooseAddress(addrOptions,getContext());
        rl_user_addr.setOnClickListener(this);
        default_address_set.setToggleOn();
        // The toggle listener fires only when the toggle changes, so the flag is set by hand to
        // match the initial on state.
        isDefaultAddress = "1";

        addrOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                AreaHelper.onOptionsSelect(options1,options2,options3,user_area);
                // The area is read back from the text view that AreaHelper just filled, not from
                // the option indexes.
                userArea = user_area.getText().toString();
                if (!TextUtils.isEmpty(userArea)) {
                    String[] s1 = userArea.split(" ");
                    // Looks up the code by the last word and the word before it. For "A B C", it
                    // passes "C" then "B". Text with only one word would index -1 and throw.
                    mAreaCode = AppContext.getInstance().getAreaCodeByName(s1[s1.length - 1],s1[s1.length - 2]);
                }
            }
        });

        default_address_set.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if(on){
                    isDefaultAddress = "1";
                }else{
                    isDefaultAddress = "0";
                }
            }
        });
        btn_save_address_sure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_add;
    }

    @Override
    public void initData() {

    }
    /**
     * 手机号验证
     *
     */
    public static boolean isMobileNO(String mobiles) {
        // Needs exactly 11 digits starting with 1, and the second and third digits must be one of
        // the listed groups. "13912345678" and "16612345678" match; "14012345678" does not. A
        // null argument throws.
        String telRegex = "^1(3[0-9]|4[57]|5[0-35-9]|6[0-9]|7[0135678]|8[0-9]|9[0-9])\\d{8}$";

        return mobiles.matches(telRegex);
    }

    @Override
    protected String getCacheKey() {
        return "addressDetail_" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
        // 获取地址详情
        MonkeyApi.getAddressItem("", 0, mDetailHandler);
    }

    @Override
    protected void executeOnLoadDataSuccess(Address detail) {
        super.executeOnLoadDataSuccess(detail);
    }

    @Override
    protected Type getType() {
        // The detail load uses this type; mAddressHandler reads the add reply as the address.
        return new TypeToken<ResultBean<PageBean<Address>>>() {
        }.getType();
    }

    @Override
    protected void executeOnLoadDataError() {
        AppContext.showToast("");
    }

    /**
     * Handles the reply to getAddressAdd sent from onClick.
     */
    protected TextHttpResponseHandler mAddressHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("添加收货地址失败");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            try {
                ResultBean<Address> resultBean = AppContext
                        .createGson().fromJson(responseString, new TypeToken<ResultBean<Address>>() {
                        }.getType());
                // Code 1 is success, and 1001200 is the server's phone-format error. A null result
                // or any other code goes through onFailure with a null throwable.
                if (resultBean != null && resultBean.getCode() == 1) {
                    Intent intent = new Intent();
                    // Only the id comes from the reply; the other extras come from the local
                    // address built in onClick.
                    intent.putExtra("id",resultBean.getResult().getId());
                    intent.putExtra("address",address.getAddressInfo());
                    intent.putExtra("phone",address.getAddressMobile());
                    intent.putExtra("name",address.getAddressTruename());
                    intent.putExtra("area",address.getAreaId());
                    intent.putExtra("daddress",address.getDaddress());
                    // The request constant is passed as the result code, so the caller tells add
                    // results apart by this value.
                    getActivity().setResult(AddressFragment.REQUEST_CODE_ADD_ADDRESS, intent);
                    getActivity().finish();
                } else if(resultBean != null && resultBean.getCode() == 1001200){
                    AppContext.showToast("手机号格式错误!");
                }else{
                    onFailure(statusCode, headers, responseString, null);
                }
            } catch (Exception e) {
                // A parse error shows the failure toast and keeps the screen open. onFinish still
                // hides the wait dialog.
                e.printStackTrace();
                onFailure(statusCode, headers, responseString, e);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Closes the dialog opened before the request, on success and on failure alike.
            hideWaitDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_user_addr: // 地区选择
                addrOptions.show();
                break;
            case R.id.btn_save_address_sure: // 保存
                // The object is filled step by step as each check passes, but it is only sent when
                // every check passes.
                address = new Address();
                // Checks run in this order: name, phone present, phone format, area chosen, detail
                // address. The first one that fails shows a toast, and nothing is sent.
                if (StringUtils.isEmpty(user_name.getText().toString())) {
                    AppContext.showToastShort("请填写收货人姓名！");
                } else {
                    address.setAddressTruename(user_name.getText().toString());
                    if (StringUtils.isEmpty(user_phone.getText().toString())) {
                        AppContext.showToastShort("请填写联系方式！");
                    } else {
                        if(!isMobileNO(user_phone.getText().toString())){
                            AppContext.showToastShort("手机号格式错误!");
                        }else{
                            address.setAddressMobile(user_phone.getText().toString());
                            // Checks the displayed area text, while the code sent below comes from
                            // mAreaCode set by the picker.
                            if (StringUtils.isEmpty(user_area.getText().toString())) {
                                AppContext.showToastShort("请选择所在地区！");
                            } else {
                                if (StringUtils.isEmpty(user_address.getText().toString())) {
                                    AppContext.showToastShort("请填写详细地址！");
                                } else {
                                    address.setAreaId(mAreaCode);
                                    // Stores area and detail as one string, so area "X Y" and
                                    // detail "No. 5" become "X Y No. 5". AddressDetailFragment
                                    // strips the area back out of this string when editing.
                                    address.setAddressInfo(userArea + " " + user_address.getText().toString());
                                    address.setDaddress(isDefaultAddress);
                                    showWaitDialog();
                                    // Sends the address line, mobile, name, area code and default
                                    // flag, plus an empty string and a null in the other slots;
                                    // the reply goes to mAddressHandler.
                                    MonkeyApi.getAddressAdd(address.getAddressInfo(), address.getAddressMobile(), "", address.getAddressTruename(), null, address.getAreaId(), address.getDaddress(), mAddressHandler);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

}
