package ca.pelravex.clocksfree;

import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

public final class ClockWallpaperListener extends ClockGame implements AndroidWallpaperListener {

	@Override
	public final void create() {
		// Must be set before super.create(), which hands offsetSource to the new ClockScreen.
		offsetSource = new WallpaperOffsetSource(this);
		super.create();
	}

	/**
	 * Only the horizontal pixel offset is kept; y and the fractional offsets are ignored.
	 */
	@Override
	public final void offsetChange(float x, float y, float dx, float dy,
			int pixx, int pixy) {
		// store the wallpaper's horizontal pixel offset for the camera
		LWP_Android.pixelOffset = pixx;
	}
	
	/**
	 * Preview state is ignored.
	 */
	@Override
	public final void previewStateChange(boolean isPreview) {
	}

	/**
	 * Icon drops are ignored.
	 */
	@Override
	public final void iconDropped(int x, int y) {
	}
}
