/*
 * Closes the app-wall list screen by finishing the logic's context, which is an activity, whenever
 * the attached view is clicked.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {

    final AppWallAdListActivityLogic logic;

    CloseClickListener(AppWallAdListActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        logic.context.finish();
    }
}
