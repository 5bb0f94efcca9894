package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.RotatingDialActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the RotatingDialActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage5 extends Stage {
	public LandscapeStage5() {
		addActor(new RotatingDialActor(this));
	}
}
