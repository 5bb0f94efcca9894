/*
 * Draws an analog clock as a scene2d actor. act reads the current local time from Calendar, turns
 * it into hand angles and spins three decorative wheels. draw paints the hour numeral, faceplate,
 * hands and wheels from those fields. Every rotated image is placed so that its centre lands on
 * (240,400), which gives all hands and wheels one shared pivot.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Calendar;

public final class ClockHands extends Actor
{
   public PortraitStage2 owner;

   public float wheelA;
   public float wheelB;
   public float wheelC;
   /**
    * Degrees per second for wheelA and wheelB, 12.5, while wheelC turns eight times faster at 100;
    * each wraps to stay within 0 to 360.
    */
   public float rotationSpeed;

   public float hourAngle;
   public float minuteAngle;
   public float secondAngle;

   public float hour;
   public float minute;
   public float second;

   public boolean showNumerals;

   public ClockHands(PortraitStage2 owner)
   {
      this.owner = owner;
      wheelA = 0;
      wheelB = 0;
      wheelC = 0;
      rotationSpeed = 12.5f;

      hour = Calendar.getInstance().get(Calendar.HOUR);
      minute = Calendar.getInstance().get(Calendar.MINUTE);
      second = Calendar.getInstance().get(Calendar.SECOND);

      // minute is a float, so minute/60 is a fraction. At 3:30 the hour hand gets -(3.5/12*360) =
      // -105 and the minute hand -180, and negative angles turn clockwise in libGDX. Each second
      // moves the second hand 6 degrees, so 15 s gives -90.
      hourAngle   = -(((hour + (minute / 60)) / 12) * 360);
      minuteAngle = -((minute / 60) * 360);
      secondAngle = -(6 * second);

      showNumerals = true;
   }

   @Override
   public void act(float delta)
   {
      // Drive gears.
      wheelA -= rotationSpeed * delta;
      if (wheelA < 0) wheelA = 360;
      wheelB += rotationSpeed * delta;
      if (wheelB > 360) wheelB = 0;
      wheelC -= rotationSpeed * delta * 8;
      if (wheelC < 0) wheelC = 360;

      // Get system time. Calendar.HOUR runs from 0 to 11.
      hour = Calendar.getInstance().get(Calendar.HOUR);
      minute = Calendar.getInstance().get(Calendar.MINUTE);
      second = Calendar.getInstance().get(Calendar.SECOND);

      // The hour hand also moves with the minutes.
      hourAngle   = -(((hour + (minute / 60)) / 12) * 360);
      minuteAngle = -(minute / 60 * 360);
      secondAngle = -(6 * second);

      // This is copied every frame, so the numeral follows Settings.showHourHand; until the first
      // act it is true.
      showNumerals = Settings.showHourHand;
   }

   @Override
   public void draw(Batch batch, float parentAlpha)
   {
      super.draw(batch, parentAlpha);

      if (showNumerals)
      {
         // Only the numeral for the current hour is drawn, at its spot on the dial. Calendar.HOUR
         // gives 0 at twelve o'clock, which the last test maps to the 12 image.
         if (hour == 1) { batch.draw(Textures.numeral1, 308, 515); }
         if (hour == 2) { batch.draw(Textures.numeral2, 360, 462); }
         if (hour == 3) { batch.draw(Textures.numeral3, 377, 388); }
         if (hour == 4) { batch.draw(Textures.numeral4, 355, 314); }
         if (hour == 5) { batch.draw(Textures.numeral5, 305, 256); }
         if (hour == 6) { batch.draw(Textures.numeral6, 230, 238); }
         if (hour == 7) { batch.draw(Textures.numeral7, 155, 254); }
         if (hour == 8) { batch.draw(Textures.numeral8,  98, 314); }
         if (hour == 9) { batch.draw(Textures.numeral9,  81, 386); }
         if (hour == 10) { batch.draw(Textures.numeral10, 95, 472); }
         if (hour == 11) { batch.draw(Textures.numeral11, 153, 520); }
         if (hour == 12 || hour == 0) { batch.draw(Textures.numeral12, 223, 537); }
      }

      // Faceplate
      batch.draw(Textures.base, 160, 319);

      // Hands
      batch.draw(Textures.hourHand, 195, 290, 45, 110, 90, 220, 1, 1, hourAngle);
      batch.draw(Textures.hourTail, 236, 240, 4, 160, 8, 320, 1, 1, hourAngle);
      batch.draw(Textures.minuteHand, 190, 280, 50, 120, 100, 240, 1, 1, minuteAngle);
      batch.draw(Textures.minuteTail, 236, 240, 4, 160, 8, 320, 1, 1, minuteAngle);
      batch.draw(Textures.secondHand, 238, 265, 2, 135, 4, 270, 1, 1, secondAngle);

      // Wheels
      batch.draw(Textures.wheelB, 207, 367, 33, 33, 66, 66, 1, 1, wheelB);

      // Spinning overlay on the full hour
      if (hour == 1 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      // Together these tests cover every hour Calendar.HOUR can return, so the spinning wheelC
      // overlay shows during the first minute of every hour.
      if (hour == 2 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 3 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 4 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 5 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 6 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 7 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 8 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour == 9 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour ==10 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if (hour ==11 &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);
      if ((hour ==12 || hour == 0) &&  minute == 0) batch.draw(Textures.wheelC, 160, 320, 80, 80, 160, 160, 1, 1, wheelC);

      // Hub
      batch.draw(Textures.hub, 199, 359);
      // wheelA is drawn after the hub, so it forms the top layer at the pivot.
      batch.draw(Textures.wheelA, 199, 359, 41, 41, 82, 82, 1, 1, wheelA);
   }
}
