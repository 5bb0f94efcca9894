package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.SpinnerActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the SpinnerActor; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage5 extends Stage {
	public PortraitStage5() {
		addActor(new SpinnerActor(this));
	}
}
