package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.DateDisplay;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the DateDisplay; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage3 extends Stage {
	public PortraitStage3() {
		addActor(new DateDisplay(this));
	}
}
