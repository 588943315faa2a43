package org.selrivo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elvorio.wsy.GlobalConst;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host creates MyGlobal from the manifest and its start makes the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class MyGlobalTest {

	@Test
	public void startCreatesTheFoldersAndAnEmptyUser() {
		MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
		assertNotNull(app.user);
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}
}
