/*
 * Scrolls four rows of bands, each band a pair of 800 px rectangles set end to end so its texture
 * repeats without a gap. In each row, a back band and a front band move in opposite directions at
 * scrollSpeed pixels per second. act moves every pair and, when a pair's leading copy would pass
 * the edge, promotes the trailing copy and creates a new one off screen. draw paints all back
 * bands before the front ones.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage6;

public final class ScrollingBandActor extends Actor {
    public LandscapeStage6 parentStage;
    /**
     * Pixels per second; act multiplies it by delta.
     */
    private int scrollSpeed = 30;
    /**
     * Each band is a main rectangle plus a Wrap rectangle 800 px behind it in the direction of
     * travel.
     */
    private Rectangle topScroll;
    private Rectangle topScrollWrap;
    private Rectangle bottomScroll;
    private Rectangle bottomScrollWrap;
    private Rectangle middleScroll;
    private Rectangle middleScrollWrap;
    private Rectangle lowScroll;
    private Rectangle lowScrollWrap;
    private Rectangle topDraw;
    private Rectangle topDrawWrap;
    private Rectangle bottomDraw;
    private Rectangle bottomDrawWrap;
    private Rectangle middleDraw;
    private Rectangle middleDrawWrap;
    private Rectangle lowDraw;
    private Rectangle lowDrawWrap;


    public ScrollingBandActor(LandscapeStage6 parentStage) {
        this.parentStage = parentStage;
        topScroll = new Rectangle(0, 410, 800, 40);
        topScrollWrap = new Rectangle(-800, 410, 800, 40);
        bottomScroll = new Rectangle(0, 30, 800, 40);
        bottomScrollWrap = new Rectangle(-800, 30, 800, 40);
        middleScroll = new Rectangle(0, 355, 800, 40);
        middleScrollWrap = new Rectangle(800, 355, 800, 40);
        lowScroll = new Rectangle(0, 85, 800, 40);
        lowScrollWrap = new Rectangle(800, 85, 800, 40);
        topDraw = new Rectangle(0, 410, 800, 40);
        topDrawWrap = new Rectangle(800, 410, 800, 40);
        bottomDraw = new Rectangle(0, 30, 800, 40);
        bottomDrawWrap = new Rectangle(800, 30, 800, 40);
        middleDraw = new Rectangle(0, 355, 800, 40);
        middleDrawWrap = new Rectangle(-800, 355, 800, 40);
        lowDraw = new Rectangle(0, 85, 800, 40);
        lowDrawWrap = new Rectangle(-800, 85, 800, 40);
    }

    @Override
    public final void act(float delta) {
        // Only topScroll is tested, yet all four right-moving bands swap together; this works
        // because they start at the same x and move by the same amount each frame.
        boolean goingright = (topScroll.x + (scrollSpeed * delta) >= 800);
        if (goingright) {
            // The wrap copy, now near x = 0, becomes the main one, and a new wrap is made at -800;
            // the old main at the right edge is dropped. No band moves on the frame of a swap.
            topScroll = topScrollWrap;
            topScrollWrap = new Rectangle(-800, 410, 800, 40);
            bottomScroll = bottomScrollWrap;
            bottomScrollWrap = new Rectangle(-800, 30, 800, 40);
            middleDraw = middleDrawWrap;
            middleDrawWrap = new Rectangle(-800, 355, 800, 40);
            lowDraw = lowDrawWrap;
            lowDrawWrap = new Rectangle(-800, 85, 800, 40);
        } else {
            // Subtracting speed times -delta adds 30 * delta, so the band moves right; at delta
            // 1/60 that is 0.5 px, so a band crosses 800 px in about 26.7 seconds.
            topScroll.x -= scrollSpeed * -delta;
            topScrollWrap.x -= scrollSpeed * -delta;
            bottomScroll.x -= scrollSpeed * -delta;
            bottomScrollWrap.x -= scrollSpeed * -delta;
            middleDraw.x -= scrollSpeed * -delta;
            middleDrawWrap.x -= scrollSpeed * -delta;
            lowDraw.x -= scrollSpeed * -delta;
            lowDrawWrap.x -= scrollSpeed * -delta;
        }

        // Mirrors the test above for the left-moving bands, with middleScrollWrap as the shared
        // marker: the swap comes when the copy that started at 800 would reach 0.
        boolean goingleft = (middleScrollWrap.x - (scrollSpeed * delta) <= 0);
        if (goingleft) {
            middleScroll = middleScrollWrap;
            middleScrollWrap = new Rectangle(800, 355, 800, 40);
            lowScroll = lowScrollWrap;
            lowScrollWrap = new Rectangle(800, 85, 800, 40);
            topDraw = topDrawWrap;
            topDrawWrap = new Rectangle(800, 410, 800, 40);
            bottomDraw = bottomDrawWrap;
            bottomDrawWrap = new Rectangle(800, 30, 800, 40);
        } else {
            // Adding speed times -delta moves the band left by 30 * delta.
            middleScroll.x += scrollSpeed * -delta;
            middleScrollWrap.x += scrollSpeed * -delta;
            lowScroll.x += scrollSpeed * -delta;
            lowScrollWrap.x += scrollSpeed * -delta;
            topDraw.x += scrollSpeed * -delta;
            topDrawWrap.x += scrollSpeed * -delta;
            bottomDraw.x += scrollSpeed * -delta;
            bottomDrawWrap.x += scrollSpeed * -delta;
        }

    }


    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // A width of 800 + 4 makes neighbouring copies overlap by 4 px, so a smaller seam, such as
        // the one a swap leaves, stays covered.
        batch.draw(Textures.backBand, topDraw.x, topDraw.y, 800 + 4, 40);
        batch.draw(Textures.backBand, topDrawWrap.x, topDrawWrap.y, 800 + 4, 40);
        batch.draw(Textures.backBand, bottomDraw.x, bottomDraw.y, 800 + 4, 40);
        batch.draw(Textures.backBand, bottomDrawWrap.x, bottomDrawWrap.y, 800 + 4, 40);
        batch.draw(Textures.backBand, middleDraw.x, middleDraw.y, 800 + 4, 40);
        batch.draw(Textures.backBand, middleDrawWrap.x, middleDrawWrap.y, 800 + 4, 40);
        batch.draw(Textures.backBand, lowDraw.x, lowDraw.y, 800 + 4, 40);
        batch.draw(Textures.backBand, lowDrawWrap.x, lowDrawWrap.y, 800 + 4, 40);

        // Front bands share y values with the back bands, so drawing them second puts them on top.
        batch.draw(Textures.frontBand, topScroll.x, topScroll.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, topScrollWrap.x, topScrollWrap.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, bottomScroll.x, bottomScroll.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, bottomScrollWrap.x, bottomScrollWrap.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, middleScroll.x, middleScroll.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, middleScrollWrap.x, middleScrollWrap.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, lowScroll.x, lowScroll.y, 800 + 4, 40);
        batch.draw(Textures.frontBand, lowScrollWrap.x, lowScrollWrap.y, 800 + 4, 40);


    }
}
