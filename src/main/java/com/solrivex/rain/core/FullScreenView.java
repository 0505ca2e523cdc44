/*
 * Full-screen splash view that fetches an ad image, shows it, and reports its lifecycle to a
 * caller object by reflection through onSplashPresent, onSplashLoadFailed and onSplashDismiss.
 * With showAdLink true, the view asks FullScreenBusiness for an ad with status 1 and arms a load
 * timeout; otherwise it loads a given image URL directly. When the image is ready, onImageReady
 * records a show, rotates the image in landscape and starts the countdown or close-button flow
 * according to the style. Clicks record a click and then act on the ad's kind. Work is posted on
 * Handlers created on the calling thread, so the view must be built on a thread with a Looper.
 */
package com.solrivex.rain.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.dao.Setting;
import com.solrivex.rain.byoz.model.bean.AdSwitches;
import com.solrivex.rain.byoz.model.bean.FullScreenAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageTask;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.AdSwitchSelector;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.Logger;
import com.solrivex.rain.util.Reflector;
import com.solrivex.rain.util.StringConstants;

/**
 * <body type='zh_CN'>处理并展示全屏广告UI的类 <br/>
 * 继承于RelativeLayout，在调用时只需要将本类new出来就没广告展示了 <br/>
 * 或者addView进别的布局里也行 <br/>
 * </body>
 * 
 */
public class FullScreenView extends RelativeLayout implements View.OnClickListener {
	/**
	 * These package-private fields can be reached by the callback and runnable classes in this
	 * package that are built with this view.
	 */
	SmartImageView adImage;
	TextView closeTextView;
	TextView countdownText;
	Setting setting;
	boolean dialogShown;
	/**
	 * Countdown length in seconds; the second constructor replaces it with the ad's show time.
	 */
	int showSeconds = 3;
	/**
	 * Set when the layout is built; the failure and dismiss notices measure elapsed time from it
	 * so their callbacks come no sooner than about two seconds in.
	 */
	private long startTime;
	/**
	 * Milliseconds before the load-timeout runnable fires; the first constructor takes any value,
	 * while the second keeps this 5000 unless it is given more than 2000.
	 */
	private long timeout = 5000;
	boolean ready = false;
	SmartImageTask.OnCompleteHandler imageLoadHandler;
	SmartImageTask imageLoader;
	boolean dismissed = false;
	boolean closed;
	private AlphaAnimation alphaAnimation;

	private Object listener;
	private int type;
	/**
	 * Guards handleDownload so that one shown image starts at most one download; it is reset in
	 * onImageReady.
	 */
	private boolean clicked = false;
	/**
	 * Field initializers run before each constructor body, so this true applies unless a
	 * constructor assigns it before setupLayoutParams.
	 */
	private boolean showAdLink = true;
	private String imageUrl;
	FullScreenAdInfo adInfo;
	Button closeButton;
	boolean showCloseBtn = true;

	public FullScreenView(Context context, Object listener, int type,
			long timeout, boolean showCloseBtn) {
		super(context);
		this.listener = listener;
		this.type = type;
		this.timeout = timeout;
		this.showCloseBtn = showCloseBtn;
		setupLayoutParams("timeOut");
	}

	/**
	 * adInfo must be non-null because its show time is read here; with showAdLink false, no ad
	 * request is made and imageUrl is loaded directly.
	 */
	public FullScreenView(Context context, Object listener, int type,
			long timeout, boolean showAdLink, boolean showCloseBtn,
			String imageUrl, FullScreenAdInfo adInfo) {
		super(context);
		this.listener = listener;
		this.type = type;
		if (timeout > 2000)
			this.timeout = timeout;
		this.showAdLink = showAdLink;
		this.imageUrl = imageUrl;
		this.adInfo = adInfo;
		this.showSeconds = adInfo.getShowTime();
		this.showCloseBtn = showCloseBtn;

		setupLayoutParams("timeOut");
	}

	/**
	 * Uses every field default: no listener, type 0 and showAdLink true, so an ad request is made.
	 */
	public FullScreenView(Context context) {
		super(context);
		setupLayoutParams("5556");
	}

	/**
	 * Returns null, not "", when the ad has no image.
	 */
	final String resolveImageUrl(FullScreenAdInfo adinfo, Setting s) {
		if (!TextUtils.isEmpty(adinfo.getFullScreenImg())) {
			if (adinfo.getFullScreenImg().startsWith("http")) {
				return adinfo.getFullScreenImg();
			} else {
				return s.getResourcesAddr() + adinfo.getFullScreenImg();
			}
		}
		return null;
	}

