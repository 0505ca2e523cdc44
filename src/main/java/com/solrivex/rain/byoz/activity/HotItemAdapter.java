/*
 * Fills the recommendation rows on the ad detail screen. The constructor removes the ad being
 * shown and any already-installed app from the list it is given, changing that list in place.
 * getView builds 60 dp rows with an icon, a name, a recommendation, an open button and a checkbox.
 * Each checkbox is kept in step with logic.downloadList through HotItemCheckListener. All state
 * lives on the shared AdDetailActivityLogic, and every newly built row is also written to
 * logic.hotItemRelativeLayout.
 */
package com.solrivex.rain.byoz.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.byoz.constants.Strings;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class HotItemAdapter extends BaseAdapter {
	/**
	 * This is the caller's own list object, so the removals in the constructor are visible to the
	 * caller too.
	 */
	List<AppWallAdInfo> ads;

    final AdDetailActivityLogic logic;

	/**
	 * The list is raw-typed; any element that is not an AppWallAdInfo makes the loop below throw
	 * ClassCastException.
	 */
	public HotItemAdapter(AdDetailActivityLogic logic, List ads) {
        this.logic = logic;
		this.ads = ads;

        // drop the ad being shown and apps that are already installed
        final List<AppWallAdInfo> toRemove = new ArrayList<AppWallAdInfo>();
        for (AppWallAdInfo ad : this.ads) {
            // The ids are compared as int values; == on two boxed values would compare object
            // references instead.
            if (ad.getAdId().intValue() == logic.adInfo.getAdId().intValue() ||
                    logic.commonBusiness.isInstalled(logic.context, ad.getPackageName())) {
                toRemove.add(ad);
            }
        }
        // removeAll drops every element that equals one of the collected ads.
        this.ads.removeAll(toRemove);
	}

	public AppWallAdInfo getAd(int index) {
		return ads.get(index);
	}

	@Override
	public int getCount() {
        // At most four rows are shown: 7 ads give 4 rows, exactly 4 ads give 4, and 3 ads give 3.
        return ads.size() >= 5 ? 4 : ads.size();
	}

	@Override
	public Object getItem(int position) {
		return getAd(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		HotItemHolder hotItemHolder;
		if (rowView == null) {
			hotItemHolder = new HotItemHolder(this);
            // Each new row overwrites logic.hotItemRelativeLayout, so that field holds the most
            // recently built row.
            logic.hotItemRelativeLayout = new RelativeLayout(logic.context);
            AbsListView.LayoutParams hotItemRelativeLayoutParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(logic.context, 60f));
            logic.hotItemRelativeLayout.setLayoutParams(hotItemRelativeLayoutParams);

			hotItemHolder.image = new SmartImageView(logic.context);
			RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                    ImageUtils.dpToPx(logic.context, 46.6f), ImageUtils
                            .dpToPx(logic.context, 46.6f));
			imageLayoutParams.leftMargin = ImageUtils.dpToPx(logic.context, 8f);
			imageLayoutParams.rightMargin = ImageUtils.dpToPx(logic.context, 8f);
            imageLayoutParams.topMargin = ImageUtils.dpToPx(logic.context, 10f);
            imageLayoutParams.bottomMargin = ImageUtils.dpToPx(logic.context, 10f);
			imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			hotItemHolder.image.setLayoutParams(imageLayoutParams);
			// The ids 256, 257, 258 and 262 are only referenced by layout rules inside the same
			// row.
			hotItemHolder.image.setId(256);

			hotItemHolder.openButton = new TextView(logic.context);
			RelativeLayout.LayoutParams openButtonLayoutParams = new RelativeLayout.LayoutParams(
                    ImageUtils.dpToPx(logic.context, 60f),
                    ImageUtils.dpToPx(logic.context, 30f));
			openButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			openButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            openButtonLayoutParams.rightMargin = ImageUtils.dpToPx(logic.context, 8.0f);
			hotItemHolder.openButton.setLayoutParams(openButtonLayoutParams);
            hotItemHolder.openButton.setId(257);
            hotItemHolder.openButton.setText(Strings.openButtonText);
			hotItemHolder.openButton.setTextColor(Color.WHITE);
			hotItemHolder.openButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			hotItemHolder.openButton.setGravity(Gravity.CENTER);
			hotItemHolder.openButton.setBackgroundDrawable(new ColorDrawable(
					Color.rgb(83, 189, 76)));

			hotItemHolder.checkBox = new CheckBox(logic.context);
            RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The checkbox sits just left of the open button, 10 dp away from it.
            checkBoxLayoutParams.addRule(RelativeLayout.LEFT_OF, hotItemHolder.openButton.getId());
            checkBoxLayoutParams.rightMargin = ImageUtils.dpToPx(logic.context, 10f);
            hotItemHolder.checkBox.setLayoutParams(checkBoxLayoutParams);
            hotItemHolder.checkBox.setId(262);
            // This initial checked state is always replaced during binding. Without focus, the
            // checkbox does not take the row's item clicks away from the list.
            hotItemHolder.checkBox.setChecked(true);
            hotItemHolder.checkBox.setFocusable(false);

			hotItemHolder.name = new TextView(logic.context);
			RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The name lines up with the top of the icon and lies between the icon and the open
			// button.
			nameLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    hotItemHolder.image.getId());
			nameLayoutParams.addRule(RelativeLayout.RIGHT_OF, hotItemHolder.image.getId());
            nameLayoutParams.addRule(RelativeLayout.LEFT_OF, hotItemHolder.openButton.getId());
			hotItemHolder.name.setLayoutParams(nameLayoutParams);
            hotItemHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			hotItemHolder.name.setTextColor(Color.rgb(78, 78, 78));
			hotItemHolder.name.setSingleLine(true);
			hotItemHolder.name.setEllipsize(TruncateAt.END);
			hotItemHolder.name.setId(258);

			hotItemHolder.recommend = new TextView(logic.context);
			RelativeLayout.LayoutParams recommendLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            recommendLayoutParams.addRule(RelativeLayout.RIGHT_OF, hotItemHolder.image.getId());
			recommendLayoutParams.addRule(RelativeLayout.BELOW, hotItemHolder.name.getId());
            // The recommendation ends left of the checkbox rather than the button, so the two do
            // not overlap.
            recommendLayoutParams.addRule(RelativeLayout.LEFT_OF, hotItemHolder.checkBox.getId());
			hotItemHolder.recommend.setLayoutParams(recommendLayoutParams);
			hotItemHolder.recommend.setTextColor(Color.rgb(101, 101, 101));
			hotItemHolder.recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			hotItemHolder.recommend.setSingleLine(true);
			hotItemHolder.recommend.setEllipsize(TruncateAt.END);

			logic.hotItemRelativeLayout.addView(hotItemHolder.image);
			logic.hotItemRelativeLayout.addView(hotItemHolder.name);
			logic.hotItemRelativeLayout.addView(hotItemHolder.recommend);
			logic.hotItemRelativeLayout.addView(hotItemHolder.openButton);
			logic.hotItemRelativeLayout.addView(hotItemHolder.checkBox);
			rowView = logic.hotItemRelativeLayout;

			rowView.setTag(hotItemHolder);
		} else {
			hotItemHolder = (HotItemHolder) rowView.getTag();
		}

		AppWallAdInfo ad = ads.get(position);

		// The placeholder is set before the URL, so a recycled row does not show another ad's icon
		// while the new one loads.
		hotItemHolder.image.setImageDrawable(logic.preDrawable);
		hotItemHolder.image.setImageUrl(logic.domain + ad.getIcon());
		hotItemHolder.name.setText(ad.getAppName());
		hotItemHolder.recommend.setText(ad.getRecommend());
        // Bound ads start checked only when both the screen and the ad are flagged 1; a checked ad
        // is added to downloadList once, however often its row is drawn.
        if (1 == logic.hasBoundAd) {
            if (1 == ad.getHasBoundAd()) {
                hotItemHolder.checkBox.setChecked(true);
                if (!logic.downloadList.contains(ad))
                    logic.downloadList.add(ad);
            } else {
                hotItemHolder.checkBox.setChecked(false);
            }
        } else {
            hotItemHolder.checkBox.setChecked(false);
        }
        // Each bind attaches a new listener tied to this row's current ad, replacing the listener
        // from the row's previous use.
        hotItemHolder.checkBox.setOnCheckedChangeListener(new HotItemCheckListener(this, ad));

		return rowView;
	}
}
