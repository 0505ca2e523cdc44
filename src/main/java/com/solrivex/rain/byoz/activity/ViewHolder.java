/*
 * Keeps the icon and title views of one app-wall cell, so a recycled cell is rebound without being
 * rebuilt.
 */
package com.solrivex.rain.byoz.activity;

import android.widget.TextView;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;

class ViewHolder {
    final AppWallAdapter adapter;
    SmartImageView icon;
    TextView title;

    ViewHolder(AppWallAdapter adapter) {
        this.adapter = adapter;
    }
}
