package com.daltemex.tjhalloweengame.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Draws the old screen, then the new one over it, fading in from transparent to opaque.
 */
public class ScreenTransitionFade implements ScreenTransition {
    private float duration;

    public static ScreenTransitionFade init(float duration) {
        ScreenTransitionFade transition = new ScreenTransitionFade();
        transition.duration = duration;
        return transition;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void render(SpriteBatch batch, Texture currentScreenTexture, Texture newScreenTexture, float alpha) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        drawScreen(batch, currentScreenTexture, 0, 0, 0, currentScreenTexture.getWidth());
        batch.setColor(1, 1, 1, Interpolation.fade.apply(alpha));
        drawScreen(batch, newScreenTexture, 0, 0, 0, newScreenTexture.getWidth());
        batch.end();
        batch.setColor(1, 1, 1, 1);
    }

    /**
     * Draws the columns srcX..srcX+width of a screen texture at (x, y). Frame buffer textures are
     * upside down, hence the flip.
     */
    static void drawScreen(SpriteBatch batch, Texture texture, float x, float y, int srcX, int width) {
        int height = texture.getHeight();
        batch.draw(texture, x, y, 0, 0, width, height, 1, 1, 0, srcX, 0, width, height, false, true);
    }
}
