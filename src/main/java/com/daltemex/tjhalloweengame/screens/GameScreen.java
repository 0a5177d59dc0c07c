/*
 * Runs one play session. show builds a new WorldController and WorldRenderer from the chosen
 * Levels and flags, starts the ground music and resets the score. Each render frame then clears
 * the screen to sky blue, advances the controller and draws through the renderer. hide disposes
 * both objects and stops the music, so a later show starts over with new objects.
 */
package com.daltemex.tjhalloweengame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.game.WorldController;
import com.daltemex.tjhalloweengame.game.WorldRenderer;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.AudioManager;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class GameScreen extends AbstractScreen {

    private TJHalloweenGame game;
    private WorldController worldController;
    private WorldRenderer worldRenderer;
    public AudioManager audioManager;
    public Music musicGround;
    private Levels levels;
    private boolean isDisplayInterstitialAd;
    private boolean isDisplayTextReady;

    public GameScreen(TJHalloweenGame game, Levels levels, boolean isDisplayInterstitialAd, boolean isDisplayTextReady)
    {
        super();
        this.game = game;
        this.isDisplayInterstitialAd = isDisplayInterstitialAd;
        this.isDisplayTextReady = isDisplayTextReady;
        this.levels = levels;
    }

    @Override
    public void show() {

        // Both objects take the camera-space game size set by the base constructor, and each gets
        // isDisplayTextReady; only the renderer also gets the camera and the real screen size.
        worldController = new WorldController(game, levels, isDisplayTextReady, gameWidth, gameHeight);
        worldRenderer = new WorldRenderer(game, levels, worldController, camera, gameWidth, gameHeight, screenWidth, screenHeight, isDisplayTextReady);

        // Music
        audioManager = AudioManager.getInstance();
        musicGround = audioManager.play(Assets.getInstances().assetMusic.musicGround);

        // The shared score counter is reset at the start of every run; the game-over screen later
        // reads it back and multiplies it by ten.
        Constants.SCORE_CURRENT = 0;

        // Banner Admob
        game.activityRequestHandler.showBannerAd(false);

        // Load Ads Interstitial when retry game
        if (isDisplayInterstitialAd)
            game.activityRequestHandler.showInterstitialAd();
    }

    @Override
    public void render(float delta) {
        // Fill Color Start
        Gdx.gl.glClearColor(0x6a / 255.0f, 0xd1 / 255.0f, 0xe7 / 255.0f, 0xff / 255.0f);
        // Clear Game Screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Update runs before render, so each frame draws the state already advanced by this
        // frame's delta.
        worldController.update(delta);
        worldRenderer.render();
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
        worldController.dispose();
        worldRenderer.dispose();
        // Music is stopped only if play returned an instance.
        if (musicGround != null)
            audioManager.stopMusic(musicGround);
    }

    @Override
    public InputAdapter getInputAdapter()
    {
        // Usable only after show, because the renderer that owns this handler is created there.
        return worldRenderer.inputScreen;
    }
}
