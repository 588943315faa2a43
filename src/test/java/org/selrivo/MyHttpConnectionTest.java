package org.selrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvorio.wsy.Utils;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.stub.ClientApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyHttpConnectionTest {

	private static final String RES = MyHttpConnection.server_resource_url;

	private static HttpServer server;

	private final MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
	private final List<Bundle> replies = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			replies.add(msg.getData());
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		server = ClientApiServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private Bundle awaitReply() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (replies.isEmpty() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(1, replies.size());
		return replies.get(0);
	}

	private static JSONObject content(Bundle reply) {
		return JSON.parseObject(reply.getString("content"));
	}

	/** the signature rule */
	@Test
	public void signatureTextIsTheValuesInKeyOrder() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MyUtil.getMD5("abc"));
		RequestParams first = new RequestParams();
		first.put("b", "2");
		first.put("a", "1&x");
		RequestParams second = new RequestParams();
		second.put("a", "1&x");
		second.put("b", "2");
		assertEquals("1&x2", Utils.getRequestParamValueList(first));
		assertEquals("1&x2", Utils.getRequestParamValueList(second));
		assertEquals("", Utils.getRequestParamValueList(null));
	}

	@Test
	public void resourceUrls() {
		assertEquals("a/b_raw.png", MyHttpConnection.getRawImagePath("a/b.png"));
		assertEquals("", MyHttpConnection.getRawImagePath("noext"));
		assertEquals(RES + "v/clip.jpg", MyHttpConnection.getVideoThumbnailURL("v/clip.mp4", 0, 0));
		assertEquals("", MyHttpConnection.getVideoThumbnailURL("noext", 0, 0));
		assertEquals("/sd/clip.jpg", MyHttpConnection.getLocalVideoThumbnail("/sd/clip.mp4"));
		assertEquals("", MyHttpConnection.getLocalVideoThumbnail("noext"));
		assertEquals(RES + "p/a_raw.png", MyHttpConnection.getPhotoURL("p/a.png", 0, 0));
		assertEquals(RES + "p/a.png", MyHttpConnection.getPhotoURL("p/a.png", 100, 100));

		long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals(RES + "uploads/user/5/photo.png?ts=", MyHttpConnection.getPortraitURL(5, 0, false, 0, 0));
		assertEquals(RES + "uploads/group234/group1234.png?ts=" + today,
				MyHttpConnection.getPortraitURL(1234, 1, true, 0, 0));
	}

	@Test
	public void signedPostRepliesToTheHandler() throws Exception {
		RequestParams params = new RequestParams();
		params.put("phone", "13800000000");
		params.put("password", "secret");
		new MyHttpConnection().post(app, MyHttpConnection.loginUser, params, handler, "7");

		Bundle reply = awaitReply();
		assertEquals(MyHttpConnection.loginUser, reply.getInt("type"));
		assertEquals(MyHttpConnection.NET_RESULT_OK, reply.getInt("state"));
		assertEquals("7", reply.getString("relIdx"));
		JSONObject json = content(reply);
		assertEquals("1", json.getString("result"));
		assertEquals("loginUser", json.getString("msg"));
		assertEquals("POST", json.getString("method"));
		JSONObject fields = json.getJSONObject("fields");
		assertEquals("13800000000", fields.getString("phone"));
		assertEquals("secret", fields.getString("password"));
		String sign = MyUtil.getMD5(MyUtil.getMD5("secret13800000000") + "SIGN_KEY_PLACEHOLDER");
		assertEquals(sign, fields.getString("ya_sign"));
	}

	@Test
	public void syncPostHasTheReplyWhenItReturns() {
		RequestParams params = new RequestParams();
		params.put("isSync", "1");
		new MyHttpConnection().post(app, MyHttpConnection.getFriendList, params, handler);

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, replies.size());
		assertEquals(MyHttpConnection.NET_RESULT_OK, replies.get(0).getInt("state"));
		assertEquals("getFriendList", content(replies.get(0)).getString("msg"));
	}

	@Test
	public void postErrors() throws Exception {
		new MyHttpConnection().post(app, MyHttpConnection.UploadChatVideo, null, handler);
		assertEquals(MyHttpConnection.NET_RESULT_ERROR_SERVER, awaitReply().getInt("state"));

		replies.clear();
		new MyHttpConnection().post(null, MyHttpConnection.loginUser, null, handler);
		assertEquals(MyHttpConnection.NET_RESULT_ERROR_CONTENT, awaitReply().getInt("state"));
	}

	@Test
	public void uploadSendsTheFileAndTheUsersFields() throws Exception {
		File file = new File(app.getCacheDir(), "portrait.png");
		Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
		app.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).edit()
				.putString("wsy_getui_cid", "cid-9").commit();
		app.user.setUserToken("token-1");

		MyHttpConnection con = new MyHttpConnection();
		con.param1 = file.getPath();
		con.param3 = "0";
		con.post(app, MyHttpConnection.uploadUserPortrait, null, handler);

		Bundle reply = awaitReply();
		assertEquals(MyHttpConnection.NET_RESULT_OK, reply.getInt("state"));
		JSONObject json = content(reply);
		assertEquals("uploadUserPortrait", json.getString("msg"));
		assertEquals(5, json.getJSONObject("files").getIntValue("file"));
		JSONObject fields = json.getJSONObject("fields");
		assertEquals("token-1", fields.getString("userToken"));
		assertEquals("cid-9", fields.getString("installId"));
		assertEquals("0", fields.getString("type"));

		replies.clear();
		con.param1 = new File(app.getCacheDir(), "missing.png").getPath();
		con.post(app, MyHttpConnection.uploadUserPortrait, null, handler);
		assertEquals(MyHttpConnection.NET_RESULT_ERROR_CONTENT, awaitReply().getInt("state"));
	}

	@Test
	public void getReachesTheTypesApi() throws Exception {
		RequestParams params = new RequestParams();
		params.put("page", "2");
		new MyHttpConnection().get(app, MyHttpConnection.getFriendList, params, handler);
		Bundle reply = awaitReply();
		assertEquals(MyHttpConnection.NET_RESULT_OK, reply.getInt("state"));
		JSONObject json = content(reply);
		assertEquals("getFriendList", json.getString("msg"));
		assertEquals("GET", json.getString("method"));
		assertEquals("2", json.getJSONObject("fields").getString("page"));

		replies.clear();
		Header[] headers = {new BasicHeader("Accept-Language", "zh")};
		new MyHttpConnection().getWithHeader(app, MyHttpConnection.getMsgFriendList, params, handler, headers);
		reply = awaitReply();
		assertEquals(MyHttpConnection.NET_RESULT_OK, reply.getInt("state"));
		json = content(reply);
		assertEquals("getMsgFriendList", json.getString("msg"));
		assertEquals("2", json.getJSONObject("fields").getString("page"));
	}
}
