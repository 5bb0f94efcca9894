/*
 * Animates four vertical columns of pipes at x 30, 85, 355 and 410, each with a front and a back
 * layer that scroll in opposite directions. Each moving strip is a pair of 800-pixel rectangles
 * stacked end to end. When the leading one has moved a full height, the trailing one takes its
 * place and a fresh one is placed 800 pixels behind, so the strip looks endless. act moves or
 * recycles two groups of eight rectangles, and draw paints all back pipes before the front ones.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage6;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ScrollingColumnsActor extends Actor {

    /**
     * Pixels per second, since act multiplies it by delta.
     */
    private int scrollSpeed = 30;
    public PortraitStage6 parentStage;
    /**
     * Each rectangle's x and y mark the bottom-left corner of one 40 by 800 pipe segment.
     */
    private Rectangle rightLowerPipe, rightUpperPipe, leftLowerPipe, leftUpperPipe, midLowerPipe, midUpperPipe,
            leftMidLowerPipe, leftMidUpperPipe, rightLowerBackPipe, rightUpperBackPipe, leftLowerBackPipe, leftUpperBackPipe,
            midLowerBackPipe, midUpperBackPipe, leftMidLowerBackPipe, leftMidUpperBackPipe;

    public ScrollingColumnsActor(PortraitStage6 parentStage) {
        this.parentStage = parentStage;
        // Every Lower rectangle starts at y 0. Rectangles in the upward group keep their trailing
        // pipe at -800, below it, and those in the downward group at 800, above it.
        rightLowerPipe = new Rectangle(410, 0, 40, 800);
        rightUpperPipe = new Rectangle(410, -800, 40, 800);
        leftLowerPipe = new Rectangle(30, 0, 40, 800);
        leftUpperPipe = new Rectangle(30, -800, 40, 800);
        midLowerPipe = new Rectangle(355, 0, 40, 800);
        midUpperPipe = new Rectangle(355, 800, 40, 800);
        leftMidLowerPipe = new Rectangle(85, 0, 40, 800);
        leftMidUpperPipe = new Rectangle(85, 800, 40, 800);
        rightLowerBackPipe = new Rectangle(410, 0, 40, 800);
        rightUpperBackPipe = new Rectangle(410, 800, 40, 800);
        leftLowerBackPipe = new Rectangle(30, 0, 40, 800);
        leftUpperBackPipe = new Rectangle(30, 800, 40, 800);
        midLowerBackPipe = new Rectangle(355, 0, 40, 800);
        midUpperBackPipe = new Rectangle(355, -800, 40, 800);
        leftMidLowerBackPipe = new Rectangle(85, 0, 40, 800);
        leftMidUpperBackPipe = new Rectangle(85, -800, 40, 800);
    }

    @Override
    public final void act(float delta) {
        // Upward group: front right and left columns plus back middle columns. Only rightLowerPipe
        // is tested; the other seven rise by the same amount and are reset together, so they stay
        // in step with it. At 30 pixels per second a cycle takes about 26.7 seconds. On the frame
        // it ends, the old upper pipe, now just below 0, becomes the lower one, and nothing in
        // this group moves that frame.
        if (rightLowerPipe.y + scrollSpeed * delta >= 800) {
            rightLowerPipe = rightUpperPipe;
            rightUpperPipe = new Rectangle(410, -800, 40, 800);
            leftLowerPipe = leftUpperPipe;
            leftUpperPipe = new Rectangle(30, -800, 40, 800);
            midLowerBackPipe = midUpperBackPipe;
            midUpperBackPipe = new Rectangle(355, -800, 40, 800);
            leftMidLowerBackPipe = leftMidUpperBackPipe;
            leftMidUpperBackPipe = new Rectangle(85, -800, 40, 800);
        } else {
            // Subtracting scrollSpeed times -delta raises y; with delta 0.016 each pipe rises 0.48
            // pixels.
            rightLowerPipe.y -= scrollSpeed * -(delta);
            rightUpperPipe.y -= scrollSpeed * -(delta);
            leftLowerPipe.y -= scrollSpeed * -(delta);
            leftUpperPipe.y -= scrollSpeed * -(delta);
            midLowerBackPipe.y -= scrollSpeed * -(delta);
            midUpperBackPipe.y -= scrollSpeed * -(delta);
            leftMidLowerBackPipe.y -= scrollSpeed * -(delta);
            leftMidUpperBackPipe.y -= scrollSpeed * -(delta);
        }

        // Downward group: front middle columns plus back right and left columns. It mirrors the
        // upward group, with midUpperPipe as the tested rectangle and each new trailing pipe
        // placed at 800.
        if (midUpperPipe.y - scrollSpeed * delta <= 0) {
            midLowerPipe = midUpperPipe;
            midUpperPipe = new Rectangle(355, 800, 40, 800);
            leftMidLowerPipe = leftMidUpperPipe;
            leftMidUpperPipe = new Rectangle(85, 800, 40, 800);
            rightLowerBackPipe = rightUpperBackPipe;
            rightUpperBackPipe = new Rectangle(410, 800, 40, 800);
            leftLowerBackPipe = leftUpperBackPipe;
            leftUpperBackPipe = new Rectangle(30, 800, 40, 800);
        } else {
            // Adding scrollSpeed times -delta lowers y by the same amount the other group rises.
            midLowerPipe.y += scrollSpeed * -(delta);
            midUpperPipe.y += scrollSpeed * -(delta);
            leftMidLowerPipe.y += scrollSpeed * -(delta);
            leftMidUpperPipe.y += scrollSpeed * -(delta);
            rightLowerBackPipe.y += scrollSpeed * -(delta);
            rightUpperBackPipe.y += scrollSpeed * -(delta);
            leftLowerBackPipe.y += scrollSpeed * -(delta);
            leftUpperBackPipe.y += scrollSpeed * -(delta);
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The 804 by 40 texture is laid flat and turned 90 degrees about its centre 402, 20. That
        // centre lands at x + 20, y + 402, so the turned image covers x to x + 40 and y to y +
        // 804, running 4 pixels into the next segment of its strip.
        batch.draw(Textures.pipeBack, rightLowerBackPipe.x - 382, rightLowerBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, rightUpperBackPipe.x - 382, rightUpperBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, leftLowerBackPipe.x - 382, leftLowerBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, leftUpperBackPipe.x - 382, leftUpperBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, midLowerBackPipe.x - 382, midLowerBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, midUpperBackPipe.x - 382, midUpperBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, leftMidLowerBackPipe.x - 382, leftMidLowerBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipeBack, leftMidUpperBackPipe.x - 382, leftMidUpperBackPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        // Front pipes come after all back pipes, so they are painted on top wherever the two
        // layers overlap.
        batch.draw(Textures.pipe, rightLowerPipe.x - 382, rightLowerPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, rightUpperPipe.x - 382, rightUpperPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, leftLowerPipe.x - 382, leftLowerPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, leftUpperPipe.x - 382, leftUpperPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, midLowerPipe.x - 382, midLowerPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, midUpperPipe.x - 382, midUpperPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, leftMidLowerPipe.x - 382, leftMidLowerPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);
        batch.draw(Textures.pipe, leftMidUpperPipe.x - 382, leftMidUpperPipe.y + 382, 402, 20, 804, 40, 1, 1, 90);

        //note: y position is not max screen height (i.e., getHeight()), but instead is the number of pixels from the bottom edge of the screen
    }

}
