package org.selrivo;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvorio.wsy.GlobalConst;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * 工具方法
 */
public class MyUtil {

	/**
	 * 文本(UTF-8)的MD5，小写十六进制
	 */
	public static String getMD5(String str) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 今天零点的时间戳(毫秒)，每天变一次
	 */
	public static long getTodayTimestamp() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/**
	 * 文件是否已存在
	 */
	public static boolean checkAlreadyDowned(String path) {
		return new File(path).exists();
	}

	/**
	 * 读取保存的设置，没有时返回""
	 */
	public static String readSecurePrefer(Context context, String key) {
		SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
		return _pref.getString(key, "");
	}
}
