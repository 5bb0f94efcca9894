package ca.pelravex.clocksfree;

public interface FrameState {

	/**
	 * On Android, ClockScreen subtracts this from the world's centre x to set the camera x.
	 */
	public float getOffset();
	
}
