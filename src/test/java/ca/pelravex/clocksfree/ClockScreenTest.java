/*
 * Drives ClockGame through a headless libGDX setup and checks what ClockScreen builds and draws.
 * Most tests start HeadlessGdx at a window size, then call create and resize as the backend would,
 * and read the screen's private stage fields by reflection. They count glDraw and glDeleteProgram
 * calls on the mocked GL20 to tell which stages drew and which were released. Actor tests freeze
 * Calendar.getInstance with a static mock, so angles, digits and moon phases come from a fixed
 * time. Settings and the preference store are static, so the After method puts them back to the
 * defaults the tests assume.
 */
package ca.pelravex.clocksfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import ca.pelravex.clocksfree.actors.BackgroundActor;
import ca.pelravex.clocksfree.actors.ClockActor;
import ca.pelravex.clocksfree.actors.DateActor;
import ca.pelravex.clocksfree.actors.RotatingDialActor;
import ca.pelravex.clocksfree.actors.ScrollingBandActor;
import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.clockface.Backdrop;
import ca.pelravex.clocksfree.clockface.ClockHands;
import ca.pelravex.clocksfree.clockface.DateDisplay;
import ca.pelravex.clocksfree.clockface.ScrollingColumnsActor;
import ca.pelravex.clocksfree.clockface.SpinnerActor;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;

/** The desktop clock: ClockGame and ClockScreen as the lwjgl3 backend drives them. */
public class ClockScreenTest {
	/**
	 * ClockScreen's private stage fields for the landscape set; assertStagesDraw reads them in
	 * this order, so each test lists the expected actor names in the same order, one per field.
	 */
	static final String[] LANDSCAPE = { "landscapeBackground", "landscapeBase", "landscapeArcs",
			"landscapeSwingArm", "landscapeFace", "landscapeDay", "landscapeMoon" };
	/**
	 * The portrait counterparts, read the same way and in the same order.
	 */
	static final String[] PORTRAIT = { "portraitFace", "portraitBase", "portraitArcs",
			"portraitSwingArm", "portraitHands", "portraitDay", "portraitMoon" };

	/**
	 * Installs the headless backend first, so Gdx.graphics reports this size and GL calls land on
	 * a fresh mock before create runs.
	 */
	static ClockGame start(int width, int height) throws Exception {
		HeadlessGdx.start(ApplicationType.Desktop, width, height);
		return create(width, height);
	}

	/** create() then resize(), as the backend calls them. */
	static ClockGame create(int width, int height) {
		ClockGame game = new ClockGame();
		game.create();
		game.resize(width, height);
		return game;
	}

	/**
	 * Reads a private Stage field off the current screen; it yields null when the screen left that
	 * stage unbuilt, and throws NoSuchFieldException for a name ClockScreen does not declare.
	 */
	static Stage stage(ClockGame game, String field) throws Exception {
		Field stage = ClockScreen.class.getDeclaredField(field);
		stage.setAccessible(true);
		return (Stage) stage.get(game.getScreen());
	}

	/**
	 * Month here is one-based and converted to Calendar's zero-based month, so clockAt(2024, 4, 8,
	 * ...) is 8 April 2024. Only Calendar.getInstance() is stubbed, and it returns the same
	 * Calendar object on every call; the caller must close the mock, as the try-with-resources
	 * blocks do.
	 */
	static MockedStatic<Calendar> clockAt(int year, int month, int day, int hour, int minute,
			int second) {
		Calendar fixed = new GregorianCalendar(year, month - 1, day, hour, minute, second);
		MockedStatic<Calendar> clock = mockStatic(Calendar.class);
		clock.when(() -> Calendar.getInstance()).thenReturn(fixed);
		return clock;
	}

	/**
	 * Empties the shared store and resets every flag to true and the landscape view to "1", so a
	 * test that turns flags off or switches the view cannot affect the next one.
	 */
	@After
	public void restoreSettings() {
		HeadlessGdx.prefs.clear();
		HeadlessGdx.prefs.flush();
		Settings.showBolt = Settings.showOuterRing = Settings.showLine = Settings.showHourHand = true;
		Settings.rotateArcs = Settings.showArcs = Settings.showSwingArm = Settings.showDay = true;
		Settings.showMoon = true;
		Settings.landscapeView = "1";
	}

