package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.os.Bundle;

import com.solrivex.rain.core.InterstitialBusiness;
import com.solrivex.rain.util.Reflector;
import com.solrivex.rain.byoz.view.AdView;
import com.solrivex.rain.byoz.view.CloseListener;

/**
 * Shows the next queued interstitial view and passes the close event on to the host.
 */
public class CPActivityLogic implements CloseListener {
	/**
	 * Static, so it outlives the activity; onDestroy clears it.
	 */
	public static Object listener = null;
	private Activity activity;

	@Override
	public void onClose() {
		activity.finish();

		// notify the host's listener through reflection
		if (listener != null)
			Reflector.wrap(listener).callMethod("onClosed");
	}

	public void onBackPressed() {
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		this.activity = activity;
		// poll returns null on an empty queue, e.g. when the activity is recreated after its view
		// was taken: there is nothing to show then.
		AdView adView = InterstitialBusiness.adViews.poll();
		if (adView == null) {
			activity.finish();
			return;
		}
		adView.setCloseListener(this);
		activity.setContentView(adView);
	}

	public void onDestroy() {
		listener = null;
	}
}
