package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.BackgroundActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the BackgroundActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage1 extends Stage {
	public LandscapeStage1() {
		addActor(new BackgroundActor(this));
	}
}
