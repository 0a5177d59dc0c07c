/*
 * Checks when DirectedGame performs a screen switch, which screen receives lifecycle calls and
 * where input goes. The game is driven with mocked screens, and each switch is compared against
 * the recorded processor. The last test runs the real over screen against the mocked resolver and
 * the stored preferences.
 */
package com.daltemex.tjhalloweengame.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.InputAdapter;
import com.daltemex.tjhalloweengame.GameTestBase;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionFade;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.GamePreferences;
import com.daltemex.tjhalloweengame.utils.Levels;

/** DirectedGame's screen switch and the over screen's best-score rule. */
public class ScreensTest extends GameTestBase {

    /**
     * thenReturn hands back the same InputAdapter on each call, so assertSame can compare it with
     * processor.
     */
    private static AbstractScreen mockScreen() {
        AbstractScreen screen = mock(AbstractScreen.class);
        when(screen.getInputAdapter()).thenReturn(new InputAdapter());
        return screen;
    }

    @Test
    public void switchAskedDuringRenderHappensAtTheNextFrame() {
        AbstractScreen first = mockScreen();
        AbstractScreen second = mockScreen();
        game.setScreen(first);
        game.render();
        assertSame(first.getInputAdapter(), processor);
        // The switch is requested inside the first screen's render. That frame ends without hiding
        // the first screen, and the next render hides it and then renders the second.
        doAnswer(i -> {
            game.setScreen(second);
            return null;
        }).when(first).render(anyFloat());
        game.render();
        verify(first, never()).hide();
        game.render();
        InOrder order = inOrder(first, second);
        order.verify(first).hide();
        order.verify(second).render(anyFloat());
        assertSame(second.getInputAdapter(), processor);
        verify(first, never()).dispose();
    }

    @Test
    public void transitionRendersBothScreensAndHandsInputOverAtItsEnd() {
        AbstractScreen first = mockScreen();
        AbstractScreen second = mockScreen();
        game.setScreen(first);
        game.render();
        // During the first 29 frames of the 0.5-second fade, input is cut off and only the first
        // screen stays shown. The 30th frame ends the fade, hides the first screen and only then
        // hands input to the second.
        game.setScreen(second, ScreenTransitionFade.init(0.5f));
        frames(29);
        assertNull(processor);
        verify(first, never()).hide();
        verify(second, times(29)).render(anyFloat());
        InOrder order = inOrder(second);
        order.verify(second).show();
        order.verify(second).resize(800, 480);
        frames(1);
        verify(first).hide();
        order.verify(second).getInputAdapter();
        assertSame(second.getInputAdapter(), processor);
        verify(first, never()).dispose();
    }

    @Test
    public void lifecycleGoesToTheCurrentScreen() {
        AbstractScreen first = mockScreen();
        game.setScreen(first);
        game.render();
        // Each call goes straight to the current screen; dispose hides it before disposing it.
        game.pause();
        game.resume();
        game.resize(400, 240);
        game.dispose();
        InOrder order = inOrder(first);
        order.verify(first).pause();
        order.verify(first).resume();
        order.verify(first).resize(400, 240);
        order.verify(first).hide();
        order.verify(first).dispose();
    }

    @Test
    public void overScreenKeepsTheBetterScoreAndSubmitsTheBest() {
        game.create();
        when(resolver.getSignedInGPGS()).thenReturn(true);
        // A current score of 5 does not beat the saved 100. Because the player is signed in, 100
        // is submitted.
        GamePreferences.getInstance().saveScore(100);
        Constants.SCORE_CURRENT = 5;
        new OverScreen(game, new Levels(3), false).show();
        assertEquals(100, GamePreferences.getInstance().getScore());
        verify(resolver).submitScoreGPGS(100);

        when(resolver.getSignedInGPGS()).thenReturn(false);
        // A current score of 11 is stored as 110. The true flag resets the level to 1, and because
        // the player is signed out nothing is submitted.
        Constants.SCORE_CURRENT = 11;
        Levels levels = new Levels(3);
        new OverScreen(game, levels, true).show();
        assertEquals(110, GamePreferences.getInstance().getScore());
        assertEquals(1, levels.getNumberLevel());
        verify(resolver, never()).submitScoreGPGS(110);
    }
}
