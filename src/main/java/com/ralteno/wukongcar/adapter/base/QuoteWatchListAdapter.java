/*
 * Fills a six-column list of quote lines. Each QuoteWatchItems entry becomes one row inflated from
 * fragment_item_quotate_watch, and its six text views are sized from the width passed in and
 * filled from the entry's getters. getCount, getItem and getView all read the same list, and row
 * ids are simply positions. Only the list constructor sets the list, context, width and inflater;
 * the fragment constructor stores just the fragment.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.user.QuoteWatchItems;
import com.ralteno.wukongcar.util.ViewHolder;

import java.util.List;

/**
 * 报价查看列表Adapter
 *
 */
public class QuoteWatchListAdapter extends BaseAdapter {

    private Context context;

    private List<QuoteWatchItems> list;

    private LayoutInflater inflater = null;

    private QuoteWatchListAdapter adapter;

    private String evaluateId;

    private Fragment mFragment;

    private int resource;

    private int width;

    public QuoteWatchListAdapter(Fragment fragment) {
        mFragment = fragment;
    }


    public QuoteWatchListAdapter(List<QuoteWatchItems> list, Context context, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just the positions in the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View cv = view;
        // Only a fresh row is inflated; a recycled view is reused as it is, and all six columns
        // are rewritten below, so no old text survives.
        if (view == null) {
            cv=inflater.inflate(R.layout.fragment_item_quotate_watch, null);
        }
        QuoteWatchItems quoteWatchItems = list.get(position);

        // each of the six columns takes a sixth of the available width
        LinearLayout.LayoutParams et_params = new LinearLayout.LayoutParams(width/6,150,1);
        // These params are rebuilt for every row and shared by all six views; with a width of 720
        // each column gets 120 px wide, 150 px tall and weight 1, centred vertically.
        et_params.gravity= Gravity.CENTER_VERTICAL;

        TextView et_parts_amount = ViewHolder.get(cv, R.id.et_parts_amount);
        et_parts_amount.setLayoutParams(et_params);
        // The columns are filled in turn with project name, goods name, goods price, goods count,
        // goods amount and working amount, whatever the view ids say.
        et_parts_amount.setText(quoteWatchItems.getQuoteProjectName());

        TextView et_working_amount = ViewHolder.get(cv, R.id.et_working_amount);
        et_working_amount.setLayoutParams(et_params);
        et_working_amount.setText(quoteWatchItems.getQuoteGoodsName());

        TextView et_place_amount = ViewHolder.get(cv, R.id.et_place_amount);
        et_place_amount.setLayoutParams(et_params);
        et_place_amount.setText(quoteWatchItems.getQuoteGoodsPrice());

        TextView et_accessory_number = ViewHolder.get(cv, R.id.et_accessory_number);
        et_accessory_number.setLayoutParams(et_params);
        et_accessory_number.setText(quoteWatchItems.getQuoteGoodsCount());

        TextView et_accessory_money = ViewHolder.get(cv, R.id.et_accessory_money);
        et_accessory_money.setLayoutParams(et_params);
        et_accessory_money.setText(quoteWatchItems.getQuoteGoodsAmount());

        TextView  et_accessory_amount = ViewHolder.get(cv, R.id.et_accessory_amount);
        et_accessory_amount.setLayoutParams(et_params);
        et_accessory_amount.setText(quoteWatchItems.getQuoteWorkingAmount());

        return cv;
    }

}
