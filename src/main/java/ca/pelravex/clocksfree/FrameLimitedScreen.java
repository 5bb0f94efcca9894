/*
 * Base libGDX Screen: each render clears to opaque white and sets the viewport to the surface
 * size, which resize rereads from Gdx.graphics. limitFrameRate throttles callers to about 30
 * frames per second by sleeping off the rest of each interval, so it is meant to be called once
 * per frame.
 */
package ca.pelravex.clocksfree;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public class FrameLimitedScreen implements Screen {
    public Game game;
    public FrameState state;
    public GL20 gl;
    public float width;
    public float height;
    public boolean isAndroid;

    private final float targetFps = 30f;
    /**
     * 1000 / 30 is 33.3, which is truncated to 33 ms, so the cap is about 30.3 frames per second.
     */
    private final long frameIntervalMillis = (int) (1000f / targetFps);
    private long lastFrameTime;
    private long elapsedMillis;

    public FrameLimitedScreen(Game game, FrameState state) {
        this.game = game;
        this.state = state;
        this.gl = Gdx.gl20;
        this.width = Gdx.graphics.getWidth();
        this.height = Gdx.graphics.getHeight();
        this.isAndroid = Gdx.app.getType() == Application.ApplicationType.Android;
    }

    @Override
    public void render(float delta) {
        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gl.glViewport(0, 0, (int) width, (int) height);
    }

    @Override
    public void resize(int width, int height) {
        this.width = Gdx.graphics.getWidth();
        this.height = Gdx.graphics.getHeight();
    }

    @Override
    public void show() {}

    @Override
    public void hide() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {}

    public final void limitFrameRate() {
        // lastFrameTime starts at 0, so the first call sees a huge gap and never sleeps; after
        // that, 20 ms of work since the last call leads to a 13 ms sleep.
        elapsedMillis = System.currentTimeMillis() - lastFrameTime;

            if (elapsedMillis < frameIntervalMillis) {
                try {
                    Thread.sleep(frameIntervalMillis - elapsedMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        lastFrameTime = System.currentTimeMillis();
    }
}
