package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.DateActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the DateActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage3 extends Stage {
	public LandscapeStage3() {
		addActor(new DateActor(this));
	}
}
