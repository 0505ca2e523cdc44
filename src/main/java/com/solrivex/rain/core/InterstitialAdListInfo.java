/*
 * Serializable holder that pairs a list of interstitial ads with the caller's listener object;
 * serializing it succeeds only if the list elements and the listener are themselves serializable.
 */
package com.solrivex.rain.core;

import com.solrivex.rain.byoz.model.bean.TableplaqueAdInfo;

import java.io.Serializable;
import java.util.List;

/*****
 * 
 * 放广告列表以及listener对象
 * 
 * 
 */
public class InterstitialAdListInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<TableplaqueAdInfo> adList;
	private Object listener;

	public List<TableplaqueAdInfo> getAdList() {
		return adList;
	}

	public Object getListener() {
		return listener;
	}

	public void setAdList(List<TableplaqueAdInfo> adList) {
		this.adList = adList;
	}

	public void setListener(Object listener) {
		this.listener = listener;
	}

}
