/*
 * Shows the title menu. show fetches regions from the Assets singleton, builds four buttons and
 * shows the banner. render draws the backdrop, artwork and buttons through a batch projected by
 * the base camera, and hide frees that batch. Each getInputAdapter call returns a new handler that
 * reads the buttons built in show. Play starts level 1, rate and home open store pages, record
 * opens the leaderboard or sign-in, and back or menu asks to exit.
 */
package com.daltemex.tjhalloweengame.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.objects.BaseButton;
import com.daltemex.tjhalloweengame.utils.Assets;
import com.daltemex.tjhalloweengame.utils.Constants;
import com.daltemex.tjhalloweengame.utils.Levels;

public class MenuScreen extends AbstractScreen{

    private TJHalloweenGame game;

    // Image
    private SpriteBatch batch;
    private TextureRegion regMenuGround;
    private TextureRegion regMenuGroundLeft;
    private TextureRegion regMenuGirl;
    private TextureRegion regMenuScoobyDoo;
    private TextureRegion regTextNameGame;
    private TextureRegion regRate;
    private TextureRegion regReplay;
    private TextureRegion regRecord;
    private TextureRegion regHome;

    // Button
    private BaseButton btnPlay;
    private BaseButton btnRate;
    private BaseButton btnRecord;
    private BaseButton btnHome;

    public MenuScreen(TJHalloweenGame game)
    {
        super();
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // Fill Color Start
        Gdx.gl.glClearColor(0x68 / 255.0f, 0xb7 / 255.0f, 0xbb / 255.0f, 0xff / 255.0f);
        // Clear Game Screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The two backdrop layers start at -2 and are 5 units larger than the game area, so they
        // overlap every edge. The title's x and width both come from half the game width; for
        // example, a width of 284 puts it at x 132 and makes it 135 wide.
        batch.begin();

        // background
        batch.draw(regMenuGround, -2, -2, gameWidth + 5, gameHeight + 5);
        batch.draw(regMenuGroundLeft, -2, -2, gameWidth + 5, gameHeight + 5);

        // game name image
        batch.draw(regTextNameGame, ((gameWidth / 2) - 10), gameHeight - 50, (gameWidth / 2) - 7, 45);

        // Girl image
        batch.draw(regMenuGirl, 10, 40, 90, 90);

        // Scoobydoo
        batch.draw(regMenuScoobyDoo, 100, -2, 90, 70);

        // Button
        btnRate.render(batch);
        btnRecord.render(batch);
        btnPlay.render(batch);
        btnHome.render(batch);

        batch.end();
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void show() {

        batch = new SpriteBatch();
        // All draw coordinates below are in the camera's game units, not pixels.
        batch.setProjectionMatrix(camera.combined);

        regTextNameGame = Assets.getInstances().assetGui.regTextNameGame;
        regMenuGirl = Assets.getInstances().assetGui.regMenuGirl;
        regMenuGround = Assets.getInstances().assetGui.regMenuGround;
        regMenuScoobyDoo = Assets.getInstances().assetGui.regMenuScoobydoo;
        regMenuGroundLeft = Assets.getInstances().assetGui.regMenuGroundLeft;
        regRate = Assets.getInstances().assetGui.regRate;
        regReplay = Assets.getInstances().assetGui.regPlay;
        regRecord = Assets.getInstances().assetGui.regRecord;
        regHome = Assets.getInstances().assetGui.regAppHome;

        btnRate = new BaseButton(regRate, regRate, 52, 40, 30, 15);
        btnPlay = new BaseButton(regReplay, regReplay, 10, 10, 34, 20);
        btnRecord = new BaseButton(regRecord, regRecord, 50, 10, 34, 20);
        btnHome = new BaseButton(regHome, regHome, 90, 10, 34, 20);

        // Banner Admob
        game.activityRequestHandler.showBannerAd(true);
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
        return new HandlerInputScreen();
    }

    public class HandlerInputScreen extends InputAdapter
    {
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            // Touches arrive in pixels with y growing downward, while the camera is y-up in game
            // units. So x is scaled and y is flipped before scaling; for example, a touch at (640,
            // 180) on 1280x720 with a 284x160 game area becomes (142, 120).
            int x = (gameWidth * screenX / screenWidth);
            int y = (screenHeight - screenY) * gameHeight / screenHeight;

            // Button
            btnPlay.isTouchDown(x, y);
            btnRate.isTouchDown(x,y);
            btnRecord.isTouchDown(x, y);
            btnHome.isTouchDown(x, y);
            // Every button is given the press whatever its position, and returning false leaves
            // the event unconsumed for other processors.
            return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            int x = (gameWidth * screenX / screenWidth);
            int y = (screenHeight - screenY) * gameHeight / screenHeight;

            // Button
            if (btnPlay.isTouchUp(x, y))
            {
                // Play is tested first. Rate, record and home are tested only when the earlier
                // buttons did not match, in that order, and once one matches the later ones are
                // not asked.
                Levels levels = new Levels(1);

                // A new Levels at 1 with both flags true starts the run with an interstitial and
                // the ready text.
                game.setScreen(new GameScreen(game, levels, true, true));
            }
            else
            {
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
            // Back and menu both open the exit dialog and return true to consume the key; any
            // other key returns false.
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.MENU)
            {
                // backgame
                game.displayDialogExitApp();
                pressBack = true;
            }
            return pressBack;
        }
    }
}
