package ca.pelravex.clocksfree;

import ca.pelravex.clocksfree.assets.Textures;
import ca.pelravex.clocksfree.stages.LandscapeStage1;
import ca.pelravex.clocksfree.stages.LandscapeStage2;
import ca.pelravex.clocksfree.stages.LandscapeStage3;
import ca.pelravex.clocksfree.stages.LandscapeStage4;
import ca.pelravex.clocksfree.stages.LandscapeStage5;
import ca.pelravex.clocksfree.stages.LandscapeStage6;
import ca.pelravex.clocksfree.stages.LandscapeStage7;
import ca.pelravex.clocksfree.stages.PortraitStage1;
import ca.pelravex.clocksfree.stages.PortraitStage2;
import ca.pelravex.clocksfree.stages.PortraitStage3;
import ca.pelravex.clocksfree.stages.PortraitStage4;
import ca.pelravex.clocksfree.stages.PortraitStage5;
import ca.pelravex.clocksfree.stages.PortraitStage6;
import ca.pelravex.clocksfree.stages.PortraitStage7;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Clock screen that builds one set of stages for the current orientation and rebuilds them when
 * width and height swap order.
 */
public final class ClockScreen extends FrameLimitedScreen {
	// different scenes and cameras
	private OrthographicCamera camera;
	Viewport viewport;
	private SpriteBatch batch;
	private LandscapeStage6 landscapeBackground;
	private LandscapeStage1 landscapeBase;
	private LandscapeStage5 landscapeArcs;
	private LandscapeStage7 landscapeSwingArm;
	private LandscapeStage2 landscapeFace;
	private LandscapeStage3 landscapeDay;
	private LandscapeStage4 landscapeMoon;
	private PortraitStage1 portraitBase;
	private PortraitStage2 portraitHands;
	private PortraitStage5 portraitArcs;
	private PortraitStage7 portraitSwingArm;
	private PortraitStage6 portraitFace;
	private PortraitStage3 portraitDay;
	private PortraitStage4 portraitMoon;
	// int for view mode
	// 0 hasn't been set yet
	// 1 is landscape
	// 2 is portrait
	int viewMode = 0;

	/**
	 * ClockGame passes null here unless a subclass assigned offsetSource before create().
	 */
	public ClockScreen(Game game, FrameState source) {
		super(game, source);
	}
	
