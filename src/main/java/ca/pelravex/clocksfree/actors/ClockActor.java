/*
 * Draws an analogue clock for the second landscape stage from the device's current local time and
 * spins three decorative rings around it. act reads hour, minute and second from Calendar on every
 * call, turns them into hand angles and advances the ring angles by delta; draw then uses those
 * fields. Every rotated part is positioned so it turns about the same screen point, (400, 240).
 * Only the numeral for the current hour is shown, and a fast flash ring appears during the first
 * minute of each hour.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Calendar;

import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage2;

/**
 * An extended actor class that draws the clock for the second landscape stage
 */
public final class ClockActor extends Actor {

    /**
     * Reference to parent stage
     */
    public LandscapeStage2 parentStage;

    /**
     * Ring spin angle
     */
    public float ringAngle;

    /**
     * Reverse ring angle
     */
    public float reverseAngle;

    /**
     * Reverse flash ring angle
     */
    public float fastAngle;

    /**
     * Ring spin speed
     */
    public float spinSpeed;

    /**
     * Float vars to hold clock values
     */
    public float
            hour,
            minute,
            second;

    /**
     * Angles to rotate the clock hands
     */
    public float hourHandAngle;

    /**
     * Hand angles are negative degrees because libGDX rotates counterclockwise for positive
     * angles, so negating makes the hands turn clockwise.
     */
    public float minuteHandAngle;

    /**
     * The second hand steps 6 degrees per whole second, with no fractional movement between ticks.
     */
    public float secondHandAngle;

    /**
     * Boolean used to determine whether to display the hour numbers on the stage
     */
    public boolean showHourMarkers;

    /**
     * Constructor - initialize all vars
     *
     * @param parentStage Reference to parent stage
     */
    public ClockActor(LandscapeStage2 parentStage) {
        this.parentStage = parentStage;

        this.ringAngle = 0;
        this.reverseAngle = 0;
        this.fastAngle = 0;
        // At 12.5 degrees per second the dial ring makes a full turn every 28.8 s; the flash ring
        // runs 8 times faster, 100 degrees per second, one turn in 3.6 s.
        this.spinSpeed = 12.5f;

        // Calendar.HOUR is on a 12-hour clock from 0 to 11. The values are stored as floats so
        // minute / 60 below keeps its fraction.
        this.hour = Calendar.getInstance().get(Calendar.HOUR);
        this.minute = Calendar.getInstance().get(Calendar.MINUTE);
        this.second = Calendar.getInstance().get(Calendar.SECOND);

        // Example at 3:30: (3 + 30/60) / 12 * 360 = 105, so the hour hand is at -105 degrees. The
        // constructor computes the angles the same way act does, so a draw before the first act
        // still shows the right time.
        this.hourHandAngle = -(((hour + (minute / 60)) / 12) * 360);
        this.minuteHandAngle = -((minute / 60) * 360);
        this.secondHandAngle = -(6 * second);

        this.showHourMarkers = true;
    }

    /**
     * Overridden act method
     * Update time values and decrement rings
     *
     * @param delta delta time
     */
    @Override
    public void act(float delta) {
        // ringAngle counts down. Once it drops below 0 it jumps to 360 and the overshoot is lost;
        // since it starts at 0, the first act call sends it to 360.
        ringAngle -= (spinSpeed * delta);
        if (ringAngle < 0) {
            ringAngle = 360;
        }
        // reverseAngle turns the opposite way at the same rate and wraps from above 360 back to 0.
        reverseAngle += (spinSpeed * delta);
        if (reverseAngle > 360) {
            reverseAngle = 0;
        }
        // fastAngle counts down like ringAngle but 8 times as fast.
        fastAngle -= ((spinSpeed * delta) * 8);
        if (fastAngle < 0) {
            fastAngle = 360;
        }

        //Grab real time values
        hour = Calendar.getInstance().get(Calendar.HOUR);
        minute = Calendar.getInstance().get(Calendar.MINUTE);
        second = Calendar.getInstance().get(Calendar.SECOND);

        //Update internal time values
        hourHandAngle = -(((hour + (minute / 60)) / 12) * 360);
        minuteHandAngle = -((minute / 60) * 360);
        secondHandAngle = -(6 * second);

        // Copied from Settings on every act call, so the numerals follow the setting from the next
        // frame on.
        showHourMarkers = Settings.showHourHand;
    }

