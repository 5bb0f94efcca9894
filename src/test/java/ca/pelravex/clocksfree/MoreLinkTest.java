/*
 * Checks the last row of the settings screen. Tapping it must start a view intent for the url_more
 * string; when no activity can handle that intent, it must show the unavailable toast and start
 * nothing. tapMore hosts the wallpaper store, builds the activity, lets the main looper settle and
 * taps position 11.
 */
package ca.pelravex.clocksfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's more link. */
@RunWith(RobolectricTestRunner.class)
public class MoreLinkTest {

	static Preferences tapMore() {
		SettingsTest.hostWallpaper();
		Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// the last row, after the two lists and the nine checkboxes
		PreferencesTest.tap(screen.getListView(), 11);
		return screen;
	}

	@Test
	public void moreOpensTheLink() {
		Preferences screen = tapMore();
		// Returns the intent the screen started, or null when none was started.
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(screen.getString(R.string.url_more)), opened.getData());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void moreShowsAToastWhereNothingCanOpenTheLink() {
		// starting an activity that nothing resolves now throws, as on a device
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Preferences screen = tapMore();
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(screen.getString(R.string.settings_toast_unavailable),
				ShadowToast.getTextOfLatestToast());
	}
}
