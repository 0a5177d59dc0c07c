/*
 * Ends a run and offers the next step. show saves and submits the score, sets the shared Levels
 * back to 1, starts the game-over music and shows both a banner and an interstitial. render draws
 * the background, then a win or fail scene chosen by isWin, then the buttons and the current and
 * best scores. Touch handling matches the menu's button layout and dispatch, except that play
 * restarts with the same Levels and back fades to the menu. hide frees the batch and stops the
 * music.
 */
package com.daltemex.tjhalloweengame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.objects.BaseButton;
import com.daltemex.tjhalloweengame.objects.BaseGround;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionFade;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.AudioManager;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.GamePreferences;
import com.daltemex.tjhalloweengame.utils.Levels;

public class OverScreen extends AbstractScreen{

    private TJHalloweenGame game;

    // Image
    private SpriteBatch batch;
    private TextureRegion regOverGirl;
    private TextureRegion regOverRoger;
    private TextureRegion regGroundFont;
    private TextureRegion regOverFailGirl;
    private TextureRegion regOverFailScoobyDoo;
    private TextureRegion regTextSorry;
    private TextureRegion regTextScore;
    private TextureRegion regTextBest;
    private TextureRegion regRecordNew;
    private TextureRegion regRate;
    private TextureRegion regReplay;
    private TextureRegion regRecord;
    private TextureRegion regHome;

    // Sound
    public AudioManager audioManager;
    public Music musicGroundOver;
    
    private int scoreCurrent;
    private BitmapFont textScore;

    // Ground
    private BaseGround groundFont;

    // Button
    private BaseButton btnPlay;
    private BaseButton btnRate;
    private BaseButton btnRecord;
    private BaseButton btnHome;

    private Levels levels;

    private boolean isWin;

    public OverScreen(TJHalloweenGame game, Levels levels, boolean isWin)
    {
        // There is no explicit super call, but Java still runs the base constructor, so the camera
        // and game sizes are set before show.
        this.game = game;
        this.levels = levels;
        this.isWin = isWin;
    }

    @Override
    public void show()
    {
        batch = new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);

        regOverGirl = Assets.getInstances().assetGui.regOverGirl;
        regOverRoger = Assets.getInstances().assetGui.regOverRoger;

        regGroundFont = Assets.getInstances().assetGui.regMap1Font;
        // Ground spans twice the game width, as in the game screen.
        groundFont = new BaseGround(regGroundFont, -5, -5, gameWidth * 2, gameHeight + 5, Constants.GROUND_FONT_VELOCITY_1);

        regOverFailGirl = Assets.getInstances().assetGui.regOverFailGirl;
        regOverFailScoobyDoo = Assets.getInstances().assetGui.regOverFailScoobyDoo;

        regRate = Assets.getInstances().assetGui.regRate;
        regReplay = Assets.getInstances().assetGui.regPlay;
        regRecord = Assets.getInstances().assetGui.regRecord;
        regHome = Assets.getInstances().assetGui.regAppHome;

        btnRate = new BaseButton(regRate, regRate, 52, 40, 30, 15);
        btnPlay = new BaseButton(regReplay, regReplay, 10, 10, 34, 20);
        btnRecord = new BaseButton(regRecord, regRecord, 50, 10, 34, 20);
        btnHome = new BaseButton(regHome, regHome, 90, 10, 34, 20);

        regTextSorry = Assets.getInstances().assetGui.regTextSorry;
        regTextScore = Assets.getInstances().assetGui.regTextScore;
        regTextBest = Assets.getInstances().assetGui.regTextBest;
        regRecordNew = Assets.getInstances().assetGui.regRecordNew;
        textScore = Assets.getInstances().assetFont.fntText;

        // load level 1
        levels.setNumberLevel(1);

        // Music
        audioManager = AudioManager.getInstance();
        musicGroundOver = audioManager.play(Assets.getInstances().assetMusic.musicGroundOver);

        // Get score
        scoreCurrent =  (Constants.SCORE_CURRENT * 10);

        // Update Score
        if (scoreCurrent > GamePreferences.getInstance().getScore()) {
            // Save score
            GamePreferences.getInstance().saveScore(scoreCurrent);
        }

        // Call submit score
        if (game.actionResolver.getSignedInGPGS())
        {
            // Before this point, the run's counter has been scaled by ten (7 becomes 70) and saved
            // only if strictly above the stored best. This line submits the stored best, not this
            // run's score, and only when already signed in; no sign-in is started here.
            game.actionResolver.submitScoreGPGS(GamePreferences.getInstance().getScore());
        }

