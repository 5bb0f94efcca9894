/*
 * Draws the current day of the month as one or two digit images for the third landscape stage. The
 * constructor and every act call read the day from Calendar into a float field, and draw matches
 * that value against each day from 1 to 31. Single-digit days draw one glyph; two-digit days draw
 * a tens glyph and then a units glyph, all on the row y = 225.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Calendar;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage3;

/**
 * An extended actor class that draws the calendar for the third landscape stage
 */
public final class DateActor extends Actor {
    /**
     * Reference to the parent stage
     */
    public LandscapeStage3 parentStage;

    /**
     * Float to hold the day of the month
     */
    public float dayOfMonth;

    /**
     * Constructor - initialize vars
     *
     * @param parentStage Reference to parent stage
     */
    public DateActor(LandscapeStage3 parentStage) {
        // The day is read here as well as in act, so draw has a value before the first act call.
        this.parentStage = parentStage;

        //Grab real time value
        this.dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Overridden act method - grab time value
     *
     * @param delta delta time
     */
    @Override
    public void act(float delta) {
        //Grab real time value
        this.dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Overridden draw method - draw all digit elements for current date
     *
     * @param batch      SpriteBatch
     * @param parentAlpha Alpha value
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Calendar returns whole numbers, so comparing the float to each integer literal is exact
        // and exactly one branch below matches a day from 1 to 31.
        super.draw(batch, parentAlpha);
        // Single-digit days draw one glyph, with x between 388 and 392 depending on the digit.
        if (dayOfMonth == 1) {
            batch.draw(
                    Textures.calendarDigit1,
                    392,
                    225);
        }
        // Each day has its own x, so neighbouring days can sit a pixel or more apart; day 2 starts
        // one pixel left of day 1.
        if (dayOfMonth == 2) {
            batch.draw(
                    Textures.calendarDigit2,
                    391,
                    225);
        }
        if (dayOfMonth == 3) {
            batch.draw(
                    Textures.calendarDigit3,
                    391,
                    225);
        }
        if (dayOfMonth == 4) {
            batch.draw(
                    Textures.calendarDigit4,
                    388,
                    225);
        }
        if (dayOfMonth == 5) {
            batch.draw(
                    Textures.calendarDigit5,
                    390,
                    225);
        }
        if (dayOfMonth == 6) {
            batch.draw(
                    Textures.calendarDigit6,
                    389,
                    225);
        }
        if (dayOfMonth == 7) {
            batch.draw(
                    Textures.calendarDigit7,
                    389,
                    225);
        }
        if (dayOfMonth == 8) {
            batch.draw(
                    Textures.calendarDigit8,
                    389,
                    225);
        }
        if (dayOfMonth == 9) {
            batch.draw(
                    Textures.calendarDigit9,
                    389,
                    225);
        }
        // For days 10 to 19 the units glyph sits 14 pixels right of the tens glyph: 382 and 396
        // here.
        if (dayOfMonth == 10) {
            batch.draw(
                    Textures.calendarDigit1,
                    382,
                    225);
            batch.draw(
                    Textures.calendarDigit0,
                    396,
                    225);
        }
        // The pair's left x also changes by day; 11 starts at 386, further right than 10 at 382.
        if (dayOfMonth == 11) {
            batch.draw(
                    Textures.calendarDigit1,
                    386,
                    225);
            batch.draw(
                    Textures.calendarDigit1,
                    400,
                    225);
        }
        if (dayOfMonth == 12) {
            batch.draw(
                    Textures.calendarDigit1,
                    384,
                    225);
            batch.draw(
                    Textures.calendarDigit2,
                    398,
                    225);
        }
        if (dayOfMonth == 13) {
            batch.draw(
                    Textures.calendarDigit1,
                    384,
                    225);
            batch.draw(
                    Textures.calendarDigit3,
                    398,
                    225);
        }
        // Day 14 starts at 381, the leftmost of the teens.
        if (dayOfMonth == 14) {
            batch.draw(
                    Textures.calendarDigit1,
                    381,
                    225);
            batch.draw(
                    Textures.calendarDigit4,
                    395,
                    225);
        }
        if (dayOfMonth == 15) {
            batch.draw(
                    Textures.calendarDigit1,
                    383,
                    225);
            batch.draw(
                    Textures.calendarDigit5,
                    397,
                    225);
        }
        if (dayOfMonth == 16) {
            batch.draw(
                    Textures.calendarDigit1,
                    382,
                    225);
            batch.draw(
                    Textures.calendarDigit6,
                    396,
                    225);
        }
        if (dayOfMonth == 17) {
            batch.draw(
                    Textures.calendarDigit1,
                    382,
                    225);
            batch.draw(
                    Textures.calendarDigit7,
                    396,
                    225);
        }
        if (dayOfMonth == 18) {
            batch.draw(
                    Textures.calendarDigit1,
                    382,
                    225);
            batch.draw(
                    Textures.calendarDigit8,
                    396,
                    225);
        }
        if (dayOfMonth == 19) {
            batch.draw(
                    Textures.calendarDigit1,
                    382,
                    225);
            batch.draw(
                    Textures.calendarDigit9,
                    396,
                    225);
        }
        // From day 20 on, the units glyph sits 19 pixels right of the tens glyph, 380 and 399
        // here, instead of 14.
        if (dayOfMonth == 20) {
            batch.draw(
                    Textures.calendarDigit2,
                    380,
                    225);
            batch.draw(
                    Textures.calendarDigit0,
                    399,
                    225);
        }
        if (dayOfMonth == 21) {
            batch.draw(
                    Textures.calendarDigit2,
                    384,
                    225);
            batch.draw(
                    Textures.calendarDigit1,
                    403,
                    225);
        }
        // Days 22 to 29 keep the 19-pixel spacing, with the left x between 379 and 381.
        if (dayOfMonth == 22) {
            batch.draw(
                    Textures.calendarDigit2,
                    381,
                    225);
            batch.draw(
                    Textures.calendarDigit2,
                    400,
                    225);
        }
        if (dayOfMonth == 23) {
            batch.draw(
                    Textures.calendarDigit2,
                    381,
                    225);
            batch.draw(
                    Textures.calendarDigit3,
                    400,
                    225);
        }
        if (dayOfMonth == 24) {
            batch.draw(
                    Textures.calendarDigit2,
                    379,
                    225);
            batch.draw(
                    Textures.calendarDigit4,
                    398,
                    225);
        }
        if (dayOfMonth == 25) {
            batch.draw(
                    Textures.calendarDigit2,
                    381,
                    225);
            batch.draw(
                    Textures.calendarDigit5,
                    400,
                    225);
        }
        if (dayOfMonth == 26) {
            batch.draw(
                    Textures.calendarDigit2,
                    380,
                    225);
            batch.draw(
                    Textures.calendarDigit6,
                    399,
                    225);
        }
        if (dayOfMonth == 27) {
            batch.draw(
                    Textures.calendarDigit2,
                    379,
                    225);
            batch.draw(
                    Textures.calendarDigit7,
                    398,
                    225);
        }
        if (dayOfMonth == 28) {
            batch.draw(
                    Textures.calendarDigit2,
                    380,
                    225);
            batch.draw(
                    Textures.calendarDigit8,
                    399,
                    225);
        }
        if (dayOfMonth == 29) {
            batch.draw(
                    Textures.calendarDigit2,
                    380,
                    225);
            batch.draw(
                    Textures.calendarDigit9,
                    399,
                    225);
        }
        // Day 30 uses the same positions as day 20, only with a 3 as the tens glyph.
        if (dayOfMonth == 30) {
            batch.draw(
                    Textures.calendarDigit3,
                    380,
                    225);
            batch.draw(
                    Textures.calendarDigit0,
                    399,
                    225);
        }
        // Day 31, the largest value DAY_OF_MONTH returns in the Gregorian calendar, is the last
        // branch; 21 and 31 share the left x of 384.
        if (dayOfMonth == 31) {
            batch.draw(
                    Textures.calendarDigit3,
                    384,
                    225);
            batch.draw(
                    Textures.calendarDigit1,
                    403,
                    225);
        }
    }
}
