/*
 * Holds the five child views of an AppWallListAdapter row. It is stored as the row's tag so
 * recycled rows can be rebound without being rebuilt.
 */
package com.solrivex.rain.byoz.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;

final class ItemHolder {
    SmartImageView image;
    TextView recommend;
    TextView name;
    ImageView colorBar;
    ImageView badge;
}
