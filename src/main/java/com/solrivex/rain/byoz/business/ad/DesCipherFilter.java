/*
 * Applies DES to the byte payloads of a request context. process encrypts the outgoing request
 * bytes and accept decrypts the response bytes, both with the same password from EncryptedStrings.
 * Each step is skipped when the context is interrupted or served from cache. A cipher error is
 * logged, and the matching byte field is then set to null, so later stages see no payload. Being
 * both a ByteProcessor and a ResultConsumer, the filter can sit in both the send and the receive
 * path of a request.
 */
package com.solrivex.rain.byoz.business.ad;

import com.solrivex.rain.byoz.constants.EncryptedStrings;
import com.solrivex.rain.byoz.model.BusinessDataContext;
import com.solrivex.rain.byoz.model.bean.AdInfo;
import com.solrivex.rain.util.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 对数据进行DES加密和解密
 */
public class DesCipherFilter<V extends AdInfo> implements
		ResultConsumer<BusinessDataContext<V>>,
		ByteProcessor<BusinessDataContext<V>> {

	public DesCipherFilter() {
	}

	private byte[] encrypt(byte[] datasource, String password)
			throws InvalidKeyException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// DESKeySpec uses the first 8 bytes of the password in the platform default charset; a
		// password shorter than 8 bytes throws InvalidKeyException.
		DESKeySpec desKey = new DESKeySpec(password.getBytes());
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		SecretKeyFactory keyFactory = null;
		Cipher cipher = null;
		try {
			keyFactory = SecretKeyFactory.getInstance("DES");
			// The bare "DES" transformation takes the provider's default mode and padding, so
			// encrypt and decrypt must keep the same transformation string to match.
			cipher = Cipher.getInstance("DES");
		} catch (NoSuchAlgorithmException e) {
			Logger.logException(e);
		}

		SecretKey securekey = keyFactory.generateSecret(desKey);

		cipher.init(Cipher.ENCRYPT_MODE, securekey);// 用密匙初始化Cipher对象
		// With PKCS5 padding, the output is rounded up to whole 8-byte blocks: 13 bytes become 16,
		// and exactly 16 bytes become 24, because padding always adds at least one byte.
		return cipher.doFinal(datasource);
	}

	private byte[] decrypt(byte[] src, String password)
			throws InvalidKeyException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] result = null;
		Cipher cipher = null;
		// A null source returns null without touching the cipher.
		if (src != null) {
			DESKeySpec desKey = new DESKeySpec(password.getBytes());
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成
			SecretKeyFactory keyFactory = null;
			try {
				keyFactory = SecretKeyFactory.getInstance("DES");
				cipher = Cipher.getInstance("DES");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			SecretKey securekey = keyFactory.generateSecret(desKey);

			cipher.init(Cipher.DECRYPT_MODE, securekey);// 用密匙初始化Cipher对象
			// doFinal throws BadPaddingException when the data was not encrypted with the same
			// key, and accept only logs that.
			result = cipher.doFinal(src);
		}

		return result;
	}

	@Override
	public void process(BusinessDataContext<V> context) {
		// Cached and interrupted requests never reach the network, so their bytes are left as they
		// are.
		if (context.isInterrupt() || context.isHasCache())
			return;
		byte[] mByte = null;
		try {
			mByte = encrypt(context.getRequestByteData(),EncryptedStrings.desPassword );
		} catch (InvalidKeyException e) {
			Logger.logException(e);
		} catch (InvalidKeySpecException e) {
			Logger.logException(e);
		} catch (NoSuchPaddingException e) {
			Logger.logException(e);
		} catch (IllegalBlockSizeException e) {
			Logger.logException(e);
		} catch (BadPaddingException e) {
			Logger.logException(e);
		}
        
		 // This runs even after a caught exception, which replaces the request bytes with null.
		 context.setRequestByteData(mByte);
	}

	@Override
	public void accept(BusinessDataContext<V> context) {

		if (context.isInterrupt() || context.isHasCache())
			return;
		byte[] mByte = null;
		try {
			mByte = decrypt(context.getResponseByteData(),EncryptedStrings.desPassword );
		} catch (InvalidKeyException e) {
			Logger.logException(e);
		} catch (InvalidKeySpecException e) {
			Logger.logException(e);
		} catch (NoSuchPaddingException e) {
			Logger.logException(e);
		} catch (IllegalBlockSizeException e) {
			Logger.logException(e);
		} catch (BadPaddingException e) {
			Logger.logException(e);
		}
        
		 // As in process, a failed decrypt leaves the response bytes as null.
		 context.setResponseByteData(mByte);
	}

}
