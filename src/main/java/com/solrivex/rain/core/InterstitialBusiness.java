/*
 * Singleton business layer for interstitial ads: requestAd stores the caller's listener and
 * requests a style-1 node, and results come back through onAdListReceived or onEmptyResult. A
 * received list is wrapped in an AdView. When the requesting context is an Activity that is not
 * finishing, the view is placed in an AdDialog; otherwise it is parked in the static adViews
 * queue. An empty result calls the listener's onFailure by reflection.
 */
package com.solrivex.rain.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.solrivex.rain.byoz.business.ad.AdRequestStep;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;
import com.solrivex.rain.byoz.model.node.AdNode;
import com.solrivex.rain.byoz.tableplaque.TableplaqueBusiness;
import com.solrivex.rain.byoz.view.AdDialog;
import com.solrivex.rain.byoz.view.AdView;

import com.solrivex.rain.util.Reflector;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * <body type='zh_CN'>
 * 
 * 这是插屏的业务类。<body>

 */
public class InterstitialBusiness extends AdBusiness<TableplaqueAdInfo> {
	private static InterstitialBusiness instance;
	private Context activityContext;
	/**
	 * Replaced by a new single-element queue on each non-Activity result, so it holds only the
	 * latest parked view.
	 */
	public static Queue<AdView> adViews;
	/**
	 * The last listener passed to requestAd; a newer request replaces it for any earlier request
	 * still pending.
	 */
	Object listener;

	public static synchronized InterstitialBusiness getInstance() {
		if (instance == null) {
			instance = new InterstitialBusiness();
		}
		return instance;
	}
	
	public AdNode<TableplaqueAdInfo> createNode(int showStyle) {
		AdNode<TableplaqueAdInfo> node = new AdNode<TableplaqueAdInfo>();
		node.setAdType(getAdType());
		node.setShowStyle(showStyle);
		// Show style and category share one value, so a node made with 1 also has category 1.
		node.setCategory(showStyle);
		return node;
	}

	public void requestAd(Context context, Object listener) {
		this.listener = listener;
		AdNode<TableplaqueAdInfo> node = createNode(1);
		// No per-request listener is passed down; results reach the caller through the stored
		// listener field.
		requestAdList(context, node, null);
	}

	@Override
	public int getAdType() {
		return 3;
	}

	@SuppressLint("NewApi")
	@Override
	void onAdListReceived(final BusinessDataContext<TableplaqueAdInfo> bdct,
			final List<TableplaqueAdInfo> list) {
		activityContext = bdct.getContext();
		final AdView adView = new AdView(bdct.getContext(), list, listener);
		adView.setLoadAdResourceCallback(new InterstitialCallback(
				this, activityContext, adView));
		if (activityContext instanceof Activity
				&& !((Activity) activityContext).isFinishing()) {
			AdDialog dialog = new AdDialog((Activity) activityContext, 0);
			adView.setCloseListener(dialog);
			adView.setAdDialog(dialog);
			dialog.setListener(listener);
			dialog.fitToScreen(activityContext, list);
			dialog.setAdView(adView);
		} else {
			adViews=new LinkedList<AdView>();
			adViews.add(adView);
		}
		// initView runs in both branches, after the dialog, when there is one, has been wired up.
		adView.initView(activityContext);
	}

	@Override
	void onEmptyResult(BusinessDataContext<TableplaqueAdInfo> dataContext) {
		if (listener != null)
			Reflector.wrap(listener).callMethod("onFailure");
	}

	@Override
	public AdRequestStep<TableplaqueAdInfo> getCacheFilter(int showStyle) {
		// The same loader is returned for every show style.
		return new TableplaqueBusiness<TableplaqueAdInfo>();
	}

}
