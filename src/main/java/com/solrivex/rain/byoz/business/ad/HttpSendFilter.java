/*
 * Sends the prepared request bytes as an HTTP POST to one of the server URLs in EncryptedStrings.
 * It stores the status code, gzip flag and response body on the context. Servers are used in turn:
 * each send moves the shared static serverIndex forward before choosing the base URL. Interrupted,
 * cached or already-successful requests and calls with no network do nothing. A transport failure
 * sets the status to 0, and a non-200 reply records its status without touching the response
 * bytes.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.byoz.support.lidroid.xutils.HttpUtils;
import com.solrivex.rain.byoz.support.lidroid.xutils.exception.HttpException;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.RequestParams;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.ResponseStream;
import com.solrivex.rain.byoz.support.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.solrivex.rain.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 执行HTTP请求的助手类
 */
public class HttpSendFilter<V extends AdInfo> implements ResultConsumer<BusinessDataContext<V>>{
	
	public HttpSendFilter(){
		
	}
	
	/**
	 * Returns index + 1, wrapping to 0 at the array length; for example, with 3 URLs, index 2
	 * gives 0.
	 */
	private int nextIndex(String[] urls,int index){
		int length = urls.length;
		index++;
		if(index >=length )return 0;
		return index;
	}
	public void send(BusinessDataContext<V> context){
		// A status of 200 means an earlier send on this context already succeeded, so a repeated
		// call does not send again.
		if(context.isInterrupt()||context.isHasCache()|| context.getStateCode() == 200 )return;
		int type = NetworkUtil.getNetworkType(context.getContext());
		if(type == NetworkUtil.NONE)return;
		String[] urls = EncryptedStrings.serverUrls;
		// The index is moved forward before use, so the first send goes to the position after the
		// starting value.
		EncryptedStrings.serverIndex = nextIndex(urls, EncryptedStrings.serverIndex);
		String BASE_URL = urls[EncryptedStrings.serverIndex];
		HttpUtils httpSender = new HttpUtils(60*1000);
		RequestParams params = new RequestParams();
		params.setBodyEntity(new ByteArrayEntity(context.getRequestByteData()));
		params.addHeader(EncryptedStrings.fixedHeaderName, EncryptedStrings.fixedHeaderValue);
		params.addHeader(EncryptedStrings.appKeyHeader, context.getAppKey()); // APPKEY
		// The gzip header is sent only when GzipFilter has compressed the body.
		if(context.getGzip() == 1)params.addHeader(EncryptedStrings.gzipHeader, "1");
		// The path is the base URL, then the context's URL, then the ad type appended as text.
		String path = BASE_URL+context.getUrl()+context.getAdType();
		try{
			ResponseStream result = httpSender.sendSync(HttpMethod.POST, path, params);
			if(200 == result.getStatusCode()){
				InputStream is = result.getBaseStream();
				context.setStateCode(result.getStatusCode());
				Header supportGzip = result.getBaseResponse().getFirstHeader(EncryptedStrings.gzipHeader);
				context.setGzip(0);
				// Any non-null value of the response's gzip header marks the body as compressed,
				// whatever the value is.
				if(supportGzip != null && supportGzip.getValue()!= null)context.setGzip(1);
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				byte[] temp = new byte[100]; 
			    int length = 0; 
			    // The body is read in 100-byte chunks until read returns 0 or -1.
			    while ( ( length = is.read(temp, 0, 100) ) > 0) { 
			        bo.write(temp, 0, length); 
			    }
			    context.setResponseByteData(bo.toByteArray());
			    is.close();
			}else{
				context.setStateCode(result.getStatusCode());
				if(result.getBaseStream() != null)result.getBaseStream().close();
			}
		}catch(HttpException e){
			context.setStateCode(0);
		}catch(IOException e){
			context.setStateCode(0);
		}
	}
	@Override
	public void accept(BusinessDataContext<V> t) {
		send(t);
	}

}
