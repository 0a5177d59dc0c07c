package com.daltemex.tjhalloweengame.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Draws the old screen, and the new one cut into vertical strips that slide into place from above
 * (UP), from below (DOWN) or alternately (UP_DOWN).
 */
public class ScreenTransitionSlice implements ScreenTransition {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int UP_DOWN = 3;

    private float duration;
    private int direction;
    private int numSlices;
    private Interpolation easing;

    public static ScreenTransitionSlice init(float duration, int direction, int numSlices, Interpolation easing) {
        ScreenTransitionSlice transition = new ScreenTransitionSlice();
        transition.duration = duration;
        transition.direction = direction;
        transition.numSlices = numSlices;
        transition.easing = easing;
        return transition;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void render(SpriteBatch batch, Texture currentScreenTexture, Texture newScreenTexture, float alpha) {
        int width = newScreenTexture.getWidth();
        // Distance each strip still has to travel: the full height at the start, none at the end.
        float offset = newScreenTexture.getHeight() * (1 - easing.apply(alpha));

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        ScreenTransitionFade.drawScreen(batch, currentScreenTexture, 0, 0, 0, currentScreenTexture.getWidth());
        for (int i = 0; i < numSlices; i++) {
            int x = i * width / numSlices;
            boolean fromAbove = direction == UP || (direction == UP_DOWN && i % 2 == 0);
            float y = fromAbove ? offset : -offset;
            ScreenTransitionFade.drawScreen(batch, newScreenTexture, x, y, x, (i + 1) * width / numSlices - x);
        }
        batch.end();
    }
}