	// this basically does exactly what it sounds like, shows the scene
	@Override
	public final void show() {

		// load the user settings
		Settings.load();
		// initialize textures, this uses the atlas

		Textures.atlas = new TextureAtlas(Gdx.files.internal("clock1.atlas"));
		// Region names must match entries in clock1.atlas; findRegion returns null for a missing
		// name instead of failing here.
		Textures.sky = Textures.backdrop = Textures.atlas.findRegion("background");
		Textures.stand = Textures.frame = Textures.atlas.findRegion("clockbase");
		Textures.pendulum = Textures.atlas.findRegion("swingarm");
		Textures.sideLight1 = Textures.atlas.findRegion("bolt1");
		Textures.sideLight2 = Textures.atlas.findRegion("bolt2");
		Textures.sideLight3 = Textures.atlas.findRegion("bolt3");
		Textures.sideLight4 = Textures.atlas.findRegion("bolt4");
		Textures.numeral1 = Textures.atlas.findRegion("num1");
		Textures.numeral2 = Textures.atlas.findRegion("num2");
		Textures.numeral3 = Textures.atlas.findRegion("num3");
		Textures.numeral4 = Textures.atlas.findRegion("num4");
		Textures.numeral5 = Textures.atlas.findRegion("num5");
		Textures.numeral6 = Textures.atlas.findRegion("num6");
		Textures.numeral7 = Textures.atlas.findRegion("num7");
		Textures.numeral8 = Textures.atlas.findRegion("num8");
		Textures.numeral9 = Textures.atlas.findRegion("num9");
		Textures.numeral10 = Textures.atlas.findRegion("num10");
		Textures.numeral11 = Textures.atlas.findRegion("num11");
		Textures.numeral12 = Textures.atlas.findRegion("num12");
		Textures.bar = Textures.atlas.findRegion("skewdot");
		Textures.tickFlash = Textures.wheelC = Textures.atlas.findRegion("ringglow");
		Textures.frontBand = Textures.pipe = Textures.atlas.findRegion("skewsq");
		Textures.secondHand = Textures.atlas.findRegion("sechand");
		Textures.hourHand = Textures.atlas.findRegion("hrhand");
		Textures.minuteHand = Textures.atlas.findRegion("minhand");
		Textures.outerDial = Textures.spinnerOuter = Textures.atlas.findRegion("outerblue");
		Textures.backBand = Textures.pipeBack = Textures.atlas.findRegion("backskew");
		Textures.reverseRing = Textures.wheelB = Textures.atlas.findRegion("ringcolor");
		Textures.clockFace = Textures.base = Textures.atlas.findRegion("centerback");
		Textures.centerCap = Textures.hub = Textures.atlas.findRegion("centerpt");
		Textures.dialRing = Textures.wheelA = Textures.atlas.findRegion("centerglow");
		Textures.spoke = Textures.atlas.findRegion("backlines");
		Textures.innerDial = Textures.spinnerInner = Textures.atlas.findRegion("innerorange");
		Textures.band = Textures.panel = Textures.atlas.findRegion("plasma");
		Textures.horizon = Textures.cap = Textures.atlas.findRegion("clockside");
		Textures.hourHandShadow = Textures.hourTail = Textures.atlas.findRegion("hrlight");
		Textures.minuteHandShadow = Textures.minuteTail = Textures.atlas.findRegion("minlight");
		Textures.tickRight = Textures.atlas.findRegion("skewdotdn");
		Textures.tickLeft = Textures.atlas.findRegion("skewdotup");
		Textures.calendarDigit0 = Textures.digit0 = Textures.atlas.findRegion("d0");
		Textures.calendarDigit1 = Textures.digit1 = Textures.atlas.findRegion("d1");
		Textures.calendarDigit2 = Textures.digit2 = Textures.atlas.findRegion("d2");
		Textures.calendarDigit3 = Textures.digit3 = Textures.atlas.findRegion("d3");
		Textures.calendarDigit4 = Textures.digit4 = Textures.atlas.findRegion("d4");
		Textures.calendarDigit5 = Textures.digit5 = Textures.atlas.findRegion("d5");
		Textures.calendarDigit6 = Textures.digit6 = Textures.atlas.findRegion("d6");
		Textures.calendarDigit7 = Textures.digit7 = Textures.atlas.findRegion("d7");
		Textures.calendarDigit8 = Textures.digit8 = Textures.atlas.findRegion("d8");
		Textures.calendarDigit9 = Textures.digit9 = Textures.atlas.findRegion("d9");
		Textures.moonFrame = Textures.atlas.findRegion("moonframe");
		Textures.moonPhase0 = Textures.atlas.findRegion("moon0");
		Textures.moonPhase1 = Textures.atlas.findRegion("moon1");
		Textures.moonPhase2 = Textures.atlas.findRegion("moon2");
		Textures.moonPhase3 = Textures.atlas.findRegion("moon3");
		Textures.moonPhase4 = Textures.atlas.findRegion("moon4");
		Textures.moonPhase5 = Textures.atlas.findRegion("moon5");
		Textures.moonPhase6 = Textures.atlas.findRegion("moon6");
		Textures.moonPhase7 = Textures.atlas.findRegion("moon7");
		Textures.moonPhase8 = Textures.atlas.findRegion("moon8");
		Textures.moonPhase9 = Textures.atlas.findRegion("moon9");
		Textures.moonPhase10 = Textures.atlas.findRegion("moon10");
		Textures.moonPhase11 = Textures.atlas.findRegion("moon11");
		Textures.moonPhase12 = Textures.atlas.findRegion("moon12");
		Textures.moonPhase13 = Textures.atlas.findRegion("moon13");
		Textures.moonPhase14 = Textures.atlas.findRegion("moon14");
		Textures.moonPhase15 = Textures.atlas.findRegion("moon15");
		Textures.moonPhase16 = Textures.atlas.findRegion("moon16");
		Textures.moonPhase17 = Textures.atlas.findRegion("moon17");
		Textures.moonPhase18 = Textures.atlas.findRegion("moon18");
		Textures.moonPhase19 = Textures.atlas.findRegion("moon19");
		Textures.moonPhase20 = Textures.atlas.findRegion("moon20");
		Textures.moonPhase21 = Textures.atlas.findRegion("moon21");
		Textures.moonPhase22 = Textures.atlas.findRegion("moon22");
		Textures.moonPhase23 = Textures.atlas.findRegion("moon23");
		Textures.moonPhase24 = Textures.atlas.findRegion("moon24");
		Textures.moonPhase25 = Textures.atlas.findRegion("moon25");
		Textures.moonPhase26 = Textures.atlas.findRegion("moon26");
		Textures.moonPhase27 = Textures.atlas.findRegion("moon27");
		Textures.moonPhase28 = Textures.atlas.findRegion("moon28");
		Textures.moonPhase29 = Textures.atlas.findRegion("moon29");

		batch = new SpriteBatch();

		// based on whichever way the device starts in, create those actors
		if (width < height) {
			createPortraitActors();
			viewMode = 2;
		}
		if (width >= height) {
			createLandscapeActors();
			viewMode = 1;
		}
		// configureViewport disposes this set and builds the orientation's stages again; a square
		// surface (width equal to height) takes the landscape scene.
		configureViewport();
	}

