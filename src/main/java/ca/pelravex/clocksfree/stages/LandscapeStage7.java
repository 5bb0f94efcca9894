package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.PendulumActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the PendulumActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage7 extends Stage {
	public LandscapeStage7() {
		addActor(new PendulumActor(this));
	}
}
