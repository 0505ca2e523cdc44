/*
 * Builds the banner carousel once the first banner bitmap has loaded, sizing every page from that
 * bitmap. It scales the bitmap to the business's view width or height and uses the scaled size for
 * the pager, the wrapper layout and each page. Each ad becomes a web page or an image page, and
 * the adapter, page listener, click listeners and auto-scroll are wired up. It resumes after the
 * page index saved in shared preferences, writes back the index it chose, and reports the result
 * by calling onSuccess or onFailure on the business callback through Reflector.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.adapter.ViewListPagerAdapter;
import com.solrivex.rain.byoz.activity.JsInterface;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.BannerAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.byoz.widget.MyRelativeLayout;
import com.solrivex.rain.byoz.widget.ProgressWebView;
import com.solrivex.rain.util.BitmapCallback;
import com.solrivex.rain.util.ImageUtils;
import com.solrivex.rain.util.Reflector;

import java.util.ArrayList;
import java.util.List;

class BannerLayoutCallback
		implements BitmapCallback
{
	final BannerBusiness business;
	/**
	 * When true, bitmaps are scaled to match the view width; otherwise height is preferred, then
	 * width.
	 */
	final boolean fitWidth;
	final BusinessDataContext context;
	/**
	 * Ad list shared with BannerPageListener; entries without a banner image are removed from it
	 * during layout.
	 */
	final List adInfos;
	/**
	 * Screen density, used to divide the pixel size before it is sent to web pages.
	 */
	final float density;
	final String tag;

	BannerLayoutCallback(BannerBusiness business, boolean fitWidth, BusinessDataContext context, List adInfos, float density, String tag)
	{
		this.business = business;
		this.fitWidth = fitWidth;
		this.context = context;
		this.adInfos = adInfos;
		this.density = density;
		this.tag = tag;
	}

	@Override
	public void onLoaded(Bitmap bitmap)
	{
		if(bitmap != null)
		{
			int originalWidth = bitmap.getWidth();
			int originalHeight = bitmap.getHeight();
			Matrix m = new Matrix();
			if(fitWidth)
			{
				// Example: a 320-pixel-wide bitmap with a view width of 640 gets factor 2.0 on
				// both axes, keeping the aspect ratio.
				float factor = business.viewWidth / (float)originalWidth;
				m.postScale(factor, factor);
			}
			else
			{
				float factor;
				// A zero height or width means that size is not known, so the next one is tried;
				// with both zero the bitmap keeps its size.
				if(business.viewHeight != 0.0F)
					factor = business.viewHeight / (float)originalHeight;
				else
				if(business.viewWidth != 0.0F)
					factor = business.viewWidth / (float)originalWidth;
				else
					factor = 1.0F;
				m.postScale(factor, factor);
			}
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, m, true);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The scaled bitmap's size becomes the fixed size of the pager, the wrapper layout and
			// every page.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
			business.bannerPager.setLayoutParams(lp);
			MyRelativeLayout bannerLayout = new MyRelativeLayout(context.getContext(), 2);
			bannerLayout.setLayoutParams(lp);
			bannerLayout.setAutoScrollViewPager(business.bannerPager);
			bannerLayout.setLayoutParams(lp);
			// The pager may still sit in a layout from an earlier build. Clearing that parent is
			// needed because addView throws for a view that already has a parent.
			ViewGroup parent = (ViewGroup)business.bannerPager.getParent();
			if(parent != null)
				parent.removeAllViews();
			bannerLayout.addView(business.bannerPager);
			List<View> views = new ArrayList<View>();
			int size = adInfos.size();
			for(int i = 0; i < size; i++)
			{
				BannerAdInfo info = (BannerAdInfo)adInfos.get(i);
				// Kind 4 ads are shown as web pages; every other kind is shown as an image page.
				if(4 == info.getKind().intValue())
				{
					ProgressWebView wv = new ProgressWebView(context.getContext());
					wv.setLayoutParams(lp);
					wv.addJavascriptInterface(new JsInterface<>(context.getContext(), info, BannerBusiness.getInstance()), EncryptedStrings.JS_INTERFACE_NAME);
					// Web pages receive the size divided by density. For example, 720 by 240
					// pixels at density 2.0 gives w=360.0 and h=120.0.
					wv.loadUrl(info.getUrl() + "?w=" + (float)width / density + "&h=" + (float)height / density);
					views.add(wv);
				} else
				{
					SmartImageView imageView = new SmartImageView(context.getContext());
					imageView.setLayoutParams(lp);
					imageView.setAdjustViewBounds(true);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					if(TextUtils.isEmpty(info.getBannerImg()))
					{
						// dropped from the list too, so page i still shows ad i
						adInfos.remove(i--);
						size--;
						continue;
					}
					// The image arrives later through ScaledImageCallback, which scales it with
					// the same rules used above.
					ImageUtils.loadImage(context.getContext(), business.getBannerImageUrl(info, context), new ScaledImageCallback(this, imageView));
					imageView.setOnClickListener(new BannerClickListener(this, info, lp, bannerLayout));
					views.add(imageView);
				}
			}

			// The adapter is stored on the business so BannerPageListener can look up page views
			// by index.
			business.adHelper = new ViewListPagerAdapter(views);
			business.bannerPager.setAdapter(business.adHelper);
			business.bannerPager.setOnPageChangeListener(new BannerPageListener(business, context.getContext(), adInfos, tag));
			// The default 100 means no index has been saved.
			business.bannerIndex = context.getContext().getSharedPreferences(EncryptedStrings.BANNER_PREFS, Context.MODE_PRIVATE).getInt(EncryptedStrings.BANNER_INDEX_KEY, 100);
			// Moves to the page after the saved one, wrapping to 0 after the last ad or when
			// nothing was saved. Example with 3 ads: saved 1 gives 2, and saved 2 gives 0.
			if(business.bannerIndex + 1 == adInfos.size())
				business.bannerIndex = 0;
			else
			if(business.bannerIndex == 100)
				business.bannerIndex = 0;
			else
				business.bannerIndex++;
			business.bannerPager.setCurrentItem(business.bannerIndex);
			// A saved index can lie past the end when the list has shrunk, so it is set to 0
			// before the ad is read; the pager was already given the earlier value.
			if(business.bannerIndex >= adInfos.size())
				business.bannerIndex = 0;
			BannerAdInfo info = (BannerAdInfo)adInfos.get(business.bannerIndex);
			// Show time is in seconds, so 5 becomes a 5000 ms rotation interval; without a show
			// time the business's current interval is kept.
			if(info != null && info.getShowTime() != null)
				business.rotateIntervalMs = info.getShowTime().intValue() * 1000;
			business.bannerPager.setCycle(true);
			business.bannerPager.startAutoScroll(business.rotateIntervalMs);
			business.bannerPager.setInterval(business.rotateIntervalMs);
			// commit writes synchronously, so the chosen index is stored before the banner is
			// shown.
			context.getContext().getSharedPreferences(EncryptedStrings.BANNER_PREFS, Context.MODE_PRIVATE).edit().putInt(EncryptedStrings.BANNER_INDEX_KEY, business.bannerIndex).commit();
			business.container.removeAllViews();
			business.container.addView(bannerLayout);
			// The callback's onSuccess is invoked by name through Reflector rather than through a
			// typed interface.
			if(business.callback != null)
			{
				Reflector.wrap(business.callback).callMethod("onSuccess");
				return;
			}
		} else
		if(business.callback != null)
		{
			Reflector.wrap(business.callback).callMethod("onFailure");
			return;
		}
	}
}
