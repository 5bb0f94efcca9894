/*
 * Gives ClockScreen the horizontal pixel offset that ClockWallpaperListener stores in
 * LWP_Android.pixelOffset.
 */
package ca.pelravex.clocksfree;

final class WallpaperOffsetSource implements FrameState {

	final ClockWallpaperListener owner;
	WallpaperOffsetSource (ClockWallpaperListener wp) {
		owner = wp;
	}
	
	@Override
	public final float getOffset() {
		return LWP_Android.pixelOffset;
	}

}
