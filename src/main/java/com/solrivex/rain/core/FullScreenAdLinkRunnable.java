/*
 * Builds the skip label for a full-screen ad and then starts the ad's countdown. When showCloseBtn
 * is set, it creates a translucent 85x30 dp text view aligned to the parent's right edge, labels
 * it with the skip text joined to the ad label, routes its clicks to the view and adds it. The
 * countdown starts from showSeconds either way.
 */
package com.solrivex.rain.core;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.StringConstants;

class FullScreenAdLinkRunnable implements Runnable {
    final FullScreenView view;

    FullScreenAdLinkRunnable(FullScreenView fullScreenView) {
        this.view = fullScreenView;
    }

    public void run() {
        if (this.view.showCloseBtn) {
            this.view.closeTextView = new TextView(this.view.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtils.dpToPx(this.view.getContext(), 85.0F), ImageUtils.dpToPx(this.view.getContext(), 30.0F));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.view.closeTextView.setLayoutParams(params);
            // 0x88 alpha is 136 of 255, so the black background is a little over half opaque.
            this.view.closeTextView.setBackgroundColor(Color.parseColor("#88000000"));
            this.view.closeTextView.setGravity(Gravity.CENTER);
            this.view.closeTextView.setTextColor(Color.parseColor("#F2F2F2"));
            this.view.closeTextView.setTextSize(15F);
            this.view.closeTextView.setText(StringConstants.skipText + StringConstants.adLabel);
            // The full-screen view itself receives the clicks, which it can only do if it
            // implements View.OnClickListener.
            this.view.closeTextView.setOnClickListener(this.view);
            this.view.addView(this.view.closeTextView);
        }
        // This runs outside the flag check, so an ad without a skip label still counts down.
        this.view.startCountdown(this.view.showSeconds);
    }
}
