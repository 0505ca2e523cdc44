/*
 * Builds the app wall screen in code. onCreate reads the app key and an optional domain from the
 * intent, then stacks a green title bar and a content area in a vertical LinearLayout. It starts
 * an AdLoadTask before setting the content view. The loading, failure and list builders all add
 * their views to that shared content area, so onCreate must create it before any of them runs.
 * When a list is shown, each ad gets a show action posted, and the footer is removed if fewer than
 * ten ads are present.
 */
package com.solrivex.rain.byoz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.AppWallBusiness;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.util.AndroidUtils;
import com.solrivex.rain.util.ImageUtils;

import java.util.List;

public class AppWallAdListActivityLogic {
	Activity context;

	/**
	 * The task is handed this object, and onCreate starts it once the content area exists but
	 * before setContentView.
	 */
	private void loadWallAd() {
		new AdLoadTask(this).execute(new Void[0]);
	}

	/**
	 * Set from the intent extra in onCreate; it stays null when the extra is absent.
	 */
	String appKey;
	/**
	 * Fixed view ids for RelativeLayout rules: the title bar, the failure icon, the failure
	 * message and the loading text each get one, so sibling views can be placed relative to them.
	 */
	private final int title_layout_id = 260;
	private final int mark_id = 264;
	private final int failure_id = 265;
	private final int loading_id = 272;
	private LinearLayout rootLayout;
	private TextView titleTV;
	private ImageButton backBtn;
	private RelativeLayout titleLayout;
	private ListView appListView;
	private View footerView;
	private String domain;
	/**
	 * Replaced with a new adapter each time initAdListLayout runs; that adapter uses the resources
	 * address from setting 5.
	 */
	AppWallListAdapter adapter;
	/**
	 * Content area below the title bar, created in onCreate; the loading, failure and list
	 * builders all add to it.
	 */
	RelativeLayout hotRelativeLayout;

	/**
	 * Shows an icon with a failure message to its right and a hint below the message, in a
	 * horizontally centred block 20dp below the top of the content area. It does not remove views
	 * already in the content area.
	 */
	final void addFailureLayout() {
		RelativeLayout failureLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams failureLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		failureLayoutParams.topMargin = ImageUtils.dpToPx(context, 20.0F);
		failureLayout.setLayoutParams(failureLayoutParams);
		failureLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView markView = new ImageView(context);
		markView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		markView.setImageBitmap(AndroidUtils.loadScaledBitmap(context, 50, 50,
				EncryptedStrings.failureImage));
		markView.setId(mark_id);
		failureLayout.addView(markView);
		TextView failureTV = new TextView(context);
		RelativeLayout.LayoutParams failureTVLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The text goes right of the icon, so the icon must carry mark_id before
		// this rule resolves.
		failureTVLayout.addRule(RelativeLayout.RIGHT_OF, mark_id);
		// The message sits 50dp right of the icon, while the hint below it uses 10dp, so the two
		// lines do not share a left edge.
		failureTVLayout.leftMargin = ImageUtils.dpToPx(context, 50.0F);
		failureTV.setLayoutParams(failureTVLayout);
		failureTV.setText(EncryptedStrings.failureText);
		failureTV.setTextColor(Color.parseColor(EncryptedStrings.textColor));
		failureTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		failureTV.setId(failure_id);
		failureLayout.addView(failureTV);
		TextView hintTV = new TextView(context);
		RelativeLayout.LayoutParams hintTVLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The hint goes below the failure message and right of the icon.
		hintTVLayout.addRule(RelativeLayout.BELOW, failure_id);
		hintTVLayout.addRule(RelativeLayout.RIGHT_OF, mark_id);
		hintTVLayout.leftMargin = ImageUtils.dpToPx(context, 10.0F);
		hintTV.setLayoutParams(hintTVLayout);
		hintTV.setText(EncryptedStrings.failureHintText);
		hintTV.setTextColor(Color.parseColor(EncryptedStrings.textColor));
		hintTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		failureLayout.addView(hintTV);
		hotRelativeLayout.addView(failureLayout);
	}

