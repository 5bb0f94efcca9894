/*
 * Shows today's day of the month as one or two digit images. act rereads the day from Calendar on
 * every call, so a change of date appears on the next frame. draw picks the digit textures and x
 * positions for that day, and days outside 1 to 31 draw nothing.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage3;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Calendar;

public final class DateDisplay extends Actor
{
   public PortraitStage3 owner;
   /**
    * This is held as a float but is always a whole number from Calendar.DAY_OF_MONTH, so the exact
    * comparisons in draw match.
    */
   public float dayOfMonth;

   public DateDisplay(PortraitStage3 owner)
   {
      this.owner = owner;
      dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
   }

   @Override
   public void act(float delta)
   {
      dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
   }

   @Override
   public void draw(Batch batch, float parentAlpha)
   {
      super.draw(batch, parentAlpha);

      // A single digit sits alone near x 230 and is shifted a little per glyph so it looks
      // centred; every date shares the baseline y 385.
      if (dayOfMonth == 1) { batch.draw(Textures.digit1, 233, 385); }
      if (dayOfMonth == 2) { batch.draw(Textures.digit2, 231, 385); }
      if (dayOfMonth == 3) { batch.draw(Textures.digit3, 231, 385); }
      if (dayOfMonth == 4) { batch.draw(Textures.digit4, 228, 385); }
      if (dayOfMonth == 5) { batch.draw(Textures.digit5, 230, 385); }
      if (dayOfMonth == 6) { batch.draw(Textures.digit6, 229, 385); }
      if (dayOfMonth == 7) { batch.draw(Textures.digit7, 229, 385); }
      if (dayOfMonth == 8) { batch.draw(Textures.digit8, 229, 385); }
      if (dayOfMonth == 9) { batch.draw(Textures.digit9, 229, 385); }

      // From 10 to 19 the units digit sits 14 units right of the tens 1, for example 222 and 236
      // for 10. The pair's start still shifts per day to keep it centred.
      if (dayOfMonth == 10) { batch.draw(Textures.digit1, 222, 385);
                              batch.draw(Textures.digit0, 236, 385); }
      if (dayOfMonth == 11) { batch.draw(Textures.digit1, 226, 385);
                              batch.draw(Textures.digit1, 240, 385); }
      if (dayOfMonth == 12) { batch.draw(Textures.digit1, 224, 385);
                              batch.draw(Textures.digit2, 238, 385); }
      if (dayOfMonth == 13) { batch.draw(Textures.digit1, 224, 385);
                              batch.draw(Textures.digit3, 238, 385); }
      if (dayOfMonth == 14) { batch.draw(Textures.digit1, 221, 385);
                              batch.draw(Textures.digit4, 235, 385); }
      if (dayOfMonth == 15) { batch.draw(Textures.digit1, 223, 385);
                              batch.draw(Textures.digit5, 237, 385); }
      if (dayOfMonth == 16) { batch.draw(Textures.digit1, 222, 385);
                              batch.draw(Textures.digit6, 236, 385); }
      if (dayOfMonth == 17) { batch.draw(Textures.digit1, 222, 385);
                              batch.draw(Textures.digit7, 236, 385); }
      if (dayOfMonth == 18) { batch.draw(Textures.digit1, 222, 385);
                              batch.draw(Textures.digit8, 236, 385); }
      if (dayOfMonth == 19) { batch.draw(Textures.digit1, 222, 385);
                              batch.draw(Textures.digit9, 236, 385); }

      // From 20 on the gap is 19 units instead of 14, for example 221 and 240 for 25.
      if (dayOfMonth == 20) { batch.draw(Textures.digit2, 220, 385);
                              batch.draw(Textures.digit0, 239, 385); }
      if (dayOfMonth == 21) { batch.draw(Textures.digit2, 224, 385);
                              batch.draw(Textures.digit1, 243, 385); }
      if (dayOfMonth == 22) { batch.draw(Textures.digit2, 221, 385);
                              batch.draw(Textures.digit2, 240, 385); }
      if (dayOfMonth == 23) { batch.draw(Textures.digit2, 221, 385);
                              batch.draw(Textures.digit3, 240, 385); }
      if (dayOfMonth == 24) { batch.draw(Textures.digit2, 219, 385);
                              batch.draw(Textures.digit4, 238, 385); }
      if (dayOfMonth == 25) { batch.draw(Textures.digit2, 221, 385);
                              batch.draw(Textures.digit5, 240, 385); }
      if (dayOfMonth == 26) { batch.draw(Textures.digit2, 220, 385);
                              batch.draw(Textures.digit6, 239, 385); }
      if (dayOfMonth == 27) { batch.draw(Textures.digit2, 219, 385);
                              batch.draw(Textures.digit7, 238, 385); }
      if (dayOfMonth == 28) { batch.draw(Textures.digit2, 220, 385);
                              batch.draw(Textures.digit8, 239, 385); }
      if (dayOfMonth == 29) { batch.draw(Textures.digit2, 220, 385);
                              batch.draw(Textures.digit9, 239, 385); }

      if (dayOfMonth == 30) { batch.draw(Textures.digit3, 220, 385);
                              batch.draw(Textures.digit0, 239, 385); }
      if (dayOfMonth == 31) { batch.draw(Textures.digit3, 224, 385);
                              batch.draw(Textures.digit1, 243, 385); }
   }

}
