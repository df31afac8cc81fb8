/*
 * Contract for indicators that follow a ViewPager: each is bound to one pager, optionally at a
 * start item, and receives its page-change callbacks.
 */
package com.ralteno.wukongcar.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * 所有样式Indicator的基类，为了适配ViewPager
 * 
 */
public interface PagerIndicator extends ViewPager.OnPageChangeListener {
	void bindViewPager(ViewPager viewPager);

	void bindViewPager(ViewPager viewPager, int initItem);

	void setCurrentItem(int item);

	void notifyDataSetChanged();

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
