/*
 * Drives a three-state sprite (GO, THROW_BOTTLE, DOWN) with a life counter and hit detection
 * against enemies. update only advances the animation clock. render picks the frame for the
 * current state and drops back to GO once a throw or fall animation has run its course.
 * setStateRoger is the single place that changes state, resetting the clock, the drawn size and
 * sometimes x. collision takes a life per hit, shows it on the life icons and switches to the
 * game-over screen when the last life goes.
 */
package com.daltemex.tjhalloweengame.objects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.screens.OverScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionSlice;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.AudioManager;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class Roger extends BaseObject {

    public enum StateRoger {
        GO, THROW_BOTTLE, DOWN
    }

    private TextureRegion regRogerCurrent;
    private TJHalloweenGame game;

    private Levels levels;
    private Animation animRogerGo;
    private Animation animRogerThrow;
    private Animation animRogerDown;

    private float stateTime;

    public StateRoger currentState;
    private int width;
    private int height;

    public Rectangle recBouding;

    /**
     * Armed in GO and disarmed by a hit, so one enemy overlap is counted once rather than on every
     * frame of the fall.
     */
    private boolean isCollision;
    private int numberLive;
    /**
     * Guards the game-over transition so setScreen runs at most once.
     */
    private boolean isNextScreen;
    private FactoryButtonLive factoryButtonLive;

    private AudioManager audioInstances;
    private Sound soundCollisionRogerEvils;

    private TextureRegion regShadow;

    public Roger(final TJHalloweenGame game, final Levels levels, float x, float y, int gameWidth, int gameHeight) {
        super(x, y);

        this.game = game;
        this.levels = levels;

        animRogerGo = Assets.getInstances().assetRoger.animRogerGo;
        animRogerThrow = Assets.getInstances().assetRoger.animRogerThrow;
        animRogerDown = Assets.getInstances().assetRoger.animRogerDown;

        stateTime = 0;
        currentState = StateRoger.GO;

        width = Constants.JERRY_WIDTH_GO;
        height = Constants.JERRY_HEIGHT_GO;

        recBouding = new Rectangle(x, y, width, height);

        isCollision = true;
        numberLive = Constants.NUMBER_LIVE_MAX;
        isNextScreen = true;
        factoryButtonLive = new FactoryButtonLive(gameWidth, gameHeight);

        audioInstances = AudioManager.getInstance();
        soundCollisionRogerEvils = Assets.getInstances().assetSound.soundCollisionRogerEvils;

        regShadow = Assets.getInstances().assetGui.regShadow;
    }

    @Override
    public void update(float delta) {
        stateTime += delta;
    }

    @Override
    public void render(SpriteBatch batch) {
        factoryButtonLive.render(batch);

        if (currentState == StateRoger.GO) {
            regRogerCurrent = animRogerGo.getKeyFrame(stateTime, true);
        } else if (currentState == StateRoger.THROW_BOTTLE) {
            regRogerCurrent = animRogerThrow.getKeyFrame(stateTime, true);
            if (animRogerThrow.isAnimationFinished(stateTime)) {
                setStateRoger(StateRoger.GO);
            }
        } else if (currentState == StateRoger.DOWN) {
            regRogerCurrent = animRogerDown.getKeyFrame(stateTime, true);
            if (animRogerDown.isAnimationFinished(stateTime)) {
                setStateRoger(StateRoger.GO);
            }
        }

        // The shadow is drawn first, 3 units below the sprite's origin, so the sprite covers it.
        batch.draw(regShadow, position.x, position.y - 3, 14, 6);
        batch.draw(
                regRogerCurrent,
                position.x, position.y,
                width, height
        );
    }

    public boolean isStateGo() {
        return currentState == StateRoger.GO;
    }

    public boolean isStateThrow() {
        return currentState == StateRoger.THROW_BOTTLE;
    }

    public boolean isStateDown() {
        return currentState == StateRoger.DOWN;
    }

    public void setStateRoger(StateRoger state) {
        // Clearing the clock makes each new state's animation start at its first frame.
        stateTime = 0;

        if (state == StateRoger.GO) {
            // Only GO re-arms collision and restores x. DOWN moves to the fall position, and
            // THROW_BOTTLE keeps the current x.
            position.x = Constants.JERRY_X;
            width = Constants.JERRY_WIDTH_GO;
            height = Constants.JERRY_HEIGHT_GO;
            isCollision = true;
        } else if (state == StateRoger.THROW_BOTTLE) {
            width = Constants.JERRY_WIDTH_THROW;
            height = Constants.JERRY_HEIGHT_THROW;
        } else if (state == StateRoger.DOWN) {
            position.x = Constants.JERRY_FALL_X;
            width = Constants.JERRY_WIDTH_DOWN;
            height = Constants.JERRY_HEIGHT_DOWN;
        }

        currentState = state;
    }

    /**
     * Always adds the GO width, whatever the current state and drawn size.
     */
    public float getTailX() {
        return position.x + Constants.JERRY_WIDTH_GO;
    }

    public float getTailY() {
        return position.y + Constants.JERRY_HEIGHT_GO;
    }

    public boolean collision(BaseEvil evil) {
        boolean isCheckCollision = false;
        if (isCollision && recBouding.overlaps(evil.recBouding)) {
            isCollision = false;
            audioInstances.playSound(soundCollisionRogerEvils);

            // With lives left, each hit marks one more icon and starts DOWN, which later returns
            // to GO and re-arms collision. At zero lives a hit still plays the sound and returns
            // true but changes nothing else.
            if (numberLive > 0) {
                factoryButtonLive.changeState();
                numberLive--;
                setStateRoger(StateRoger.DOWN);

                // Example: the hit that takes the counter from 1 to 0 starts a slice transition to
                // OverScreen, with false as its last argument.
                if (numberLive == 0 && isNextScreen) {
                    isNextScreen = false;
                    ScreenTransitionSlice screenTransition = ScreenTransitionSlice.init(1, ScreenTransitionSlice.UP_DOWN, 10, Interpolation.pow5Out);
                    game.setScreen(new OverScreen(game, levels, false), screenTransition);
                }
            }

            isCheckCollision = true;
        }

        return isCheckCollision;
    }
}
