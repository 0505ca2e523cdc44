/*
 * Listens for download progress broadcasts and mirrors them on the ad detail screen held in the
 * activity field. The extras carry the downloaded and total sizes plus an ad id and wall type.
 * Once the two sizes match, the progress bar is hidden and the download button becomes an install
 * button with a new click listener.
 */
package com.solrivex.rain.byoz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

public class AdDetailDownloadProgressReceiver extends
		BroadcastReceiver {
	AdDetailActivityLogic activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		long current = bundle.getLong(EncryptedStrings.extraDownloadedSize);
		long total = bundle.getLong(EncryptedStrings.extraTotalSize);

		int adId = bundle.getInt("adid");
		int wallType = bundle.getInt(EncryptedStrings.extraWallType);

		// only react to progress of the ad shown on this screen
		if (adId == activity.adInfo.getAdId()
				.intValue()
				&& wallType == activity.adType) {
			activity.mProgressBar.setMax(Long.valueOf(total).intValue());
			activity.mProgressBar.setProgress(Long.valueOf(current).intValue());
			// Nothing downloaded yet.
			if (current == 0)
				return;
			// Equal sizes mean the download finished, e.g. 2048 of 2048 bytes.
			if (current == total) {
				activity.mProgressBar.setVisibility(View.GONE);

				activity.downloadBtn.setVisibility(View.VISIBLE);
				activity.highSpeedBtn.setVisibility(View.GONE);
				activity.downloadBtn.setText("安装");
				activity.downloadBtn.setOnClickListener(
						new AdDetailDownloadClickListener(this));
			}
		}
	}
}
