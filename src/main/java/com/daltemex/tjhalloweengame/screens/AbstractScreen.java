/*
 * Base class for every screen in the game. The constructor reads the device size once and derives
 * a game area with a fixed height and a width that matches the screen's aspect. It then sets up a
 * y-up orthographic camera over that area, which subclasses use for drawing and for mapping
 * touches. resume rebuilds the shared Assets singleton with a new AssetManager, and dispose
 * releases it, so both steps change state that every screen reads.
 */
package com.daltemex.tjhalloweengame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;

public abstract class AbstractScreen implements Screen {
    // Screen
    public int screenWidth;
    public int screenHeight;
    // Game
    public int gameWidth;
    public int gameHeight;
    // Camera
    public OrthographicCamera camera;

    public AbstractScreen()
    {
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        gameHeight = Constants.GAME_HEIGHT;
        // Width follows the screen aspect using integer math, multiplying before dividing; for
        // example, a height of 160 on a 1280x720 display gives 160*1280/720 = 284, with 284.4
        // truncated.
        gameWidth = gameHeight * screenWidth / screenHeight;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, gameWidth, gameHeight);
    }

    @Override
    public abstract void render(float delta);

    @Override
    public abstract void resize(int width, int height);

    @Override
    public abstract void show();

    @Override
    public abstract void pause();

    @Override
    public void resume()
    {
        Assets.getInstances().init(new AssetManager());
    }

    @Override
    public abstract void hide();

    @Override
    public void dispose()
    {
        Assets.getInstances().dispose();
    }

    // Get input (interface user)
    public abstract InputAdapter getInputAdapter();
}