        // Show AdBanner show Ad Full screen
        game.activityRequestHandler.showBannerAd(true);
        // An interstitial is shown on every game over; replay then creates its GameScreen with the
        // interstitial flag false.
        game.activityRequestHandler.showInterstitialAd();
    }

    @Override
    public void render(float delta)
    {
        // Fill color
        Gdx.gl.glClearColor(0x6a / 255.0f, 0xd1 / 255.0f, 0xe7 / 255.0f, 0xff / 255.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        // The background is drawn first so the scene, buttons and scores all sit on top of it.
        groundFont.render(batch);

        // isWin picks the scene: either the level-complete text with two characters, or the fail
        // characters with the sorry text placed from the middle of the game width.
        if (isWin) {
            // Text complete level
            batch.draw(Assets.getInstances().assetGui.regTextWinContine, 10, gameHeight - 50, 150, 40);
            // Image Ending level
            batch.draw(regOverGirl, 160, 20, 35, 65);
            batch.draw(regOverRoger, 100, 20, 50, 80);
        }
        else
        {
            // failed
            batch.draw(regOverFailScoobyDoo, gameWidth / 2, 10, 55, 80);
            batch.draw(regOverFailGirl, 10, 70, 60, 60);
            batch.draw(regTextSorry, gameWidth / 2 - 40, 70, 60, 35);
        }

        // Button
        btnRate.render(batch);
        btnRecord.render(batch);
        btnPlay.render(batch);
        btnHome.render(batch);

        // Image, Text Score
        batch.draw(regTextScore, gameWidth - 90, 50, 30, 13);
        batch.draw(regTextBest, gameWidth - 90, 30, 30, 13);
        // Labels sit 90 units from the right edge at y 50 and 30, and the numbers sit 30 from the
        // edge at y 60 and 42, current above best.
        if (scoreCurrent >= 0) {
            // draw best score
            textScore.setScale(0.16f);
            // Scale and colour are set every frame on the font shared through Assets. The colour
            // is switched between the two draws: best in pale yellow, current in white.
            textScore.setColor(1.0f, 0.982f, 0.549f, 1.0f);
            textScore.draw(batch, "" + GamePreferences.getInstance().getScore(), gameWidth - 30, 42);
            // draw current score
            textScore.setColor(0xff / 255.0f, 0xff  / 255.0f, 0xff / 255.0f, 1.0f);
            textScore.draw(batch, "" + scoreCurrent, gameWidth - 30, 60);
            // The badge shows whenever this run equals the stored best, including a run that only
            // ties an earlier best; for example, a best of 70 and a run of 70 shows it even though
            // nothing was saved.
            if (scoreCurrent == GamePreferences.getInstance().getScore())
                batch.draw(regRecordNew, gameWidth - 53, 33, 20, 10);
        }

        batch.end();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        batch.dispose();
        // Music is stopped only if play returned an instance.
        if (musicGroundOver != null)
            audioManager.stopMusic(musicGroundOver);
    }

    @Override
    public InputAdapter getInputAdapter()
    {
        return new HandlerInputScreen();
    }

    public class HandlerInputScreen extends InputAdapter
    {
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            int x = (gameWidth * screenX / screenWidth);
            int y = (screenHeight - screenY) * gameHeight / screenHeight;

            // Button
            btnPlay.isTouchDown(x, y);
            btnRate.isTouchDown(x,y);
            btnRecord.isTouchDown(x, y);
            btnHome.isTouchDown(x, y);
            // Every button is given the press whatever its position, and false leaves the event
            // unconsumed.
            return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            // This is the same pixel-to-game mapping as the menu: x is scaled, and y is flipped
            // before scaling.
            int x = (gameWidth * screenX / screenWidth);
            int y = (screenHeight - screenY) * gameHeight / screenHeight;

            // Button
            if (btnPlay.isTouchUp(x, y))
            {
                // Game again
                game.setScreen(new GameScreen(game, levels, false, false));
            }
            else
            {
                // Play is checked first and restarts with a GameScreen that reuses the Levels set
                // to 1 in show, with both flags false, so there is no interstitial and no ready
                // text. Only when play misses are rate, record and home tried in that order.
                if (btnRate.isTouchUp(x,y))
                    Gdx.net.openURI(Constants.LINK_GOOGLE_APP);
                else
                {
                    if (btnRecord.isTouchUp(x, y))
                    {
                        // A signed-in player gets the leaderboard; anyone else is sent to sign-in.
                        if (game.actionResolver.getSignedInGPGS())
                        {
                            // Call leaderboard get score
                            game.actionResolver.getLeaderboardGPGS();
                        }
                        else
                            game.actionResolver.loginGPGS();
                    }
                    else
                    {
                        if (btnHome.isTouchUp(x, y))
                            Gdx.net.openURI("http://play.google.com/store/search?q=pub:Example Studio");
                    }
                }
            }

            return false;
        }

        @Override
        public boolean keyUp(int keycode) {
            boolean pressBack = false;
            // Back or menu fades to a new MenuScreen over 0.75 and consumes the key; any other key
            // falls through with false.
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.MENU)
            {
                // animation
                ScreenTransitionFade screenTransition = ScreenTransitionFade.init(0.75f);

                // back screen menu
                game.setScreen(new MenuScreen(game), screenTransition);
                pressBack = true;
            }
            return pressBack;
        }
    }
}
