package ca.pelravex.clocksfree;

import com.badlogic.gdx.Gdx;

/** Holds all the user preferences. */
public final class Settings {
	// persistent preferences store
	public static final com.badlogic.gdx.Preferences prefs = Gdx.app
			.getPreferences("samsstuffclocksfree");
	/**
	 * prefs is created when Settings is first used, so Gdx.app must exist by then. These defaults
	 * are what save() writes on first run and must match the fallbacks in load().
	 */
	public static boolean showBolt = true;
	public static boolean showOuterRing = true;
	public static boolean showLine = true;
	public static boolean showSwingArm = true;
	public static boolean rotateArcs = true;
	public static boolean showArcs = true;
	public static boolean showHourHand = true;
	public static boolean showDay = true;
	public static boolean showMoon = true;
	/**
	 * Read by ClockScreen: "0" fit, "1" fill, anything else stretch.
	 */
	public static String portraitView = "2"; // default to stretch in portrait mode
	public static String landscapeView = "1"; // default to fill/crop in landscape mode
/**
 * load the settings
 */
	public static void load() {
		// first check if the settings are empty, i.e. first run
		if ((!Settings.prefs.contains("ck1bolt"))
				|| (!Settings.prefs.contains("ck1outerring"))
				|| (!Settings.prefs.contains("ck1showline"))
				|| (!Settings.prefs.contains("ck1swingarm"))
				|| (!Settings.prefs.contains("ck1rotatearcs"))
				|| (!Settings.prefs.contains("ck1showarcs"))
				|| (!Settings.prefs.contains("ck1showhr"))
				|| (!Settings.prefs.contains("ck1showday"))
				|| (!Settings.prefs.contains("ck1showmoon"))
				|| (!Settings.prefs.contains("screenPortView"))
				|| (!Settings.prefs.contains("screenLandView"))) {
			// it is empty, initialize values with defaults
			save();
		}
		// Settings not empty, load values
		showBolt = Settings.prefs.getBoolean("ck1bolt", true);
		// If any key was missing, save() above has already rewritten all eleven keys from the
		// current in-memory values, so these reads return those.
		showOuterRing = Settings.prefs.getBoolean("ck1outerring", true);
		showLine = Settings.prefs.getBoolean("ck1showline", true);
		showSwingArm = Settings.prefs.getBoolean("ck1swingarm", true);
		rotateArcs = Settings.prefs.getBoolean("ck1rotatearcs", true);
		showArcs = Settings.prefs.getBoolean("ck1showarcs", true);
		showHourHand = Settings.prefs.getBoolean("ck1showhr", true);
		showDay = Settings.prefs.getBoolean("ck1showday", true);
		showMoon = Settings.prefs.getBoolean("ck1showmoon", true);
		// View modes are stored as strings, not ints.
		Settings.landscapeView = Settings.prefs.getString("screenLandView", "1");
		Settings.portraitView = Settings.prefs.getString("screenPortView", "2");
	}
	
	/**
	 * save preferences
	 */
	public static void save() {
		// Copy current values to the persistent preferences.
		Settings.prefs.putBoolean("ck1bolt", showBolt);
		// Key names must match those read in load().
		Settings.prefs.putBoolean("ck1outerring", showOuterRing);
		Settings.prefs.putBoolean("ck1showline", showLine);
		Settings.prefs.putBoolean("ck1swingarm", showSwingArm);
		Settings.prefs.putBoolean("ck1rotatearcs", rotateArcs);
		Settings.prefs.putBoolean("ck1showarcs", showArcs);
		Settings.prefs.putBoolean("ck1showhr", showHourHand);
		Settings.prefs.putBoolean("ck1showday", showDay);
		Settings.prefs.putBoolean("ck1showmoon", showMoon);
		Settings.prefs.putString("screenLandView", landscapeView);
		Settings.prefs.putString("screenPortView", portraitView);
		// Commit the preferences to disk.
		Settings.prefs.flush();
	}
}
