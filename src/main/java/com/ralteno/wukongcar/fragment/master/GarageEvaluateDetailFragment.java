/*
 * Shows a garage evaluation screen on top of the base detail fragment, typed to Address data. The
 * base class takes the layout from getLayoutId, and the bound rating bar gets its listener in
 * initView. Cached results are keyed per id and parsed as ResultBean<Address> through getType.
 */
package com.ralteno.wukongcar.fragment.master;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.ralteno.wukongcar.AppContext;
import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.base.BaseDetailFragment;
import com.ralteno.wukongcar.bean.base.ResultBean;
import com.ralteno.wukongcar.bean.user.Address;

import java.lang.reflect.Type;

public class GarageEvaluateDetailFragment extends BaseDetailFragment<Address>{


    @Bind(R.id.rb_tech_item_rating)
    RatingBar rb_tech_item_rating;

    @Override
    public void initView(View viewRoot) {
        // fromUser is ignored, so a toast also appears when the rating is set in code; a rating of
        // 3.5 puts 3.5 in the text.
        rb_tech_item_rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Toast.makeText(getActivity(), "评价了"+rating+"星", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_garage_evaluate_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getCacheKey() {
        // mId comes from the base class, so each record gets its own cache entry; id 7 gives
        // addressDetail_7.
        return "addressDetail_" + mId;
    }

    @Override
    protected void sendRequestDataForNet() {
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the full generic type past erasure, so Gson can parse the
        // ResultBean wrapper with its Address payload.
        return new TypeToken<ResultBean<Address>>() {
        }.getType();
    }

    @Override
    protected void executeOnLoadDataError() {
        AppContext.showToast("");
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
