package com.solrivex.rain.byoz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

/**
 * Updates the detail screen's progress bar from download progress broadcasts; activity must be set
 * before the first broadcast arrives.
 */
public class AdDetailActivity$DownloadProgressReceiver extends
		BroadcastReceiver {
	AdDetailActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// A missing extra reads as 0, which the zero check below stops before the division.
		long current = bundle.getLong(EncryptedStrings.extraDownloadedSize);
		long total = bundle.getLong(EncryptedStrings.extraTotalSize);

		int adId = bundle.getInt("adid");
		int wallType = bundle.getInt(EncryptedStrings.extraWallType);

		// only react to progress of the ad shown on this screen
		if (adId == AdDetailActivity.getAdInfo(activity).getAdId()
				.intValue()
				&& wallType == AdDetailActivity.getWallType(activity)) {
			// Sizes are cut to int, so the bar only tracks correctly for sizes up to
			// Integer.MAX_VALUE.
			AdDetailActivity.getProgressBar(activity).setMax(Long.valueOf(total).intValue());
			AdDetailActivity.getProgressBar(activity).setProgress(Long.valueOf(current).intValue());
			// Return before the modulo, since total % 0 would throw ArithmeticException.
			if (current == 0)
				return;
			if (total % current == 0) {
				AdDetailActivity.getProgressBar(activity).setVisibility(View.GONE);

				// Swaps the progress views for the action button, which now starts the install.
				AdDetailActivity.getActionButton(activity).setVisibility(View.VISIBLE);
				AdDetailActivity.getProgressView(activity).setVisibility(View.GONE);
				AdDetailActivity.getActionButton(activity).setText("安装");
				AdDetailActivity.getActionButton(activity).setOnClickListener(
						new AdDetailDownloadClickListener(this));
			}
		}
	}
}
