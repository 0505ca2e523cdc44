/*
 * Shows a full screen ad view with no title bar or status bar. init finishes the activity unless a
 * non-empty URL extra and a FullScreenAdInfo extra are both present. Otherwise it adds a
 * FullScreenView wired to a splash listener. The back key is consumed, and other keys go to the
 * activity's own onKeyDown.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.FullScreenManagerLogic;
import com.solrivex.rain.core.FullScreenView;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;

public class FullScreenActivityLogic {
	/**
	 * Must run from onCreate before any content is added, since requestWindowFeature has to come
	 * before it.
	 */
	private void init(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_FULLSCREEN hides the status bar.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Bundle bundle = activity.getIntent().getExtras();
		String url = bundle.getString(EncryptedStrings.extraFullScreenUrl);
		// Layout type defaults to the countdown style when the extra is absent.
		int layoutType = bundle.getInt(EncryptedStrings.extraLayoutType, FullScreenManagerLogic.COUNTDOWN_STYLE);
		FullScreenAdInfo ad = (FullScreenAdInfo) activity
				.getIntent()
				.getSerializableExtra(EncryptedStrings.extraFullScreenAd);
		if (TextUtils.isEmpty(url) || ad == null) {
			activity.finish();
			return;
		}

		FullScreenView app = new FullScreenView(
				activity,
				new FullScreenSplashListener(
						this, activity),
				layoutType,
				3600000L,
				false,
				true, url, ad);
		// addContentView adds the ad view with both dimensions set to MATCH_PARENT.
		activity.addContentView(app, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Does nothing; onKeyDown already consumes the back key.
	 */
	public void onBackPressed(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		init(activity);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event, Activity activity) {
		// the back key is swallowed while the full screen ad is shown
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;

		return activity.onKeyDown(keyCode, event);
	}

	public void onDestroy(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}
}
