/*
 * Each test starts the whole game through GameTestBase, acts as a player by tapping at game-unit
 * positions, pressing Back and rendering frames, and then checks the outcome in two ways: private
 * fields read by reflection, and calls verified on the mocked ads handler, sign-in resolver, net,
 * sounds and music. The same button positions recur across screens: (27, 20) is Play on both the
 * menu and the over screen, and (67, 20), (67, 47) and (107, 20) are the other menu buttons.
 */
package com.daltemex.tjhalloweengame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.daltemex.tjhalloweengame.game.WorldController;
import com.daltemex.tjhalloweengame.game.WorldRenderer;
import com.daltemex.tjhalloweengame.objects.BaseBottle;
import com.daltemex.tjhalloweengame.objects.BaseButton;
import com.daltemex.tjhalloweengame.objects.BaseEvil;
import com.daltemex.tjhalloweengame.objects.BaseGround;
import com.daltemex.tjhalloweengame.objects.FactoryButtonLive;
import com.daltemex.tjhalloweengame.screens.GameScreen;
import com.daltemex.tjhalloweengame.screens.MenuScreen;
import com.daltemex.tjhalloweengame.screens.OverScreen;
import com.daltemex.tjhalloweengame.screens.SplashScreen;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.GamePreferences;
import com.daltemex.tjhalloweengame.utils.Levels;

/** One test for each thing the player can do, through the game as TJHalloweenGame joins it. */
public class PlayerActionsTest extends GameTestBase {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.daltemex.tjhalloweengame.android";
    private static final String PUBLISHER = "http://play.google.com/store/search?q=pub:Example Studio";

    private void openOverScreen(boolean win) {
        // Switches straight to a lost or won over screen at level 4; with no transition the single
        // frame is enough to hand input to it.
        game.setScreen(new OverScreen(game, new Levels(4), win));
        frames(1);
    }

    @Test
    public void startFadesTheSplashLogoThenOpensTheMenu() {
        game.create();
        frames(60);
        SplashScreen splash = (SplashScreen) screen();
        Sprite logo = field(splash, "spriteLogo");
        // After one second the logo is still fully opaque; after 100 frames it is part way faded,
        // with no processor installed yet.
        assertEquals(1f, logo.getColor().a, 0.01f);
        frames(40);
        assertTrue(logo.getColor().a > 0 && logo.getColor().a < 1);
        assertNull(processor);
        frames(30);
        assertTrue(processor instanceof MenuScreen.HandlerInputScreen);
        verify(ads).showBannerAd(true);
    }

    @Test
    public void playOpensLevelOneWithInterstitialAndGuide() {
        start();
        tap(27, 20);
        frames(1);
        assertTrue(screen() instanceof GameScreen);
        assertEquals(1, ((Levels) field(screen(), "levels")).getNumberLevel());
        verify(ads).showInterstitialAd();
        WorldRenderer renderer = field(screen(), "worldRenderer");
        assertTrue((Boolean) field(renderer, "isDisplayTextReady"));
    }

    @Test
    public void rateAndHomeOpenTheStorePages() {
        start();
        tap(67, 47);
        tap(107, 20);
        openOverScreen(false);
        tap(67, 47);
        tap(107, 20);
        // Each of the two taps reaches a store page once on the menu and once on the over screen,
        // hence two calls for each address.
        verify(net, times(2)).openURI(STORE);
        verify(net, times(2)).openURI(PUBLISHER);
    }

    @Test
    public void recordSignsInOrOpensTheLeaderboard() {
        start();
        // Not signed in yet, so Record asks the resolver to log in.
        tap(67, 20);
        verify(resolver).loginGPGS();
        when(resolver.getSignedInGPGS()).thenReturn(true);
        openOverScreen(false);
        tap(67, 20);
        verify(resolver).getLeaderboardGPGS();
        // Still one login in all: once the resolver reports signed in, Record on the over screen
        // opens the leaderboard instead.
        verify(resolver).loginGPGS();
    }

    @Test
    public void backOnTheMenuAsksBeforeExiting() {
        start();
        int before = exits();
        // answerYes is still false, so the dialog answers no and the exit count stays put.
        back();
        assertEquals(before, exits());
        answerYes = true;
        back();
        assertEquals(before + 1, exits());
    }

    @Test
    public void readyBoardSlidesInAndItsButtonStartsTheLevel() {
        start();
        tap(27, 20);
        frames(1);
        WorldRenderer renderer = field(screen(), "worldRenderer");
        BaseButton begin = field(renderer, "buttonBegin");
        BaseButton evilIcon = field(renderer, "buttonMenuEvil1");
        // The first tap at the begin button's place only clears the guide text; it does not start
        // the level.
        tap(113, 21);
        assertFalse((Boolean) field(renderer, "isDisplayTextReady"));
        frames(250);
        // After 250 frames the board has settled: begin at 226 / 2 - 17 = 96 and the evil icon at
        // 113 - 60 = 53.
        assertEquals(GAME_WIDTH / 2 - 17, begin.getX(), 0.01f);
        assertEquals(GAME_WIDTH / 2 - 60, evilIcon.getX(), 0.5f);
        verify(ads, times(2)).showBannerAd(true);
        // The second tap on the now-visible begin button starts the level.
        tap(113, 21);
        frames(1);
        assertTrue(world().isStateRunning());
        verify(ads, times(3)).showBannerAd(false);
    }

