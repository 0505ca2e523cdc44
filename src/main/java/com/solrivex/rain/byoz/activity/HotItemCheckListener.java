/*
 * Keeps logic.downloadList in step with one recommendation checkbox, reaching it through the
 * adapter. Checking adds the ad only if it is absent, and unchecking removes it, so this path
 * never adds the same ad twice.
 */
package com.solrivex.rain.byoz.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.solrivex.rain.byoz.model.bean.AppWallAdInfo;

class HotItemCheckListener implements OnCheckedChangeListener{

	final AppWallAdInfo info;
	final HotItemAdapter adapter;
	
	HotItemCheckListener(HotItemAdapter adapter, AppWallAdInfo info){
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			if(!adapter.logic.downloadList.contains(info)){
				adapter.logic.downloadList.add(info);
			}
		} else {
			// remove(Object) drops the first element equal to the ad. The contains check only
			// skips the call when the ad is absent.
			if(adapter.logic.downloadList.contains(info)){
				adapter.logic.downloadList.remove(info);
			}
		}
	}
}
