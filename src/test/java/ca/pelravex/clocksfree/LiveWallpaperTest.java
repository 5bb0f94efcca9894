/*
 * Checks through Robolectric how Android finds and starts LWP_Android. The manifest query must
 * resolve exactly one wallpaper service, guarded by the wallpaper-binding permission and naming
 * Preferences as its settings activity. The second test creates the service, takes its engine and
 * creates a surface; Robolectric has no EGL, so the expected outcome is an UnsatisfiedLinkError
 * whose stack passes through LWP_Android.onCreateApplication.
 */
package ca.pelravex.clocksfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LWP_Android as the system finds and starts it. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Test
	public void manifestRegistersTheWallpaperWithItsSettingsScreen() throws Exception {
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),
						PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(LWP_Android.class.getName(), found.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		// WallpaperInfo parses the service's wallpaper metadata, which the GET_META_DATA flag
		// above loaded.
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), found.get(0));
		assertEquals(Preferences.class.getName(), info.getSettingsActivity());
	}

	@Test
	public void surfaceCreationReachesOnCreateApplicationThenStopsAtTheDevicesEgl() {
		LWP_Android service = Robolectric.buildService(LWP_Android.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		assertTrue(engine instanceof AndroidLiveWallpaperService.AndroidWallpaperEngine);
		try {
			engine.onSurfaceCreated(null);
			fail("Robolectric has no EGL");
		} catch (UnsatisfiedLinkError e) {
			assertTrue(e.getMessage(), e.getMessage().contains("EGL"));
			// The stack check shows the failure came from inside onCreateApplication, so startup
			// reached that method before stopping.
			assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(frame -> frame.getClassName()
					.equals(LWP_Android.class.getName())
					&& frame.getMethodName().equals("onCreateApplication")));
		}
	}
}
