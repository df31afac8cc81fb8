/*
 * Adapter over an address list owned by the caller. It gives AddressListAdapter a callback that
 * supplies only the context, and returns the caller's list from getDatas.
 */
package com.ralteno.wukongcar.bean.carBrand;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.ralteno.wukongcar.adapter.general.AddressListAdapter;
import com.ralteno.wukongcar.bean.user.Address;

import java.util.List;

/**
 * 收货地址列表：用 AddressListAdapter 的行显示页面给出的列表
 */
public class AddressAdapter extends AddressListAdapter {
    private final List<Address> mList;

    public AddressAdapter(final Context context, List<Address> list, Fragment fragment) {
        super(new Callback() {
            @Override
            public Context getContext() {
                return context;
            }
        });
        // Kept by reference, not copied; a null list is stored as is.
        mList = list;
    }

    /** 页面给出的列表本身，页面直接增删其中的地址 */
    @Override
    public List<Address> getDatas() {
        return mList;
    }
}
