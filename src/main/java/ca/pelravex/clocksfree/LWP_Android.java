/*
 * Live wallpaper service entry point: onCreateApplication builds a libGDX configuration with
 * compass, accelerometer and wake lock disabled and wallpaper touch events enabled, then
 * initializes a ClockWallpaperListener with it.
 */
package ca.pelravex.clocksfree;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LWP_Android extends AndroidLiveWallpaperService {
	public static float pixelOffset = 0;
	 @Override
	 public void onCreateApplication() {
	     super.onCreateApplication();
	     AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
	     boolean doAccel = false;
	     cfg.useCompass = doAccel;
	     cfg.useWakelock = false;
	     cfg.useAccelerometer = doAccel;
	     cfg.getTouchEventsForLiveWallpaper = true;
	     initialize(new ClockWallpaperListener(), cfg);
	 }
}
