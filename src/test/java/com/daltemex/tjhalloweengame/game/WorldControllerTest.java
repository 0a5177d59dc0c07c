/*
 * Tests WorldController on its own, with a mocked game and assets loaded into a fresh
 * AssetManager: no frames are rendered, and hits are staged by placing a matching bottle on the
 * evil and calling collision() directly. The mocked game only records setScreen calls, so a level
 * that ends in place can be told apart from one that opens another screen.
 */
package com.daltemex.tjhalloweengame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.assets.AssetManager;
import com.daltemex.tjhalloweengame.GameTestBase;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.objects.BaseBottle;
import com.daltemex.tjhalloweengame.objects.BaseEvil;
import com.daltemex.tjhalloweengame.screens.AbstractScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransition;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionSlice;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class WorldControllerTest extends GameTestBase {
    /**
     * A mock, so setScreen records the request and no screen is ever built or shown.
     */
    private final TJHalloweenGame mockGame = mock(TJHalloweenGame.class);

    @Before
    public void loadAssets() {
        // Runs after GameTestBase.host(), since JUnit runs a superclass's @Before methods first,
        // so the mocked audio and GL are in place while assets load.
        Assets.getInstances().init(new AssetManager());
    }

    private WorldController running(Levels levels) {
        WorldController world = new WorldController(mockGame, levels, false, GAME_WIDTH, 136);
        world.setStateGame(WorldController.StateGame.RUNNING);
        // The state is set to running before restart so the level is live from the first hit.
        world.restart();
        return world;
    }

    /** Respawns the evil if it is dead, puts the matching bottle on it and checks the collisions. */
    private static void hit(WorldController world) {
        world.evilFactory.update(0);
        world.evilFactory.update(0);
        BaseEvil evil = world.evilFactory.currentEvil;
        BaseBottle bottle = bottle(world, evil.getIndex());
        bottle.reset();
        // The bottle is put 20 units to the right of the evil so that the collision check below
        // meets it.
        bottle.throwByRoger(evil.getX() + 20, evil.getY());
        for (int i = 0; i < 15; i++)
            bottle.update(0);
        world.collision();
    }

    @Test
    public void levelEndsOnceWhenItsEvilsAreKilled() {
        Levels levels = new Levels(1);
        WorldController world = running(levels);
        // With six bottles left, the level's score comes out as 6.
        world.bottleFactory.setNumberBottleCurrent(6);
        for (int i = 0; i < 9; i++)
            hit(world);
        assertTrue(world.isStateRunning());
        // The tenth hit ends level 1: the world turns to ready on level 2 without opening another
        // screen.
        hit(world);
        assertTrue(world.isStateReady());
        assertEquals(2, levels.getNumberLevel());
        assertEquals(6, Constants.SCORE_CURRENT);
        hit(world);
        world.setStateGame(WorldController.StateGame.RUNNING);
        // Hits while ready, and even after forcing running again, neither advance the level nor
        // add to the score.
        hit(world);
        assertEquals(2, levels.getNumberLevel());
        assertEquals(6, Constants.SCORE_CURRENT);
        verify(mockGame, never()).setScreen(any(), any());
    }

    @Test
    public void levelNineWinsInsteadOfAdvancing() {
        Levels levels = new Levels(9);
        // A single evil, so one hit ends the level.
        levels.setNumberEvilMax(1);
        WorldController world = running(levels);
        hit(world);
        ArgumentCaptor<AbstractScreen> screen = ArgumentCaptor.forClass(AbstractScreen.class);
        ArgumentCaptor<ScreenTransition> transition = ArgumentCaptor.forClass(ScreenTransition.class);
        verify(mockGame).setScreen(screen.capture(), transition.capture());
        // Level 9 opens a won over screen through a slice transition and stays at level 9.
        assertTrue((Boolean) field(screen.getValue(), "isWin"));
        assertTrue(transition.getValue() instanceof ScreenTransitionSlice);
        assertEquals(9, levels.getNumberLevel());
    }

    @Test
    public void readyStateFreezesTheWorldButRoger() {
        WorldController world = new WorldController(mockGame, new Levels(1), true, GAME_WIDTH, 136);
        float evilX = world.evilFactory.getX();
        // In the ready state a full second of update leaves the evil where it was.
        world.update(1);
        assertEquals(evilX, world.evilFactory.getX(), 0);
        world.setStateGame(WorldController.StateGame.RUNNING);
        world.update(1);
        // Running, the same second moves it 80 units to the left.
        assertEquals(evilX - 80, world.evilFactory.getX(), 0.01f);
    }
}
