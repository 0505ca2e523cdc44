/*
 * Shows a dark translucent box of app ads in a four-column grid. onCreate removes the title bar,
 * and initData makes sure the box has an app key before asking the box business to load ads with a
 * BoxLoadCallback. initLayout needs list to be set already. It registers a download progress
 * receiver, builds the box with a title, divider and grid, and prepares the shrinking animation
 * that the back key starts. Item clicks and dialogs route through helpers here for install checks,
 * APK downloads, web view launches and click reports, and onDestroy unregisters the receiver if
 * one was made.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.BoxBusiness;
import com.solrivex.rain.core.ShortcutManager;
import com.solrivex.rain.byoz.db.dao.InstalledApp;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.Logger;
import com.solrivex.rain.util.PrefsStore;
import com.solrivex.rain.util.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class BoxDActivityLogic {
	Activity mContext;
	AppWallAdapter adapter;
	List<AppWallAdInfo> list;
	RelativeLayout boxRl;
	Animation scaleAnimation;
	private static final int MARGINS = 10;
	private static final int ID_TITLE_TV = 65670;
	private static final int ID_LINE = 65671;
	private static final int ID_GRIDVIEW = 65672;
	static final int DOWNLOAD_PROGRESS = 65673;
	static final int CANCEL = 65681;
	private BoxDProgressReceiver myReceiver;
	/**
	 * Created with the field initialisers, so it exists before onCreate runs.
	 */
	Handler handler = new BoxMessageHandler(this);

	public void onBackPressed(Activity context) {
		context.finish();
	}

	/**
	 * Back is consumed even when no animation is ready, e.g. before initLayout has run. Other keys
	 * return false, leaving them to default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event, Activity context) {
		// the back key plays the closing animation instead of finishing at once
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((scaleAnimation != null) && (boxRl != null)) {
				boxRl.startAnimation(scaleAnimation);
			}
			return true;
		}
		return false;
	}

	public void onCreate(Bundle savedInstanceState, Activity context) {
		mContext = context;
		context.requestWindowFeature(Window.FEATURE_NO_TITLE);

		initData(context);
	}

	/**
	 * Reads a stored app key from preferences. If it is empty, a value from
	 * Logger.formatMessage("sec") initialises the box instead, and the activity is finished when
	 * that is empty too. The load is then requested with a callback holding this object and the
	 * activity.
	 */
	private void initData(Activity activity) {
		try {
			String settings = PrefsStore
					.getPref(
							activity,
							"box_da_appkey",
							"box_appkey",
							EncryptedStrings.boxPrefsKey, "");
			if (TextUtils.isEmpty(settings)) {
				String sec = Logger.formatMessage("sec");
				if (!TextUtils.isEmpty(sec)) {
					BoxBusiness.getBoxInstance().init(activity, sec);
				} else {
					activity.finish();
					return;
				}
			}
		} catch (Exception e) {
			activity.finish();
		}

		BoxBusiness.getBoxInstance().loadWithListener(activity,
				new BoxLoadCallback(this, activity), false);

	}

	public void onPause(Activity context) {
	}

	public void onResume(Activity context) {
	}

	/**
	 * myReceiver is set only in initReceiver, so nothing is unregistered when initLayout never
	 * ran.
	 */
	public void onDestroy(Activity context) {
		if (myReceiver != null)
			context.unregisterReceiver(myReceiver);
	}

	public void onRestart(Activity activity) {
	}

	/**
	 * Must run after list is set, since both the height limit and the adapter use it. It registers
	 * the progress receiver through initReceiver, and onDestroy undoes that registration.
	 */
	final void initLayout(final Activity activity) {
		initReceiver();

		RelativeLayout rl = new RelativeLayout(activity);
		RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rl.setLayoutParams(rlLayoutParams);
		rl.setBackgroundColor(Color.TRANSPARENT);

		// Kept in a field because onKeyDown animates it.
		boxRl = new RelativeLayout(activity);

		RelativeLayout.LayoutParams rlLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlLP.addRule(RelativeLayout.CENTER_VERTICAL);
		rlLP.setMargins(ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS));
		boxRl.setLayoutParams(rlLP);
		boxRl.setPadding(0, ImageUtils.dpToPx(activity, 10.0F), 0,
				ImageUtils.dpToPx(activity, 10.0F));

		// #cc000000 is black with alpha 0xcc, i.e. 204 of 255, about 80% opaque.
		boxRl.setBackgroundColor(Color.parseColor("#cc000000"));

		TextView titleTV = new TextView(activity);
		RelativeLayout.LayoutParams RLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		RLP.setMargins(ImageUtils.dpToPx(activity, MARGINS), 0, 0, 0);
		titleTV.setLayoutParams(RLP);
		titleTV.setText(ShortcutManager.getInstance().getShortcutName(activity));
		titleTV.setTextSize(11.0F);
		titleTV.setTextColor(Color.parseColor("#999999"));
		titleTV.getPaint().setFakeBoldText(true);
		titleTV.setId(ID_TITLE_TV);
		
		View line = new View(activity);
		RelativeLayout.LayoutParams LineRLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(activity, 1.0F));
		LineRLP.setMargins(ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS),
				ImageUtils.dpToPx(activity, MARGINS));
		LineRLP.addRule(RelativeLayout.BELOW, ID_TITLE_TV);
		line.setLayoutParams(LineRLP);
		line.setBackgroundColor(Color.parseColor("#999999"));
		line.setId(ID_LINE);

		GridView gridView = new GridView(activity);
		RelativeLayout.LayoutParams GridViewRLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		GridViewRLP.setMargins(ImageUtils.dpToPx(activity, 5.0F), 0,
				ImageUtils.dpToPx(activity, 5.0F), 0);
		GridViewRLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		GridViewRLP.addRule(RelativeLayout.CENTER_VERTICAL);
		GridViewRLP.addRule(RelativeLayout.BELOW, ID_LINE);
		gridView.setLayoutParams(GridViewRLP);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setNumColumns(4);
		gridView.setVerticalSpacing(ImageUtils.dpToPx(activity, 10.0F));
		gridView.setHorizontalSpacing(ImageUtils.dpToPx(activity, 5.0F));
		gridView.setGravity(Gravity.CENTER);

		gridView.setId(ID_GRIDVIEW);
		boxRl.addView(titleTV);
		boxRl.addView(line);
		boxRl.addView(gridView);
		rl.addView(boxRl);

		// Shrinks from full size to nothing about a pivot at 0.5, 0.5 over 240ms. fillAfter keeps
		// the box at zero size when the animation ends, and the listener receives the activity.
		scaleAnimation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F,
				1, 0.5F);
		scaleAnimation.setDuration(240L);
		scaleAnimation.setFillAfter(true);

		scaleAnimation
				.setAnimationListener(new BoxAnimationListener(this, activity));

		rl.setOnClickListener(new BoxButtonClickListener(this));

		// limit the box height when there are more than three rows of apps
		if (list != null && list.size() != 0) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boxRl
					.getLayoutParams();
			if (list.size() > 12)
				layoutParams.height = ImageUtils.dpToPx(activity, 320.0F);
		}
		
		// The adapter is created even when list is null or empty.
		adapter = new AppWallAdapter(this, list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AppWallItemClickListener(this, activity));

		activity.setContentView(rl);
	}

	/**
	 * Creates the receiver once but registers it on mContext each time it is called, for the
	 * download progress action only.
	 */
	private void initReceiver() {
		if (myReceiver == null)
			myReceiver = new BoxDProgressReceiver(this);

		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(EncryptedStrings.actionDownloadProgress);

		mContext.registerReceiver(myReceiver, myIntentFilter);
	}

	private AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * Scans every installed package and returns true if any package name equals the given one. The
	 * match is exact and case-sensitive.
	 */
	final boolean isInstall(String packageName, Activity activity) {
		PackageManager packageManager = activity.getPackageManager();
		boolean installed = false;
		List<InstalledApp> installedApps = new ArrayList();
		// Flag 0 lists installed packages only, not those uninstalled with their data kept.
		List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
		for (PackageInfo info : packageList) {
			InstalledApp bean = new InstalledApp();
			bean.setAppName(info.applicationInfo.loadLabel(packageManager).toString());
			bean.setPackageName(info.packageName);
			installedApps.add(bean);
		}
		for (InstalledApp app : installedApps) {
			if (app.getPackageName().equals(packageName))
				installed = true;
		}
		return installed;
	}

	/**
	 * Wall type 5 is the same one startWebView puts into its extras.
	 */
	final void downApk(AppWallAdInfo appWallAdInfo, Activity activity) {
		DownloadLauncher.startDownload(activity, appWallAdInfo, 5, true);
	}

	/**
	 * Builds an intent for WebActivityLogic through the intent helper, attaches the ad and wall
	 * type 5, and sets FLAG_ACTIVITY_NEW_TASK so the activity starts in a new task.
	 */
	final void startWebView(AppWallAdInfo appWallAdInfo, Activity activity) {
		Intent intent = new Intent();
		com.solrivex.rain.util.IntentUtils.createSmartActivityIntent(activity, intent, WebActivityLogic.class);
		intent.putExtra(EncryptedStrings.extraAdInfo, appWallAdInfo);
		intent.putExtra(EncryptedStrings.extraWallType, 5);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Reports the click with action code 4, while the app wall screen posts code 3 for each shown
	 * ad.
	 */
	final void sendClickAction(AppWallAdInfo appWallAdInfo, Activity activity) {
		BoxBusiness.getBoxInstance().postActionRequest(activity,
				appWallAdInfo, Integer.valueOf(4));
	}

	/**
	 * The positive button carries the cancel text and the negative button the okay text.
	 * Confirming is therefore the negative button, handled by ApkDownloadDialogListener.
	 * setCancelable(false) keeps the back key from dismissing the dialog.
	 */
	final void showApkDialog(final AppWallAdInfo appWallAdInfo,
			final Activity activity) {
		AlertDialog.Builder ab = new AlertDialog.Builder(activity);

		ab.setMessage(StringConstants.startDownloadText
				+ appWallAdInfo.getAppName()).setCancelable(false)
				.setPositiveButton(StringConstants.cancelText,
						new BoxDCancelListener(this))
				.setNegativeButton(StringConstants.okayText,
						new ApkDownloadDialogListener(this, appWallAdInfo, activity));

		AlertDialog alertDialog = ab.create();

		alertDialog.show();
	}

	/**
	 * Built like showApkDialog, but the message names the app's web page. Cancel goes to
	 * BoxDDismissListener and confirming to WebDialogListener.
	 */
	final void showWebDialog(final AppWallAdInfo appWallAdInfo,
			final Activity activity) {
		AlertDialog.Builder ab = new AlertDialog.Builder(activity);

		ab.setMessage(
				StringConstants.browseText + appWallAdInfo.getAppName()
						+ StringConstants.webPageText).setCancelable(false)
				.setPositiveButton(StringConstants.cancelText,
						new BoxDDismissListener(this))
				.setNegativeButton(StringConstants.okayText,
						new WebDialogListener(this, appWallAdInfo, activity));

		AlertDialog alertDialog = ab.create();

		alertDialog.show();
	}
}
