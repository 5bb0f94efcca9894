/*
 * Swings a pendulum texture back and forth by turning it a fixed step each frame between about -60
 * and 60 degrees, drawn rotated about its centre.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage7;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class PendulumActor extends Actor {

    public PortraitStage7 parentStage;
    public boolean movingRight;
    public float angle, speed;

    public PendulumActor(PortraitStage7 parentStage) {
        this.parentStage = parentStage;
        movingRight = true;
        angle = 0f;
        speed = 0.5f;
    }

    /**
     * delta is ignored, so speed is degrees per frame. The limits are checked before the step, so
     * from 0 the angle climbs to 60.5 before turning back.
     */
    @Override
    public final void act(float delta) {
        // swing back and forth between -60 and 60 degrees
        if (angle > 60) {
            movingRight = false;
        }

        if (angle < -60) {
            movingRight = true;
        }

        if (movingRight == false) {
            angle -= speed;
        }

        if (movingRight == true) {
            angle += speed;
        }

    }


    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Origin 50, 110 is the middle of the 100 by 220 box, so the texture pivots about its
        // centre.
        batch.draw(Textures.pendulum, 190, 290, 50, 110, 100, 220, 1, 1, angle);
    }

}
