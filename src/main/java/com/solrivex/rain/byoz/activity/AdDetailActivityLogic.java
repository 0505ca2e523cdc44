/*
 * Builds and drives an ad-detail screen on behalf of a host Activity that forwards its lifecycle
 * calls here. onCreate reads the ad, its type and flags from the launching Intent, reports an
 * action through CommonBusiness, and then picks a screen by the ad's kind: a JavaScript-enabled
 * WebView for kind 1, a view tree built in code for kind 2, or opening the URL and finishing for
 * kind 3. The kind-2 screen has a title bar, a bottom download bar whose button depends on install
 * and file state, and a scrolling body whose hot-app area starts as a container that loading,
 * failure and list helpers fill in. Listeners, the load task and the nested receiver read and
 * change this object's package-private fields. A static stack collects each activity pushed in
 * onCreate; it is emptied on back and pruned on destroy.
 */
package com.solrivex.rain.byoz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.core.AppWallBusiness;
import com.solrivex.rain.core.CommonBusiness;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.AndroidUtils;
import com.solrivex.rain.util.DrawableFactory;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.NotificationUtils;
import com.solrivex.rain.util.PackageUtils;
import com.solrivex.rain.util.ReflectionHelper;
import com.solrivex.rain.util.StorageUtils;
import com.solrivex.rain.byoz.widget.ProgressWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Holds every view and the ad state for one screen; one instance is driven by one host Activity,
 * and onCreate must run before any other method because it sets context, adInfo and
 * commonBusiness.
 */
public class AdDetailActivityLogic {

	/**
	 * The host Activity, assigned in onCreate; every view constructor here uses it, so it must be
	 * set before initView runs.
	 */
	Activity context;
    AdInfo adInfo;
    String appKey;
    String domain;
    /**
     * Read from the Intent with a default of 1; it selects the CommonBusiness instance, whether a
     * notification is posted, and which progress broadcasts the receiver accepts.
     */
    int adType;
    private DownloadProgressReceiver receiver;
    /**
     * Read from the Intent in onCreate, defaulting to 0 when the extra is absent; it is
     * package-visible so other classes in the package can read it.
     */
    int hasBoundAd;

    private RelativeLayout parentLayout;
    private RelativeLayout titleLayout;
    private ImageButton backBtn;
    private TextView titleTV;

    private LinearLayout downloadLayout;
    Button downloadBtn;
    Button highSpeedBtn;
    ProgressBar mProgressBar;

    private ScrollView scrollView;
    private LinearLayout rootLayout;
    private RelativeLayout firstRelativeLayout;
    private ImageView lineIV;
    private HorizontalScrollView hsView;
    private GridView gridView;
    private TextView appContentTitleTV;
    private TextView appContentTV;
    private TextView hotAppTitleTV;
    HotItemAdapter adapter;
    private ListView hotAppListView;
    RelativeLayout hotItemRelativeLayout;
    RelativeLayout hotRelativeLayout;

    private SmartImageView appIcon;
    private ImageView securyAuthIV;
    private TextView appIntroduceTV;
    private TextView versionTV;
    private TextView sizeTV;

    /**
     * Set only on the not-installed path of initDownloadLayout, from the setting for the current
     * adType; it stays null when the package is already installed.
     */
    private String baseRessourceUrl;

    /**
     * View ids used by RelativeLayout rules such as RIGHT_OF and BELOW; each rule resolves against
     * siblings in the same parent, so an id must stay unique within the layout that uses it.
     */
    private final int ivAppIcon_id = 256;
    private final int ivSecurity_id = 257;
    private final int lineFour_id = 258;
    private final int version_tv_id = 259;
    private final int title_layout_id = 260;
    private final int download_layout_id = 261;
    private final int checkbox_id = 262;
    private final int more_id = 263;
    private final int mark_id = 264;
    private final int failure_id = 265;
    private final int loading_id = 272;

    /**
     * Read from the Intent in onCreate with a default of false.
     */
    private boolean isClicked;
    private Bitmap iconBitmap;
    private Notification notification;
    private NotificationManager mNotifyManager;

    /**
     * Translucent black placeholder (alpha 30 of 255) that fills the icon slot until setData asks
     * the SmartImageView to load the real icon.
     */
    Drawable preDrawable = new ColorDrawable(Color.argb(30, 0, 0, 0));

    /**
     * Static, so it is shared by every instance and outlives a single screen; pushActivity creates
     * it lazily and onBackPressed sets it back to null.
     */
    static Stack<Activity> activityStack;
    /**
     * onCreate adds the shown ad to this list; it is package-visible so other classes in the
     * package can read it.
     */
    List<AdInfo> downloadList = new ArrayList<AdInfo>();
    
    /**
     * Assigned in onCreate before initView runs; initDownloadLayout reads settings through it, so
     * building the views earlier would fail with a NullPointerException.
     */
    CommonBusiness<?> commonBusiness; 
    
