package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.ClockHands;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the ClockHands; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage2 extends Stage {
	public PortraitStage2() {
		addActor(new ClockHands(this));
	}
}
