/*
 * Finishes the given activity when the animation it listens to ends. The start and repeat
 * callbacks do nothing, and the logic reference is stored but not read here.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class BoxAnimationListener implements AnimationListener {

    final BoxDActivityLogic logic;
    final Activity activity;

    BoxAnimationListener(BoxDActivityLogic logic, Activity activity) {
        this.logic = logic;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }
}