	/**
	 * handle showAds.
	 */
	private void loadAd() {
		// onSplashPresent is reported before the request is sent, so the caller hears of the
		// splash even if loading later fails.
		notifyPresent();
		imageLoadHandler = new FullScreenImageCallback(this);
		
		FullScreenBusiness.getInstance().loadAdWithCallback(getContext(),
				null, new FullScreenDataCallback(this), 1);

		// The timeout is armed whatever the request's outcome, for example 5000 ms later with the
		// default value.
		new Handler().postDelayed(new FullScreenLoadTimeoutRunnable(this),
				timeout);
	}

	private void setupLayoutParams(String s) {
		startTime = System.currentTimeMillis();
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		adImage = new SmartImageView(getContext());
		RelativeLayout.LayoutParams imageParams = new LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		adImage.setLayoutParams(imageParams);

		// Image clicks reach onClick, which ignores them until adInfo is set.
		adImage.setOnClickListener(this);

		this.addView(adImage);
		if (showAdLink) {
			loadAd();
		} else {
			ImageUtils.loadImageLenient(getContext(), imageUrl,
					new FullScreenViewBitmapCallback(this));
		}
	}

	private void showCountdownStyle() {
		// The countdown view and the first countdown tick are both posted with no delay and run in
		// posting order.
		new Handler().postDelayed(new FullScreenCountdownViewRunnable(this), 0);
		scheduleFinish(0);
	}

