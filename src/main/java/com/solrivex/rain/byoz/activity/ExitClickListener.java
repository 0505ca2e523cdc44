/*
 * Closes the whole detail flow: every activity in the shared static activityStack is finished and
 * the stack emptied, then the current detail activity itself finishes.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.view.View;

import java.util.Iterator;

class ExitClickListener implements View.OnClickListener {
    final AdDetailActivityLogic logic;

    ExitClickListener(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onClick(View view) {
        if (AdDetailActivityLogic.activityStack != null) {
            Iterator iterator = AdDetailActivityLogic.activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                activity.finish();
            }
            // Emptying the stack drops the references, so a later exit does not finish these
            // activities again.
            AdDetailActivityLogic.activityStack.clear();
        }
        logic.context.finish();
    }
}
