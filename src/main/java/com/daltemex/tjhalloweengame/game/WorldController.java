/*
 * Holds the gameplay objects and the ready/running state for one play session, advances them each
 * frame and checks collisions. While ready, only Roger updates; while running, the ground, Roger,
 * bottles and evils update, and then collisions are resolved. It counts bottle hits on the current
 * evil. When the level's evil quota is met, it raises the level and returns to ready, or it shows
 * the over screen from level 9 onward. restart resets the counters and runs after the level has
 * changed, so it picks up the new quota.
 */
package com.daltemex.tjhalloweengame.game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Disposable;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.objects.BottleFactory;
import com.daltemex.tjhalloweengame.objects.ButtonFactory;
import com.daltemex.tjhalloweengame.objects.EvilFactory;
import com.daltemex.tjhalloweengame.objects.GroundFactory;
import com.daltemex.tjhalloweengame.objects.Roger;
import com.daltemex.tjhalloweengame.screens.OverScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionSlice;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class WorldController implements Disposable {
    public enum StateGame {
        READY, RUNNING
    }

    public Roger roger;
    public GroundFactory groundFactory;
    public BottleFactory bottleFactory;
    public ButtonFactory buttonFactory;
    public EvilFactory evilFactory;
    /**
     * Public and also changed through setStateGame; WorldRenderer reads it to choose what to draw
     * and where to send input.
     */
    public StateGame stateCurrent;
    private Levels levels;
    private int numberEvilMax;
    /**
     * Counts evils hit so far in this level. It is compared with numberEvilMax by equality, so the
     * end-of-level branch fires once, until restart sets it back to zero.
     */
    private int numberEvil;
    private TJHalloweenGame game;

    public WorldController(final TJHalloweenGame game, Levels levels, boolean isDisplayTextReady, int gameWidth,
                           int gameHeight) {
        this.game = game;
        groundFactory = new GroundFactory(gameWidth, gameHeight);
        roger = new Roger(game, levels, Constants.JERRY_X, Constants.JERRY_Y, gameWidth, gameHeight);
        this.levels = levels;
        buttonFactory = new ButtonFactory(levels);
        bottleFactory = new BottleFactory(levels, gameWidth, gameHeight);
        evilFactory = new EvilFactory(game, levels, gameWidth, gameHeight);
        numberEvilMax = levels.getNumberEvilMax();
        numberEvil = 0;
        stateCurrent = StateGame.READY;
    }

    public void update(float delta) {
        if (stateCurrent == StateGame.READY) {
            updateReady(delta);
        } else if (stateCurrent == StateGame.RUNNING) {
            updateRunning(delta);
        }
    }

    public void updateReady(float delta) {
        roger.update(delta);
    }

    /**
     * Collisions are checked after every object has moved, so they use this frame's positions.
     */
    public void updateRunning(float delta) {
        groundFactory.update(delta);
        roger.update(delta);
        bottleFactory.update(delta);
        evilFactory.update(delta);
        collision();
    }

    public void collision() {
        //bottle vs evil
        if (bottleFactory.collisionWithEvil(evilFactory.currentEvil)) {
            numberEvil++;
            // Example: with a quota of 3, the third hit ends the level; a fourth hit makes the
            // count 4 and does nothing.
            if (numberEvil == numberEvilMax) {
                if (levels.getNumberLevel() >= 9) {
                    ScreenTransitionSlice transition = ScreenTransitionSlice.init(1, ScreenTransitionSlice.UP_DOWN,
                            10, Interpolation.pow5Out);
                    game.setScreen(new OverScreen(game, levels, true), transition);
                } else {
                    // The level increase, new evil data and score gain happen once here; READY
                    // then stops everything except Roger from updating until the renderer calls
                    // restart.
                    if (stateCurrent != StateGame.READY) {
                        levels.setNumberLevel(levels.getNumberLevel() + 1);
                        evilFactory.setDataArrayEvil();
                        Constants.SCORE_CURRENT += bottleFactory.getNumberBottleCurrent();
                        setStateGame(StateGame.READY);
                    }
                }
            }
        }

        //roger vs evil
        roger.collision(evilFactory.currentEvil);
    }

    public boolean isStateReady() {
        return (stateCurrent == StateGame.READY);
    }

    public boolean isStateRunning() {
        return (stateCurrent == StateGame.RUNNING);
    }

    @Override
    public void dispose() {
    }

    public void setStateGame(StateGame status) {
        stateCurrent = status;
    }

    /**
     * Called after the level number has been raised, so numberEvilMax reads the new level's quota.
     */
    public void restart() {
        numberEvil = 0;
        numberEvilMax = levels.getNumberEvilMax();
        bottleFactory.restart();
    }

}
