package com.daltemex.tjhalloweengame.screens;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.daltemex.tjhalloweengame.transitions.ScreenTransition;

/**
 * Owns the current screen and switches screens, at once or through a ScreenTransition that draws
 * both screens from frame buffers. A switch asked for during a frame is carried out at the start
 * of the next render, so the old screen is never hidden while it is still drawing.
 */
public abstract class DirectedGame implements ApplicationListener {
    private AbstractScreen currentScreen;
    private AbstractScreen nextScreen;
    private ScreenTransition screenTransition;
    private AbstractScreen requestedScreen;
    private ScreenTransition requestedTransition;
    private float time;
    private FrameBuffer currentFbo;
    private FrameBuffer nextFbo;
    private SpriteBatch batch;

    public void setScreen(AbstractScreen screen) {
        setScreen(screen, null);
    }

    public void setScreen(AbstractScreen screen, ScreenTransition screenTransition) {
        requestedScreen = screen;
        requestedTransition = screenTransition;
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        if (requestedScreen != null)
            startSwitch();

        if (nextScreen != null) {
            float duration = screenTransition == null ? 0 : screenTransition.getDuration();
            time = Math.min(time + delta, duration);
            if (time < duration) {
                currentFbo.begin();
                if (currentScreen != null)
                    currentScreen.render(delta);
                else
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                currentFbo.end();
                nextFbo.begin();
                nextScreen.render(delta);
                nextFbo.end();
                screenTransition.render(batch, currentFbo.getColorBufferTexture(),
                        nextFbo.getColorBufferTexture(), time / duration);
                return;
            }
            endSwitch();
        }
        if (currentScreen != null)
            currentScreen.render(delta);
    }

    /**
     * Shows the requested screen and starts its transition; input stays off until it ends.
     */
    private void startSwitch() {
        if (nextScreen != null)
            endSwitch();
        nextScreen = requestedScreen;
        screenTransition = requestedTransition;
        requestedScreen = null;
        time = 0;
        if (screenTransition != null && batch == null) {
            batch = new SpriteBatch();
            currentFbo = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
            nextFbo = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }
        Gdx.input.setInputProcessor(null);
        nextScreen.show();
        nextScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    /**
     * Hides the old screen (it is not disposed: disposing frees the shared assets) and hands input
     * to the new one.
     */
    private void endSwitch() {
        if (currentScreen != null)
            currentScreen.hide();
        currentScreen = nextScreen;
        nextScreen = null;
        screenTransition = null;
        Gdx.input.setInputProcessor(currentScreen.getInputAdapter());
    }

    @Override
    public void resize(int width, int height) {
        if (currentScreen != null)
            currentScreen.resize(width, height);
    }

    @Override
    public void pause() {
        if (currentScreen != null)
            currentScreen.pause();
    }

    @Override
    public void resume() {
        if (currentScreen != null)
            currentScreen.resume();
    }

    @Override
    public void dispose() {
        if (nextScreen != null)
            endSwitch();
        if (currentScreen != null) {
            currentScreen.hide();
            currentScreen.dispose();
        }
        if (batch != null) {
            batch.dispose();
            currentFbo.dispose();
            nextFbo.dispose();
        }
    }
}
