package com.solrivex.rain.byoz.business.ad;

/**
 * 在请求之前对byte[]数据进行一些预处理操作
 */
public interface ByteProcessor<T> {
	/**
	 * 处理数据，压缩或者加密.此过程在请求开始之前,发送请求之前被调用
	 */
	void process(T t);

}
