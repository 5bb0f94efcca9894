/*
 * Swings a pendulum texture back and forth by stepping its angle on each act call and drawing it
 * rotated by that angle.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage7;

public final class PendulumActor extends Actor {
    public LandscapeStage7 parentStage;
    public boolean swingingForward;
    public float angle;
    public float swingStep;

    public PendulumActor(LandscapeStage7 parentStage) {
        this.parentStage = parentStage;
        swingingForward = true;
        angle = 0f;
        swingStep = 0.5f;
    }

    @Override
    public final void act(float delta) {

        // Reversal is checked before stepping, so the angle peaks at 60.5: at 60.0 the test fails
        // and 0.5 is still added.
        if (angle > 60) {
            swingingForward = false;
        }
        if (angle < -60) {
            swingingForward = true;
        }


        // The step is a fixed 0.5 degrees per call and ignores delta, so the swing rate follows
        // the frame rate.
        if (!swingingForward) {
            angle -= swingStep;
        }
        if (swingingForward) {
            angle += swingStep;
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Origin 50,110 is the centre of the 100 by 220 area, so the texture turns about its
        // middle.
        batch.draw(Textures.pendulum, 350, 130, 50, 110, 100, 220, 1, 1, angle);
    }
}