	/** Each stage holds its actor, draws through the screen's viewport, and every one draws. */
	static void assertStagesDraw(ClockGame game, String[] fields, String actors, float worldWidth,
			float worldHeight) throws Exception {
		ClockScreen screen = (ClockScreen) game.getScreen();
		// Drops the GL calls made while building, so the count at the end holds only this render's
		// draws.
		clearInvocations(HeadlessGdx.gl);
		// One render; with seven stage fields the count must come to 2 × 7 = 14 glDraw calls.
		game.render();
		StringBuilder held = new StringBuilder();
		for (String field : fields) {
			Stage stage = stage(game, field);
			// Each stage must hold the screen's own viewport object, not merely an equal one.
			assertSame(screen.viewport, stage.getViewport());
			for (Actor actor : stage.getActors()) {
				held.append(actor.getClass().getSimpleName()).append(' ');
			}
		}
		assertEquals(actors, held.toString().trim());
		// Compared with zero delta; a square 480x480 window still expects the 800x480 landscape
		// world.
		assertEquals(worldWidth, screen.viewport.getWorldWidth(), 0);
		assertEquals(worldHeight, screen.viewport.getWorldHeight(), 0);
		// one batch flush a stage, two frames a render
		assertEquals(2 * fields.length, HeadlessGdx.drawCalls());
	}

	@Test
	public void landscapeWindowDrawsTheSevenLandscapeStages() throws Exception {
		// 800 wide by 480 high is wider than tall, so the landscape fields are the ones read.
		assertStagesDraw(start(800, 480), LANDSCAPE, "ScrollingBandActor BackgroundActor "
				+ "RotatingDialActor PendulumActor ClockActor DateActor MoonPhaseActor", 800, 480);
	}

	@Test
	public void portraitWindowDrawsTheSevenPortraitStages() throws Exception {
		// Taller than wide, so the portrait fields and the 480x800 world apply.
		assertStagesDraw(start(480, 800), PORTRAIT, "ScrollingColumnsActor Backdrop SpinnerActor "
				+ "PendulumActor ClockHands DateDisplay MoonPhaseActor", 480, 800);
	}

	@Test
	public void resizeAcrossTheSquareSwapsTheStageSets() throws Exception {
		ClockGame game = start(800, 480);
		clearInvocations(HeadlessGdx.gl);
		// Changes what Gdx.graphics reports before resize is called, as a real window would, so
		// the screen sees a consistent size.
		HeadlessGdx.size(480, 800);
		game.resize(480, 800);
		// the seven landscape stages release their batches' shaders
		verify(HeadlessGdx.gl, times(7)).glDeleteProgram(anyInt());
		// After the swap, the portrait set draws just as it does from a fresh portrait start.
		assertStagesDraw(game, PORTRAIT, "ScrollingColumnsActor Backdrop SpinnerActor "
				+ "PendulumActor ClockHands DateDisplay MoonPhaseActor", 480, 800);
	}

	@Test
	public void squareWindowDrawsTheLandscapeStages() throws Exception {
		// Width equal to height counts as landscape here.
		assertStagesDraw(start(480, 480), LANDSCAPE, "ScrollingBandActor BackgroundActor "
				+ "RotatingDialActor PendulumActor ClockActor DateActor MoonPhaseActor", 800, 480);
	}

	@Test
	public void eachStageSetReplacedIsReleased() throws Exception {
		ClockGame game = start(800, 480);
		// show, its configureViewport, setScreen's resize and the backend's each build a set; the
		// first three go
		verify(HeadlessGdx.gl, times(21)).glDeleteProgram(anyInt());
		// A further resize, even one that stays landscape, builds a new set and releases the
		// previous seven, taking the total from 21 (three sets of seven) to 28.
		HeadlessGdx.size(1000, 480);
		game.resize(1000, 480);
		verify(HeadlessGdx.gl, times(28)).glDeleteProgram(anyInt());
	}

