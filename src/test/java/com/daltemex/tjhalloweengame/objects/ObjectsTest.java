/*
 * Checks the gameplay rules of bottles, evils, the two factories and Roger, using real assets and
 * a mocked game. Each test builds objects through the two helpers and drives them with update,
 * throw and collision calls. It then asserts on their state flags, positions and counts, reading
 * private fields through field where needed.
 */
package com.daltemex.tjhalloweengame.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.assets.AssetManager;
import com.daltemex.tjhalloweengame.GameTestBase;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.screens.OverScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionSlice;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Levels;

/** The rules of the world objects: bottles, evils, Roger and his lives. */
public class ObjectsTest extends GameTestBase {
    /**
     * A mock, so the tests can verify whether Roger's last life asks for the over screen.
     */
    private final TJHalloweenGame mockGame = mock(TJHalloweenGame.class);

    @Before
    public void loadAssets() {
        // Runs before each test because both helpers read their animations from the Assets
        // singleton, which must be initialised first.
        Assets.getInstances().init(new AssetManager());
    }

    /**
     * A bottle kills this evil only when its index matches this one.
     */
    private static BaseEvil evil(int index, float x) {
        return new BaseEvil(Assets.getInstances().assetEvil.animEvil1, index, x, 15, 60, 60);
    }

    private static BaseBottle thrownBottle(int index, float x) {
        // Starts at -20, -20, the position reset returns it to.
        BaseBottle bottle = new BaseBottle(Assets.getInstances().assetBottle.animBottleRed, index,
                Assets.getInstances().assetBottle.animBottleRedBroken, -20, -20);
        bottle.throwByRoger(x, 30);
        for (int i = 0; i < 15; i++)
            bottle.update(0);
        return bottle;
    }

    @Test
    public void matchingBottleKillsOnceAndWrongBottleBreaks() {
        BaseEvil evil = evil(2, 80);
        // Index 1 does not match the evil's 2, so there is no kill: the bottle breaks and the evil
        // keeps running.
        BaseBottle wrong = thrownBottle(1, 100);
        assertFalse(wrong.collisionWithEvil(evil));
        assertTrue(wrong.isStateBroken());
        assertTrue(evil.isStateRun());

        BaseBottle matching = thrownBottle(2, 100);
        assertTrue(matching.collisionWithEvil(evil));
        assertTrue(matching.isStateSmoke());
        assertTrue(evil.isStateDie());
        // The smoke snaps to the evil's x, 80, not the 100 the bottle was thrown from.
        assertEquals(80, matching.getX(), 0);
        // With the evil running again, a bottle already in smoke does not kill a second time.
        evil.setStateDevil(BaseEvil.StateEvil.RUN);
        assertFalse(matching.collisionWithEvil(evil));

        matching.reset();
        assertTrue(matching.isStateNormal());
        assertEquals(-20, matching.getX(), 0);
    }

    @Test
    public void bottleInFlightIgnoresANewThrow() {
        BaseBottle bottle = thrownBottle(1, 35);
        // One second of flight carries the bottle from 35 to 135, 100 units a second. The second
        // throw leaves it there instead of restarting it at 35.
        bottle.update(1);
        bottle.throwByRoger(35, 30);
        assertEquals(135, bottle.getX(), 0.01f);
    }

    @Test
    public void bottleCountDropsOnEveryThrowAndRefillsToTheLevelMaximum() {
        // Level 1 allows 15 bottles (10 evils plus 5), so three throws of any index, even 9, leave
        // 12.
        Levels levels = new Levels(1);
        BottleFactory factory = new BottleFactory(levels, GAME_WIDTH, 136);
        factory.throwByRoger(1, 35, 30);
        factory.throwByRoger(1, 35, 30);
        factory.throwByRoger(9, 35, 30);
        assertEquals(12, factory.getNumberBottleCurrent());
        // Twenty more throws stop at zero rather than going negative.
        for (int i = 0; i < 20; i++)
            factory.throwByRoger(2, 35, 30);
        assertEquals(0, factory.getNumberBottleCurrent());
        // restart refills to the current level's maximum: 20 at level 3.
        levels.setNumberLevel(3);
        factory.restart();
        assertEquals(20, factory.getNumberBottleCurrent());
    }

