package ca.pelravex.clocksfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings store as the running wallpaper holds it: Gdx.app is the wallpaper's libGDX
 * application, whose preferences are the service's SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Gdx.app as the wallpaper engine makes it; the store the settings screen uses too. */
	static SharedPreferences hostWallpaper() {
		LWP_Android service = Robolectric.buildService(LWP_Android.class).create().get();
		Gdx.app = new AndroidLiveWallpaper(service);
		return service.getSharedPreferences("samsstuffclocksfree", 0);
	}

	@Test
	public void loadWritesTheDefaultsOnFirstRunThenReadsWhatIsStored() {
		SharedPreferences stored = hostWallpaper();
		Settings.load();
		Map<String, ?> defaults = stored.getAll();
		assertEquals(11, defaults.size());
		for (String key : new String[] { "ck1bolt", "ck1outerring", "ck1showline", "ck1swingarm",
				"ck1rotatearcs", "ck1showarcs", "ck1showhr", "ck1showday", "ck1showmoon" }) {
			assertEquals(key, true, defaults.get(key));
		}
		assertEquals("2", defaults.get("screenPortView"));
		assertEquals("1", defaults.get("screenLandView"));

		stored.edit().putBoolean("ck1showmoon", false).putString("screenLandView", "0").commit();
		Settings.load();
		assertFalse(Settings.showMoon);
		assertTrue(Settings.showDay);
		assertEquals("0", Settings.landscapeView);
		assertEquals("2", Settings.portraitView);
	}
}