	@Test
	public void viewModeFitsFillsOrStretchesTheWorld() throws Exception {
		ClockGame game = start(800, 480);
		ClockScreen screen = (ClockScreen) game.getScreen();
		// A 1000x480 window is wider than the world's 800:480, so each view mode treats the extra
		// 200 px differently.
		HeadlessGdx.size(1000, 480);
		// letterboxed, cropped top and bottom, stretched
		int[][] bounds = { { 100, 0, 800, 480 }, { 0, -60, 1000, 600 }, { 0, 0, 1000, 480 } };
		// Mode 0 fits at scale 480/480 = 1, so 800 px is centred with 100 px on each side. Mode 1
		// fills at scale 1000/800 = 1.25, giving 1000x600, and the 120 px excess is split as y =
		// -60. Mode 2 stretches to the whole window.
		for (int mode = 0; mode < 3; mode++) {
			Settings.landscapeView = String.valueOf(mode);
			// The mode is set before resize, so the viewport rebuilt for this resize uses it.
			game.resize(1000, 480);
			// Drops earlier calls, so the scan below sees only this render's glViewport and glDraw
			// calls.
			clearInvocations(HeadlessGdx.gl);
			game.render();
			Viewport viewport = screen.viewport;
			assertArrayEquals(bounds[mode], new int[] { viewport.getScreenX(), viewport.getScreenY(),
					viewport.getScreenWidth(), viewport.getScreenHeight() });
			// The camera keeps the 800x480 world in every mode; only the on-screen bounds differ.
			assertEquals(800, viewport.getCamera().viewportWidth, 0);
			assertEquals(480, viewport.getCamera().viewportHeight, 0);
			// every stage draws inside the viewport's bounds, not the whole window
			Object[] glViewport = null;
			// Walks the calls in order and remembers the latest glViewport arguments, so each draw
			// is checked against the viewport in force when it ran.
			for (Invocation call : mockingDetails(HeadlessGdx.gl).getInvocations()) {
				if (call.getMethod().getName().equals("glViewport")) {
					glViewport = call.getArguments();
				} else if (call.getMethod().getName().startsWith("glDraw")) {
					assertArrayEquals(new Object[] { bounds[mode][0], bounds[mode][1], bounds[mode][2],
							bounds[mode][3] }, glViewport);
				}
			}
		}
	}

	@Test
	public void stageFlagsOffLeaveTheirStagesUnbuilt() throws Exception {
		HeadlessGdx.start(ApplicationType.Desktop, 800, 480);
		// The four false flags are written to the store after this load and before create, so they
		// can reach the screen only through create.
		Settings.load();
		HeadlessGdx.prefs.putBoolean("ck1showarcs", false).putBoolean("ck1swingarm", false)
				.putBoolean("ck1showday", false).putBoolean("ck1showmoon", false).flush();
		ClockGame game = create(800, 480);
		for (String field : new String[] { "landscapeArcs", "landscapeSwingArm", "landscapeDay",
				"landscapeMoon" }) {
			// The field name is the failure message, so a failure names the stage that was built.
			assertNull(field, stage(game, field));
		}
		clearInvocations(HeadlessGdx.gl);
		game.render();
		// Three stages are left out of seven, so 2 frames × 3 = 6 glDraw calls.
		assertEquals(2 * 3, HeadlessGdx.drawCalls());
		// the settings screen turns arcs on, then off, while the clock runs: the new stage waits
		// for the next build, and the dropped one is released once
		Settings.showArcs = true;
		game.render();
		game.resize(800, 480);
		assertNotNull(stage(game, "landscapeArcs"));
		Settings.showArcs = false;
		game.resize(800, 480);
		// The second resize with the flag still off checks that the field stays null across
		// repeated builds.
		game.resize(800, 480);
		assertNull(stage(game, "landscapeArcs"));
	}

