package ca.pelravex.clocksfree;

public interface FrameState {

	/**
	 * On Android, ClockScreen subtracts this from 240 to set the camera x.
	 */
	public float getOffset();
	
}
