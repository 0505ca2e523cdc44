/*
 * Adds a close button to the full-screen view, but only when showCloseBtn is set. The button is
 * 35x35 dp, aligned to the parent's right edge and inset 5 dp from the top and the right. Its
 * background is a drawable loaded from the asset dm_cover_close.png, and its clicks go to the view
 * itself.
 */
package com.solrivex.rain.core;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.solrivex.rain.util.AssetFileLoader;
import com.solrivex.rain.util.ImageUtils;

class FullScreenCloseButtonRunnable implements Runnable {
    final FullScreenView view;

    FullScreenCloseButtonRunnable(FullScreenView fullScreenView) {
        this.view = fullScreenView;
    }

    public void run() {
        if (this.view.showCloseBtn) {
            this.view.closeButton = new Button(this.view.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtils.dpToPx(this.view.getContext(), 35.0F), ImageUtils.dpToPx(this.view.getContext(), 35.0F));
            params.setMargins(0, ImageUtils.dpToPx(this.view.getContext(), 5.0F), ImageUtils.dpToPx(this.view.getContext(), 5.0F), 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.view.closeButton.setLayoutParams(params);
            this.view.closeButton.setBackgroundDrawable(AssetFileLoader.loadDrawable(this.view.getContext(), "dm_cover_close.png"));
            this.view.closeButton.setOnClickListener(this.view);
            this.view.addView(this.view.closeButton);
        }
    }
}
