/*
 * Keeps the single image view of a grid cell, stored as the cell's tag so ImageGridAdapter can
 * reuse cells. The adapter field is not read here.
 */
package com.solrivex.rain.byoz.activity;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;

class ImageGridHolder {
    final ImageGridAdapter adapter;
	public SmartImageView image;

    ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