	/**
	 * Fills hotRelativeLayout with an error row: a failure image, a message to its right and a
	 * tappable retry line below the message. It needs hotRelativeLayout to exist, so it only works
	 * after initMainlayout has run.
	 */
	final void addFailureLayout() {

		RelativeLayout failureLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams failureParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		failureParams.topMargin = ImageUtils.dpToPx(context, 10);
		failureLayout.setLayoutParams(failureParams);
		failureLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView markIV = new ImageView(context);
		markIV.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		markIV.setImageBitmap(AndroidUtils.loadScaledBitmap(context, 50, 50,
				EncryptedStrings.failureImage));
		markIV.setId(mark_id);
		failureLayout.addView(markIV);

		TextView tipTV = new TextView(context);
		RelativeLayout.LayoutParams tipTVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The message is placed by mark_id, which works because markIV received that id before
		// this rule is laid out; the id only has to be unique inside failureLayout.
		tipTVParams.addRule(RelativeLayout.RIGHT_OF, mark_id);
		tipTVParams.leftMargin = ImageUtils.dpToPx(context, 50);
		tipTV.setLayoutParams(tipTVParams);
		tipTV.setText(EncryptedStrings.loadFailedText);
		tipTV.setTextColor(Color.parseColor(EncryptedStrings.hintTextColor));
		tipTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tipTV.setId(failure_id);
		failureLayout.addView(tipTV);

		TextView reconnectionTV = new TextView(context);
		RelativeLayout.LayoutParams reconnectionTVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The retry line sits below the message (failure_id) and keeps the same left edge by also
		// aligning to the right of the image.
		reconnectionTVParams.addRule(RelativeLayout.BELOW, failure_id);
		reconnectionTVParams.addRule(RelativeLayout.RIGHT_OF, mark_id);
		reconnectionTVParams.leftMargin = ImageUtils.dpToPx(context, 10);
		reconnectionTV.setLayoutParams(reconnectionTVParams);
		reconnectionTV.setText(EncryptedStrings.retryText);
		reconnectionTV.setTextColor(Color.parseColor(EncryptedStrings.hintTextColor));
		reconnectionTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		failureLayout.addView(reconnectionTV);

		
		// Only the retry line is clickable; the listener receives this object so it can act on
		// this screen's state.
		reconnectionTV.setOnClickListener(new RetryHotAdClickListener(this));

		hotRelativeLayout.addView(failureLayout);
	}
	
    /**
     * Builds the hot-app list inside hotRelativeLayout and sizes its container. The passed list is
     * changed in place: entries with the shown ad's id are removed before it goes to the adapter.
     */
    final void addListView(List<AppWallAdInfo> adList) {

		hotAppListView = new ListView(context);
		RelativeLayout.LayoutParams hotAppListViewParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		hotAppListView.setLayoutParams(hotAppListViewParams);

		// The footer row must exist before addFooterView, and on older Android releases a footer
		// has to be added before setAdapter or the call throws.
		addMoreLayout();
		hotAppListView.addFooterView(moreHotApp);

		// Blocking descendant focus keeps focusable views inside the rows from taking clicks, so
		// taps reach the list's OnItemClickListener.
		hotAppListView
				.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);

		// Leave out the ad that is shown on this page
		List<AppWallAdInfo> removeList = new ArrayList<AppWallAdInfo>();
		// Ids are compared as int values, so two different Integer objects with the same number
		// still match; matches are gathered first and removed afterwards, because removing inside
		// the for-each loop would throw ConcurrentModificationException.
		for (AppWallAdInfo appWallAdInfo : adList) {
			if (appWallAdInfo.getAdId().intValue() == adInfo.getAdId().intValue()) {
				removeList.add(appWallAdInfo);
			}
		}
		adList.removeAll(removeList);

		adapter = new HotItemAdapter(this, adList);
		hotAppListView.setAdapter(adapter);
		hotAppListView
				.setOnItemClickListener(new AdListItemClickListener(this));

		int adCount = adList.size();

		// The number of visible rows is capped at four; for example, 7 ads give 4 and 3 ads give
		// 3.
		int maxCount = 0;
		if (adCount > 4) {
			maxCount = 4;
		} else {
			maxCount = adList.size();
		}

