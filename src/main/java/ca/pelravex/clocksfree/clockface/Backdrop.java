/*
 * Animates and paints the layered backdrop of a clock face as a scene2d actor. act moves two
 * scrolling panels and two tick strips, turns twelve spokes and re-rolls two side lights, each
 * group switched by a Settings flag read on every call. draw then paints, back to front, whatever
 * state act left in the fields. The tick strips are gated by the same flag in both methods.
 */
package ca.pelravex.clocksfree.clockface;

import ca.pelravex.clocksfree.Settings;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.PortraitStage1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Backdrop extends Actor
{
    /**
     * Static, so all instances share it. Each constructor resets it, and every act call overwrites
     * it from Settings.showBolt.
     */
    public static boolean digitsVisible;

    /**
     * Panels move 30 units per second and the tick strips eight times that, 240; at a delta of
     * 1/60 that is 0.5 and 4 units per frame.
     */
    private int scrollSpeed = 30;
    /**
     * Degrees taken off every spoke per act call; it is not scaled by delta, so the spin speed
     * follows the frame rate.
     */
    public float spinStep = 0.2f;


    public PortraitStage1 owner;
    private Rectangle panelA;
    private Rectangle panelB;

    private Rectangle tickLeft;
    private Rectangle tickRight;

    /**
     * Each spoke image is centred on its pivot, so a bar reaches both sides of it; twelve bars 15
     * degrees apart put a line every 15 degrees around the full circle.
     */
    public float spoke0;
    public float spoke1;
    public float spoke2;
    public float spoke3;
    public float spoke4;
    public float spoke5;
    public float spoke6;
    public float spoke7;
    public float spoke8;
    public float spoke9;
    public float spoke10;
    public float spoke11;
    public int leftDigit;
    public int rightDigit;

    private float blinkTimer = 0;
    private float blinkInterval = 0.2f;
    
    public Backdrop(PortraitStage1 owner)
    {
        this.owner = owner;
        panelA    = new Rectangle(197, 0, 84, 800);
        panelB    = new Rectangle(197, -800, 84, 800);
        tickLeft  = new Rectangle(287, -110, 14, 110);
        tickRight = new Rectangle(181, 800, 14, 110);

        spoke0  =  0;
        spoke1  = 15;
        spoke2  = 30;
        spoke3  = 45;
        spoke4  = 60;
        spoke5  = 75;
        spoke6  = 90;
        spoke7  = 105;
        spoke8  = 120;
        spoke9  = 135;
        spoke10 = 150;
        spoke11 = 165;

        leftDigit = 1;
        rightDigit = 1;

        blinkTimer = 0;
        blinkInterval = 0.2f;

        digitsVisible = false;
    }

    @Override
    public void act(float delta)
    {
        if (Settings.showLine)
        {
            // tickLeft rises and wraps to -110 once past 800, while tickRight falls from 800 and
            // wraps back once below -110, so each leaves one edge and reappears at the other.
            tickLeft.y  += scrollSpeed * delta * 8;
            if (tickLeft.y > 800) tickLeft.y = -110;

            tickRight.y -= scrollSpeed * delta * 8;
            if (tickRight.y < -110) tickRight.y = 800;

            // Two panels scroll upwards; the upper one is replaced once it leaves the screen
            if (panelA.y + (scrollSpeed  * delta) >= 800)
            {
                // The test uses the position after this step, so panelA never passes 800. On the
                // swap frame neither panel moves: panelB, then near y 0, becomes the top panel and
                // a new one starts at -800, directly below it.
                panelA = panelB;
                panelB = new Rectangle(197, -800, 84, 800);
            }
            else
            {
                panelA.y += scrollSpeed  * delta;
                panelB.y += scrollSpeed  * delta;
            }
        }

        if (Settings.showOuterRing)
        {
            // A falling angle turns the spokes clockwise, because libGDX treats positive rotation
            // as counter-clockwise.
            spoke0  -= spinStep;
            spoke1  -= spinStep;
            spoke2  -= spinStep;
            spoke3  -= spinStep;
            spoke4  -= spinStep;
            spoke5  -= spinStep;
            spoke6  -= spinStep;
            spoke7  -= spinStep;
            spoke8  -= spinStep;
            spoke9  -= spinStep;
            spoke10 -= spinStep;
            spoke11 -= spinStep;
        }

        digitsVisible = Settings.showBolt;
        if (digitsVisible)
        {
            blinkTimer += delta;
            // Resetting to 0 drops any time past 0.2 s. MathUtils.random(1,4) includes both ends,
            // so each digit is always 1 to 4.
            if (blinkTimer > blinkInterval)
            {
                leftDigit = MathUtils.random(1,4);
                rightDigit = MathUtils.random(1,4);
                blinkTimer = 0;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The draws below rotate each image about its own centre. The 800 by 480 backdrop at
        // (-160,160) centres on (240,400), and its -90 turn leaves it 480 wide and 800 tall,
        // filling x 0 to 480 and y 0 to 800; the spokes share that pivot.
        super.draw(batch, parentAlpha);

        // Backdrop
        batch.draw(Textures.backdrop, -160, 160, 400, 240, 800, 480, 1, 1, -90);

        // Spokes
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke0);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke1);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke2);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke3);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke4);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke5);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke6);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke7);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke8);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke9);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke10);
        batch.draw(Textures.spoke, 225, 145, 15, 255, 30, 510, 1, 1, spoke11);

        // Scrolling panels
        batch.draw(Textures.panel, panelA.x - 359, 362 + panelA.y, 402, 42, 804, 84, 1, 1, -90);
        // Turned -90 about its centre, each 804 by 84 panel image covers x 198 to 282 from
        // panel.y+2 upward, so it tracks its rectangle at x 197.
        batch.draw(Textures.panel, panelB.x - 359, 362 + panelB.y, 402, 42, 804, 84, 1, 1, -90);

        // Randomly chosen side images
        if (digitsVisible)
        {
            if (leftDigit == 1) { batch.draw(Textures.sideLight1, 134, 80, 110, 30, 220, 60, 1, 1, 90); }
            if (leftDigit == 2) { batch.draw(Textures.sideLight2, 134, 80, 110, 30, 220, 60, 1, 1, 90); }
            if (leftDigit == 3) { batch.draw(Textures.sideLight3, 134, 80, 110, 30, 220, 60, 1, 1, 90); }
            if (leftDigit == 4) { batch.draw(Textures.sideLight4, 134, 80, 110, 30, 220, 60, 1, 1, 90); }
            if (rightDigit == 1) { batch.draw(Textures.sideLight1, 134, 660, 110, 30, 220, 60, 1, 1, -90); }
            if (rightDigit == 2) { batch.draw(Textures.sideLight2, 134, 660, 110, 30, 220, 60, 1, 1, -90); }
            if (rightDigit == 3) { batch.draw(Textures.sideLight3, 134, 660, 110, 30, 220, 60, 1, 1, -90); }
            if (rightDigit == 4) { batch.draw(Textures.sideLight4, 134, 660, 110, 30, 220, 60, 1, 1, -90); }
        }

        // Caps
        batch.draw(Textures.cap, 121,  40, 120, 80, 240, 161,  1, 1,  90);
        batch.draw(Textures.cap, 119, 600, 120, 80, 240, 161,  1, 1, -90);

        if (Settings.showLine)
        {
            batch.draw(Textures.tickLeft, tickLeft.x, tickLeft.y, 14, 110);
            batch.draw(Textures.tickRight, tickRight.x, tickRight.y, 14, 110);
        }

        // Frame
        batch.draw(Textures.frame, 34, 194);
    }
}
