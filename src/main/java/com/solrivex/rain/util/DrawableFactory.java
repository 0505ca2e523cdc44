/*
 * Builds the SDK's drawables and colour lists in code: pressed and normal colour and drawable
 * states, rounded solid shapes with an optional outline, and a two-layer horizontal progress
 * drawable.
 */
package com.solrivex.rain.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

/**
 * Drawables built in code, the SDK having no resources.
 */
public final class DrawableFactory {

    private DrawableFactory() {
    }

    public static ColorStateList createColorStateList(int normal, int pressed) {
        // Lists are matched in order and the empty state set matches any state, so the pressed
        // entry must come first.
        return new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {pressed, normal});
    }

    /** A rounded shape of the colour; bordered adds a light grey outline. */
    public static GradientDrawable createRoundedDrawable(int color, int cornerRadius, boolean bordered) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        if (bordered) {
            // The outline is 1 pixel wide, not 1 dp.
            drawable.setStroke(1, Color.LTGRAY);
        }
        return drawable;
    }

    public static StateListDrawable createStateListDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        // Added last because a StateListDrawable picks the first state set that matches, and the
        // empty one always does.
        drawable.addState(new int[] {}, normal);
        return drawable;
    }

    /** A horizontal progress drawable: light grey track, progress in the colour. */
    public static Drawable createProgressDrawable(int color) {
        LayerDrawable drawable = new LayerDrawable(new Drawable[] {new ColorDrawable(Color.LTGRAY),
                new ClipDrawable(new ColorDrawable(color), Gravity.START, ClipDrawable.HORIZONTAL)});
        drawable.setId(0, android.R.id.background);
        // These ids let a ProgressBar find the track and the clip layer, whose level it sets to
        // show progress.
        drawable.setId(1, android.R.id.progress);
        return drawable;
    }
}