	private void showExitDialog(String name) {
		dialogShown = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// The dialog cannot be cancelled with back; the positive slot carries the cancel text and
		// the negative slot carries the okay text, wired to DismissAndReloadListener.
		builder.setMessage(StringConstants.startDownloadText + name)
				.setCancelable(false)
				.setPositiveButton(StringConstants.cancelText,
						new FullScreenCancelListener(this))
				.setNegativeButton(StringConstants.okayText,
						new DismissAndReloadListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void scheduleDismiss() {
		if (getContext() == null) {
			return;
		}
		if (showAdLink) {
			new Handler().postDelayed(new FullScreenAdLinkRunnable(this), 0);
		} else {
			new Handler().postDelayed(new FullScreenCloseButtonRunnable(this), 0);
		}
	}

	private void showConfirmDialog(String name) {
		dialogShown = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// Same shape as showExitDialog, but the okay slot is wired to DismissAndRefreshListener.
		builder.setMessage(StringConstants.browseText + name
				+ StringConstants.webPageText).setCancelable(false)
				.setPositiveButton(StringConstants.cancelText,
						new FullScreenCancelListener(this))
				.setNegativeButton(StringConstants.okayText,
						new DismissAndRefreshListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	final void updateCountdownText() {
		if (countdownText != null) {
			// With showSeconds 3, the text is the label, then 3, then the unit; the red span
			// covers the single character after the label, which is the whole number for one digit
			// and only the first digit for a value like 10.
			SpannableStringBuilder s = new SpannableStringBuilder(
					StringConstants.adLabel + showSeconds
							+ StringConstants.secondsUnit);
			s.setSpan(new ForegroundColorSpan(Color.RED),
					StringConstants.adLabel.length(),
					StringConstants.adLabel.length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			countdownText.setText(s);
		}
	}

	final synchronized void notifyLoadFailed(String arg) {
        long diff = System.currentTimeMillis() - startTime;
        
        // After more than 2000 ms the caller hears onSplashLoadFailed at once; otherwise the
        // notice is re-posted after 2020 - diff ms, so a failure 500 ms in is re-posted 1520 ms
        // later.
        if (diff > 2000) {
        	if (listener != null && listener != null) {
        		Reflector r = Reflector.wrap(listener);
				r.callMethod("onSplashLoadFailed");
			}
        } else {
        	new Handler().postDelayed(new FullScreenMinDelayRunnable(this, arg), 2020 - diff);
        }
	}

	private void notifyPresent() {
		if (listener != null) {
			Reflector r = Reflector.wrap(listener);
			r.callMethod("onSplashPresent");
		}

	}

	@Override
	public void onClick(View view) {
		if (view == adImage) {
			if (getContext() == null || adInfo == null) {
				return;
			} else {
				// The click is reported before the kind is checked, so clicks that only open a
				// consent dialog or match no kind are still counted.
				reportClick();
			}
			AdSwitches as = AdSwitchSelector.selectSwitches(getContext(),
					adInfo);
			// For kinds 1 and 2, nothing beyond the report happens when the switches or their
			// click-down entry are missing.
			if (adInfo.getKind() == 2) {
				if (as != null && as.getClickDown() != null) {
					if (as.getClickDown().isOn()) {
						handleDownload();
					} else {
						// show something to get the consent from users.
						showExitDialog(adInfo.getAppName());
					}
				}
			} else if (adInfo.getKind() == 1) {
				if (as != null && as.getClickDown() != null) {
					if (as.getClickDown().isOn()) {
						openWebPage();
					} else {
						// show something to get consent from users.
						showConfirmDialog(adInfo.getAppName());
					}
				}
			} else if (adInfo.getKind() == 3) {
				IntentUtils.openUri(getContext(), adInfo.getUrl());
			} else if (adInfo.getKind() == 6) {
				// Kinds 6 and 7 make the image unclickable after the first click, so the URL opens
				// once.
				this.adImage.setClickable(false);
				IntentUtils.openUri(getContext(), adInfo.getUrl());
			} else if (adInfo.getKind() == 7) {
				this.adImage.setClickable(false);

				IntentUtils.openUri(getContext(), adInfo.getUrl());
			}

		} else if (view == closeTextView) {
			closed = true;
			notifyDismiss("点击关闭广告TV了");
		} else if (view == closeButton) {
			closed = true;
			notifyDismiss("点击关闭广告按钮了");

		}
	}

	void startCountdown(int seconds) {
		// The delay is in whole seconds, so 3 posts the runnable after 3000 ms.
		new Handler().postDelayed(new FullScreenStartDelayRunnable(this, seconds),
				seconds * 1000);
	}

	void scheduleFinish(long eta) {
		// eta is in seconds; showCountdownStyle passes 0 for an immediate first tick.
		new Handler().postDelayed(new FullScreenCountdownRunnable(this),
				1000 * eta);
	}

	private void reportClick() {
		// Posts action 4, while onImageReady posts action 3 for the same ad when its image is
		// shown.
		FullScreenBusiness.getInstance().postActionRequest(getContext(),
				adInfo, 4);
	}

	void onImageReady(Bitmap b) {
		// Any type other than the two style constants starts neither flow, but the show is still
		// reported below.
		if (type == FullScreenManagerLogic.COUNTDOWN_STYLE) {
			showCountdownStyle();
		} else if (type == FullScreenManagerLogic.BUTTON_STYLE) {
			scheduleDismiss();
		}
		FullScreenBusiness.getInstance().postActionRequest(getContext(),
				adInfo, 3);
		// In landscape the bitmap is rotated by -90 degrees before it is displayed.
		if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			b = ImageUtils.rotateBitmap(b, -90);
		}
		adImage.setImageBitmap(b);
		alphaAnimation = new AlphaAnimation(0, 1);
		// A 1 ms fade from transparent to opaque.
		alphaAnimation.setDuration(1);
		this.startAnimation(alphaAnimation);

		clicked = false;
	}

	final void notifyDismiss(String due) {
		// Mirrors notifyLoadFailed: onSplashDismiss is held back until about 2000 ms after the
		// view was built, so a close tapped at 800 ms is re-posted 1220 ms later.
		long diff = System.currentTimeMillis() - startTime;
		if (diff > 2000) {
			if (listener != null) {
				Reflector r = Reflector.wrap(listener);
				r.callMethod("onSplashDismiss");
			}
		} else {
			new Handler().postDelayed(new FullScreenWaitRunnable(this), 2020 - diff);
		}

	}

	final void openWebPage() {
		try {
			Intent intent = new Intent();
			IntentUtils.createSmartActivityIntent(getContext(), intent,
					WebActivityLogic.class);
			intent.putExtra(EncryptedStrings.adInfoKey, adInfo);
			intent.putExtra(EncryptedStrings.adTypeKey, 6);
			// NEW_TASK is needed when the context is not an Activity, and combined with
			// MULTIPLE_TASK each open starts a new task; failures are logged, not thrown.
			intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	final void handleDownload() {
		if (!clicked) {
			clicked = true;
			if (adInfo != null) {
				if (adInfo.getKind() == 2) {
					DownloadLauncher.startDownload(getContext(), adInfo, 6,
							true);
				}
			}
		}
	}
}
