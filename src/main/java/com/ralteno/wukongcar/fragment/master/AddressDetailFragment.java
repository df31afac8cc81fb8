/*
 * Edits or deletes a saved shipping address that is passed in the fragment arguments under
 * "address". initView fills the form from that address and wires the area picker, the default
 * toggle and the delete and save buttons. Save checks only the phone format, then calls
 * getAddressEdit with mAddressHandler. Delete asks for confirmation, then calls getAddressDelete
 * with mAddressDeleteHandler. On code 1, each handler returns a result intent with its own result
 * code and finishes the activity; any other outcome shows the load-error toast.
 */
package com.ralteno.wukongcar.fragment.master;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Address;
import com.ralteno.wukongcar.util.AreaHelper;
import com.ralteno.wukongcar.util.DialogHelp;
import com.ralteno.wukongcar.util.StringUtils;
import com.ralteno.wukongcar.widget.togglebutton.ToggleButton;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 修改和删除收货地址
 *
 */
public class AddressDetailFragment extends BaseDetailFragment<Address> {


    @Bind(R.id.rl_user_addr)
    RelativeLayout rl_user_addr;

    @Bind(R.id.btn_del)
    Button btn_del;

    @Bind(R.id.default_address_set)
    ToggleButton default_address_set;

    @Bind(R.id.btn_save)
    Button btn_save;

    @Bind(R.id.user_name)
    EditText user_name;

    @Bind(R.id.user_phone)
    EditText user_phone;

    @Bind(R.id.user_area)
    TextView user_area;

    @Bind(R.id.user_address)
    EditText user_address;

    /**
     * Taken from the passed address; it goes into the cache key and is returned as "id" by both
     * handlers.
     */
    private long mId;

    /**
     * The address being edited, read from the arguments. Delete uses its id, and save sends its id
     * with the edited fields.
     */
    private Address mAddress;

    private AlertDialog dialog;

    OptionsPickerView addrOptions;

    private String isDefaultAddress;

    private String userArea;

    private String mAreaCode;



