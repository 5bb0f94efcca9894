/*
 * Shows the moon's phase for today on a stage. The constructor turns the device's current date
 * into a Julian day number, then into the moon's age in days, then into a whole-day phase index
 * from 0 to 29. act only copies that index into phase each frame, so the picture stays fixed to
 * the date the actor was built. draw paints a frame texture and, inside it, the one phase texture
 * whose number matches.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage4;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Calendar;

public final class MoonPhaseActor extends Actor {

    /**
     * Shared by every instance and replaced each time one is constructed; the constructor reads
     * the date from it and nothing else uses it here.
     */
    private static Calendar calendar;
    public PortraitStage4 parentStage;
    /**
     * moonAge is the number of days into the current cycle, from 0 up to just under 29.53;
     * phaseDay is its whole-day part, and phase is the value draw selects on.
     */
    double moonAge;
    int phaseDay, phase;

    public MoonPhaseActor(PortraitStage4 parentStage) {
        this.parentStage = parentStage;
        calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1; //ugh, java...
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        // Julian day number of today, then the moon's age measured from a reference new moon
        double shiftedYear = y - Math.floor((12 - m) / 10);
        // January and February count as months 10 and 11 of the previous year. (12 - m) / 10 is
        // integer division, giving 1 for m of 1 or 2 and 0 otherwise, and m + 9 wraps past 12 so
        // March becomes 0. For January, shiftedYear is y - 1 and shiftedMonth is 10.
        int shiftedMonth = m + 9;
        if (shiftedMonth >= 12) {
            shiftedMonth -= 12;
        }
        double yearDays = Math.floor(365.25 * (4712.0 + shiftedYear));
        // Days in the months before the shifted month; for shiftedMonth 10 this is floor(306.5) =
        // 306.
        double monthDays = Math.floor(shiftedMonth * 30.6 + 0.5);
        double gregorianCorrection = Math.floor(Math.floor(shiftedYear / 100.0 + 49.0) * 0.75) - 38.0;
        double jd = monthDays + yearDays + d + 59.0;
        // Day numbers up to 2299160 keep the plain count, and later ones subtract the
        // century-based correction computed above.
        if (jd > 2299160.0) {
            jd -= gregorianCorrection;
        }
        double cycles = (jd - 2451550.1) / 29.530588853;   //divide by the moon cycle (29.53 days)
        double fraction = cycles - Math.floor(cycles);       //keep only the fractional part of the cycle
        if (fraction < 0.0) {
            fraction += 1.0;
        }
        moonAge = fraction * 29.530588853;                  //moon age in days
        // moonAge is below 29.53, so the floor is 0 to 29 and the % 30 leaves it unchanged; an age
        // of 14.8 days gives phase 14.
        phaseDay = ((int) Math.floor(moonAge)) % 30;
        phase = phaseDay;
    }

    //need no real time updates,
    @Override
    public final void act(float secondsSinceLastFrame) {
        // Resets phase to the value fixed at construction, so any other change to phase lasts only
        // until the next frame; the frame time is not used.
        phase = phaseDay;
    }


    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        //draw phase frame first, then draw proper phase textures

        batch.draw(Textures.moonFrame, 214, 561);

        // phase is always 0 to 29, so exactly one of the thirty checks below draws; every phase
        // texture sits 13 pixels right of and 13 above the frame's corner, inside it.
        if (phase == 0) {
            batch.draw(Textures.moonPhase0, 227, 574);
        }

        if(phase == 1){
            batch.draw(Textures.moonPhase1, 227, 574);
        }

        if(phase ==2){
            batch.draw(Textures.moonPhase2,  227, 574);
        }

        if(phase ==3){
            batch.draw(Textures.moonPhase3,  227, 574);
        }

        if(phase ==4){
            batch.draw(Textures.moonPhase4,  227, 574);
        }

        if(phase ==5){
            batch.draw(Textures.moonPhase5,  227, 574);
        }

        if(phase ==6){
            batch.draw(Textures.moonPhase6,  227, 574);
        }

        if(phase ==7){
            batch.draw(Textures.moonPhase7,  227, 574);
        }

        if(phase ==8){
            batch.draw(Textures.moonPhase8,  227, 574);
        }

        if(phase ==9){
            batch.draw(Textures.moonPhase9,  227, 574);
        }

        if(phase ==10){
            batch.draw(Textures.moonPhase10,  227, 574);
        }

        if(phase ==11){
            batch.draw(Textures.moonPhase11,  227, 574);
        }

        if(phase ==12){
            batch.draw(Textures.moonPhase12,  227, 574);
        }

        if(phase ==13){
            batch.draw(Textures.moonPhase13,  227, 574);
        }

        if(phase ==14){
            batch.draw(Textures.moonPhase14,  227, 574);
        }

        if(phase ==15){
            batch.draw(Textures.moonPhase15,  227, 574);
        }
        if(phase ==16){
            batch.draw(Textures.moonPhase16,  227, 574);
        }
        if(phase ==17){
            batch.draw(Textures.moonPhase17,  227, 574);
        }

        if(phase ==18){
            batch.draw(Textures.moonPhase18,  227, 574);
        }

        if(phase ==19){
            batch.draw(Textures.moonPhase19,  227, 574);
        }

        if(phase ==20){
            batch.draw(Textures.moonPhase20,  227, 574);
        }

        if(phase ==21){
            batch.draw(Textures.moonPhase21,  227, 574);
        }

        if(phase ==22){
            batch.draw(Textures.moonPhase22,  227, 574);
        }

        if(phase ==23){
            batch.draw(Textures.moonPhase23,  227, 574);
        }

        if(phase ==24){
            batch.draw(Textures.moonPhase24,  227, 574);
        }

        if(phase ==25){
            batch.draw(Textures.moonPhase25,  227, 574);
        }

        if(phase ==26){
            batch.draw(Textures.moonPhase26,  227, 574);
        }

        if(phase ==27){
            batch.draw(Textures.moonPhase27,  227, 574);
        }

        if(phase ==28){
            batch.draw(Textures.moonPhase28,  227, 574);
        }

        if(phase ==29){
            batch.draw(Textures.moonPhase29,  227, 574);
        }

        //note: y position is not max screen height (i.e., getHeight()), but instead is the number of pixels from the bottom edge of the screen
    }

}