		// The container gets a fixed height of rows times 60dp plus the 66dp footer: 4 rows give
		// 4*60+66 = 306dp, and an empty list leaves just the 66dp footer. These LinearLayout
		// params replace the 100dp height set in currentHottestAPPLayout, and the list sits inside
		// a ScrollView, where it cannot size itself to its content.
		LinearLayout.LayoutParams hotRelativeLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (maxCount)
						* ImageUtils.dpToPx(context, 60)
						+ ImageUtils.dpToPx(context, 66));
		hotRelativeLayout.setLayoutParams(hotRelativeLayoutParams);
		hotRelativeLayout.addView(hotAppListView);
	}
	
	/**
	 * Adds a centred loading text with a looping animated image below it to hotRelativeLayout;
	 * like the other hot-area helpers it needs initMainlayout to have run.
	 */
	final void addLoadingLayout(){
		TextView loadingHintTV = new TextView(context);
		RelativeLayout.LayoutParams loadingHintTVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		loadingHintTVParams.topMargin = ImageUtils.dpToPx(context, 10);
		loadingHintTVParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		loadingHintTV.setLayoutParams(loadingHintTVParams);
		loadingHintTV.setText(EncryptedStrings.loadingText);
		loadingHintTV.setTextColor(Color.parseColor(EncryptedStrings.hintTextColor));
		loadingHintTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		loadingHintTV.setId(loading_id);
		hotRelativeLayout.addView(loadingHintTV);

		ImageView hintIV = new ImageView(context);
		RelativeLayout.LayoutParams hintIVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintIVParams.topMargin = ImageUtils.dpToPx(context, 10);
		hintIVParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		hintIVParams.addRule(RelativeLayout.BELOW, loading_id);
		hintIV.setLayoutParams(hintIVParams);

		// Four frames of 250 ms each make one full cycle last one second.
		AnimationDrawable animation = new AnimationDrawable();
		animation.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10, EncryptedStrings.loadingFrame1), 250);
		animation.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10, EncryptedStrings.loadingFrame2), 250);
		animation.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10, EncryptedStrings.loadingFrame3), 250);
		animation.addFrame(
				AndroidUtils.loadDrawable(context, 50, 10, EncryptedStrings.loadingFrame4), 250);

		// Not one-shot, so the animation repeats from the first frame until the view is removed or
		// the animation is stopped.
		animation.setOneShot(false);
		hintIV.setImageDrawable(animation);
		((AnimationDrawable) hintIV.getDrawable()).start();

		hotRelativeLayout.addView(hintIV);
	}

	/**
	 * Footer row of the hot-app list; addMoreLayout replaces it each time addListView runs.
	 */
	private RelativeLayout moreHotApp;
	/**
	 * Builds a 66dp white footer with a right-aligned arrow image, a title and an indented summary
	 * line below the title.
	 */
	private void addMoreLayout() {
		moreHotApp = new RelativeLayout(context);

		moreHotApp.setBackgroundDrawable(DrawableFactory.createRoundedDrawable(
				Color.WHITE, 0, true));

		// A ListView needs its rows, footers included, to carry AbsListView.LayoutParams; the 66dp
		// height is the same 66dp that addListView adds for the footer.
		AbsListView.LayoutParams hotItemRelativeLayoutParams = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 66));

		moreHotApp.setLayoutParams(hotItemRelativeLayoutParams);

		ImageView moreHotAppIV = new ImageView(context);
		RelativeLayout.LayoutParams moreHotAppIVParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		moreHotAppIVParams.addRule(RelativeLayout.CENTER_VERTICAL);
		moreHotAppIVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		moreHotAppIV.setLayoutParams(moreHotAppIVParams);
		moreHotAppIV.setPadding(0, 0, ImageUtils.dpToPx(context, 10), 0);
		moreHotAppIV.setImageBitmap(AndroidUtils.loadScaledBitmap(context, 50,
				50, EncryptedStrings.moreArrowImage));

		moreHotApp.addView(moreHotAppIV);

		TextView moreHotAppTitle = new TextView(context);
		RelativeLayout.LayoutParams moreHotAppTitleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		moreHotAppTitleParams.leftMargin = ImageUtils.dpToPx(context, 30);
		moreHotAppTitleParams.topMargin = ImageUtils.dpToPx(context, 3);
		moreHotAppTitle.setLayoutParams(moreHotAppTitleParams);
		moreHotAppTitle.setText(EncryptedStrings.moreTitleText);
		moreHotAppTitle.setTextColor(Color.parseColor(EncryptedStrings.moreTitleColor));
		moreHotAppTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		moreHotAppTitle.setId(more_id);
		moreHotApp.addView(moreHotAppTitle);

		TextView moreHotAppSummary = new TextView(context);
		RelativeLayout.LayoutParams moreHotAppSummaryParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		moreHotAppSummaryParams.leftMargin = ImageUtils.dpToPx(context, 50);
		moreHotAppSummaryParams.addRule(RelativeLayout.BELOW, more_id);
		moreHotAppSummary.setLayoutParams(moreHotAppSummaryParams);
		moreHotAppSummary.setText(EncryptedStrings.moreSummaryText);
		moreHotAppSummary.setTextColor(Color.parseColor(EncryptedStrings.moreSummaryColor));
		moreHotAppSummary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		moreHotApp.addView(moreHotAppSummary);
	}

    /**
     * Creates the hot-app container with a temporary height of 100dp; addListView later replaces
     * these params with a height worked out from the row count.
     */
    private void currentHottestAPPLayout() {

        hotRelativeLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams hotRelativeLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 100));

        hotRelativeLayout.setLayoutParams(hotRelativeLayoutParams);
    }

    /**
     * Builds the 68dp app-info row: icon on the left, safety badge on the right, a one-line
     * recommendation between them, and version and size text below it. Each id is set before any
     * rule uses it, because getId() returns the id that is current when the rule is added.
     */
    private void initAppInfoLayout() {
        firstRelativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams firstLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 68));
        firstRelativeLayout.setLayoutParams(firstLayoutParams);

        appIcon = new SmartImageView(context);
        RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(
                ImageUtils.dpToPx(context, 46.6f), ImageUtils.dpToPx(
                context, 46.6f));
        appIconParams.leftMargin = ImageUtils.dpToPx(context, 8);
        appIconParams.rightMargin = ImageUtils.dpToPx(context, 4);
        appIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appIcon.setLayoutParams(appIconParams);
        appIcon.setId(ivAppIcon_id);
        // Shows the placeholder until setData gives the view an icon URL.
        appIcon.setImageDrawable(preDrawable);

        securyAuthIV = new ImageView(context);
        RelativeLayout.LayoutParams securyAuthIVParams = new RelativeLayout.LayoutParams(
                ImageUtils.dpToPx(context, 46.6f), ImageUtils.dpToPx(
                context, 46.6f));
        securyAuthIVParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        securyAuthIVParams.addRule(RelativeLayout.CENTER_VERTICAL);
        securyAuthIVParams.rightMargin = ImageUtils.dpToPx(context, 8);
        securyAuthIV.setLayoutParams(securyAuthIVParams);
        securyAuthIV.setId(ivSecurity_id);

        // Loads a bundled image by a fixed file name at 50x50.
        securyAuthIV
                .setImageBitmap(AndroidUtils.loadScaledBitmap(context, 50, 50,
                        "by_safety_certification.png"));

        appIntroduceTV = new TextView(context);
        RelativeLayout.LayoutParams appIntroduceTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appIntroduceTVParams.addRule(RelativeLayout.ALIGN_TOP, appIcon.getId());
        appIntroduceTVParams.addRule(RelativeLayout.RIGHT_OF,
                appIcon.getId());
        // The text is bounded by both the icon and the badge, so a long recommendation is cut with
        // an ellipsis instead of running under the badge.
        appIntroduceTVParams.addRule(RelativeLayout.LEFT_OF,
                securyAuthIV.getId());
        appIntroduceTVParams.setMargins(ImageUtils.dpToPx(context, 3),
                ImageUtils.dpToPx(context, 4), ImageUtils.dpToPx(context, 4),
                0);
        appIntroduceTV.setLayoutParams(appIntroduceTVParams);
        appIntroduceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        appIntroduceTV.setTextColor(Color.rgb(0x4e, 0x4e, 0x4e));
        appIntroduceTV.setSingleLine(true);
        appIntroduceTV.setEllipsize(TruncateAt.END);
        appIntroduceTV.setId(lineFour_id);

        versionTV = new TextView(context);
        RelativeLayout.LayoutParams versionTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        versionTVParams.addRule(RelativeLayout.RIGHT_OF, appIcon.getId());
        versionTVParams.addRule(RelativeLayout.BELOW, lineFour_id);
        versionTVParams.leftMargin = ImageUtils.dpToPx(context, 3);

        versionTV.setLayoutParams(versionTVParams);
        versionTV.setTextColor(Color.rgb(0x65, 0x65, 0x65));
        versionTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        versionTV.setId(version_tv_id);

        sizeTV = new TextView(context);
        RelativeLayout.LayoutParams sizeTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Size text sits right of the version text on the same line, using versionTV's id, which
        // is set a few lines earlier.
        sizeTVParams.addRule(RelativeLayout.RIGHT_OF, versionTV.getId());
        sizeTVParams.addRule(RelativeLayout.BELOW, lineFour_id);
        sizeTVParams.leftMargin = ImageUtils.dpToPx(context, 14);
        sizeTV.setLayoutParams(sizeTVParams);
        sizeTV.setTextColor(Color.rgb(0x65, 0x65, 0x65));
        sizeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    /**
     * Builds the 58dp bottom bar and picks the download button's text and listener from the
     * current state. All three children use width 0 with weight 1, so the visible ones share the
     * width; the speed button and progress bar start GONE, so at first the download button fills
     * the bar.
     */
    private void initDownloadLayout() {
    	downloadLayout = new LinearLayout(context);
    	RelativeLayout.LayoutParams downloadLayoutParams = new RelativeLayout.LayoutParams(
    			LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 58));
    	downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	downloadLayout.setLayoutParams(downloadLayoutParams);
    	downloadLayout.setBackgroundColor(Color.rgb(0x66, 0x66, 0x66));
    	downloadLayout.setId(download_layout_id);
    	downloadLayout.setOrientation(LinearLayout.HORIZONTAL);
    	
    	downloadBtn = new Button(context);
    	LinearLayout.LayoutParams downloadBtnParams = new LinearLayout.LayoutParams(
    			0, ImageUtils.dpToPx(context, 42), 1.0f);
    	downloadBtnParams.leftMargin = ImageUtils.dpToPx(context, 16);
    	downloadBtnParams.rightMargin = ImageUtils.dpToPx(context, 12);
    	downloadBtnParams.gravity = Gravity.CENTER_VERTICAL;
    	downloadBtn.setLayoutParams(downloadBtnParams);
    	downloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    	downloadBtn.setTextColor(DrawableFactory.createColorStateList(
    			Color.WHITE, Color.GRAY));
    	downloadBtn.setBackgroundDrawable(DrawableFactory
    			.createStateListDrawable(DrawableFactory.createRoundedDrawable(
    					Color.parseColor(EncryptedStrings.downloadBtnNormalColor), 15, false),
    					DrawableFactory.createRoundedDrawable(
    							Color.parseColor(EncryptedStrings.downloadBtnPressedColor), 15, false)));

    	highSpeedBtn = new Button(context);
    	LinearLayout.LayoutParams highSpeedBtnParams = new LinearLayout.LayoutParams(
    			0,
    			ImageUtils.dpToPx(context, 42),
    			1.0f);
    	highSpeedBtnParams.rightMargin = ImageUtils.dpToPx(context, 16);
    	highSpeedBtnParams.leftMargin = ImageUtils.dpToPx(context, 8);
    	highSpeedBtnParams.gravity = Gravity.CENTER_VERTICAL;
    	highSpeedBtn.setLayoutParams(highSpeedBtnParams);
    	highSpeedBtn.setText(EncryptedStrings.highSpeedText);
    	highSpeedBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    	highSpeedBtn.setTextColor(DrawableFactory.createColorStateList(
    			Color.WHITE, Color.GRAY));
    	highSpeedBtn.setBackgroundDrawable(DrawableFactory
    			.createStateListDrawable(DrawableFactory.createRoundedDrawable(
    					Color.parseColor(EncryptedStrings.highSpeedBtnNormalColor), 15, false),
    					DrawableFactory.createRoundedDrawable(
    							Color.parseColor(EncryptedStrings.highSpeedBtnPressedColor), 15, false)));
    	highSpeedBtn.setVisibility(View.GONE);

    	mProgressBar = new ProgressBar(context);
    	LinearLayout.LayoutParams mProgressBarParams = new LayoutParams(0,
    			ImageUtils.dpToPx(context, 20), 1.0f);
    	mProgressBarParams.leftMargin = ImageUtils.dpToPx(context, 8);
    	mProgressBarParams.rightMargin = ImageUtils.dpToPx(context, 8);
    	mProgressBarParams.gravity = Gravity.CENTER_VERTICAL;
    	mProgressBar.setLayoutParams(mProgressBarParams);
    	// On a ProgressBar built with the default style, setIndeterminate(false) has no effect
    	// while the private mOnlyIndeterminate flag is true. This reflective write clears the flag
    	// first, so the bar can show real progress.
    	ReflectionHelper.setFieldValue(mProgressBar, "mOnlyIndeterminate", false);
    	mProgressBar.setIndeterminate(false);
    	mProgressBar
    	.setProgressDrawable(DrawableFactory.createProgressDrawable(Color
    			.parseColor(EncryptedStrings.progressColor)));
    	mProgressBar.setBackgroundDrawable(DrawableFactory
    			.createRoundedDrawable(Color.WHITE, 8, false));
    	mProgressBar.setVisibility(View.GONE);

    	downloadLayout.addView(downloadBtn);
    	downloadLayout.addView(highSpeedBtn);
    	downloadLayout.addView(mProgressBar);

    	// An app that is already installed gets an open button, and none of the file checks below
    	// run.
    	if (PackageUtils.isPackageInstalled(context,
    			adInfo.getPackageName())) {
    		downloadBtn.setText(EncryptedStrings.openText);

    		downloadBtn
    		.setOnClickListener(new LaunchAppClickListener(this));
    	} else {
    		baseRessourceUrl = commonBusiness.getSetting(context, adType).getResourcesAddr();

    		// The target is the best storage directory followed by the URL's last path segment;
    		// for example, a URL ending in "/files/app.apk" gives that directory plus "app.apk".
    		// No separator is added, so the directory string has to end with one.
    		File target = new File(StorageUtils.getBestDirectory(context)
    				+ adInfo.getUrl().substring(
    						adInfo.getUrl().lastIndexOf("/") + 1));
    		
    		
    		// For an existing file the advertised size decides: "12.5M" becomes 12.5, times
    		// 1048576 gives 13107200 bytes; a file at least that long gets the install button, and
    		// a shorter one gets a download button that receives the partial file. Any text left
    		// after removing "M" that is not a number makes Float.valueOf throw
    		// NumberFormatException.
    		if (target.exists()) {
    			// The file counts as complete once it reaches the advertised size in MB
    			final int size = ((target.length() - 1024 * 1024 * Float.valueOf(adInfo
    					.getAppSize().replace("M", "").trim()) >= 0) ? 0
    					: 1);
    			if (size == 0) {
    				downloadBtn.setText(EncryptedStrings.installText);
    				downloadBtn
    				.setOnClickListener(new DownloadAllClickListener(this));
    			} else {
    				downloadBtn.setText(EncryptedStrings.downloadText);
    				downloadBtn.setClickable(true);

    				downloadBtn.setOnClickListener(new DownloadStartClickListener(
    						this, target));
    			}
    		} else {
    			// With no file on disk, the listener receives the target path so the download can
    			// begin there.
    			downloadBtn.setText(EncryptedStrings.downloadText);
    			downloadBtn
    			.setOnClickListener(new DownloadProgressStartListener(this, target));
    		}
    	}
    }

    /**
     * Builds the vertical body: info row, screenshot strip, intro heading and text, hot-app
     * heading, and the hot-app container last. initAppInfoLayout runs first because the views it
     * creates are added to the info row further down.
     */
    private void initMainlayout() {
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        initAppInfoLayout();

        // A 2dp grey divider held at the bottom of the info row.
        lineIV = new ImageView(context);
        RelativeLayout.LayoutParams lineOneParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 2));
        lineOneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineIV.setLayoutParams(lineOneParams);

        ColorDrawable lineOneDrawable = new ColorDrawable(Color.rgb(0xcc, 0xcc, 0xcc));
        lineIV.setBackgroundDrawable(lineOneDrawable);

        hsView = new HorizontalScrollView(context);
        LinearLayout.LayoutParams hsViewParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hsViewParams.topMargin = ImageUtils.dpToPx(context,
                4);
        hsViewParams.bottomMargin = ImageUtils.dpToPx(
                context, 4);
        hsView.setLayoutParams(hsViewParams);
        hsView.setVerticalScrollBarEnabled(false);
        hsView.setHorizontalScrollBarEnabled(false);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        gridView = new GridView(context);

        // The screenshot list is comma-separated; split never returns null, and an empty string
        // still gives one empty element, so the strip gets one column. A null value throws
        // NullPointerException here.
        String temp = adInfo.getPrintscreen();
        String[] list = temp.split(",");
        if (list != null && 0 != list.length) {
            int adSize = list.length;
            // The grid is one row with a column per screenshot, and its width is (147dp + 10dp
            // spacing) times the count minus the trailing 10dp; 3 screenshots give 3*157-10 =
            // 461dp by 244dp. The HorizontalScrollView lets that width scroll sideways.
            ViewGroup.LayoutParams gvParams = new ViewGroup.LayoutParams(
                    (ImageUtils.dpToPx(context, 147) + ImageUtils
                            .dpToPx(context, 10))
                            * adSize
                            - ImageUtils.dpToPx(context, 10),
                    ImageUtils.dpToPx(context, 244));
            gridView.setLayoutParams(gvParams);

            gridView.setColumnWidth(ImageUtils.dpToPx(context, 147));
            gridView.setHorizontalSpacing(ImageUtils.dpToPx(context, 10));
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setNumColumns(adSize);
            // A transparent selector hides the highlight a GridView draws on the touched cell.
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setAdapter(new ImageGridAdapter(this, Arrays.asList(list)));

            linearLayout.addView(gridView);

            hsView.addView(linearLayout);
        }

        appContentTitleTV = new TextView(context);
        RelativeLayout.LayoutParams appContentTitleTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 38));
        appContentTitleTV.setLayoutParams(appContentTitleTVParams);
        appContentTitleTV.setPadding(ImageUtils.dpToPx(context, 8), 0, 0, 0);
        appContentTitleTV.setGravity(Gravity.CENTER_VERTICAL);
        appContentTitleTV.setText(EncryptedStrings.introTitleText);
        appContentTitleTV.setTextColor(Color.rgb(0x4d, 0x4d, 0x4d));
        appContentTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        ColorDrawable colorDrawable = new ColorDrawable(Color.rgb(0xcc,
                0xcc, 0xcc));
        appContentTitleTV.setBackgroundDrawable(colorDrawable);

        appContentTV = new TextView(context);
        RelativeLayout.LayoutParams appContentTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        appContentTV.setLayoutParams(appContentTVParams);
        appContentTV.setPadding(ImageUtils.dpToPx(context, 8),
                ImageUtils.dpToPx(context, 8), ImageUtils.dpToPx(context, 8),
                ImageUtils.dpToPx(context, 8));

        appContentTV.setTextColor(Color.rgb(0x4d, 0x4d, 0x4d));
        appContentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        hotAppTitleTV = new TextView(context);
        RelativeLayout.LayoutParams hotAppTitleTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 38));
        hotAppTitleTV.setLayoutParams(hotAppTitleTVParams);
        hotAppTitleTV.setPadding(ImageUtils.dpToPx(context, 8), 0, 0, 0);
        hotAppTitleTV.setGravity(Gravity.CENTER_VERTICAL);
        hotAppTitleTV.setText(EncryptedStrings.hotAppTitleText);
        hotAppTitleTV.setTextColor(Color.rgb(0x4d, 0x4d, 0x4d));
        hotAppTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        ColorDrawable hotApptColorDrawable = new ColorDrawable(Color.rgb(
                0xcc, 0xcc, 0xcc));
        hotAppTitleTV.setBackgroundDrawable(hotApptColorDrawable);

        // Children are added only after every rule is set; the last one, the divider, draws on top
        // of the others.
        firstRelativeLayout.addView(appIcon);
        firstRelativeLayout.addView(appIntroduceTV);
        firstRelativeLayout.addView(securyAuthIV);
        firstRelativeLayout.addView(versionTV);
        firstRelativeLayout.addView(sizeTV);
        firstRelativeLayout.addView(lineIV);


        rootLayout.addView(firstRelativeLayout);
        rootLayout.addView(hsView);
        rootLayout.addView(appContentTitleTV);
        rootLayout.addView(appContentTV);
        rootLayout.addView(hotAppTitleTV);

        // The hot-app container is created last and added as the final child; the loading, failure
        // and list helpers all add their views to it.
        currentHottestAPPLayout();

        rootLayout.addView(hotRelativeLayout);
    }

    /**
     * The scroll view fills the space between the title bar and the download bar; both ids are
     * resolved against siblings in parentLayout when it is laid out.
     */
    private void initScrollView() {
        scrollView = new ScrollView(context);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollViewParams.addRule(RelativeLayout.BELOW, title_layout_id);
        scrollViewParams.addRule(RelativeLayout.ABOVE,
                download_layout_id);
        scrollView.setLayoutParams(scrollViewParams);

        initMainlayout();
        scrollView.addView(rootLayout);
    }

    /**
     * Builds the 53.3dp green title bar with a centred, single-line app name and a back button on
     * the left.
     */
    private void initTitleLayout() {
        titleLayout = new RelativeLayout(context);
        titleLayout.setBackgroundColor(Color.rgb(0x53, 0xbd, 0x4c));
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(context, 53.3f));
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setId(title_layout_id);

        titleTV = new TextView(context);
        RelativeLayout.LayoutParams titleTVParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTVParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTV.setLayoutParams(titleTVParams);
        titleTV.setTextSize(22);
        titleTV.setSingleLine(true);
        titleTV.setEllipsize(TruncateAt.END);
        titleTV.setTextColor(Color.WHITE);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

        backBtn = new ImageButton(context);
        RelativeLayout.LayoutParams backBtnParams = new RelativeLayout.LayoutParams(
                ImageUtils.dpToPx(context, 50.3f), LayoutParams.MATCH_PARENT);
        backBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backBtn.setLayoutParams(backBtnParams);

        Bitmap backBtnBitmap = AndroidUtils.loadScaledBitmap(context, 15, 20,
                EncryptedStrings.backImage);
        backBtn.setImageBitmap(backBtnBitmap);
        backBtn.setBackgroundColor(Color.alpha(0));

        // The state list only has a pressed-and-enabled entry, so in every other state the button
        // background draws nothing and is transparent, and pressing it shows a 50-alpha dark
        // overlay.
        StateListDrawable backBtnDrawable = new StateListDrawable();
        ColorDrawable backBtnPressed = new ColorDrawable(Color.argb(50, 0, 0, 0));
        backBtnDrawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, backBtnPressed);
        backBtn.setBackgroundDrawable(backBtnDrawable);
        backBtn.setOnClickListener(new ExitClickListener(this));

        titleLayout.addView(backBtn);
        titleLayout.addView(titleTV);
    }

    /**
     * Builds the kind-2 root. The title and download bars are built before the scroll view, and
     * the scroll view is sized by their ids.
     */
    private void initView() {
        parentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(params);
        parentLayout.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));

        initTitleLayout();
        initDownloadLayout();
        initScrollView();

        parentLayout.addView(titleLayout);
        parentLayout.addView(downloadLayout);
        parentLayout.addView(scrollView);

    }

    /**
     * Creates a progress receiver tied to this object and the download target, and registers it on
     * the given activity for the progress action. The reference is kept in receiver so onDestroy
     * can unregister it.
     */
    final void registerReceiver(File fileTarget,
                          Activity adDetailActivity) {
        receiver = new DownloadProgressReceiver(this, fileTarget);

        IntentFilter filter = new IntentFilter();
        filter.addAction(EncryptedStrings.downloadProgressAction);
        adDetailActivity.registerReceiver(receiver, filter);
    }

    /**
     * Fills the views from the ad; the icon URL is the domain read in onCreate followed by the
     * ad's icon path. It has to run after initView, or the view fields are still null.
     */
    private void setData(AdInfo ad) {
        titleTV.setText(ad.getAppName());
        appIcon.setImageUrl(domain + ad.getIcon());
        appIntroduceTV.setText(ad.getRecommend());
        versionTV.setText(EncryptedStrings.versionPrefix + ad.getAppVersion());

        sizeTV.setText(EncryptedStrings.sizePrefix + ad.getAppSize());
        appContentTV.setText(ad.getIntro());
    }

    /**
     * Starts the hot-ad load task with the current ad id as its only argument.
     */
    final void loadHotAd() {
        HotAdLoadTask hotAdLoadTask = new HotAdLoadTask(this);
        hotAdLoadTask.execute(new Integer[]{adInfo.getAdId()});
    }

    /**
     * Setup order matters: Intent extras and the resource domain come first, then the action
     * report, an optional notification, the stack push, and finally the screen chosen by kind.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void onCreate(Bundle savedInstanceState, Activity context) {
        Intent intent = context.getIntent();
        this.context = context;

        adInfo = (AdInfo) intent.getSerializableExtra(EncryptedStrings.adInfoKey);
        adType = intent.getIntExtra(EncryptedStrings.adTypeKey,
                1);
        appKey = intent.getStringExtra(EncryptedStrings.appKeyKey);

        hasBoundAd = intent.getIntExtra("8430E349DDE079AC1204C537470BFBB2", 0);
        isClicked = intent.getBooleanExtra(EncryptedStrings.isClickedKey,
                false);

        // The setting for type 1 is tried first and type 5 second; if both are null, the next line
        // throws NullPointerException.
        Setting setting = AppWallBusiness.getInstance().getSetting(context,
                1);
        if (setting == null) {
            setting = AppWallBusiness.getInstance().getSetting(context,
                    5);
        }
        domain = setting.getResourcesAddr();
        downloadList.add(adInfo);
        
        // Reports action code 4 for this ad through the business object for the current adType,
        // before any view is built.
        CommonBusiness.getCommonBusiness(context, adType).postActionRequest(context, adInfo, 4);
        commonBusiness = CommonBusiness.getCommonBusiness(context, adType);

        // Only type-1 ads post a notification, and it reopens this screen with the same ad.
        if (adType == 1) {
        	
        	Intent innerIntent = new Intent();
        	try
            {
                IntentUtils.createSmartActivityIntent(context, innerIntent,
                		AdDetailActivityLogic.class);
                innerIntent.putExtra(EncryptedStrings.adInfoKey, adInfo);
                innerIntent.putExtra(EncryptedStrings.adTypeKey, 1);
                innerIntent.putExtra(EncryptedStrings.urlKey, adInfo.getUrl());
                // Using the ad id as the request code gives each ad its own PendingIntent, and
                // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context, adInfo.getAdId().intValue(), innerIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                int notifyId;

                // The id is offset from the ad id, so each ad has its own notification slot; ad id
                // 10 gives 3038375+10+123 = 3038508.
                notifyId = 3038375 + adInfo.getAdId().intValue() + 123;

                NotificationUtils.showAdNotification(context,
                        1, adInfo,
                        notifyId, pendingIntent, true);

            } catch (Exception e)
            {

            }
		}
        pushActivity(context);
        // Kind 1 shows the ad URL full-screen in a WebView with JavaScript on and a JsInterface
        // object exposed to page scripts under a fixed name.
        if (1 == adInfo.getKind().intValue()) {

            String url = adInfo.getUrl();

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(layoutParams);

            
            WebView webView = new ProgressWebView(context);

            LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            webView.setLayoutParams(webViewParams);

            webView.getSettings().setJavaScriptEnabled(true);

            JsInterface<AdInfo> jsInterface = new JsInterface<AdInfo>(context, adInfo, CommonBusiness.getCommonBusiness(context, adType));
            webView.addJavascriptInterface(jsInterface,
                    EncryptedStrings.jsInterfaceName);

            webView.loadUrl(url);
            webView.setWebViewClient(new AdWebViewClient(this));

            linearLayout.addView(webView);

            context.setContentView(linearLayout);
        } else if (2 == adInfo.getKind().intValue()) {

            initView();
            context.setContentView(parentLayout);
            setData(adInfo);

        } else if (3 == adInfo.getKind().intValue()) {
            IntentUtils.openUri(context, adInfo.getUrl());
            context.finish();
        }

        // The hot ads are loaded only for kind 2, after initView has created hotRelativeLayout,
        // which the hot-area helpers in this class need.
        if (2 == adInfo.getKind().intValue()) {
            loadHotAd();
        }
    }

    /**
     * Empties and drops the shared activity stack before finishing; a later pushActivity creates a
     * new one.
     */
    public void onBackPressed(Activity activity) {

        if (null != activityStack) {
            activityStack.clear();
            activityStack = null;
        }
        activity.finish();

    }

    public void onResume(Activity context) {

    }

    /**
     * Unregisters the receiver only if registerReceiver created one, and removes this activity
     * from the shared stack if the stack still exists.
     */
    public void onDestroy(Activity activity) {
        if (null != receiver) {
            activity.unregisterReceiver(receiver);
        }
        if (null != activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * Creates the shared stack on first use; the same activity can be added more than once.
     */
    public void pushActivity(Activity activity) {
        if (null == activityStack) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }


	/**
	 * Listens for download progress broadcasts and updates the owning screen's progress bar, and
	 * once the download completes swaps the bar for an install button.
	 */
	public static class DownloadProgressReceiver extends BroadcastReceiver
	{
		/**
		 * The download target passed in by registerReceiver.
		 */
		private File file;
	
		final AdDetailActivityLogic logic;

		public DownloadProgressReceiver(AdDetailActivityLogic logic,File file)
		{
			super();
			this.logic = logic;
			this.file = file;
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			Bundle b = intent.getExtras();
			// Missing long or int extras read as 0; an Intent with no extras at all makes b null
			// and the next call throws.
			long completed = b.getLong(EncryptedStrings.completedKey);
			long total = b.getLong(EncryptedStrings.totalKey);
			int adId = b.getInt("adid");
			int adType = b.getInt(EncryptedStrings.adTypeKey);

			// Only react to progress of the ad shown on this page
			if(adId != logic.adInfo.getAdId().intValue() || adType != logic.adType){
				return;
			}
		
		
			// The byte counts are cut to int, so sizes above Integer.MAX_VALUE (about 2 GB)
			// overflow; a 20 MB file gives max 20971520 as expected.
			logic.mProgressBar.setMax((Long.valueOf(total)).intValue());
			logic.mProgressBar
					.setProgress((Long.valueOf(completed)).intValue());

			// Requiring completed to be non-zero stops a broadcast without counts, where both read
			// as 0, from being taken as a finished download.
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
}
