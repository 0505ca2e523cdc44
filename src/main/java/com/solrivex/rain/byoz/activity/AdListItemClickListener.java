/*
 * Opens the next screen for a tapped row through the stub activity. Ad rows open another detail
 * screen for that ad. The row just past the adapter's items opens the app wall instead. Both
 * intents carry the app key, the domain and ad type 5.
 */
package com.solrivex.rain.byoz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.util.IntentUtils;

class AdListItemClickListener implements AdapterView.OnItemClickListener {
    final AdDetailActivityLogic logic;

    AdListItemClickListener(AdDetailActivityLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any failure while building or starting the intent is caught and ignored, so the tap then
        // does nothing.
        try {
            Intent intent;
            // Matches only a row beyond the adapter's last ad, such as a footer. With 4 ads,
            // positions 0 to 3 open details and position 4 opens the app wall.
            if (position == logic.adapter.getCount()) {
                intent = new Intent();
                IntentUtils.createSmartActivityIntent(logic.context, intent, AppWallAdListActivityLogic.class);
                intent.putExtra(EncryptedStrings.appKeyKey, logic.appKey);
                intent.putExtra(EncryptedStrings.adTypeKey, 5);
                intent.putExtra("hostPkgName", EncryptedStrings.hostPackageName);
                intent.putExtra(EncryptedStrings.domainKey, logic.domain);
            } else {
                intent = new Intent();
                IntentUtils.createSmartActivityIntent(logic.context, intent, AdDetailActivityLogic.class);
                // The ad object travels as an intent extra, so the detail screen receives its own
                // copy of the tapped ad.
                intent.putExtra(EncryptedStrings.adInfoKey, logic.adapter.getAd(position));
                intent.putExtra(EncryptedStrings.adTypeKey, 5);
                intent.putExtra(EncryptedStrings.appKeyKey, logic.appKey);
                intent.putExtra(EncryptedStrings.domainKey, logic.domain);
            }

            logic.context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