	/**
	 * Adds a centred loading text 20dp from the top and, 10dp below it, a four-frame animation.
	 * Each frame lasts 250ms, so one full cycle takes 1 second.
	 */
	final void addLoadingLayout() {
		TextView loadingTV = new TextView(context);
		RelativeLayout.LayoutParams loadingTVLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingTVLayout.topMargin = ImageUtils.dpToPx(context, 20.0F);
		loadingTVLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingTV.setLayoutParams(loadingTVLayout);
		loadingTV.setText(EncryptedStrings.loadingText);
		loadingTV.setTextColor(Color.parseColor(EncryptedStrings.textColor));
		loadingTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		loadingTV.setId(loading_id);
		hotRelativeLayout.addView(loadingTV);
		ImageView imageView = new ImageView(context);
		RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageLayout.topMargin = ImageUtils.dpToPx(context, 10.0F);
		imageLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The animation goes centred under the loading text.
		imageLayout.addRule(RelativeLayout.BELOW, loading_id);
		imageView.setLayoutParams(imageLayout);
		AnimationDrawable frameAnim = new AnimationDrawable();
		frameAnim.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10,
						EncryptedStrings.loadingFrame1), 250);
		frameAnim.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10,
						EncryptedStrings.loadingFrame2), 250);
		frameAnim.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10,
						EncryptedStrings.loadingFrame3), 250);
		frameAnim.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10,
						EncryptedStrings.loadingFrame4), 250);
		// Not one-shot, so the four frames loop over and over instead of stopping on the last one.
		frameAnim.setOneShot(false);
		imageView.setImageDrawable(frameAnim);
		// The drawable is read back from the view and started before the view is attached to the
		// content area.
		AnimationDrawable animation = (AnimationDrawable) imageView
				.getDrawable();
		animation.start();
		hotRelativeLayout.addView(imageView);
	}

	/**
	 * Adds a list view to the content area, backed by a new adapter. With an empty list, nothing
	 * goes into the adapter and no show actions are posted. Otherwise every ad is added and one
	 * show action is posted per ad. The footer is removed when the adapter holds fewer than 10
	 * items, e.g. with 7 ads.
	 */
	final void initAdListLayout(List<AppWallAdInfo> adlist) {
		appListView = new ListView(context);
		RelativeLayout.LayoutParams adListLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		appListView.setLayoutParams(adListLayout);
		appListView.setOnItemClickListener(new AdItemClickListener(this));
		domain = AppWallBusiness.getInstance()
				.getSetting(
						context, 5).getResourcesAddr();

		adapter = new AppWallListAdapter(
				context, domain);
		appListView.setAdapter(adapter);
		hotRelativeLayout.addView(appListView);

		if (adlist.isEmpty())
			appListView.removeFooterView(footerView);
		else {
			adapter.addAds(adlist);
			postApplicationWallAdShowAction(adlist);
			if (adapter.getCount() < 10)
				appListView.removeFooterView(footerView);
		}
	}

	/**
	 * Builds a 53.3dp high title bar. It holds a centred single-line white title, cut with an
	 * ellipsis at the end, and a 50.3dp wide back button whose clicks go to CloseClickListener.
	 * The bar is added to rootLayout, so onCreate must create rootLayout before calling this.
	 */
	private void initTitleLayout() {
		titleLayout = new RelativeLayout(context);
		titleLayout.setBackgroundColor(Color.rgb(83, 189, 76));
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				ImageUtils.dpToPx(context, 53.3F));
		titleLayout.setLayoutParams(rl);
		titleLayout.setId(title_layout_id);

		titleTV = new TextView(context);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleTV.setLayoutParams(titleParams);
		titleTV.setTextSize(22.0F);
		titleTV.setSingleLine(true);
		titleTV.setEllipsize(TextUtils.TruncateAt.END);
		titleTV.setTextColor(Color.WHITE);
		// The size set earlier is replaced here with 22sp.
		titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
		titleTV.setText(EncryptedStrings.wallTitle);

		backBtn = new ImageButton(context);
		RelativeLayout.LayoutParams backBtnLP = new RelativeLayout.LayoutParams(
				ImageUtils.dpToPx(context, 50.3F), RelativeLayout.LayoutParams.MATCH_PARENT);
		backBtnLP.addRule(RelativeLayout.CENTER_VERTICAL);
		backBtn.setLayoutParams(backBtnLP);
		backBtn.setImageBitmap(AndroidUtils.loadScaledBitmap(context, 15, 20,
				EncryptedStrings.backIcon));

		// Color.alpha(0) yields 0, a fully transparent colour; the state-list background set below
		// then replaces it.
		backBtn.setBackgroundColor(Color.alpha(0));
		StateListDrawable backBtnBG = new StateListDrawable();
		ColorDrawable backColorDrawable = new ColorDrawable(
				Color.argb(50, 0, 0, 0));

		// darkened background while pressed
		backBtnBG.addState(new int[] { 16842919, 16842910 },
				backColorDrawable);

		// Only the listed state set has a drawable, so in every other state the button shows no
		// background.
		backBtn.setBackgroundDrawable(backBtnBG);

		backBtn.setOnClickListener(new CloseClickListener(this));
		titleLayout.addView(backBtn);
		// The back button is added before the title, so the title is drawn over it where they
		// overlap.
		titleLayout.addView(titleTV);
		rootLayout.addView(titleLayout);
	}

	/**
	 * Posts one action request with code 3 per ad, in list order; an empty list posts nothing.
	 */
	private void postApplicationWallAdShowAction(List<AppWallAdInfo> adlist) {
		int size = adlist.size();
		for (int i = 0; i < size; ++i) {
			AdInfo ad = adlist.get(i);
			AppWallBusiness.getInstance().postActionRequest(
					context, ad, Integer.valueOf(3));
		}
	}

	/**
	 * Finishes the activity passed in, not the one stored by onCreate.
	 */
	public void onBackPressed(Activity context) {
		context.finish();
	}

	public void onCreate(Bundle savedInstanceState, Activity context) {
		Intent intent = context.getIntent();

		this.context = context;
		// The domain extra replaces the shared resource domain only when it is non-empty;
		// otherwise the earlier value stays.
		appKey = intent.getStringExtra(EncryptedStrings.extraAppKey);
		String domains = intent.getStringExtra(EncryptedStrings.extraDomain);
		if (!TextUtils.isEmpty(domains))
			EncryptedStrings.resourceDomain = domains;
		// Theme and window feature are set before setContentView, which requestWindowFeature
		// requires.
		context.setTheme(android.R.style.Theme_Light);
		// No title bar, since the layout draws its own.
		context.requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootLayout = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(lp);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		rootLayout.setBackgroundColor(Color.WHITE);
		// The title bar is added first, so it sits above the content area in the vertical layout.
		initTitleLayout();

		hotRelativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams rlmp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		hotRelativeLayout.setLayoutParams(rlmp);
		rootLayout.addView(hotRelativeLayout);
		// The load starts before the content view is set, but the content area it fills already
		// exists at this point.
		loadWallAd();
		context.setContentView(rootLayout);
	}

	/**
	 * These lifecycle hooks do nothing.
	 */
	public void onDestroy(Activity cx) {
	}

	public void onPause(Activity cx) {
	}

	public void onResume(Activity cx) {
	}
}
