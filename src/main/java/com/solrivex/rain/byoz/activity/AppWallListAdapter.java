/*
 * Backs the app-wall ad list with rows built in code. The adapter holds the ads in its own list,
 * which grows only through addAds. getView builds a 68 dp RelativeLayout row holding a colour bar,
 * an icon, a name, a subtitle and a badge. It builds a row only when no recycled view is offered,
 * keeps the row's children in an ItemHolder tag, and rebinds them for each position. Icons load
 * from domain plus each ad's icon path, and bar colours cycle through a seven-entry palette.
 */
package com.solrivex.rain.byoz.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.constants.Strings;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.AndroidUtils;
import com.solrivex.rain.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AppWallListAdapter extends BaseAdapter {

    private Context context;
    /**
     * These fixed ids exist so the RelativeLayout rules below can place the name and subtitle
     * against the icon and badge. They only need to be distinct within one row.
     */
    private final int imageId = 256;
    private final int nameId = 258;
    private final int subtitleId = 259;
    private final int badgeId = 263;

    private final List<AppWallAdInfo> ads;
    /**
     * rowView and holder are fields rather than locals. They refer only to the row being bound in
     * the current getView call.
     */
    private View rowView;
    private ItemHolder holder;
    private String domain;
    /**
     * getView indexes this array by position modulo its length. Each entry must be a format
     * Color.parseColor accepts, or binding a row throws IllegalArgumentException.
     */
    private String[] colors = {Strings.colorBarFirst, Strings.colorBarSecond, Strings.colorBarThird, Strings.colorBarFourth, Strings.colorBarFifth,
            Strings.colorBarSixth, Strings.colorBarSeventh};
    /**
     * Translucent black (alpha 30 of 255) fills the icon slot until the remote image arrives. One
     * instance is shared by every row.
     */
    private Drawable placeholder = new ColorDrawable(Color.argb(30, 0, 0, 0));

    public AppWallListAdapter(Context context, String domain) {
        // addAds copies elements into this list, so a caller changing its own list afterwards does
        // not change the rows.
        this.ads = new ArrayList<AppWallAdInfo>();
        this.context = context;
        this.domain = domain;
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount()-1.
     */
    public AppWallAdInfo getAd(int position) {
        return this.ads.get(position);
    }

    /**
     * New ads are appended rather than replacing the old ones, so passing the same ads twice shows
     * them twice. A null argument is ignored and triggers no refresh.
     */
    public void addAds(List<AppWallAdInfo> ads) {
        if (ads != null) {
            this.ads.addAll(ads);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.ads.size();
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list rather than a particular ad.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built only when the list offers no view to recycle. A recycled row keeps
        // its children and only receives new data further down.
        rowView = convertView;
        if (rowView == null) {
            rowView = new RelativeLayout(context);
            holder = new ItemHolder();
            // dpToPx converts density-independent sizes to pixels for this device; each row is 68
            // dp tall.
            AbsListView.LayoutParams rowLayoutParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                    ImageUtils.dpToPx(context, 68));
            rowView.setLayoutParams(rowLayoutParams);
            ((RelativeLayout) rowView).setGravity(Gravity.CENTER_VERTICAL);

            holder.colorBar = new ImageView(context);
            ((RelativeLayout) rowView).addView(holder.colorBar);
            // The bar is 5 dp wide at the left edge and spans the full row height. Its initial
            // blue is replaced for every position during binding.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ImageUtils.dpToPx(context, 5), LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.colorBar.setLayoutParams(layoutParams);
            holder.colorBar.setImageDrawable(new ColorDrawable(Color.BLUE));

            holder.image = new SmartImageView(context);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                    ImageUtils.dpToPx(context, 50), ImageUtils.dpToPx(context, 50));
            // The icon is 50 dp square, with 15 dp before it and 10 dp after it, centred
            // vertically.
            imageLayoutParams.leftMargin = ImageUtils.dpToPx(context, 15);
            imageLayoutParams.rightMargin = ImageUtils.dpToPx(context, 10);
            imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.image.setLayoutParams(imageLayoutParams);
            holder.image.setId(imageId);

            holder.badge = new ImageView(context);
            RelativeLayout.LayoutParams badgeLayoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            badgeLayoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            badgeLayoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
            badgeLayoutparams.rightMargin = ImageUtils.dpToPx(context, 10);
            holder.badge.setLayoutParams(badgeLayoutparams);
            // The badge bitmap is loaded only when a row is created, and recycled rows keep it.
            Bitmap bmp = AndroidUtils.loadScaledBitmap(context, 15, 20, Strings.badgeImageName);
            holder.badge.setImageBitmap(bmp);
            holder.badge.setId(badgeId);

            holder.name = new TextView(context);
            RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameLayoutParams.topMargin = ImageUtils.dpToPx(context, 13);
            // The name sits between the icon and the badge, using the ids set on those views.
            nameLayoutParams.addRule(RelativeLayout.RIGHT_OF, imageId);
            nameLayoutParams.addRule(RelativeLayout.LEFT_OF, badgeId);
            holder.name.setLayoutParams(nameLayoutParams);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(Color.rgb(78, 78, 78));
            holder.name.setSingleLine(true);
            holder.name.setEllipsize(TruncateAt.END);
            holder.name.setId(nameId);

            holder.recommend = new TextView(context);
            RelativeLayout.LayoutParams recommendLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            recommendLayoutParams.addRule(RelativeLayout.RIGHT_OF, imageId);
            // The subtitle goes below the name, bounded by the same icon and badge.
            recommendLayoutParams.addRule(RelativeLayout.BELOW, nameId);
            recommendLayoutParams.addRule(RelativeLayout.LEFT_OF, badgeId);
            holder.recommend.setLayoutParams(recommendLayoutParams);
            holder.recommend.setTextColor(Color.rgb(101, 101, 101));
            holder.recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.recommend.setSingleLine(true);
            holder.recommend.setEllipsize(TruncateAt.END);
            holder.recommend.setId(subtitleId);

            ((RelativeLayout) rowView).addView(holder.image);
            ((RelativeLayout) rowView).addView(holder.name);
            ((RelativeLayout) rowView).addView(holder.recommend);
            ((RelativeLayout) rowView).addView(holder.badge);
            // The holder rides along with the row as its tag, so a recycled row can be rebound
            // without searching for its children.
            rowView.setTag(holder);
        } else {
            holder = (ItemHolder) rowView.getTag();
        }

        final AppWallAdInfo ad = getAd(position);
        String url = ad.getIcon();
        // The placeholder is set before the new URL, so a recycled row does not keep the previous
        // ad's icon while the new one loads.
        holder.image.setImageDrawable(placeholder);
        // The URL is the domain string followed directly by the icon path, with no separator
        // added.
        holder.image.setImageUrl(domain + url);
        // bar colors repeat once the palette runs out
        int length = colors.length;
        // With 7 colours, position 3 uses colors[3] and position 9 uses colors[9 % 7] = colors[2].
        // For positions under 7, both branches pick the same index.
        if (position < length) {
            url = colors[position];
        } else {
            url = colors[position % length];
        }
        holder.colorBar.setImageDrawable(new ColorDrawable(Color.parseColor(url)));

        holder.name.setText(ad.getAppName());
        holder.recommend.setText(ad.getRecommend());
        return rowView;
    }
}
