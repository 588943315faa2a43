package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

	private static final String RES = "http://chat-server.example:80/YAChatManage/resources/";
	private static final String API = "http://chat-server.example:80/YAChatManage/clientAPI/";
	private static final String CROP = API + "getCropImage";

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void profileLabelsComeFromTheStringResources() {
		assertEquals("女", UtilsMe.getSex(context, 0));
		assertEquals("男", UtilsMe.getSex(context, 1));
		assertEquals("", UtilsMe.getSex(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 0));
		assertEquals("单身", UtilsMe.getMarryState(context, 1));
		assertEquals("已婚", UtilsMe.getMarryState(context, 2));
		assertEquals("保密", UtilsMe.getMarryState(context, 9));
	}

	@Test
	public void storedSettingsAreReadBack() {
		assertEquals("zh", UtilsMe.getLanguage(context));
		assertFalse(UtilsMe.isLogin(context));
		UtilsMe.setScreenW(context, 720);
		UtilsMe.setScreenH(context, 1280);
		UtilsMe.setIsLogin(context, true);
		UtilsMe.setPingtaiAdminIdx(context, 11);
		UtilsMe.setPingtaiOldAdminIdx(context, 10);
		UtilsMe.setXinpengyouBadge(context, 3);
		UtilsMe.setPengyouquanBadge(context, 4);
		UtilsMe.setLanguage(context, "en");
		UtilsMe.setSouyePageUrl(context, "http://shop.example/home");
		UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
		UtilsMe.setTabInfoJObj(context, null);

		assertEquals(720, UtilsMe.getScreenW(context));
		assertEquals(1280, UtilsMe.getScreenH(context));
		assertTrue(UtilsMe.isLogin(context));
		assertEquals(11, UtilsMe.getPingtaiAdminIdx(context));
		assertEquals(10, UtilsMe.getPingtaiOldAdminIdx(context));
		assertEquals(3, UtilsMe.getXinpengyouBadge(context));
		assertEquals(4, UtilsMe.getPengyouquanBadge(context));
		assertEquals("en", UtilsMe.getLanguage(context));
		assertEquals("http://shop.example/home", UtilsMe.getSouyePageUrl(context));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
	}

	@Test
	public void blockMenuBlocksOnlyTheUrlsThatItNames() {
		assertFalse(UtilsMe.isBlockUrl(context, "http://shop.example/home"));
		UtilsMe.setBlockMenu(context, "mall; news");
		assertTrue(UtilsMe.isBlockUrl(context, "http://shop.example/news/1"));
		assertFalse(UtilsMe.isBlockUrl(context, "http://shop.example/home"));
		UtilsMe.setBlockMenu(context, "");
		assertFalse(UtilsMe.isBlockUrl(context, "http://shop.example/news/1"));
	}

	@Test
	public void gonggaoImgUrlFollowsTheStoredInfo() {
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"uploads/splash.jpg\"}");
		assertEquals(RES + "uploads/splash.jpg", UtilsMe.getGonggaoImgUrl(context));
		UtilsMe.setGonggaoInfoJArr(context, "not json");
		assertEquals("", UtilsMe.getGonggaoImgUrl(context));
	}

	@Test
	public void handsFreeListAddsAnIdOnceAndRemovesIt() {
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		UtilsMe.setMiantimoshiYonghu(context, 5, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
		UtilsMe.setMiantimoshiYonghu(context, 5, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
	}

	@Test
	public void imageAndQrcodeUrls() {
		assertEquals("http://cdn.example/a.png", UtilsMe.getImgUrl("http://cdn.example/a.png"));
		assertEquals(RES + "a.png", UtilsMe.getImgUrl("a.png"));

		assertEquals("u.png", UtilsMe.getImgCrop("u.png", 0, 410));
		assertEquals(CROP + "?url=u.png&w=750&h=410", UtilsMe.getImgCrop("u.png", 750, 410));
		assertEquals(CROP + "?url=u.png&w=150&h=150", UtilsMe.getImgCrop("u.png", 150));
		assertEquals("u.png", UtilsMe.getImgCrop("u.png", 60));

		long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + today, UtilsMe.getUserImg(7, true));
		assertEquals(RES + "uploads/group2/group9.png", UtilsMe.getGroupImg(9, 2, false));
		assertEquals(API + "checkQRCodeUrl?platformId=41&kind=3&idx=12", UtilsMe.getQrcodeUrl(3, 12));
	}
}
