/*
 * Builds one evaluation row per ordered item and keeps each row, cached by position, for the
 * adapter's lifetime instead of recycling it. Listeners bound once per row write the chosen score
 * and typed text straight back into that ShoppingCar, and the caller reads the results from
 * getmList. Because rows are kept, a row's picture previewer holds its images while the row is off
 * screen, and getItemView works for positions that were never shown.
 */
package com.ralteno.wukongcar.adapter.general;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.bean.MyRatingBar;
import com.ralteno.wukongcar.bean.user.ShoppingCar;
import com.ralteno.wukongcar.meidia.TweetPicturesPreviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单评价：每件商品一行（评分、文字、图片），用户的评分和文字写回该商品
 */
public class GoodsOrderBuyerEvaluateListAdapter extends BaseAdapter {

    private final List<ShoppingCar> mList;
    private final Context mContext;
    private final ListView mListView;
    /** 每个位置的行只创建一次：选中的图片保存在行里，未显示过的行也要能取到 */
    private final SparseArray<View> mItemViews = new SparseArray<>();

    public GoodsOrderBuyerEvaluateListAdapter(List<ShoppingCar> list, Context context, Fragment fragment, ListView listView) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mList = list == null ? new ArrayList<ShoppingCar>() : list;
        mContext = context;
        mListView = listView;
    }

    public List<ShoppingCar> getmList() {
        return mList;
    }

    public View getItemView(int position) {
        View row = mItemViews.get(position);
        if (row == null) {
            // The ListView is passed as parent only for layout params; false leaves the row
            // unattached so the list can add it itself.
            row = LayoutInflater.from(mContext).inflate(R.layout.fragment_item_goods_buyer_evaluate, mListView, false);
            // Binding happens only here, once per position, so if the item in mList is later
            // replaced, the cached row does not show the change.
            bind(row, mList.get(position));
            mItemViews.put(position, row);
        }
        return row;
    }

    private void bind(View row, final ShoppingCar item) {
        ((TextView) row.findViewById(R.id.tv_goods_item_name)).setText(item.getGoodsName());
        final TextView score = (TextView) row.findViewById(R.id.btn_item_score);
        // The labels array is indexed by score minus one; for example, rating 3 shows labels[2].
        final String[] labels = mContext.getResources().getStringArray(R.array.evaluate_point_labels);
        ((MyRatingBar) row.findViewById(R.id.rb_tech_item_rating)).setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // 1 到 5 分之外的值保留原来的分数
                int point = (int) ratingCount;
                if (point >= 1 && point <= 5) {
                    item.setEvaluatePoint(String.valueOf(point));
                    score.setText(labels[point - 1]);
                }
            }
        });
        ((TextView) row.findViewById(R.id.et_evaluate_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the item's whole evaluation text.
                item.setEvaluateInfo(s.toString());
            }
        });
        final TweetPicturesPreviewer pictures = (TweetPicturesPreviewer) row.findViewById(R.id.recycler_images);
        row.findViewById(R.id.upload_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload button forwards to the previewer in the same row, so images are
                // picked separately for each item.
                pictures.onLoadMoreClick();
            }
        });
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; returning each position's cached row keeps row state tied to its
        // item.
        return getItemView(position);
    }
}
