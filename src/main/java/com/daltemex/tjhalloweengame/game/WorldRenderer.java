/*
 * Draws the world held by WorldController and turns touches and keys into game actions. In the
 * ready state it shows a banner ad, slides a start or next-level button in from the left and a set
 * of evil icons in from the right. In the running state it hides the banner and draws the ground,
 * evils, Roger, buttons and bottles. HandlerInputScreen maps screen touches to game coordinates;
 * releasing the start or next-level button calls restart, which resets the board, switches the
 * controller to running and resets its counters. The factories and Roger are the controller's own
 * objects, read through its fields.
 */
package com.daltemex.tjhalloweengame.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.objects.BaseButton;
import com.daltemex.tjhalloweengame.objects.BottleFactory;
import com.daltemex.tjhalloweengame.objects.ButtonFactory;
import com.daltemex.tjhalloweengame.objects.EvilFactory;
import com.daltemex.tjhalloweengame.objects.GroundFactory;
import com.daltemex.tjhalloweengame.objects.Roger;
import com.daltemex.tjhalloweengame.screens.MenuScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionFade;
import com.daltemex.tjhalloweengame.tweens.ButtonAccessors;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class WorldRenderer implements Disposable {
    private TJHalloweenGame game;
    private WorldController worldController;
    /**
     * Advanced only in renderReady, so the button and icon tweens move only while the game is in
     * the ready state.
     */
    private TweenManager tweenManager;

    private Levels levels;

    private SpriteBatch batch;
    public HandlerInputScreen inputScreen;
    private int gameWidth;
    private int gameHeight;
    private int screenWidth;
    private int screenHeight;

    private GroundFactory groundFactory;
    private Roger roger;
    private ButtonFactory buttonFactory;
    private BottleFactory bottleFactory;
    private EvilFactory evilFactory;
    private BaseButton buttonBegin;
    private BaseButton buttonNextLevel;
    private BaseButton buttonMenuEvil1;
    private BaseButton buttonMenuEvil2;
    private BaseButton buttonMenuEvil3;
    private BaseButton buttonMenuEvil4;
    private BaseButton buttonMenuEvil5;
    private ShapeRenderer shapeRenderer;
    private TextureRegion regButtonBegin;
    private TextureRegion regButtonNextLevel;

    private TextureRegion regMenuEvil1;
    private TextureRegion regMenuEvil2;
    private TextureRegion regMenuEvil3;
    private TextureRegion regMenuEvil4;
    private TextureRegion regMenuEvil5;

    private TextureRegion regTextGuide;
    private TextureRegion regButtonReady;


    /**
     * Set by a tween completion callback, shared by the begin and next-level buttons, and cleared
     * in restart.
     */
    private boolean finishTweenBoard;
    /**
     * Remembers the last banner request, so showBannerAd is called only when the state changes
     * rather than on every frame.
     */
    private boolean isShowBanner;
    /**
     * True while the level-1 guide overlay is shown; the first touch in the ready state only
     * clears it.
     */
    private boolean isDisplayTextReady;

    public WorldRenderer(TJHalloweenGame game, Levels levels, WorldController world, OrthographicCamera cameraGui,
                         int gameWidth, int gameHeight, int screenWidth, int screenHeight, boolean isDisplayTextReady) {
        this.game = game;
        this.worldController = world;
        this.tweenManager = new TweenManager();

        this.levels = levels;

        this.batch = new SpriteBatch();
        this.batch.setProjectionMatrix(cameraGui.combined);

        this.gameWidth = gameWidth;
        this.gameHeight = gameHeight;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        groundFactory = world.groundFactory;
        roger = world.roger;
        this.buttonFactory = world.buttonFactory;
        this.bottleFactory = world.bottleFactory;
        this.evilFactory = world.evilFactory;

        this.regButtonNextLevel = Assets.getInstances().assetGui.regButtonNextLevel;
        this.regButtonBegin = Assets.getInstances().assetGui.regButtonBegin;
        // Both buttons start off-screen to the left at (-50, 10) with size 34x22, and restart
        // moves them back there.
        buttonNextLevel = new BaseButton(regButtonNextLevel, regButtonNextLevel, -50, 10, 34, 22);
        buttonBegin = new BaseButton(regButtonBegin, regButtonBegin, -50, 10, 34, 22);

        this.regMenuEvil1 = Assets.getInstances().assetGui.regMenuEvil1;
        this.regMenuEvil2 = Assets.getInstances().assetGui.regMenuEvil2;
        this.regMenuEvil3 = Assets.getInstances().assetGui.regMenuEvil3;
        this.regMenuEvil4 = Assets.getInstances().assetGui.regMenuEvil4;
        this.regMenuEvil5 = Assets.getInstances().assetGui.regMenuEvil5;
        // The evil icons start off-screen to the right at mid height and slide in during the ready
        // state.
        buttonMenuEvil1 = new BaseButton(regMenuEvil1, regMenuEvil1, gameWidth + 50, gameHeight / 2,
                Constants.MENU_EVIL_WIDTH, Constants.MENU_EVIL_HEIGHT);
        buttonMenuEvil2 = new BaseButton(regMenuEvil2, regMenuEvil2, gameWidth + 50, gameHeight / 2,
                Constants.MENU_EVIL_WIDTH, Constants.MENU_EVIL_HEIGHT);
        buttonMenuEvil3 = new BaseButton(regMenuEvil3, regMenuEvil3, gameWidth + 50, gameHeight / 2,
                Constants.MENU_EVIL_WIDTH, Constants.MENU_EVIL_HEIGHT);
        buttonMenuEvil4 = new BaseButton(regMenuEvil4, regMenuEvil4, gameWidth + 50, gameHeight / 2,
                Constants.MENU_EVIL_WIDTH, Constants.MENU_EVIL_HEIGHT);
        buttonMenuEvil5 = new BaseButton(regMenuEvil5, regMenuEvil5, gameWidth + 50, gameHeight / 2,
                Constants.MENU_EVIL_WIDTH, Constants.MENU_EVIL_HEIGHT);

        this.regTextGuide = Assets.getInstances().assetGui.regTextGuide;
        this.regButtonReady = Assets.getInstances().assetGui.regButtonReady;

        inputScreen = new HandlerInputScreen();
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cameraGui.combined);

        finishTweenBoard = false;
        isShowBanner = false;
        this.isDisplayTextReady = isDisplayTextReady;
        // Tween.to on a BaseButton needs this accessor, which reads the ButtonAccessors.POS tween
        // type used below.
        Tween.registerAccessor(BaseButton.class, new ButtonAccessors());
    }

    public void render() {
        batch.begin();
        if (worldController.isStateReady()) {
            // The banner shows on the first ready frame, including the first frame after
            // construction, since isShowBanner starts false.
            if (!isShowBanner) {
                isShowBanner = true;
                game.activityRequestHandler.showBannerAd(true);
            }
            renderReady();
        } else if (worldController.isStateRunning()) {
            if (isShowBanner) {
                isShowBanner = false;
                game.activityRequestHandler.showBannerAd(false);
            }
            renderRunning();
        }
        batch.end();
    }

    public void renderReady() {
        // Uses the frame delta from Gdx.graphics, because render takes no delta argument.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        groundFactory.render(batch);
        roger.render(batch);

        if (levels.getNumberLevel() == 1) {
            buttonBegin.render(batch);
            TweenCallback cb = new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    finishTweenBoard = true;
                }
            };

            // Each call starts another tween toward the same target. Once the first one finishes,
            // finishTweenBoard pins the button at the target on every later frame.
            if (finishTweenBoard) {
                // gameWidth / 2 - 17 centres the 34-wide button: with gameWidth 200 it spans x 83
                // to 117, around 100.
                buttonBegin.setPosition(gameWidth / 2 - 17, 10);
            }

            Tween.to(buttonBegin, ButtonAccessors.POS, 1.0f).target(gameWidth / 2 - 17, 10).ease(Cubic.OUT)
                    .delay(1.5f).start(tweenManager).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE);
        } else {
            buttonNextLevel.render(batch);

            TweenCallback cb = new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    finishTweenBoard = true;
                }
            };

            if (finishTweenBoard) {
                buttonNextLevel.setPosition(gameWidth / 2 - 17, 10);
            }

            Tween.to(buttonNextLevel, ButtonAccessors.POS, 1.0f).target(gameWidth / 2 - 17, 10)
                    .ease(Cubic.OUT).delay(1.5f).start(tweenManager).setCallback(cb)
                    .setCallbackTriggers(TweenCallback.COMPLETE);
        }

        // Levels 1-2 show two icons, 3-4 show three, and 5-6 show four in a 2x2 grid at y 85 and
        // 25. Levels 7-9 show five, with the fifth between the rows. Any other level shows none.
        // Each icon tween waits 3 s, which is after the button's 1.5 s delay.
        int lv = levels.getNumberLevel();
        switch (lv) {
            case 1:
            case 2:
                buttonMenuEvil1.render(batch);
                buttonMenuEvil2.render(batch);

                Tween.to(buttonMenuEvil1, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 20 - 40, 60).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil2, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 20, 60).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                break;
            case 3:
            case 4:
                buttonMenuEvil1.render(batch);
                buttonMenuEvil2.render(batch);
                buttonMenuEvil3.render(batch);
                Tween.to(buttonMenuEvil1, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 40 - 40, 60).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil2, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 20, 60).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil3, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 40, 60).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                break;
            case 5:
            case 6:
                buttonMenuEvil1.render(batch);
                buttonMenuEvil2.render(batch);
                buttonMenuEvil3.render(batch);
                buttonMenuEvil4.render(batch);
                Tween.to(buttonMenuEvil1, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 40 - 40, 85).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil2, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 40, 85).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil3, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 40 - 40, 25).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil4, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 40, 25).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                break;
            case 7:
            case 8:
            case 9:
                buttonMenuEvil1.render(batch);
                buttonMenuEvil2.render(batch);
                buttonMenuEvil3.render(batch);
                buttonMenuEvil4.render(batch);
                buttonMenuEvil5.render(batch);
                Tween.to(buttonMenuEvil1, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 40 - 40, 85).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil2, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 40, 85).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil3, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 40 - 40, 25).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil4, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 + 40, 25).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                Tween.to(buttonMenuEvil5, ButtonAccessors.POS, 1.0f)
                        .target(gameWidth / 2 - 20, 55).ease(Cubic.OUT).delay(3)
                        .start(tweenManager);
                break;

            default:
                break;
        }

        // The guide image fills the screen less a 10-unit margin on each side, and the ready
        // marker sits near the lower right corner.
        if (levels.getNumberLevel() == 1 && isDisplayTextReady) {
            batch.draw(regTextGuide, 10, 10, gameWidth - 20, gameHeight - 20);
            batch.draw(regButtonReady, gameWidth - 50, 20, 20, 20);
        }
    }

    /**
     * Draw order sets the layering: the ground is at the back and the bottles are drawn last, on
     * top.
     */
    public void renderRunning() {
        groundFactory.render(batch);
        evilFactory.render(batch);
        roger.render(batch);
        buttonFactory.render(batch);
        bottleFactory.render(batch);
    }

    /**
     * Converts touch positions from screen pixels to game units and flips Y, because screen Y
     * grows downward and game Y grows upward.
     */
    public class HandlerInputScreen extends InputAdapter {
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            // Example: gameWidth 200, screenWidth 1000 and screenX 500 give gX 100; screenHeight
            // 600 and screenY 600 give gY 0. Multiplying before dividing keeps integer precision.
            int gX = (gameWidth * screenX) / screenWidth;
            int gY = ((screenHeight - screenY) * gameHeight) / screenHeight;

            if (worldController.isStateReady()) {
                // While the guide is shown, the touch that hides it does not also press a button.
                if (isDisplayTextReady) {
                    isDisplayTextReady = false;
                } else {
                    buttonBegin.isTouchDown(gX, gY);
                    buttonNextLevel.isTouchDown(gX, gY);
                }
            } else if (worldController.isStateRunning()) {
                // Roger's tail point is offset before it is passed: tail x minus 10, and half of
                // tail y plus 10.
                buttonFactory.touchDown(roger, bottleFactory, gX, gY, roger.getTailX() - 10, roger.getTailY() / 2 + 10);
            }
            // Returning false reports the touch as unhandled, so other input processors can still
            // receive it.
            return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            int fX = (gameWidth * screenX) / screenWidth;
            int fY = ((screenHeight - screenY) * gameHeight) / screenHeight;

            if (worldController.isStateReady()) {
                // Because of short-circuit evaluation, buttonNextLevel is not checked when
                // buttonBegin already reports a release.
                if (buttonBegin.isTouchUp(fX, fY) || buttonNextLevel.isTouchUp(fX, fY)) {
                    restart();
                }
            } else if (worldController.isStateRunning()) {
                buttonFactory.touchUp(fX, fY);
            }
            return false;
        }

        @Override
        public boolean keyUp(int keycode) {
            // The back or menu key leaves the game for the menu, and returning true consumes the
            // key.
            if (keycode == Keys.BACK || keycode == Keys.MENU) {
                ScreenTransitionFade transition = ScreenTransitionFade.init(0.75f);
                game.setScreen(new MenuScreen(game), transition);
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        // Releases only the two drawing objects this renderer created; the shared factories and
        // Roger are not disposed here.
        batch.dispose();
        shapeRenderer.dispose();
    }

    /**
     * Starts play by moving every button back to its starting position and killing pending tweens.
     * Without killAll, the manager would resume those tweens on the next ready frame, and the
     * board would not slide in fresh.
     */
    public void restart() {
        finishTweenBoard = false;
        buttonBegin.setPosition(-50, 10);
        buttonNextLevel.setPosition(-50, 10);
        buttonMenuEvil1.setPosition(gameWidth + 50, gameHeight / 2);
        buttonMenuEvil2.setPosition(gameWidth + 50, gameHeight / 2);
        buttonMenuEvil3.setPosition(gameWidth + 50, gameHeight / 2);
        buttonMenuEvil4.setPosition(gameWidth + 50, gameHeight / 2);
        buttonMenuEvil5.setPosition(gameWidth + 50, gameHeight / 2);
        tweenManager.killAll();
        // The state changes to RUNNING first, and then the controller resets its hit counters for
        // the current level.
        worldController.setStateGame(WorldController.StateGame.RUNNING);
        worldController.restart();
    }
}
