/*
 * Shows a list of image paths as fixed cells, each a RelativeLayout holding one SmartImageView
 * that loads logic.domain plus the path. A cell is built only when no view is offered for reuse;
 * otherwise the existing cell is reused through its ImageGridHolder tag.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.ImageUtils;

import java.util.List;

class ImageGridAdapter extends BaseAdapter {
	private List<String> urls;

    final AdDetailActivityLogic logic;

	/**
	 * The list is kept as given, without a copy. Its raw type means any non-String entry makes
	 * getItem's callers or getView throw ClassCastException.
	 */
	public ImageGridAdapter(AdDetailActivityLogic logic, List urls) {
        this.logic = logic;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ImageGridHolder imageGridholder;
		if (rowView == null) {
			imageGridholder = new ImageGridHolder(this);
			rowView = new RelativeLayout(logic.context);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					ImageUtils.dpToPx(logic.context, 147), ImageUtils.dpToPx(logic.context, 244));
			rowView.setLayoutParams(layoutParams);
			
			imageGridholder.image = new SmartImageView(logic.context);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageGridholder.image.setLayoutParams(imageLayoutParams);
            
            ((ViewGroup)rowView).addView(imageGridholder.image);
			rowView.setTag(imageGridholder);
		} else {
			imageGridholder = (ImageGridHolder) rowView.getTag();
		}
		
		String url = urls.get(position);
		// The URL is logic.domain followed directly by the path, with nothing added between them.
		imageGridholder.image.setImageUrl(logic.domain + url);
		return rowView;
	}

}