    @Override
    public void initView(View view) {
        addrOptions = AreaHelper.chooseAddress(addrOptions,getContext());
        rl_user_addr.setOnClickListener(this);

        addrOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                AreaHelper.onOptionsSelect(options1,options2,options3,user_area);
                userArea = user_area.getText().toString();
                if (!TextUtils.isEmpty(userArea)) {
                    String[] s1 = userArea.split(" ");
                    // For area text "A B C", the code is looked up with "C" then "B". Text with
                    // fewer than two words would fail on the index.
                    mAreaCode = AppContext.getInstance().getAreaCodeByName(s1[s1.length - 1],s1[s1.length - 2]);
                }
            }
        });



        // getArguments must return a bundle here, or this line throws before any field is filled.
        mAddress = (Address)getArguments().getSerializable("address");
        if(mAddress != null) {
            mId = mAddress.getId();
            user_name.setText(mAddress.getAddressTruename());
            user_phone.setText(mAddress.getAddressMobile());
            mAreaCode = mAddress.getAreaId();
            // The area text is rebuilt from the stored code rather than taken from the address
            // string.
            userArea = AppContext.getInstance().getAreaFullNameByCode(mAreaCode);
            user_area.setText(userArea);
            // Recovers the detail part by removing the area name from the stored line. For "A B C
            // Road 5" with area "A B C", this gives "Road 5". It relies on lines being built as
            // area, space, detail, as both save paths do.
            user_address.setText(mAddress.getAddressInfo().replace(userArea,"").trim());
            isDefaultAddress = mAddress.getDaddress();
        }
        // Any flag other than "1", including null when no address was passed, starts the toggle
        // off.
        if("1".equals(isDefaultAddress)) {
            default_address_set.setToggleOn();
        }else{
            default_address_set.setToggleOff();
        }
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
        btn_del.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_detail;
    }

    @Override
    public void initData() {

    }
    /**
     * 手机号验证
     *
     */
    public static boolean isMobileNO(String mobiles) {
        // Needs exactly 11 digits: 1, then 3, 5, 6, 7, 8 or 9, then nine more. "14..." numbers that
        // AddressAddFragment accepts are rejected here.
        String telRegex = "[1][356789]\\d{9}";

        return mobiles.matches(telRegex);
    }

    @Override
    protected String getCacheKey() {
        return "addressDetail_" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
        MonkeyApi.getAddressItem("", 0, mDetailHandler);
    }

    @Override
    protected Type getType() {
        // The detail load uses this type, and so do both handlers below to parse their replies.
        return new TypeToken<ResultBean<Address>>() {
        }.getType();
    }

    @Override
    protected void executeOnLoadDataError() {
        AppContext.showToast("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_user_addr: // 弹出层收货位置选择
                addrOptions.show();
                break;
            case R.id.btn_del: // 删除
                // The delete request goes out only from the dialog's confirm click, and no wait
                // dialog is shown for it.
                dialog = DialogHelp.getConfirmDialog(getActivity(), "确定删除收货地址吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MonkeyApi.getAddressDelete(mAddress.getId().toString(), mAddressDeleteHandler);
                    }
                }).show();
                break;
            case R.id.btn_save: // 保存
                mAddress.setAreaName(user_area.getText().toString());
                // Only the phone is checked on save. A bad number clears the field and nothing is
                // sent; name, area and detail may be empty.
                if(!isMobileNO(user_phone.getText().toString())){
                    Toast.makeText(getApplication(),"手机号码输入格式有误，请重新输入！",Toast.LENGTH_SHORT).show();
                    user_phone.setText("");
                }else {
                    showWaitDialog();
                    // Rebuilds the address line as area, space, detail, the same format the add
                    // screen sends.
                    MonkeyApi.getAddressEdit(mAddress.getId(), userArea + " " + user_address.getText().toString(), user_phone.getText().toString(), "", user_name.getText().toString(), "", mAreaCode, isDefaultAddress, mAddressHandler);
                }
                break;
        }
    }

    /**
     * Handles the delete reply. Code 1 returns the deleted id under the delete result code; a null
     * result, another code or a parse error shows the load-error toast. It has no onFinish
     * override because delete shows no wait dialog.
     */
    protected TextHttpResponseHandler mAddressDeleteHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("删除失败!");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            try {
                ResultBean<Address> resultBean = AppContext
                        .createGson().fromJson(responseString, getType());
                if (resultBean != null && resultBean.getCode() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id",mId);
                    getActivity().setResult(AddressFragment.REQUEST_CODE_DELETE_ADDRESS, intent);
                    getActivity().finish();
                } else {
                    executeOnLoadDataError();
                }
            } catch (Exception e) {
                executeOnLoadDataError();
            }
        }
    };

    /**
     * Handles the save reply. On code 1, it returns the values currently in the form, not values
     * echoed by the server.
     */
    protected TextHttpResponseHandler mAddressHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            AppContext.showToast("保存失败!");
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            try {
                ResultBean<Address> resultBean = AppContext
                        .createGson().fromJson(responseString, getType());
                if (resultBean != null && resultBean.getCode() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id",mId);
                    // The caller must read the flag under this exact key, spelled
                    // "isDeFaultAddress".
                    intent.putExtra("isDeFaultAddress",isDefaultAddress);
                    intent.putExtra("address",userArea + " " + user_address.getText().toString());
                    intent.putExtra("phone",StringUtils.isEmpty(user_phone.getText().toString())?"":user_phone.getText().toString());
                    intent.putExtra("name",StringUtils.isEmpty(user_name.getText().toString())?"":user_name.getText().toString());
                    intent.putExtra("area",mAreaCode);
                    // Edits are reported under the default-address result code, which the caller
                    // uses to tell this result apart from the delete result.
                    getActivity().setResult(AddressFragment.REQUEST_CODE_DEFAULT_ADDRESS, intent);
                    getActivity().finish();
                } else {
                    executeOnLoadDataError();
                }
            } catch (Exception e) {
                executeOnLoadDataError();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Closes the wait dialog opened before getAddressEdit, whatever the reply was.
            hideWaitDialog();
        }
    };
}
