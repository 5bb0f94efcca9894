/*
 * Sets libGDX's global Gdx fields for tests with no display: real headless file access and a real
 * preferences store, but mocked GL20, Application, Graphics and Input. Each start call replaces
 * every mock, so GL invocation counts begin fresh, while the preferences store is created once and
 * kept. The GL mock is stubbed just enough for resource setup to succeed: each created shader,
 * program, buffer and texture gets handle 1, and compile and link status queries report success.
 * size changes the reported window size at any time, and drawCalls counts glDraw invocations on
 * the current mock.
 */
package ca.pelravex.clocksfree;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;

/**
 * libGDX's headless backend with a mocked GL20 standing in for the GPU, and a mocked application,
 * window and keyboard whose type and size each test chooses.
 */
final class HeadlessGdx {
	static GL20 gl;
	static Application app;
	static Graphics graphics;
	static Input input;
	/** One store per JVM, as Settings binds its store once. */
	static Preferences prefs;

	static void start(ApplicationType type, int width, int height) throws IOException {
		// Native code must be loaded before libGDX classes that depend on it, such as its buffer
		// utilities, are used.
		GdxNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		if (prefs == null) {
			// Only the temp name is kept; deleting the file makes the store start empty, and it is
			// written on its first flush.
			File file = File.createTempFile("samsstuffclocksfree", ".xml");
			file.delete();
			prefs = new HeadlessPreferences(Gdx.files.absolute(file.getPath()));
		}
		gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenBuffer()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into index 0 of the status buffer; without it the buffer keeps 0 and libGDX
		// treats the shader as failed.
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		app = mock(Application.class);
		when(app.getType()).thenReturn(type);
		// Every preference name maps to this one store, whatever name is asked for.
		when(app.getPreferences(anyString())).thenReturn(prefs);
		Gdx.app = app;
		graphics = mock(Graphics.class);
		Gdx.graphics = graphics;
		size(width, height);
		Gdx.input = input = mock(Input.class);
	}

	/**
	 * Restubbing replaces earlier answers, so this can be called mid-test to mimic a window
	 * resize; logical and back-buffer sizes are kept equal.
	 */
	static void size(int width, int height) {
		when(graphics.getWidth()).thenReturn(width);
		when(graphics.getHeight()).thenReturn(height);
		when(graphics.getBackBufferWidth()).thenReturn(width);
		when(graphics.getBackBufferHeight()).thenReturn(height);
	}

	/** GL draw calls made since the mock was made or last cleared. */
	static long drawCalls() {
		// Matches by method-name prefix, so glDrawArrays and glDrawElements both count.
		return org.mockito.Mockito.mockingDetails(gl).getInvocations().stream()
				.filter(call -> call.getMethod().getName().startsWith("glDraw")).count();
	}
}
