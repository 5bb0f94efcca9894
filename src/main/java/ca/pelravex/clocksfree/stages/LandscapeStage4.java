package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.actors.MoonPhaseActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the MoonPhaseActor; draws in the 800x480 world through ClockScreen's viewport.
 */
public final class LandscapeStage4 extends Stage {
	public LandscapeStage4() {
		addActor(new MoonPhaseActor(this));
	}
}
