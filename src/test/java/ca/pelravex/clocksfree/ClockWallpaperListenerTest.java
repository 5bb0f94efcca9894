package ca.pelravex.clocksfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;

import com.badlogic.gdx.Application.ApplicationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallpaper's listener as libGDX drives it on Android, past the device's GL: Robolectric hosts
 * the wallpaper service's classes, the headless backend and a mocked GL20 the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperListenerTest {

	static ClockWallpaperListener start() throws Exception {
		HeadlessGdx.start(ApplicationType.Android, 800, 480);
		ClockWallpaperListener listener = new ClockWallpaperListener();
		listener.create();
		listener.resize(800, 480);
		return listener;
	}

	@Test
	public void offsetMovesTheCameraTheStagesDrawWith() throws Exception {
		ClockWallpaperListener listener = start();
		assertTrue(((ClockScreen) listener.getScreen()).state instanceof WallpaperOffsetSource);
		// x of each camera a batch draws with, from the projection it hands the shader
		List<Integer> cameraX = new ArrayList<>();
		doAnswer(call -> cameraX.add(Math.round(-((float[]) call.getArgument(3))[12] * 400)))
				.when(HeadlessGdx.gl)
				.glUniformMatrix4fv(anyInt(), anyInt(), anyBoolean(), any(float[].class), anyInt());
		listener.offsetChange(0.5f, 0, 0.25f, 0, -120, 0);
		listener.render();
		// the screen's own batch takes the camera before the offset is applied; every stage draws
		// through it at the landscape centre 400 - (-120)
		assertEquals(new HashSet<>(Arrays.asList(400, 520)), new HashSet<>(cameraX));
	}

	@Test
	public void framesOnAndroidAreCappedNearThirtyASecond() throws Exception {
		ClockWallpaperListener listener = start();
		listener.render();
		long start = System.currentTimeMillis();
		for (int frame = 0; frame < 5; frame++) {
			listener.render();
		}
		// 33 ms a frame, less the moment between the first frame's stamp and start
		assertTrue(System.currentTimeMillis() - start >= 5 * 33 - 3);
	}
}
