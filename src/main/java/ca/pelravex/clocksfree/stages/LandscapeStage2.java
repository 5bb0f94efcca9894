package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.ClockActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the ClockActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage2 extends Stage {
	public LandscapeStage2() {
		addActor(new ClockActor(this));
	}
}
