/*
 * Shows the user's profile rows and sends each tap to the matching edit page or to an area picker.
 * initWidget runs after the fields are bound. It attaches this fragment as the click listener and
 * builds the picker through AreaHelper. The picker's selection listener writes the chosen address
 * into the shared AreaHelper.address and then into user_area. onClick dispatches by view id: name,
 * phone and QQ open a simple-back page, and the area row shows the picker.
 */
package com.ralteno.wukongcar.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.SimpleBackPage;
import com.ralteno.wukongcar.bean.User;
import com.ralteno.wukongcar.fragment.base.BaseFragment;
import com.ralteno.wukongcar.util.AreaHelper;
import com.ralteno.wukongcar.util.UIHelper;

/**
 * 我的信息详情页面
 */
public class MyPersonInfoFragment extends BaseFragment implements View.OnClickListener {

    private User mUser;
    OptionsPickerView addrOptions;
    @Bind(R.id.ll_my_info_page)
    View mInfoPage;
    @Bind(R.id.rl_my_avatar)
    RelativeLayout mMyAvatar;
    @Bind(R.id.rl_my_name_box)
    RelativeLayout mMyName;
    @Bind(R.id.rl_my_area_box)
    RelativeLayout mAreaBox;
    @Bind(R.id.tv_my_address_where)
    TextView user_area;
    @Bind(R.id.rl_phone_area)
    RelativeLayout mPhone;
    @Bind(R.id.rl_qq_box)
    RelativeLayout mQQ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_person_info;
    }


    @Override
    protected void initWidget(View root) {

        mMyAvatar.setOnClickListener(this);
        mMyName.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        // The picker must be assigned here, before the selection listener is attached below and
        // before a tap on the area row calls show on it.
        addrOptions = AreaHelper.chooseAddress(addrOptions, getContext());
        mAreaBox.setOnClickListener(this);
        addrOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                String province = AreaHelper.provinceBeanList.get(options1).getPickerViewText();
                // The listed municipalities and special regions skip the city level, so the text
                // is province plus district. For indices 0, 1, 2 that is provinceBeanList[0]'s
                // text, a space, and districtList[0][1][2].
                if ("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) || "重庆市".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
                    AreaHelper.address = AreaHelper.provinceBeanList.get(options1).getPickerViewText()
                            + " " +
                            AreaHelper.districtList.get(options1).get(options2).get(options3);
                } else {

                    // Every other province joins province, city and district with single spaces,
                    // reading cityList[options1][options2] for the middle part.
                    AreaHelper.address = AreaHelper.provinceBeanList.get(options1).getPickerViewText()
                            + " " +
                            AreaHelper.cityList.get(options1).get(options2)
                            + " " +
                            AreaHelper.districtList.get(options1).get(options2).get(options3);
                }
                // The label shows the same string that stays in the static AreaHelper.address, so
                // other readers of that field see the latest choice.
                user_area.setText(AreaHelper.address);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Any id without a case below falls through the switch with no action.
        int id = v.getId();
        switch (id) {

            // 点击昵称
            case R.id.rl_my_name_box:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_PERSON_INFO_EDIT_NAME);
                break;
            // 选择区域
            case R.id.rl_my_area_box:
                addrOptions.show();
                break;
            case R.id.rl_phone_area:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_PERSON_INFO_EDIT_PHONE);
                break;
            case R.id.rl_qq_box:
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.MY_PERSON_INFO_EDIT_QQ);
                break;
        }
    }
}
