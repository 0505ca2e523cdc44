/*
 * Turns an arbitrary object that describes an ad into an action. doNext reads getAppId and
 * getAppKind from the object by reflection and looks the id up in the local ad cache. It then
 * opens the in-app web page for kind 1 or starts a download for kind 2. Nothing happens when the
 * object, either reflected value or the cached ad is null, or when the kind is any other number.
 */
package com.solrivex.rain.core;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.solrivex.rain.byoz.activity.WebActivityLogic;
import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.bean.CustomAdInfo;
import com.solrivex.rain.util.DownloadLauncher;
import com.solrivex.rain.util.IntentUtils;
import com.solrivex.rain.util.Reflector;

public class CustomRelativelayoutLogic {	
	private void sendAction(int action,Integer value,RelativeLayout relativeLayout){
		if(value!=null){
			CustomAdInfo adInfo=getCustomAdInfo(value,relativeLayout.getContext());
			if(adInfo!=null){
				CustomBusiness.getInstance().postActionRequest(relativeLayout.getContext(), adInfo,action);
			}
		}
	}
	private void sendActionClick(Integer value,RelativeLayout relativeLayout){
		sendAction(4,value,relativeLayout);
	}
	private void sendActionShow(Integer value,RelativeLayout relativeLayout){
		sendAction(3,value,relativeLayout);
	}
	/**
	 * Opens a fresh cache DAO on every call and queries it with the fixed arguments shown; a null
	 * return means the id has no cached entry.
	 */
	private CustomAdInfo getCustomAdInfo(Integer value,Context context){
		AdCacheDao<CustomAdInfo> adCacheDao = new AdCacheDao<CustomAdInfo>(context);
		adCacheDao.open(context);
		return adCacheDao.queryAd(7, value, 1, false);
	}
	/**
	 * The id and kind must render as decimal integers, since Integer.valueOf on a non-numeric
	 * toString throws NumberFormatException, which is not caught here; for example an id of "12"
	 * with kind "2" looks up cached ad 12 and downloads it.
	 */
	public void doNext(Object object,Context context){
		System.out.println("dsfsfsdfdsfdsfd");
		if (object != null) {
			
			System.out.println(22222222);
			Reflector reflector = Reflector.wrap(object);
        	 Object AppId = reflector.callMethod("getAppId").get();
             if (AppId != null) {
            	 System.out.println(555555559);
            	 // The cache lookup happens before the kind is read, so a cache read is made even
            	 // when the kind turns out to be null.
            	 CustomAdInfo customAdInfo= getCustomAdInfo(Integer.valueOf(AppId.toString()), context);
            	 System.out.println("AppName:"+(customAdInfo != null ? customAdInfo.getAppName() : null));
                 Object AppKind = reflector.callMethod("getAppKind").get();
                 if (AppKind != null) {
                	 System.out.println(444444);
                	  
                        if(customAdInfo!=null){
                      	  Integer kind =Integer.valueOf(AppKind.toString());
                      	  System.out.println(kind+"sdfsdfdsd");
                      	  if(kind!=null){
                      		  if(kind==1){
                      			  startWebActivity(customAdInfo,context);
                      		  }else if(kind==2)
                      		  {
                      			  System.out.println("准备下载了");
                      			  downLoad(customAdInfo,context);
                      		  }
                      	  }
                        
                      }
                	 
                }
             }
             
		}
	}
	private void startWebActivity(CustomAdInfo adinfo,Context context){
		try {
            Intent intent = new Intent();
            IntentUtils.createSmartActivityIntent(context, intent, WebActivityLogic.class);
            intent.putExtra(EncryptedStrings.adInfoKey, adinfo);
            intent.putExtra(EncryptedStrings.adTypeKey, 6);
            // NEW_TASK lets the activity start from a non-Activity context; any exception while
            // building or starting the intent is dropped, so a failed launch is silent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}
	private void downLoad(CustomAdInfo adinfo,Context context){
		System.out.println("跳到下载方法了");
		 DownloadLauncher.startDownload(context, adinfo, 7, true);
	}
}
