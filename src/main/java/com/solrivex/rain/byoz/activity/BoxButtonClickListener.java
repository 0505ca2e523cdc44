/*
 * On click, plays the logic's scaleAnimation on its boxRl view.
 */
package com.solrivex.rain.byoz.activity;

import android.view.View;
import android.view.View.OnClickListener;

class BoxButtonClickListener implements OnClickListener {

    final BoxDActivityLogic logic;

    BoxButtonClickListener(BoxDActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        // If either field is still unset, the click is ignored instead of throwing.
        if (logic.scaleAnimation != null && logic.boxRl != null) {
            logic.boxRl.startAnimation(logic.scaleAnimation);
        }
    }
}
