/*
 * Works out the moon's age in days for the current date once, at construction, and draws the
 * matching one of thirty phase textures inside a frame. The constructor turns today's date into a
 * day count, removes whole cycles of 29.530588853 days and keeps the remainder as moonAge. act
 * only copies the resulting day into phaseIndex, so the picture does not change until a new actor
 * is built.
 */
package ca.pelravex.clocksfree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage4;

import java.util.Calendar;

public final class MoonPhaseActor extends Actor {
    /**
     * Static, so every instance shares it; each constructor replaces it with a Calendar for the
     * current moment.
     */
    private static Calendar calendar;
    public LandscapeStage4 parentStage;
    double moonAge;
    int ageDay;
    /**
     * Selects one of the thirty moonPhase textures in draw; a value outside 0 to 29 draws only the
     * frame.
     */
    int phaseIndex;

    public MoonPhaseActor(LandscapeStage4 parentStage) {
        this.parentStage = parentStage;
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Moon age in days from the Julian day number of today's date
        double shiftedYear = year-Math.floor((12-month)/10);
        // Renumbers months to start at March: March becomes 3 + 9 = 12, which the wrap below turns
        // into 0; December becomes 9, January 10 and February 11.
        month += 9;
        if (month >= 12) {
            month = month - 12;
        }

        double yearDays = Math.floor(365.25*(shiftedYear+4712));
        double monthDays = Math.floor((month*30.6)+.5);
        double gregorianCorrection = Math.floor(Math.floor((shiftedYear/100)+49)*.75)-38;

        // Example for 1 January 2024: shiftedYear 2023, month 10, yearDays 2459958, monthDays 306
        // and correction 13 give jd = 2460324, then 2460311 after the correction and 8760.9 after
        // the offset below.
        double jd = yearDays+monthDays+day+59;
        if (jd > 2299160) {
            jd = jd-gregorianCorrection;
        }
        jd -= 2451550.1;

        // Dividing by the cycle length and dropping the integer part leaves the fraction of the
        // current cycle; in the example, 8760.9 / 29.530588853 is about 296.672, leaving 0.672.
        jd/=29.530588853;
        jd -= Math.floor(jd);
        if (jd < 0) {
            jd++;
        }
        // Scales the fraction back to days: 0.672 * 29.530588853 is about 19.85, so ageDay and
        // phaseIndex become 19.
        moonAge = jd*29.530588853;
        ageDay = (int)Math.floor(moonAge)%30;

        phaseIndex = ageDay;
    }

    @Override
    public final void act(float delta) {
        phaseIndex = ageDay;
    }



    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The frame is drawn first, and the phase image goes on top of it 13 px in from the
        // frame's lower-left corner.
        batch.draw(Textures.moonFrame, 374, 401);

        // For indexes 0 to 29, exactly one of these branches matches.
        if (phaseIndex == 0) {
            batch.draw(Textures.moonPhase0, 387, 414);
        }
        if (phaseIndex == 1) {
            batch.draw(Textures.moonPhase1, 387, 414);
        }
        if (phaseIndex == 2) {
            batch.draw(Textures.moonPhase2, 387, 414);
        }
        if (phaseIndex == 3) {
            batch.draw(Textures.moonPhase3, 387, 414);
        }
        if (phaseIndex == 4) {
            batch.draw(Textures.moonPhase4, 387, 414);
        }
        if (phaseIndex == 5) {
            batch.draw(Textures.moonPhase5, 387, 414);
        }
        if (phaseIndex == 6) {
            batch.draw(Textures.moonPhase6, 387, 414);
        }
        if (phaseIndex == 7) {
            batch.draw(Textures.moonPhase7, 387, 414);
        }
        if (phaseIndex == 8) {
            batch.draw(Textures.moonPhase8, 387, 414);
        }
        if (phaseIndex == 9) {
            batch.draw(Textures.moonPhase9, 387, 414);
        }
        if (phaseIndex == 10) {
            batch.draw(Textures.moonPhase10, 387, 414);
        }
        if (phaseIndex == 11) {
            batch.draw(Textures.moonPhase11, 387, 414);
        }
        if (phaseIndex == 12) {
            batch.draw(Textures.moonPhase12, 387, 414);
        }
        if (phaseIndex == 13) {
            batch.draw(Textures.moonPhase13, 387, 414);
        }
        if (phaseIndex == 14) {
            batch.draw(Textures.moonPhase14, 387, 414);
        }
        if (phaseIndex == 15) {
            batch.draw(Textures.moonPhase15, 387, 414);
        }
        if (phaseIndex == 16) {
            batch.draw(Textures.moonPhase16, 387, 414);
        }
        if (phaseIndex == 17) {
            batch.draw(Textures.moonPhase17, 387, 414);
        }
        if (phaseIndex == 18) {
            batch.draw(Textures.moonPhase18, 387, 414);
        }
        if (phaseIndex == 19) {
            batch.draw(Textures.moonPhase19, 387, 414);
        }
        if (phaseIndex == 20) {
            batch.draw(Textures.moonPhase20, 387, 414);
        }
        if (phaseIndex == 21) {
            batch.draw(Textures.moonPhase21, 387, 414);
        }
        if (phaseIndex == 22) {
            batch.draw(Textures.moonPhase22, 387, 414);
        }
        if (phaseIndex == 23) {
            batch.draw(Textures.moonPhase23, 387, 414);
        }
        if (phaseIndex == 24) {
            batch.draw(Textures.moonPhase24, 387, 414);
        }
        if (phaseIndex == 25) {
            batch.draw(Textures.moonPhase25, 387, 414);
        }
        if (phaseIndex == 26) {
            batch.draw(Textures.moonPhase26, 387, 414);
        }
        if (phaseIndex == 27) {
            batch.draw(Textures.moonPhase27, 387, 414);
        }
        if (phaseIndex == 28) {
            batch.draw(Textures.moonPhase28, 387, 414);
        }
        if (phaseIndex == 29) {
            batch.draw(Textures.moonPhase29, 387, 414);
        }

    }
}
