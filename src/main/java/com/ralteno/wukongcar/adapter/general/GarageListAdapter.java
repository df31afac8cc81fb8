/*
 * Binds each Garage to a store row. The row shows the logo loaded from the image server with a
 * default face, the distance in metres or kilometres, the name, a level badge, a star rating with
 * its score text, and a grid of the brand icons the store serves. A fresh TechCarBrandGridAdapter
 * is built for each row that has brands and stored in a field.
 */
package com.ralteno.wukongcar.adapter.general;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.adapter.ViewHolder;
import com.ralteno.wukongcar.adapter.base.BaseListAdapter;
import com.ralteno.wukongcar.api.remote.MonkeyApi;
import com.ralteno.wukongcar.bean.user.Garage;
import com.ralteno.wukongcar.util.StringUtils;

public class GarageListAdapter extends BaseListAdapter<Garage> {
    /**
     * Reassigned on each bind that has brands, so it refers only to the grid adapter of the most
     * recently bound such row.
     */
    TechCarBrandGridAdapter gridAdapter;
    public GarageListAdapter(Callback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void convert(ViewHolder vh, Garage item, int position) {
        String storeLogo=item.getStoreLogoId();

        LinearLayout ly_img = vh.getView(R.id.ly_img);
        // The tag is set to storeLogo just before the check, so the branch turns only on whether
        // the logo id is empty.
        ly_img.setTag(storeLogo);

        if (!StringUtils.isEmpty(storeLogo) && ly_img.getTag().equals(storeLogo)) {
            vh.setImageForNet(R.id.iv_tech_item_icon,MonkeyApi.getPartImgUrl(storeLogo), R.drawable.widget_dface);
        } else {
            // With no logo id, the default face is set twice: through the network call with a null
            // URL and then directly.
            vh.setImageForNet(R.id.iv_tech_item_icon,null, R.drawable.widget_dface);
            vh.setImage(R.id.iv_tech_item_icon, R.drawable.widget_dface);
        }

        String distStr = item.getDist();
        if(!StringUtils.isEmpty(distStr)){
            // The distance is read as metres. Above 1000 it is divided into kilometres, e.g.
            // "2500" shows as 2.5 with the kilometre string, while exactly 1000 stays in metres. A
            // non-numeric value throws NumberFormatException.
            Double distDouble = Double.parseDouble(distStr.trim());
            if (distDouble > 1000) {
                distDouble = distDouble / 1000;
                vh.setText(R.id.tv_tech_item_distance, String.format((mCallback.getContext().getString(R.string.str_distance_kilometer)),distDouble));
            } else {
                vh.setText(R.id.tv_tech_item_distance, String.format((mCallback.getContext().getString(R.string.str_distance_meter)),distDouble));
            }
        } else {
            vh.setText(R.id.tv_tech_item_distance,"--");
        }

        TextView tv_tech_item_name = vh.getView(R.id.tv_field_item_name);
        String storeName = item.getStoreName();
        // A null or empty name leaves the view's current text unchanged.
        if(!StringUtils.isEmpty(storeName)){
            tv_tech_item_name.setText(storeName.trim());
        }

        String level = item.getStoreTechnicianLevel();
        TextView techLevel = vh.getView(R.id.btn_tech_item_level);
        // "0" shows the community badge and "1" the region badge. Any other value, null included,
        // hides the badge but keeps its space, since it is INVISIBLE rather than GONE.
        if ("0".equals(level)) {
            techLevel.setText(R.string.str_community);
            techLevel.setBackgroundResource(R.drawable.btn_bg_primary);
            techLevel.setVisibility(View.VISIBLE);
        } else if ("1".equals(level)) {
            techLevel.setText(R.string.str_region);
            techLevel.setBackgroundResource(R.drawable.btn_bg_region);
            techLevel.setVisibility(View.VISIBLE);
        } else {
            techLevel.setVisibility(View.INVISIBLE);
        }

        RatingBar rb_tech_item_rating = vh.getView(R.id.rb_tech_item_rating);
        // A missing store point falls back to 5.0, and that same value drives both the stars and
        // the score text.
        Double point = 5.0;
        if(item.getStorePoint()!=null)
            point= item.getStorePoint();
        rb_tech_item_rating.setRating(point.floatValue());

        TextView btn_tech_item_score = vh.getView(R.id.btn_tech_item_score);
        btn_tech_item_score.setText(String.format(mCallback.getContext().getResources().getString(R.string.str_tech_score), point));

        String store_carModel=item.getBrandIcon();
        GridView brandGrid = vh.getView(R.id.garage_brand_name);
        TextView  textView = vh.getView(R.id.tv_carbrand_invisiable);  //如果品牌去掉，用来对齐另外两个模块（适用全车型）
        if (!StringUtils.isEmpty(store_carModel)) {
            String[] storeCarModels;
            // A comma list such as "a,b" gives two brand icons, while a single value becomes a
            // one-element array.
            if (store_carModel.contains(",")){
                storeCarModels= store_carModel.split(",");
            }else {
                storeCarModels = new String[]{store_carModel};
            }

                gridAdapter = new TechCarBrandGridAdapter(storeCarModels, mCallback.getContext());
                brandGrid.setVisibility(View.VISIBLE);
                brandGrid.setAdapter(gridAdapter);
            textView.setVisibility(View.GONE);

        }else {
            brandGrid.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId(int position, Garage item) {
        return R.layout.fragment_item_garage;
    }


}
