package ca.pelravex.clocksfree.stages;

import ca.pelravex.clocksfree.clockface.ScrollingColumnsActor;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Holds the ScrollingColumnsActor; draws in the 480x800 world through ClockScreen's viewport.
 */
public final class PortraitStage6 extends Stage {
	public PortraitStage6() {
		addActor(new ScrollingColumnsActor(this));
	}
}
