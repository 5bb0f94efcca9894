/*
 * Global holder for the texture atlas and the named regions the clock actors draw. Every field is
 * a mutable static with no initializer, so each stays null until something assigns it, and every
 * actor that reads a field gets the same shared instance. The regions are grouped by the view and
 * part they belong to: landscape, portrait, numerals, day digits and the thirty moon phases.
 */
package ca.pelravex.clocksfree.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The texture atlas and the regions the actors draw, filled by ClockScreen.show().
 */
public final class Textures {
	/**
	 * Static and shared, so whatever assigns it last is what every actor sees; ClockScreenTest
	 * takes its first page texture to check that dispose releases it.
	 */
	public static TextureAtlas atlas;
	// landscape background
	public static TextureRegion sky, spoke, band, horizon, bar, stand;
	// portrait backdrop
	public static TextureRegion backdrop, panel, cap, tickLeft, tickRight, frame;
	// bolt images
	public static TextureRegion sideLight1, sideLight2, sideLight3, sideLight4;
	// hour numerals
	public static TextureRegion numeral1, numeral2, numeral3, numeral4, numeral5, numeral6,
			numeral7, numeral8, numeral9, numeral10, numeral11, numeral12;
	// landscape clock
	public static TextureRegion clockFace, hourHand, hourHandShadow, minuteHand, minuteHandShadow,
			secondHand, reverseRing, tickFlash, centerCap, dialRing;
	// portrait clock
	public static TextureRegion base, hourTail, minuteTail, wheelA, wheelB, wheelC, hub;
	// dials
	public static TextureRegion outerDial, innerDial, spinnerOuter, spinnerInner;
	// bands
	public static TextureRegion frontBand, backBand, pipe, pipeBack;
	// pendulum
	public static TextureRegion pendulum;
	// landscape day digits
	public static TextureRegion calendarDigit0, calendarDigit1, calendarDigit2, calendarDigit3,
			calendarDigit4, calendarDigit5, calendarDigit6, calendarDigit7, calendarDigit8,
			calendarDigit9;
	// portrait day digits
	public static TextureRegion digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7,
			digit8, digit9;
	// moon
	public static TextureRegion moonFrame, moonPhase0, moonPhase1, moonPhase2, moonPhase3,
			moonPhase4, moonPhase5, moonPhase6, moonPhase7, moonPhase8, moonPhase9, moonPhase10,
			moonPhase11, moonPhase12, moonPhase13, moonPhase14, moonPhase15, moonPhase16,
			moonPhase17, moonPhase18, moonPhase19, moonPhase20, moonPhase21, moonPhase22,
			moonPhase23, moonPhase24, moonPhase25, moonPhase26, moonPhase27, moonPhase28,
			moonPhase29;
}
