package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.ScrollingBandActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the ScrollingBandActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage6 extends Stage {
	public LandscapeStage6() {
		addActor(new ScrollingBandActor(this));
	}
}
