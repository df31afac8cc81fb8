/*
 * Holds a list's items in its own ArrayList and turns each item into a row. getView asks the
 * subclass for the row's layout id, gets a ViewHolder for it (reusing the recycled row when the
 * layout matches), and lets convert fill it in. The Callback supplies the Context for inflation,
 * so it must be set before the list is drawn.
 */
package com.ralteno.wukongcar.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralteno.wukongcar.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出行布局并填充数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /** 列表所在页面 */
    public interface Callback {
        Context getContext();
    }

    protected Callback mCallback;
    private final List<T> mDatas = new ArrayList<>();

    public BaseListAdapter(Callback callback) {
        mCallback = callback;
    }

    protected abstract void convert(ViewHolder vh, T item, int position);

    protected abstract int getLayoutId(int position, T item);

    public List<T> getDatas() {
        return mDatas;
    }

    public void addItem(List<T> items) {
        // A null list is ignored and does not refresh the view.
        if (items != null) {
            mDatas.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return getDatas().size();
    }

    @Override
    public T getItem(int position) {
        return getDatas().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolder vh = ViewHolder.getViewHolder(mCallback.getContext(), convertView, parent, getLayoutId(position, item));
        convert(vh, item, position);
        return vh.getConvertView();
    }
}
