/*
 * Binds one GoodsStore per row into the fragment_item_goods_store layout, filling the logo, name,
 * star rating, score text, address and phone.
 */
package com.ralteno.wukongcar.adapter.general;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.user.GoodsStore;
import com.ralteno.wukongcar.util.StringUtils;

/**
 * 用途: 商品店铺列表适配器
 */
public class GoodsStoreListAdapter extends BaseListAdapter<GoodsStore>{

    public GoodsStoreListAdapter(Callback callback) {
        super(callback);
    }

    @Override
    protected int getLayoutId(int position, GoodsStore item) {
        return R.layout.fragment_item_goods_store;
    }

    @Override
    protected void convert(ViewHolder vh, GoodsStore item, int position) {
        // Only a non-empty logo id is turned into a full URL; an empty or null id goes to
        // setImageForNet unchanged, with widget_dface as the fallback image.
        String storeLogo = item.getStoreLogoId();
        if (!StringUtils.isEmpty(storeLogo)) {
            storeLogo = MonkeyApi.getPartImgUrl(storeLogo);
        }
        vh.setImageForNet(R.id.iv_store_item_icon, storeLogo, R.drawable.widget_dface);

        TextView tv_store_item_name = vh.getView(R.id.tv_store_item_name);
        String storeName = item.getStoreName();
        // A null name leaves the TextView's current text in place; any other name is trimmed
        // first.
        if (storeName != null) {
            tv_store_item_name.setText(storeName.trim());
        }

        RatingBar rb_tech_item_rating = vh.getView(R.id.rb_tech_item_rating);
        // A store with no point is shown as 5. A point of 4.5 fills 4.5 stars and is also the
        // argument formatted into str_tech_score, so both widgets show the same number.
        Double point = 5d;
        if (item.getStorePoint() != null) {
            point = item.getStorePoint();
        }
        rb_tech_item_rating.setRating(point.floatValue());

        TextView btn_tech_item_score = vh.getView(R.id.btn_tech_item_score);
        btn_tech_item_score.setText(String.format(mCallback.getContext().getResources()
                .getString(R.string.str_tech_score), point));

        //店铺区域
        TextView tv_goods_area = vh.getView(R.id.tv_goods_area);
        tv_goods_area.setText(item.getStoreAddress());

        //店铺电话
        TextView tv_goods_phone = vh.getView(R.id.tv_goods_phone);
        tv_goods_phone.setText(item.getStoreTelephone());
    }

}
