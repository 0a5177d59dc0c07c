/*
 * Shows a logo on white, fades it out, then opens the menu. show builds the batch and logo sprite
 * and calls setupTween, which starts a tween on this screen's TweenManager. render advances that
 * manager each frame, and the manager drives both the fade and the completion callback that
 * switches screens. getInputAdapter returns null.
 */
package com.daltemex.tjhalloweengame.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.tweens.SpriteAccessors;
import com.daltemex.tjhalloweengame.utils.Assets;

public class SplashScreen extends AbstractScreen {

    private SpriteBatch batch;
    private TextureRegion regCompany;
    private Sprite spriteLogo;
    private TweenManager tweenManager;

    private TJHalloweenGame game;

    public SplashScreen(TJHalloweenGame game)
    {
        super();
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // Fill color
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Without this update neither the fade nor the switch to the menu would ever happen,
        // because the tween advances only by the deltas passed here.
        tweenManager.update(delta);

        batch.begin();
        spriteLogo.draw(batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void show() {

        tweenManager = new TweenManager();

        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        // Get region image
        regCompany = Assets.getInstances().assetGui.regCompany;
        spriteLogo = new Sprite(regCompany);

        spriteLogo.setSize(130, 80);
        // The logo is 130 by 80 and centred vertically, while its x sits 75 left of centre; for
        // example, a width of 284 places it from x 67 to 197.
        spriteLogo.setPosition(gameWidth / 2 - 75, gameHeight / 2 - 40);

        setupTween();

        // Banner Admob
        game.activityRequestHandler.showBannerAd(false);

    }

    @Override
    public void pause() {

    }

    @Override
    public void hide() {
        batch.dispose();
    }

    @Override
    public InputAdapter getInputAdapter()
    {
        // No handler is offered while the splash is showing.
        return null;
    }

    public void setupTween()
    {
        // The Sprite accessor is registered statically on each call so that the ALPHA tween below
        // can read and write the sprite's alpha.
        Tween.registerAccessor(Sprite.class, new SpriteAccessors());

        // The callback fires only on the COMPLETE trigger: one second of delay, then one second of
        // easeInOutQuad fading to alpha 0, so the menu opens about two seconds after show.
        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                // Goto Menu Screen
                game.setScreen(new MenuScreen(game));
            }
        };

        // Fade out the logo, then open the menu
        Tween.to(spriteLogo, SpriteAccessors.ALPHA, 1).target(0).ease(TweenEquations.easeInOutQuad)
                .delay(1f).setCallback(tweenCallback).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
    }
}
