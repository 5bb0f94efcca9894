/*
 * Checks that the settings activity shows what the shared store holds and writes each change back
 * where Settings.load reads it. The test seeds all nine checkbox keys and both view lists, opens
 * the activity and checks a checkbox and the two list summaries. It then taps a checkbox row and
 * picks a list entry from its dialog. Finally it sets Settings fields to stale values and reloads,
 * so load must take the tapped values from the store.
 */
package ca.pelravex.clocksfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper's settings screen over the store the wallpaper reads. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	/** Taps the screen's row at position, as a finger does. */
	static void tap(ListView list, int position) {
		// The position is passed as both index and id; idling the main looper runs the posted
		// work, so the preference has updated before this returns.
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenShowsTheStoredValuesAndSavesEachChange() {
		SharedPreferences stored = SettingsTest.hostWallpaper();
		stored.edit().putBoolean("ck1bolt", false).putBoolean("ck1outerring", true)
				.putBoolean("ck1showline", true).putBoolean("ck1swingarm", true)
				.putBoolean("ck1rotatearcs", true).putBoolean("ck1showarcs", true)
				.putBoolean("ck1showhr", true).putBoolean("ck1showday", true)
				.putBoolean("ck1showmoon", true).putString("screenPortView", "0")
				.putString("screenLandView", "2").commit();
		Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		CheckBoxPreference bolt = (CheckBoxPreference) screen.findPreference("ck1bolt");
		ListPreference portrait = (ListPreference) screen.findPreference("screenPortView");
		// ck1bolt was stored false and every other checkbox true.
		assertFalse(bolt.isChecked());
		assertTrue(((CheckBoxPreference) screen.findPreference("ck1showmoon")).isChecked());
		// Stored "0" shows as Fit and "2" as Stretch, so each summary shows the entry label, not
		// the stored value.
		assertEquals("Fit", portrait.getSummary());
		assertEquals("Stretch", screen.findPreference("screenLandView").getSummary());

		// rows: the two lists, then the nine checkboxes from ck1bolt on
		tap(screen.getListView(), 2);
		assertTrue(bolt.isChecked());
		// Row 0 is the portrait list; tapping it opens its choice dialog, where choice 1 stores
		// "1", shown as Fill.
		tap(screen.getListView(), 0);
		AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
		tap(choices.getListView(), 1);
		assertEquals("Fill", portrait.getSummary());

		assertTrue(stored.getBoolean("ck1bolt", false));
		assertEquals("1", stored.getString("screenPortView", null));
		// Stale values, so the checks below can pass only if load reread the store.
		Settings.showBolt = false;
		Settings.portraitView = "2";
		Settings.load();
		assertTrue(Settings.showBolt);
		assertEquals("1", Settings.portraitView);
	}
}
