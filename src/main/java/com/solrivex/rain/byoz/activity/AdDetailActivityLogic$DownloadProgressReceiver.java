package com.solrivex.rain.byoz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrivex.rain.byoz.constants.EncryptedStrings;

import java.io.File;

public class AdDetailActivityLogic$DownloadProgressReceiver extends
BroadcastReceiver
{
	private File file;
	
	final AdDetailActivityLogic logic;

	public AdDetailActivityLogic$DownloadProgressReceiver(AdDetailActivityLogic logic,File file)
	{
		super();
		this.logic = logic;
		this.file = file;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle b = intent.getExtras();
		long completed = b.getLong(EncryptedStrings.completedKey);
		long total = b.getLong(EncryptedStrings.totalKey);
		int adId = b.getInt("adid");
		int adType = b.getInt(EncryptedStrings.adTypeKey);

		// Only react to progress of the ad shown on this page
		if(adId != logic.adInfo.getAdId().intValue() || adType != logic.adType){
			return;
		}
		
		
		logic.mProgressBar.setMax((Long.valueOf(total)).intValue());
		logic.mProgressBar
				.setProgress((Long.valueOf(completed)).intValue());

		if (completed != 0 && completed == total)
		{
			logic.mProgressBar.setVisibility(View.GONE);
			logic.downloadBtn.setVisibility(View.VISIBLE);
			logic.highSpeedBtn.setVisibility(View.GONE);
			
			logic.downloadBtn.setText(EncryptedStrings.installText);
			logic.downloadBtn
					.setOnClickListener(new ProgressDownloadClickListener(this, context));
		}
	}

}
