package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.stages.PortraitStage5;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SpinnerActor extends Actor {

    public PortraitStage5 parentStage;
    public float angle, secondAngle, speed;

    public SpinnerActor(PortraitStage5 parentStage) {
        this.parentStage = parentStage;
        angle = 0f;
        secondAngle = 180f;
        // This is degrees per second, so each disc turns once every 144 s.
        speed = 2.5f;
    }

    @Override
    public final void act(float delta) {
        if (Settings.rotateArcs) {
            // The outer disc turns clockwise and the inner one counterclockwise; both hold still
            // while Settings.rotateArcs is false.
            angle -= speed * delta;
            if (angle < 0){
                angle = 360f;
            }
            secondAngle += speed * delta;
            if (secondAngle > 360f) {
                secondAngle = 0f;
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Both origins are texture centres, so the discs turn about the same point (240, 400).
        batch.draw(Textures.spinnerOuter, 130, 290, 110, 110, 220, 220, 1, 1, angle);
        batch.draw(Textures.spinnerInner, 165, 325, 75, 75, 150, 150, 1, 1, secondAngle);
        //note: y position is not max screen height (i.e., getHeight()), but instead is the number of pixels from the bottom edge of the screen
    }

}
