/*
 * Binds each Goods to a product row: the photo from the image server with an error fallback, the
 * name, a star rating with its score text, the current price after a yuan sign, the area name
 * looked up through the app context, and the sales count.
 */
package com.ralteno.wukongcar.adapter.general;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.user.Goods;
import com.ralteno.wukongcar.util.StringUtils;

public class GoodsListAdapter extends BaseListAdapter<Goods> {
    public GoodsListAdapter(Callback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void convert(ViewHolder vh, Goods item, int position) {
        String goodsPhoto=item.getGoodsPhoto();
     // Only a non-empty id becomes a URL; a null or empty one is passed as is, and the error
     // drawable is the fallback.
     if (!StringUtils.isEmpty(goodsPhoto) ) {
            goodsPhoto = MonkeyApi.getPartImgUrl(goodsPhoto);
        }
        vh.setImageForNet(R.id.iv_goods_item_icon,goodsPhoto, R.drawable.error);

        TextView tv_tech_item_name = vh.getView(R.id.tv_field_item_name1);
        String goods_name = item.getGoodsName();
        // A null name leaves the view's current text unchanged.
        if(goods_name!=null){
            tv_tech_item_name.setText(goods_name.trim());
        }
        RatingBar rb_tech_item_rating = vh.getView(R.id.rb_tech_item_rating);
        // A missing store point falls back to 5.0 for both the stars and the score text.
        Double point = 5.0;
        if(item.getStorePoint()!=null)
            point= item.getStorePoint();
        rb_tech_item_rating.setRating(point.floatValue());

        TextView btn_tech_item_score = vh.getView(R.id.btn_tech_item_score);
        btn_tech_item_score.setText(String.format(mCallback.getContext().getResources().getString(R.string.str_tech_score), point));

        TextView tv_price = vh.getView(R.id.tv_price);
        tv_price.setText("￥"+item.getGoodsCurrentPrice()); //当前价格

        TextView tv_goods_area = vh.getView(R.id.tv_goods_area);
        // The value from getXzqhName is passed as a code to the app context's area lookup, which
        // supplies the displayed name.
        tv_goods_area.setText(AppContext.getInstance().getAreaProCityNameByCode(item.getXzqhName())); //商品地区

        TextView tv_sale_num = vh.getView(R.id.tv_sale_num);
        // The sales count follows the "已售" prefix, so 12 shows as 已售12.
        tv_sale_num.setText("已售"+item.getGoodsSalenum()); //已售


    }

    @Override
    protected int getLayoutId(int position, Goods item) {
        return R.layout.fragment_item_goods;
    }


}
