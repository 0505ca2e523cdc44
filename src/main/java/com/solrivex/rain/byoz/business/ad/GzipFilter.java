/*
 * Gzip-compresses outgoing request bytes and decompresses response bytes on a request context.
 * Interrupted and cached requests are skipped. process sets the context's gzip flag to 1 after
 * compressing, and accept decompresses only when the flag is nonzero. A compression failure is
 * logged and leaves the request bytes and flag unchanged, while a decompression failure sets the
 * response bytes to null.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 对数据进行gzip压缩和解压缩
 */
public class GzipFilter<V extends AdInfo> implements
		ResultConsumer<BusinessDataContext<V>>,
		ByteProcessor<BusinessDataContext<V>> {

	public GzipFilter() {
	}

	@Override
	public void process(BusinessDataContext<V> context) {
		if (context.isInterrupt() || context.isHasCache())
			return;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(context.getRequestByteData());
			// finish writes the gzip trailer into out before its bytes are taken; without it the
			// compressed payload would be incomplete.
			gzip.finish();
			context.setRequestByteData(out.toByteArray());
			// The flag is set only after compression succeeds, so a gzip header sent from this
			// flag matches the body.
			context.setGzip(1);
		} catch (IOException e) {
			Logger.logException(e);
		} finally {

			if (gzip != null)
				try {
					gzip.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
		}
	}

	@Override
	public void accept(BusinessDataContext<V> context) {

		if (context.isInterrupt() || context.isHasCache())
			return;
		// When HttpSendFilter has run, this flag was set from the response's gzip header, not left
		// over from the request.
		if (context.getGzip()==0)return;
		byte[] source = context.getResponseByteData();
		if (source != null) {
			ByteArrayInputStream in = new ByteArrayInputStream(source);
			ByteArrayOutputStream out = null;
			GZIPInputStream gzip = null;
			try {
				out = new ByteArrayOutputStream();
				gzip = new GZIPInputStream(in);
				byte[] buffer = new byte[4096];
				int offset = -1;
				// read returns -1 at the end of the stream, which ends the copy loop.
				while ((offset = gzip.read(buffer)) >= 0) {
					out.write(buffer, 0, offset);
				}
				context.setResponseByteData(out.toByteArray());
			} catch (IOException e) {
				Logger.logException(e);
				context.setResponseByteData(null);
			}finally{

				if (gzip != null)
					try {
						gzip.close();
					} catch (IOException e) {
						Logger.logException(e);
					}
			}
		}
	}

}
