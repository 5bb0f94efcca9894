package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.MoonPhaseActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the MoonPhaseActor; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage4 extends Stage {
	public PortraitStage4() {
		addActor(new MoonPhaseActor(this));
	}
}