    @Test
    public void colourButtonThrowsItsBottle() {
        startLevel();
        WorldController world = world();
        // (17, 42) is the second colour button, so the blue bottle is thrown.
        tap(17, 42);
        assertEquals(14, world.bottleFactory.getNumberBottleCurrent());
        assertTrue(world.roger.isStateThrow());
        verify(Assets.getInstances().assetSound.soundRogerThrow).play(1, 1, 0);
        frames(20);
        assertTrue(world.bottleFactory.bottleBlue.getX() > 35);
    }

    @Test
    public void matchingBottleKillsTheEvilAndAnotherBreaks() {
        startLevel();
        WorldController world = world();
        BaseEvil evil = world.evilFactory.currentEvil;
        // Picks a different bottle: an evil of index 1 gets bottle 2 and index 2 gets bottle 1.
        int wrong = 3 - evil.getIndex();
        BaseBottle wrongBottle = bottle(world, wrong);
        tap(17, 17 + 25 * (wrong - 1));
        // Up to 300 frames, five seconds, for the wrong bottle to break.
        for (int i = 0; i < 300 && !wrongBottle.isStateBroken(); i++)
            game.render();
        assertTrue(wrongBottle.isStateBroken());
        assertTrue(evil.isStateRun());
        frames(30);
        killEvil();
        // One evil killed so far; the same evil object is running again near the right edge,
        // beyond x = 226 - 60 = 166.
        assertEquals(1, (int) (Integer) field(world, "numberEvil"));
        assertTrue(evil.isStateRun());
        assertTrue(evil.getX() > GAME_WIDTH - 60);
        verify(Assets.getInstances().assetSound.soundWrongEvils, times(2)).play(1, 1, 0);
        assertTrue(((BaseGround) field(world.groundFactory, "groundFont1")).getX() < -5);
    }

    @Test
    public void threeHitsOpenTheOverScreen() {
        startLevel();
        WorldController world = world();
        FactoryButtonLive lives = field(world.roger, "factoryButtonLive");
        // Renders until the first hit knocks Roger down; only the first life button is then
        // pressed.
        for (int i = 0; i < 400 && !world.roger.isStateDown(); i++)
            game.render();
        assertTrue(lives.buttonLife1.isPress());
        assertFalse(lives.buttonLife2.isPress());
        verify(Assets.getInstances().assetSound.soundCollisionRogerEvils).play(1, 1, 0);
        // Keeps rendering, up to 25 s, until the over screen's processor is installed.
        for (int i = 0; i < 1500 && !(processor instanceof OverScreen.HandlerInputScreen); i++)
            game.render();
        assertTrue(processor instanceof OverScreen.HandlerInputScreen);
        assertFalse((Boolean) field(screen(), "isWin"));
    }

    @Test
    public void killingTheLevelsEvilsShowsTheNextLevel() {
        startLevel();
        WorldController world = world();
        for (int i = 0; i < 10; i++)
            killEvil();
        assertTrue(world.isStateReady());
        assertEquals(2, ((Levels) field(screen(), "levels")).getNumberLevel());
        assertEquals(5, Constants.SCORE_CURRENT);
    }

    @Test
    public void overScreenSavesTheBestScoreAndReplaysLevelOne() {
        when(resolver.getSignedInGPGS()).thenReturn(true);
        // A current score of 7 is saved and submitted as 70.
        Constants.SCORE_CURRENT = 7;
        start();
        openOverScreen(true);
        assertEquals(70, GamePreferences.getInstance().getScore());
        verify(resolver).submitScoreGPGS(70);
        verify(ads).showInterstitialAd();
        tap(27, 20);
        frames(1);
        assertTrue(screen() instanceof GameScreen);
        assertEquals(1, ((Levels) field(screen(), "levels")).getNumberLevel());
        // Still one interstitial in all, so replaying from the over screen adds none, and level 1
        // opens without the guide text.
        verify(ads).showInterstitialAd();
        assertFalse((Boolean) field(field(screen(), "worldRenderer"), "isDisplayTextReady"));
    }

    @Test
    public void backOnTheGameAndOverScreensFadesToTheMenu() {
        startLevel();
        back();
        // 46 frames cover the fade back to the menu.
        frames(46);
        assertTrue(processor instanceof MenuScreen.HandlerInputScreen);
        openOverScreen(true);
        back();
        frames(20);
        // Twenty frames in, the fade is under way and no screen takes input.
        assertNull(processor);
        frames(26);
        assertTrue(processor instanceof MenuScreen.HandlerInputScreen);
    }

    @Test
    public void pauseResumeAndExitReachTheCurrentScreen() {
        start();
        tap(27, 20);
        frames(1);
        Music music = ((GameScreen) screen()).musicGround;
        Assets.AssetGui gui = Assets.getInstances().assetGui;
        game.pause();
        game.resume();
        // Resuming builds a new GUI asset object rather than keeping the old one.
        assertNotSame(gui, Assets.getInstances().assetGui);
        AssetManager manager = field(Assets.getInstances(), "assetManager");
        game.dispose();
        verify(music).stop();
        // Disposing the game stops the screen's music and unloads every asset.
        assertEquals(0, manager.getLoadedAssets());
    }

    @Test
    public void musicLoopsWhileItsScreenShows() {
        start();
        tap(27, 20);
        frames(1);
        Music ground = Assets.getInstances().assetMusic.musicGround;
        verify(ground).setLooping(true);
        assertTrue(ground.isPlaying());
        openOverScreen(false);
        assertFalse(ground.isPlaying());
        Music over = Assets.getInstances().assetMusic.musicGroundOver;
        assertTrue(over.isPlaying());
        // Back from the over screen fades to the menu and stops the over music once the switch
        // ends.
        back();
        frames(46);
        assertFalse(over.isPlaying());
        verify(over).setLooping(true);
    }
}
