/*
 * Contract for a screen-change effect: an implementation reports its duration and draws the
 * current and new screen textures combined according to alpha.
 */
package com.daltemex.tjhalloweengame.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {
    public float getDuration();

    public void render(SpriteBatch batch,
            Texture currentScreenTexture,
            Texture newScreenTexture,
            float alpha);

}
