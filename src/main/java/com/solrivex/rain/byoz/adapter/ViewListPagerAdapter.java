/*
 * Serves a fixed list of views as ViewPager pages. Each page object is the view itself: it is
 * added to the container when instantiated and removed when destroyed, and the page count follows
 * the list size.
 */
package com.solrivex.rain.byoz.adapter;

import android.view.View;
import android.view.ViewGroup;

import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

	private List<View> views;

	public ViewListPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE: pages are always rebuilt on notifyDataSetChanged
		return -2;

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	/**
	 * Returns the adapter's own list instance, not a copy; change it only together with
	 * notifyDataSetChanged.
	 */
	public List<View> getViews() {
		return views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}
}
