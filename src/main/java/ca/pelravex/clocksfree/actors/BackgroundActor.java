/*
 * Draws the animated backdrop for the first landscape stage and advances its motion from the
 * scene2d act/draw cycle. act moves the floating bars and the two tiled ground bands, turns twelve
 * spokes and picks random side-light digits; draw then renders sky, spokes, bands, side lights,
 * horizon, bars and stand in that order, so each later item covers the earlier ones. Each animated
 * part is gated by a Settings flag read on every act call: showLine for bands and bars,
 * showOuterRing for spokes, showBolt for the side lights. The showDigits flag is static, so every
 * instance shares the value the latest act call copied from Settings.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage1;

/**
 * An extended actor class that draws the background for the first landscape stage
 */
public final class BackgroundActor extends Actor {

    /**
     * Reference to the parent stage
     */
    public LandscapeStage1 parentStage;

    /**
     * Used to determine if digits should be drawn
     */
    public static boolean showDigits;

    /**
     * Var to hold scroll speed of the ground band and floating bars
     */
    private int scrollSpeed;

    /**
     * Values for angles of rays of the background
     */
    public float
            spokeAngle0,
            spokeAngle1,
            spokeAngle2,
            spokeAngle3,
            spokeAngle4,
            spokeAngle5,
            spokeAngle6,
            spokeAngle7,
            spokeAngle8,
            spokeAngle9,
            spokeAngle10,
            spokeAngle11;

    /**
     * Spin speed of the rays in degrees
     */
    public float spinRate;

    /**
     * Int vars to hold the digits to display
     */
    public int leftDigit;
    /**
     * Both digits start at 1 and are then redrawn from 1 to 4 inclusive; draw matches each value
     * to one of four side-light images, with the right one mirrored.
     */
    public int rightDigit;

    /**
     * Timers and intervals for cycling of digits
     */
    private float tickTimer;
    /**
     * tickInterval is in seconds, so at 0.2 the digits are re-rolled about five times a second
     * while tickTimer counts up toward it.
     */
    private float tickInterval;

    /**
     * Rectangles for band and bar positions
     */
    private Rectangle bandFront;
    /**
     * bandBack starts one full band width (800) left of bandFront, so together they tile x from
     * -800 to 800 as both scroll right.
     */
    private Rectangle bandBack;
    private Rectangle barLeft;
    /**
     * Both bars start just off-screen: barLeft spans -110 to 0 and barRight starts at the right
     * edge, x = 800.
     */
    private Rectangle barRight;

    /**
     * Constructor - initialize all vars
     *
     * @param parentStage Reference to the parent stage
     */
    public BackgroundActor(LandscapeStage1 parentStage) {
        this.parentStage = parentStage;
        // spinRate is subtracted once per act call rather than scaled by delta, so the spoke speed
        // follows the call rate.
        this.spinRate = 0.2f;

        // scrollSpeed is in pixels per second for the bands; the bars move 8 times as fast.
        scrollSpeed = 30;

        bandFront = new Rectangle(0, 197, 800, 84);
        bandBack = new Rectangle(-800, 197, 800, 84);
        barLeft = new Rectangle(-110, 286, 110, 14);
        barRight = new Rectangle(800, 180, 110, 14);

        // Twelve spokes 15 degrees apart; each spoke is drawn through its centre, so the set puts
        // a ray every 15 degrees around the full circle.
        spokeAngle0 = 0;
        spokeAngle1 = 15;
        spokeAngle2 = 30;
        spokeAngle3 = 45;
        spokeAngle4 = 60;
        spokeAngle5 = 75;
        spokeAngle6 = 90;
        spokeAngle7 = 105;
        spokeAngle8 = 120;
        spokeAngle9 = 135;
        spokeAngle10 = 150;
        spokeAngle11 = 165;

        leftDigit = 1;
        rightDigit = 1;

        tickTimer = 0;
        tickInterval = 0.2f;

        // Reset to false here, then overwritten from Settings.showBolt on every act call.
        showDigits = false;
    }

