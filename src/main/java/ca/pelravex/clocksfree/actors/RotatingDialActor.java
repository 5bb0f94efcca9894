/*
 * Turns two dial textures in opposite directions at rotationSpeed degrees per second while
 * Settings.rotateArcs is set; otherwise both keep their angles.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage5;

public final class RotatingDialActor extends Actor {
    public LandscapeStage5 parentStage;
    public float outerRotation;
    public float innerRotation;
    public float rotationSpeed;

    public RotatingDialActor(LandscapeStage5 parentStage) {
        this.parentStage = parentStage;
        outerRotation = 0f;
        // The inner dial starts half a turn away from the outer one.
        innerRotation = 180f;
        rotationSpeed = 2.5f;
    }

    @Override
    public final void act(float delta) {
        if (Settings.rotateArcs) {
            outerRotation -= rotationSpeed * delta;
            // The wrap resets to the far end of the range without carrying the overshoot, so each
            // wrap drops less than one frame's step.
            if (outerRotation < 0) {
                outerRotation = 360f;
            }

            innerRotation += rotationSpeed * delta;
            if (innerRotation > 360) {
                innerRotation = 0f;
            }

        }
    }


    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The dials are concentric: 290 + 110, 130 + 110 and 325 + 75, 165 + 75 both put the pivot
        // at 400,240, the centre of each square.
        batch.draw(Textures.outerDial, 290, 130, 110, 110, 220, 220, 1, 1, outerRotation);

        batch.draw(Textures.innerDial, 325, 165, 75, 75, 150, 150, 1, 1, innerRotation);
    }
}
