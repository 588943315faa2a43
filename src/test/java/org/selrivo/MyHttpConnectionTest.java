package org.selrivo;

import static org.junit.Assert.assertEquals;

import com.elvorio.wsy.Utils;
import com.loopj.android.http.RequestParams;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHttpConnectionTest {

	private static final String RES = MyHttpConnection.server_resource_url;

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

	/** J5 */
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
}