    /**
     * Overridden act method
     * Contains logic for scrolling,
     * spinning,
     * and cycling of digits
     *
     * @param delta delta time
     */
    @Override
    public void act(float delta) {
        // Bands and bars only move while showLine is set; otherwise they hold their positions.
        if (Settings.showLine) {
            // At 30 px/s times 8 the left bar moves 240 px/s; once its left edge passes 800 it is
            // fully off the right side and restarts at -110, just off the left.
            barLeft.x += (scrollSpeed * delta) * 8;
            if (barLeft.x > 800) barLeft.x = -110;
            // The right bar mirrors this, moving left until it is fully past the left edge (x <
            // -110), then restarting at 800.
            barRight.x -= (scrollSpeed * delta) * 8;
            if (barRight.x < -110) barRight.x = 800;
            // The step is tested before it is applied. If the front band would reach 800, the back
            // band (then at about x = 0) becomes the front without moving this frame and a new
            // back is placed at -800. Example: front 799.5, back -0.5, step 1 gives front -0.5 and
            // back -800.
            if (bandFront.x + (scrollSpeed * delta) >= 800) {
                bandFront = bandBack;
                bandBack = new Rectangle(-800, 197, 800, 84);
            } else {
                bandFront.x += (scrollSpeed * delta);
                bandBack.x += (scrollSpeed * delta);
            }
        }
        // All twelve angles drop by the same amount, so the 15-degree spacing holds; the angles
        // are never wrapped and keep decreasing.
        if (Settings.showOuterRing) {
            spokeAngle0 -= spinRate;
            spokeAngle1 -= spinRate;
            spokeAngle2 -= spinRate;
            spokeAngle3 -= spinRate;
            spokeAngle4 -= spinRate;
            spokeAngle5 -= spinRate;
            spokeAngle6 -= spinRate;
            spokeAngle7 -= spinRate;
            spokeAngle8 -= spinRate;
            spokeAngle9 -= spinRate;
            spokeAngle10 -= spinRate;
            spokeAngle11 -= spinRate;
        }
        // showDigits is static and recopied from showBolt on every act call, so turning the
        // setting off also hides the side lights in draw.
        showDigits = Settings.showBolt;
        if (showDigits) {
            tickTimer += delta;
            // The timer resets to 0 instead of subtracting the interval, so any overshoot past 0.2
            // s is dropped; MathUtils.random(1, 4) includes both ends.
            if (tickTimer > tickInterval) {
                leftDigit = MathUtils.random(1, 4);
                rightDigit = MathUtils.random(1, 4);
                tickTimer = 0;
            }
        }
    }

    /**
     * Overridden draw method
     * Draws all graphic elements of background
     *
     * @param batch      SpriteBatch
     * @param parentAlpha alpha value
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        //draw sky
        batch.draw(
                Textures.sky,
                0,
                0);
        //draw spokes
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle0);
        // Every spoke uses the same rectangle: drawn at (385, -15), 30 by 510, with origin (15,
        // 255), so all turn about the point (400, 240) and only the angle differs.
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle1);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle2);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle3);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle4);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle5);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle6);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle7);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle8);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle9);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle10);
        batch.draw(
                Textures.spoke,
                360 + 25,
                0 - 15,
                15,
                255,
                30,
                510,
                1,
                1,
                spokeAngle11);

        //draw ground band
        batch.draw(
                Textures.band,
                bandFront.x,
                bandFront.y,
                800 + 4,
                84);
        // Each band is drawn 804 wide over its 800-wide rectangle, so it overlaps its neighbour by
        // 4 pixels.
        batch.draw(
                Textures.band,
                bandBack.x,
                bandBack.y,
                800 + 4,
                84);

        //draw digits
        if (showDigits) {
            // At most one of the four left images is drawn, the one matching leftDigit.
            if (leftDigit == 1) {
                batch.draw(
                        Textures.sideLight1,
                        0,
                        210,
                        260,
                        60);
            }
            if (leftDigit == 2) {
                batch.draw(
                        Textures.sideLight2,
                        0,
                        210,
                        260,
                        60);
            }
            if (leftDigit == 3) {
                batch.draw(
                        Textures.sideLight3,
                        0,
                        210,
                        260,
                        60);
            }
            if (leftDigit == 4) {
                batch.draw(
                        Textures.sideLight4,
                        0,
                        210,
                        260,
                        60);
            }

            // A width of -260 from x = 800 spans 540 to 800 and mirrors the image, so the right
            // light faces the left one.
            if (rightDigit == 1) {
                batch.draw(
                        Textures.sideLight1,
                        800,
                        210,
                        -260,
                        60);
            }
            if (rightDigit == 2) {
                batch.draw(
                        Textures.sideLight2,
                        800,
                        210,
                        -260,
                        60);
            }
            if (rightDigit == 3) {
                batch.draw(
                        Textures.sideLight3,
                        800,
                        210,
                        -260,
                        60);
            }
            if (rightDigit == 4) {
                batch.draw(
                        Textures.sideLight4,
                        800,
                        210,
                        -260,
                        60);
            }
        }

        //draw horizon
        batch.draw(
                Textures.horizon,
                0,
                160);
        // The second horizon copy is drawn 240 wide with negative width from x = 800, covering 560
        // to 800 mirrored.
        batch.draw(
                Textures.horizon,
                800,
                160,
                -240,
                161);
        //draw floating bars
        if (Settings.showLine) {
            // The bars use the same showLine flag as their movement, so they disappear when they
            // stop.
            batch.draw(
                    Textures.bar,
                    barLeft.x,
                    barLeft.y,
                    110,
                    14);
            // Adding 110 to x with a width of -110 covers the same rectangle as barRight,
            // mirrored.
            batch.draw(
                    Textures.bar,
                    barRight.x + 110,
                    barRight.y,
                    -110,
                    14);
        }
        //draw stand
        batch.draw(
                Textures.stand,
                194,
                34);
    }
}
