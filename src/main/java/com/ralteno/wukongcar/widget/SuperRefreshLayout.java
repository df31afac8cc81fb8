/*
 * Connects a SwipeRefreshLayout to one listener. Pulling down calls onRefreshing, and scrolling a
 * nested list to its last row calls onLoadMore. The layout is its own refresh listener. On layout
 * it finds the first AbsListView in its tree, depth-first, and becomes that list's scroll
 * listener. The flags and the remembered row count are shared between the scroll and refresh
 * paths, and they are reset by onLoadComplete and onRefresh.
 */
package com.ralteno.wukongcar.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 下拉刷新，上拉（列表滚到底部）加载更多。加载更多在 setCanLoadMore() 之后才会触发，
 * 每次触发后要等 onLoadComplete() 才会再次触发；列表条数没有变化时不再重复触发。
 */
public class SuperRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }

    private SuperRefreshLayoutListener mListener;
    private AbsListView mListView;
    private boolean mCanLoadMore;
    private boolean mIsLoading;
    /**
     * The row count when load-more last fired; -1 means it has not fired since the last refresh.
     */
    private int mLoadedCount = -1;

    public SuperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        mListener = listener;
    }

    public void setCanLoadMore() {
        mCanLoadMore = true;
    }

    /**
     * 刷新或加载更多结束时调用
     */
    public void onLoadComplete() {
        mIsLoading = false;
        setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Forgetting the count lets the first page after a refresh fire load-more again, even with
        // the same number of rows as before.
        mLoadedCount = -1;
        if (mListener != null) {
            mListener.onRefreshing();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search repeats on each layout until a list is found, then stops, so a list swapped
        // in later is not watched.
        if (mListView == null) {
            mListView = findListView(this);
            if (mListView != null) {
                // This replaces any scroll listener the list already had.
                mListView.setOnScrollListener(this);
            }
        }
    }

    private static AbsListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load-more waits while a refresh or an earlier load runs, and until setCanLoadMore has
        // been called.
        if (mListener == null || !mCanLoadMore || mIsLoading || isRefreshing()) {
            return;
        }
        // With 20 rows, first visible 12 and 8 visible, 12 + 8 >= 20 fires. The count 20 is
        // remembered, so reaching the end again while still at 20 rows does nothing. An empty list
        // never fires.
        if (totalItemCount > 0 && totalItemCount != mLoadedCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mIsLoading = true;
            mLoadedCount = totalItemCount;
            mListener.onLoadMore();
        }
    }
}
