package com.solrivex.rain.byoz.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivex.rain.core.BoxBusiness;
import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;
import com.solrivex.rain.byoz.support.loopj.android.image.SmartImageView;
import com.solrivex.rain.util.ImageUtils;

import java.util.List;

class AppWallAdapter extends BaseAdapter {
    final BoxDActivityLogic logic;
    private List<AppWallAdInfo> results;

    /**
     * The list reference is kept as given, so changes the caller makes to it show on the next
     * getCount or getView. It must not be null, since getCount reads its size.
     */
    public AppWallAdapter(BoxDActivityLogic logic, List results) {
        this.logic = logic;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int i) {
        return results.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            // A new cell is built only when no recycled view is offered; the holder is attached at
            // the end via setTag.
            convertView = new RelativeLayout(logic.mContext);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtils.dpToPx(logic.mContext, 70)));
            holder.icon = new SmartImageView(logic.mContext);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ImageUtils.dpToPx(logic.mContext, 50), ImageUtils.dpToPx(logic.mContext, 50));
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.icon.setLayoutParams(param);

            holder.title = new TextView(logic.mContext);
            param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // 5dp side margins keep the centred title clear of the cell edges.
            param.setMargins(ImageUtils.dpToPx(logic.mContext, 5), 0, ImageUtils.dpToPx(logic.mContext, 5), 0);
            holder.title.getPaint().setFakeBoldText(true);// 字体加粗
            holder.title.setLayoutParams(param);
            holder.title.setSingleLine();
            holder.title.setTextSize(11);
            holder.title.setTextColor(Color.WHITE);
            holder.title.setGravity(Gravity.CENTER);
            ((ViewGroup) convertView).addView(holder.icon);
            ((ViewGroup) convertView).addView(holder.title);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was first built, so only the
            // content below is rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        // The settings are looked up on every bind for the box's current ad type, so a changed
        // resource address shows up without rebuilding the adapter.
        String resourceAdds = BoxBusiness.getBoxInstance().getSetting(logic.mContext, BoxBusiness.getBoxInstance().getAdType()).getResourcesAddr();
        // Plain concatenation with no separator added: an address ending in "/" plus icon "a.png"
        // gives ".../a.png", so the slash must come from one side or the other.
        String mUrl = resourceAdds + results.get(position).getIcon();
        holder.icon.setImageUrl(mUrl);
        holder.title.setText(results.get(position).getAppName());
        return convertView;
    }


}