    /**
     * Overridden draw method
     * Draw all graphic elements of the clock face and hour markers
     *
     * @param batch      SpriteBatch
     * @param parentAlpha alpha value
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draw order is numeral, face, hands, rings, cap. Each rotated draw puts its origin at
        // (400, 240): for the hour hand 355 + 45 and 130 + 110, for the second hand 398 + 2 and
        // 105 + 135, for the dial ring 359 + 41 and 199 + 41.
        super.draw(batch, parentAlpha);

        //Draw hour markers
        if (showHourMarkers) {
            // Only the numeral for the current hour is drawn, each at its own place around the
            // face.
            if (hour == 1) {
                batch.draw(
                        Textures.numeral1,
                        468,
                        355);
            }
            if (hour == 2) {
                batch.draw(
                        Textures.numeral2,
                        520,
                        302);
            }
            if (hour == 3) {
                batch.draw(
                        Textures.numeral3,
                        538,
                        228);
            }
            if (hour == 4) {
                batch.draw(
                        Textures.numeral4,
                        515,
                        154);
            }
            if (hour == 5) {
                batch.draw(
                        Textures.numeral5,
                        465,
                        96);
            }
            if (hour == 6) {
                batch.draw(
                        Textures.numeral6,
                        390,
                        78);
            }
            if (hour == 7) {
                batch.draw(
                        Textures.numeral7,
                        315,
                        94);
            }
            if (hour == 8) {
                batch.draw(
                        Textures.numeral8,
                        259,
                        154);
            }
            if (hour == 9) {
                batch.draw(
                        Textures.numeral9,
                        241,
                        226);
            }
            if (hour == 10) {
                batch.draw(
                        Textures.numeral10,
                        255,
                        312);
            }
            if (hour == 11) {
                batch.draw(
                        Textures.numeral11,
                        313,
                        360);
            }
            //Calendar.HOUR reports twelve o'clock as 0
            if (hour == 12 || hour == 0) {
                batch.draw(
                        Textures.numeral12,
                        384,
                        377);
            }
        }

        //Draw clock face
        batch.draw(
                Textures.clockFace,
                320,
                159);
        //Draw hour hand
        batch.draw(
                Textures.hourHand,
                355,
                130,
                45,
                110,
                90,
                220,
                1,
                1,
                hourHandAngle
        );
        //Draw hour hand shadow
        batch.draw(
                Textures.hourHandShadow,
                396,
                80,
                4,
                160,
                8,
                320,
                1,
                1,
                hourHandAngle
        );

        //Draw minute hand
        batch.draw(
                Textures.minuteHand,
                350,
                120,
                50,
                120,
                100,
                240,
                1,
                1,
                minuteHandAngle
        );
        //Draw minute hand shadow
        batch.draw(
                Textures.minuteHandShadow,
                396,
                80,
                4,
                160,
                8,
                320,
                1,
                1,
                minuteHandAngle
        );

        //Draw second hand
        batch.draw(
                Textures.secondHand,
                398,
                105,
                2,
                135,
                4,
                270,
                1,
                1,
                secondHandAngle
        );

        //Draw reverse ring
        batch.draw(
                Textures.reverseRing,
                367,
                207,
                33,
                33,
                66,
                66,
                1,
                1,
                reverseAngle);

        //Draw flash ring if necessary
        if (hour == 1 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        // Together these twelve checks cover every Calendar.HOUR value from 0 to 11, so the flash
        // ring shows for all of minute 0 of every hour, turning with fastAngle about (320 + 80,
        // 160 + 80).
        if (hour == 2 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 3 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 4 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 5 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 6 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 7 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 8 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 9 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 10 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        if (hour == 11 && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);
        // Hour 0 is covered here together with 12, closing the set of flash checks.
        if ((hour == 12 || hour == 0) && minute == 0)
            batch.draw(
                    Textures.tickFlash,
                    320,
                    160,
                    80,
                    80,
                    160,
                    160,
                    1,
                    1,
                    fastAngle);

        //Draw clock center nub
        batch.draw(
                Textures.centerCap,
                359,
                199);

        //Draw dial ring
        batch.draw(
                Textures.dialRing,
                359,
                199,
                41,
                41,
                82,
                82,
                1,
                1,
                ringAngle
        );
    }

}
