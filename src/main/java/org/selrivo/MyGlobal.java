package org.selrivo;

import android.app.Application;

import com.elvorio.wsy.UtilsMe;

/**
 * 应用入口：清单中登记的 Application
 */
public class MyGlobal extends Application {

	/** 当前登录用户，登录前为空用户 */
	public User user = new User();

	@Override
	public void onCreate() {
		super.onCreate();
		UtilsMe.initStorage();
	}
}