    @Test
    public void evilPoolGrowsWithTheLevelAndRespawnsAtTheLevelSpeed() {
        // Pool sizes for levels 1 to 9; level 10 keeps the top value of 5.
        int[] pool = {2, 2, 3, 3, 4, 4, 5, 5, 5};
        Levels levels = new Levels(1);
        EvilFactory factory = new EvilFactory(mockGame, levels, GAME_WIDTH, 136);
        for (int level = 1; level <= 9; level++) {
            levels.setNumberLevel(level);
            factory.setDataArrayEvil();
            assertEquals(pool[level - 1], ((List<?>) field(factory, "arrayAnimEvils")).size());
        }
        levels.setNumberLevel(10);
        factory.setDataArrayEvil();
        assertEquals(5, ((List<?>) field(factory, "arrayAnimEvils")).size());

        levels.setNumberLevel(3);
        factory.setDataArrayEvil();
        // A dead evil is replaced on the next update by a running one from the level-3 pool, so
        // its index is at most 3.
        factory.currentEvil.die();
        factory.update(0);
        assertTrue(factory.currentEvil.isStateRun());
        assertTrue(factory.currentEvil.getIndex() <= 3);
        // At the level-3 speed of 90, one second from the spawn x of GAME_WIDTH + 10 gives
        // GAME_WIDTH - 80.
        factory.update(1);
        assertEquals(GAME_WIDTH + 10 - 90, factory.getX(), 0.01f);
    }

    @Test
    public void evilPassingOffScreenRespawns() {
        EvilFactory factory = new EvilFactory(mockGame, new Levels(1), GAME_WIDTH, 136);
        // At the level-1 speed of 70, 4.3 seconds is 301 units, which the test expects to carry
        // the evil off screen and respawn it at GAME_WIDTH + 10.
        factory.update(4.3f);
        assertEquals(GAME_WIDTH + 10, factory.getX(), 0);
    }

    @Test
    public void rogerLosesOneLifeAHitAndAsksForTheOverScreenOnce() {
        Roger roger = new Roger(mockGame, new Levels(1), 30, 20, GAME_WIDTH, 136);
        FactoryButtonLive lives = field(roger, "factoryButtonLive");
        BaseEvil evil = evil(1, 15);
        assertTrue(roger.collision(evil));
        assertTrue(roger.isStateDown());
        // While Roger is down, the same evil cannot hit him again, so one hit costs one life.
        assertFalse(roger.collision(evil));
        assertTrue(lives.buttonLife1.isPress());
        assertFalse(lives.buttonLife2.isPress());

        // Setting GO re-arms Roger for the next hit.
        roger.setStateRoger(Roger.StateRoger.GO);
        assertTrue(roger.collision(evil));
        assertTrue(lives.buttonLife2.isPress());
        assertFalse(lives.buttonLife3.isPress());
        verify(mockGame, never()).setScreen(any(), any());

        roger.setStateRoger(Roger.StateRoger.GO);
        assertTrue(roger.collision(evil));
        assertTrue(lives.buttonLife3.isPress());
        // The fourth hit, after all three life buttons are pressed, asks for the over screen
        // exactly once.
        roger.setStateRoger(Roger.StateRoger.GO);
        assertTrue(roger.collision(evil));
        verify(mockGame, times(1)).setScreen(any(OverScreen.class), any(ScreenTransitionSlice.class));
    }

    @Test
    public void rogerMissesAnEvilThatIsNotOnHim() {
        Roger roger = new Roger(mockGame, new Levels(1), 30, 20, GAME_WIDTH, 136);
        assertFalse(roger.collision(evil(1, 60)));
        assertTrue(roger.isStateGo());
    }
}
