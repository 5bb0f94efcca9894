/*
 * Opens a ClockScreen fed by offsetSource, which subclasses set before create runs.
 */
package ca.pelravex.clocksfree;

import com.badlogic.gdx.Game;

public class ClockGame extends Game {

  public FrameState offsetSource = null; 

  @Override
  public void create() {
    setScreen(new ClockScreen(this, offsetSource));
  }


  @Override
  public void dispose() {
    super.dispose();
    offsetSource = null;
    // Game.dispose only hides the screen, so it is freed here.
    getScreen().dispose();
  }

}
