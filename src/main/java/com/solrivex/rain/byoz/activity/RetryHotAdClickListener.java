/*
 * Clears the hot-ad area, for instance its failure layout, and starts loading the hot ads again.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;

class RetryHotAdClickListener implements View.OnClickListener {
    final AdDetailActivityLogic logic;

    RetryHotAdClickListener(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        logic.hotRelativeLayout.removeAllViews();
        logic.loadHotAd();
    }
}
