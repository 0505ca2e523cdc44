/*
 * Holds the child views of one recommendation row, stored as the row's tag so HotItemAdapter can
 * rebind a recycled row without rebuilding it. The adapter field is stored but not read here.
 */
package com.solrivex.rain.byoz.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;

class HotItemHolder {
    final HotItemAdapter adapter;
	public SmartImageView image;
	public TextView recommend;
	public TextView name;
	public TextView openButton;
	public CheckBox checkBox;

    HotItemHolder(HotItemAdapter adapter) {
        this.adapter = adapter;
    }
}
