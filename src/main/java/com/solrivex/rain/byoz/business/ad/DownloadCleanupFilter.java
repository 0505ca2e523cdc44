/*
 * After a request returns status 200, starts the download service for each download record stored
 * in the local ad cache. The query and the launches run in a task given to TaskExecutor, not
 * inside accept. Any other status code does nothing.
 */
package com.solrivex.rain.byoz.business.ad;

import android.content.Context;

import com.solrivex.rain.byoz.business.task.TaskExecutor;
import com.solrivex.rain.byoz.db.AdCacheDao;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.model.bean.DownloadInfoEntity;
import com.solrivex.rain.util.DownloadLauncher;

import java.util.List;

/**
 * 请求成功后，在后台处理数据库中的下载记录
 */
public class DownloadCleanupFilter<V extends AdInfo> implements
		ResultConsumer<BusinessDataContext<V>> {

	private void removeDownloads(Context context){
		AdCacheDao<V> dao = new AdCacheDao<V>(context);
		List<DownloadInfoEntity> downloads = dao.queryDownloads();
		for(DownloadInfoEntity entity:downloads){
			try{
				// Each record is launched separately, and an exception from one is swallowed, so
				// the remaining records are still started.
				DownloadLauncher.startDownloadService(context, entity);
			}catch(Exception e){}
		}
	}
	public void handleResponse(final BusinessDataContext<V> context) {
		if (200 == context.getStateCode()) {
			TaskExecutor.post(new Runnable() {
				@Override
				public void run() {
					removeDownloads(context.getContext());
				}
			});

		}

	}

	@Override
	public void accept(BusinessDataContext<V> t) {
		handleResponse(t);
	}

}
