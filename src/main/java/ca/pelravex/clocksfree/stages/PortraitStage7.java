package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.PendulumActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the PendulumActor; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage7 extends Stage {
	public PortraitStage7() {
		addActor(new PendulumActor(this));
	}
}
