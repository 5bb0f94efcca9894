package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.Backdrop;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the Backdrop; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage1 extends Stage {
	public PortraitStage1() {
		addActor(new Backdrop(this));
	}
}
