/*
 * Scales a loaded banner image with the same width or height rules BannerLayoutCallback applies to
 * the first bitmap, so the image matches the page's fixed layout size. It then sets the image on
 * that page's view. A null bitmap leaves the view unchanged.
 */
package com.solrivex.rain.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.BitmapCallback;

class ScaledImageCallback
	implements BitmapCallback
{
	final BannerLayoutCallback owner;
	final SmartImageView imageView;

	ScaledImageCallback(BannerLayoutCallback owner, SmartImageView imageView)
	{
		this.owner= owner;
		this.imageView = imageView;
	}

	@Override
	public void onLoaded(Bitmap bitmap)
	{
		if(bitmap == null)
			return;
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		Matrix m = new Matrix();
		if(owner.fitWidth)
		{
			float scale = owner.business.viewWidth / (float)srcWidth;
			m.postScale(scale, scale);
		}
		else
		{
			float scale;
			// Height wins when it is known; both zero keeps the original size.
			if(owner.business.viewHeight != 0.0F)
				scale = owner.business.viewHeight / (float)srcHeight;
			else
			if(owner.business.viewWidth != 0.0F)
				scale = owner.business.viewWidth / (float)srcWidth;
			else
				scale = 1.0F;
			m.postScale(scale, scale);
		}
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, m, true);
		imageView.setImageBitmap(bitmap);
	}
}
