package org.selrivo;

import android.util.Log;

/**
 * 调试日志，MyHttpConnection.DEBUGLOG 打开时输出
 */
public class DebugLog {

	private static final String TAG = "wsy";

	public static void i(String msg) {
		if (MyHttpConnection.DEBUGLOG) {
			Log.i(TAG, msg);
		}
	}
}
