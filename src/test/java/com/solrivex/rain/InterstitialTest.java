/*
 * Checks InterstitialManagerLogic.show for ad type 3 in both kinds of host. Over an activity, show
 * opens an AdDialog. From the application context it starts AdActivityStub carrying
 * CPActivityLogic as the logic class. Each test waits for the listener's success or failure, then
 * drives the AdView's children. Child 0 is the image, which opens the ad link and sends a click
 * report. Child 1 is the close control, which ends with closed being heard.
 */
package com.solrivex.rain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrivex.rain.byoz.activity.AdActivityStub;
import com.solrivex.rain.byoz.activity.CPActivityLogic;
import com.solrivex.rain.byoz.view.AdDialog;
import com.solrivex.rain.byoz.view.AdView;
import com.solrivex.rain.core.InterstitialManagerLogic;
import com.solrivex.rain.util.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Interstitial ads: InterstitialManagerLogic.show. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends StandInTest {

    private final InterstitialManagerLogic logic = new InterstitialManagerLogic();

    @Test
    public void showOverActivityOpensDialogThatClosesAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard listener = new Heard();
        logic.init(activity, "app", "channel");
        logic.show(activity, listener);
        await("success", () -> listener.heard.contains("success"));
        // The latest shadow dialog is the one show opened; its content frame holds the AdView as
        // child 0.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDialog);
        assertTrue(dialog.isShowing());
        AdView adView = (AdView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) adView.getChildAt(0);
        assertTrue(image.getDrawable() != null);
        // Action 3 is the show report for type 3; action 4, checked after the image click, is the
        // click report.
        await("show report", () -> reported(3, 3));

        image.performClick();
        assertEquals("https://www.example.org/plaque", nextActivity().getDataString());
        await("click report", () -> reported(3, 4));

        // Closing is synchronous: the dialog is gone and closed is heard without a looper run,
        // with no other callback recorded between success and closed.
        adView.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("success", "closed"), listener.heard);
    }

    @Test
    public void showFromApplicationContextStartsItsOwnScreen() {
        Heard listener = new Heard();
        // No init here; with the application context as host, show starts its own activity.
        logic.show(app, listener);
        await("success", () -> listener.heard.contains("success"));
        Intent intent = nextActivity();
        assertEquals(CPActivityLogic.class.getName(), intent.getStringExtra(IntentUtils.EXTRA_LOGIC_CLASS));
        // Building the stub from the started intent plays the part of Android launching it; its
        // content frame holds the AdView.
        Activity screen = Robolectric.buildActivity(AdActivityStub.class, intent).setup().get();
        AdView adView = (AdView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        adView.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("success", "closed"), listener.heard);

        // started again, e.g. recreated, with its view already taken: it closes
        assertTrue(Robolectric.buildActivity(AdActivityStub.class, intent).setup().get().isFinishing());
    }

    @Test
    public void noAdServedCallsOnFailure() {
        // With no ad for type 3, show reports failure instead of opening a dialog or screen.
        server.serveNone(3, true);
        Heard listener = new Heard();
        logic.show(app, listener);
        await("failure", () -> listener.heard.contains("failure"));
    }
}
