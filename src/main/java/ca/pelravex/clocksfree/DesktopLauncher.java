/*
 * Desktop entry point: opens an LWJGL3 window at 800 by 480 and hands ClockGame to the libGDX
 * backend, which then drives its lifecycle.
 */
package ca.pelravex.clocksfree;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Starts the clock in an 800x480 desktop window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setWindowedMode(800, 480);
		new Lwjgl3Application(new ClockGame(), cfg);
	}
}