	@Test
	public void actorFlagsStopTheirMotionAndImages() throws Exception {
		start(800, 480);
		// Runs the same actors once with all five flags on and once with them off; a fresh mock
		// batch on each pass keeps the two passes' draws apart.
		for (boolean on : new boolean[] { true, false }) {
			Settings.showBolt = Settings.showOuterRing = Settings.showLine = on;
			Settings.showHourHand = Settings.rotateArcs = on;
			Batch batch = mock(Batch.class);
			try (MockedStatic<Calendar> clock = clockAt(2024, 4, 8, 3, 30, 15)) {
				// A null stage is passed, so act and draw are called directly; with the clock
				// frozen at 3:30:15, hour 3 drives the numeral checks below.
				BackgroundActor background = new BackgroundActor(null);
				Backdrop backdrop = new Backdrop(null);
				RotatingDialActor dials = new RotatingDialActor(null);
				SpinnerActor spinner = new SpinnerActor(null);
				ClockActor face = new ClockActor(null);
				ClockHands hands = new ClockHands(null);
				for (Actor actor : new Actor[] { background, backdrop, dials, spinner, face, hands }) {
					// One second of act before drawing, so any rotation a flag allows has moved
					// off zero.
					actor.act(1);
					actor.draw(batch, 1);
				}
				// showOuterRing: spokes turn; rotateArcs: dials turn
				assertEquals(on, background.spokeAngle0 != 0);
				assertEquals(on, backdrop.spoke0 != 0);
				assertEquals(on, dials.outerRotation != 0);
				assertEquals(on, spinner.angle != 0);
			}
			// showLine: bars and ticks; showBolt: bolt images; showHourHand: the hour numeral
			verify(batch, on ? atLeastOnce() : never()).draw(eq(Textures.bar), anyFloat(),
					eq(286f), eq(110f), eq(14f));
			verify(batch, on ? atLeastOnce() : never()).draw(eq(Textures.tickLeft), anyFloat(),
					anyFloat(), eq(14f), eq(110f));
			verify(batch, on ? atLeastOnce() : never()).draw(any(TextureRegion.class), eq(0f),
					eq(210f), eq(260f), eq(60f));
			verify(batch, on ? atLeastOnce() : never()).draw(any(TextureRegion.class), eq(134f),
					eq(80f), eq(110f), eq(30f), eq(220f), eq(60f), eq(1f), eq(1f), eq(90f));
			// Exactly one draw at each of these two positions when on, one from each of the two
			// clock actors.
			verify(batch, on ? times(1) : never()).draw(Textures.numeral3, 538, 228);
			verify(batch, on ? times(1) : never()).draw(Textures.numeral3, 377, 388);
		}
	}

	@Test
	public void escapeQuitsAndDisposeReleasesScreenStagesAndAtlas() throws Exception {
		ClockGame game = start(800, 480);
		// ESCAPE is reported as held, so the next render asks the application to exit.
		when(HeadlessGdx.input.isKeyPressed(Input.Keys.ESCAPE)).thenReturn(true);
		game.render();
		verify(HeadlessGdx.app).exit();
		// The page is taken before dispose; its handle reading zero afterwards shows the atlas was
		// disposed.
		Texture page = Textures.atlas.getTextures().first();
		clearInvocations(HeadlessGdx.gl);
		game.dispose();
		assertEquals(0, page.getTextureObjectHandle());
		// the screen's batch and the seven stages' batches
		verify(HeadlessGdx.gl, times(8)).glDeleteProgram(anyInt());
	}

