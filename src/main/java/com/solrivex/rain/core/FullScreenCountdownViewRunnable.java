/*
 * Creates the countdown label when showCloseBtn is set: an 85x30 dp right-aligned text view with a
 * translucent black background and centred, light-grey text. The label is stored in countdownText
 * so that later calls can reach it, and it is added to the view. No text and no click listener are
 * set here, so the label stays empty until something writes to it.
 */
package com.solrivex.rain.core;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.util.ImageUtils;

class FullScreenCountdownViewRunnable implements Runnable {
    final FullScreenView view;

    FullScreenCountdownViewRunnable(FullScreenView fullScreenView) {
        this.view = fullScreenView;
    }

    public void run() {
        if ((this.view.showCloseBtn)) {
            this.view.countdownText = new TextView(this.view.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtils.dpToPx(this.view.getContext(), 85.0F), ImageUtils.dpToPx(this.view.getContext(), 30.0F));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.view.countdownText.setLayoutParams(params);
            this.view.countdownText.setBackgroundColor(Color.parseColor("#88000000"));
            this.view.countdownText.setGravity(Gravity.CENTER);
            this.view.countdownText.setTextColor(Color.parseColor("#F2F2F2"));
            // The single-argument setTextSize takes scaled pixels, so this is 18 sp.
            this.view.countdownText.setTextSize(18F);
            this.view.addView(this.view.countdownText);
        }
    }
}