	@Override
	public final void dispose() {
		batch.dispose();
		// Only the set recorded in viewMode is released; with viewMode 0 no stage is disposed.
		if (viewMode == 2) {
			disposePortraitActors();
		}
		if (viewMode == 1) {
			disposeLandscapeActors();
		}
		// The atlas goes last, after the stages that draw its regions.
		Textures.atlas.dispose();
	}

	@Override
	public final void resize(int w, int h) {
		// configureViewport below reads the width and height fields, not w and h.
		super.resize(w, h);
		// resizing the game
		// change the viewport
		viewport.update(w, h);
		// updates the camera size
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2,
				0);
		// reconfigure the current viewport
		configureViewport();
	}

	@Override
	public final void render(float delta) {
		camera.update();
		// render the frame twice, see below
		drawFrame(delta);
		// Each call clears, draws and runs act with the same delta, so act runs twice per render,
		// e.g. two calls with 0.016 for one 0.016 s frame.
		drawFrame(delta);
		if (isAndroid) {
			// Frame limiting applies only on Android.
			limitFrameRate();
		}
		if (!isAndroid) {
			// Escape-to-quit is only checked off Android.
			if (Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
				Gdx.app.exit();
			}
		}
	}

	/** renders a single frame **/
	private void drawFrame(float delta) {
		super.render(delta);
		// super.render set the GL viewport to the whole window; the stages draw in this one
		viewport.apply();
		// clear the screen with black
		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// update the camera
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		camera.update();
		// follow the wallpaper's horizontal offset
		if (isAndroid) {
			if (state != null) {
				// An offset of 0 centres the world (x = 240 in portrait, 400 in landscape); an offset
				// of -120 moves the camera 120 to the right.
				camera.position.x = camera.viewportWidth / 2 - state.getOffset();
			}
		}
		// begin batch to start drawing
		batch.begin();
		// draw the desired view, depending on screen orientation
		if (width < height) {
			// only draw these actors if in portrait mode
			portraitFace.draw();
			// draw runs before act, so each frame shows the state left by the previous act; the
			// call order sets which stage is painted after which.
			portraitFace.act(delta);
			portraitBase.draw();
			portraitBase.act(delta);
			// These flags are read every frame, but an optional stage is only non-null if its flag
			// was on when the stages were last created; until then it is skipped.
			if (Settings.showArcs && portraitArcs != null) {
				portraitArcs.draw();
				portraitArcs.act(delta);
			}
			if (Settings.showSwingArm && portraitSwingArm != null) {
				portraitSwingArm.draw();
				portraitSwingArm.act(delta);
			}
			portraitHands.draw();
			portraitHands.act(delta);
			if (Settings.showDay && portraitDay != null) {
				portraitDay.draw();
				portraitDay.act(delta);
			}
			if (Settings.showMoon && portraitMoon != null) {
				portraitMoon.draw();
				portraitMoon.act(delta);
			}

		}
		if (width >= height) {
			// only draw these actors if in landscape mode
			landscapeBackground.draw();
			landscapeBackground.act(delta);
			landscapeBase.draw();
			landscapeBase.act(delta);
			// Same rule as in portrait: a flag turned on after creation leaves its stage null and
			// skipped.
			if (Settings.showArcs && landscapeArcs != null) {
				landscapeArcs.draw();
				landscapeArcs.act(delta);
			}
			if (Settings.showSwingArm && landscapeSwingArm != null) {
				landscapeSwingArm.draw();
				landscapeSwingArm.act(delta);
			}
			landscapeFace.draw();
			landscapeFace.act(delta);
			if (Settings.showDay && landscapeDay != null) {
				landscapeDay.draw();
				landscapeDay.act(delta);
			}
			if (Settings.showMoon && landscapeMoon != null) {
				landscapeMoon.draw();
				landscapeMoon.act(delta);
			}

		}
		batch.end();
		// update the viewport with new width and height
		viewport.update((int) width, (int) height, true);
	}
	/**
	 * Optional stages are left as they were when their flag is off, so they may stay null.
	 */
	private void createPortraitActors() {
		portraitFace = new PortraitStage6();
		portraitBase = new PortraitStage1();
		if (Settings.showArcs) {
			portraitArcs = new PortraitStage5();
		}
		if (Settings.showSwingArm) {
			portraitSwingArm = new PortraitStage7();
		}
		portraitHands = new PortraitStage2();
		if (Settings.showDay) {
			portraitDay = new PortraitStage3();
		}
		if (Settings.showMoon) {
			portraitMoon = new PortraitStage4();
		}
	}
	private void createLandscapeActors() {
		landscapeBackground = new LandscapeStage6();
		landscapeBase = new LandscapeStage1();
		if (Settings.showArcs) {
			landscapeArcs = new LandscapeStage5();
		}
		if (Settings.showSwingArm) {
			landscapeSwingArm = new LandscapeStage7();
		}
		landscapeFace = new LandscapeStage2();
		if (Settings.showDay) {
			landscapeDay = new LandscapeStage3();
		}
		if (Settings.showMoon) {
			landscapeMoon = new LandscapeStage4();
		}
	}
	/**
	 * Must follow createPortraitActors; the null checks cover stages whose flag was off.
	 */
	private void disposePortraitActors() {
		portraitFace.dispose();
		portraitBase.dispose();
		// optional actors are only created when their setting is on
		if (portraitArcs != null) {
			portraitArcs.dispose();
			portraitArcs = null;
		}
		if (portraitSwingArm != null) {
			portraitSwingArm.dispose();
			portraitSwingArm = null;
		}
		portraitHands.dispose();
		if (portraitDay != null) {
			portraitDay.dispose();
			portraitDay = null;
		}
		if (portraitMoon != null) {
			portraitMoon.dispose();
			portraitMoon = null;
		}
	}
	/**
	 * Must follow createLandscapeActors; the null checks cover stages whose flag was off.
	 */
	private void disposeLandscapeActors() {
		landscapeBackground.dispose();
		landscapeBase.dispose();
		// optional actors are only created when their setting is on
		if (landscapeArcs != null) {
			landscapeArcs.dispose();
			landscapeArcs = null;
		}
		if (landscapeSwingArm != null) {
			landscapeSwingArm.dispose();
			landscapeSwingArm = null;
		}
		landscapeFace.dispose();
		if (landscapeDay != null) {
			landscapeDay.dispose();
			landscapeDay = null;
		}
		if (landscapeMoon != null) {
			landscapeMoon.dispose();
			landscapeMoon = null;
		}
	}
	/**
	 * Replaces the camera and viewport on every call and builds the stages for the current
	 * orientation; viewMode records which set exists so the next call disposes the right one.
	 */
	private void configureViewport() {
		// Create and configure viewport
		camera = new OrthographicCamera(width, height);
		if (width >= height) {
			// we are in landscape mode
			// get rid of the portrait actors, or the landscape ones this replaces
			if (viewMode == 2) {
				disposePortraitActors();
			}
			if (viewMode == 1) {
				disposeLandscapeActors();
			}
			// create landscape actors
			createLandscapeActors();
			// configure the viewport
			String viewSetting = Settings.landscapeView;
			int viewType;
			// "0" selects fit, "1" fill, and any other string stretch.
			if (viewSetting.contentEquals("0")) {
				viewType = 0;
			} else if (viewSetting.contentEquals("1")) {
				viewType = 1;
			} else {
				viewType = 2;
			}
			// 0 is letterbox fit
			// 1 is fill with crop
			// 2 is stretch
			if (viewType == 0) {
				// The world is 800 x 480 units; after apply the camera's viewport is that size, so
				// the centring below puts it at (400, 240).
				viewport = new FitViewport(800, 480, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			if (viewType == 1) {
				viewport = new FillViewport(800, 480, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			if (viewType == 2) {
				viewport = new StretchViewport(800, 480, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			// update position and center
			camera.position.set(camera.viewportWidth / 2,
					camera.viewportHeight / 2, 0);

			// set mode to landscape
			viewMode = 1;
		}
		if (width < height) {
			// we are in portrait mode
			// get rid of the landscape actors, or the portrait ones this replaces
			if (viewMode == 1) {
				disposeLandscapeActors();
			}
			if (viewMode == 2) {
				disposePortraitActors();
			}
			// create portrait actors
			createPortraitActors();
			// configure viewport
			String viewSetting = Settings.portraitView;
			int viewType;
			// Same mapping as landscape: "0" fit, "1" fill, anything else stretch.
			if (viewSetting.contentEquals("0")) {
				viewType = 0;
			} else if (viewSetting.contentEquals("1")) {
				viewType = 1;
			} else {
				viewType = 2;
			}
			// 2 is stretch
			// 1 is fill with crop
			// 0 is letterbox fit
			if (viewType == 0) {
				// The world is 480 x 800 units, so the centring below puts the camera at (240,
				// 400).
				viewport = new FitViewport(480, 800, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			if (viewType == 1) {
				viewport = new FillViewport(480, 800, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			if (viewType == 2) {
				viewport = new StretchViewport(480, 800, camera);
				viewport.update((int) width, (int) height, true);
				viewport.apply();
			}
			// update position and center
			camera.position.set(camera.viewportWidth / 2,
					camera.viewportHeight / 2, 0);

			// set mode to portrait
			viewMode = 2;
		}
		// the stages draw through this screen's camera and viewport
		for (Stage stage : new Stage[] { landscapeBackground, landscapeBase, landscapeArcs,
				landscapeSwingArm, landscapeFace, landscapeDay, landscapeMoon, portraitFace, portraitBase,
				portraitArcs, portraitSwingArm, portraitHands, portraitDay, portraitMoon }) {
			if (stage != null) {
				stage.setViewport(viewport);
			}
		}
	}
}