	@Test
	public void handsFollowTheSystemClock() {
		try (MockedStatic<Calendar> clock = clockAt(2024, 4, 8, 15, 30, 15)) {
			ClockActor landscape = new ClockActor(null);
			ClockHands portrait = new ClockHands(null);
			// act(0) reads the frozen time. Expected: hour (3 + 30/60) × 30 = 105, minute 30 × 6 =
			// 180, second 15 × 6 = 90, all negated so the hands turn clockwise under libGDX's
			// counterclockwise angles. The 1e-3 tolerance means seconds must not feed the hour or
			// minute hand, which would add 0.125 and 1.5 degrees.
			landscape.act(0);
			portrait.act(0);
			// 3:30:15 on a twelve-hour dial
			assertArrayEquals(new float[] { -105, -180, -90 }, new float[] { landscape.hourHandAngle,
					landscape.minuteHandAngle, landscape.secondHandAngle }, 1e-3f);
			assertArrayEquals(new float[] { -105, -180, -90 }, new float[] { portrait.hourAngle,
					portrait.minuteAngle, portrait.secondAngle }, 1e-3f);
		}
	}

	@Test
	public void landscapeRingsStayWithinOneTurn() throws Exception {
		start(800, 480);
		ClockActor face = new ClockActor(null);
		// Forty one-second steps; at every step each ring angle must stay within 0 to 360
		// inclusive rather than growing without bound.
		for (int second = 0; second < 40; second++) {
			face.act(1);
			for (float angle : new float[] { face.ringAngle, face.reverseAngle, face.fastAngle }) {
				assertTrue(angle >= 0 && angle <= 360);
			}
		}
	}

	@Test
	public void twoDigitDayDrawsTensThenUnits() throws Exception {
		start(800, 480);
		Batch batch = mock(Batch.class);
		try (MockedStatic<Calendar> clock = clockAt(2024, 4, 25, 12, 0, 0)) {
			new DateActor(null).draw(batch, 1);
			new DateDisplay(null).draw(batch, 1);
		}
		// InOrder with verifyNoMoreInteractions: landscape tens, landscape units, portrait tens,
		// portrait units, in that order, and nothing else drawn.
		InOrder order = inOrder(batch);
		order.verify(batch).draw(Textures.calendarDigit2, 381, 225);
		order.verify(batch).draw(Textures.calendarDigit5, 400, 225);
		order.verify(batch).draw(Textures.digit2, 221, 385);
		order.verify(batch).draw(Textures.digit5, 240, 385);
		order.verifyNoMoreInteractions();
	}

	@Test
	public void moonShowsThePhaseOfTheDay() throws Exception {
		start(800, 480);
		Batch batch = mock(Batch.class);
		// full moon of 25 January 2024: fourteen days old
		try (MockedStatic<Calendar> clock = clockAt(2024, 1, 25, 12, 0, 0)) {
			new ca.pelravex.clocksfree.actors.MoonPhaseActor(null).draw(batch, 1);
			new ca.pelravex.clocksfree.clockface.MoonPhaseActor(null).draw(batch, 1);
		}
		// one phase each, on its frame
		verify(batch).draw(Textures.moonPhase14, 387, 414);
		verify(batch).draw(Textures.moonPhase14, 227, 574);
		// Four position-only draws in all, two frames plus two phases, so neither actor draws
		// anything else with that call shape.
		verify(batch, times(2)).draw(eq(Textures.moonFrame), anyFloat(), anyFloat());
		verify(batch, times(4)).draw(any(TextureRegion.class), anyFloat(), anyFloat());
	}

	@Test
	public void bandsWrapOneWidthBehind() throws Exception {
		start(800, 480);
		Batch batch = mock(Batch.class);
		ScrollingBandActor bands = new ScrollingBandActor(null);
		// Twenty seconds of scrolling first; the next ten seconds trigger the wrap.
		bands.act(20);
		// the next 300 px step would pass the edge: the trailing copy leads, a new one trails
		bands.act(10);
		// After the wrap, each row holds two copies 600 px apart: at y 410 they sit at -200 and
		// -800, and at y 355 at 200 and 800.
		bands.draw(batch, 1);
		verify(batch).draw(Textures.frontBand, -200, 410, 804, 40);
		verify(batch).draw(Textures.frontBand, -800, 410, 804, 40);
		verify(batch).draw(Textures.frontBand, 200, 355, 804, 40);
		verify(batch).draw(Textures.frontBand, 800, 355, 804, 40);
	}
}
