package com.daltemex.tjhalloweengame.desktop;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.dialog.ConfirmInterface;
import com.daltemex.tjhalloweengame.dialog.IDialogRequestHandler;

/**
 * Desktop start: an 800x480 window running the game, with the desktop's own exit dialog, Escape as
 * the Back key, and the stand-ins for the ad and Google Play Games services.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "TJ Halloween";
        config.width = 800;
        config.height = 480;
        // Let the game loop end on its own, so exec:java returns normally on exit.
        config.forceExit = false;

        IDialogRequestHandler dialogs = new IDialogRequestHandler() {
            @Override
            public void confirm(ConfirmInterface callback) {
                int answer = JOptionPane.showConfirmDialog(null, "Exit the game?", config.title,
                        JOptionPane.YES_NO_OPTION);
                if (answer == JOptionPane.YES_OPTION)
                    callback.yes();
                else
                    callback.no();
            }
        };
        TJHalloweenGame game = new TJHalloweenGame(dialogs, new AdsStandIn(), new PlayGamesStandIn()) {
            @Override
            public void render() {
                // A desktop keyboard has no Back key: Escape stands for it.
                InputProcessor input = Gdx.input.getInputProcessor();
                if (input != null && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE))
                    input.keyUp(Input.Keys.BACK);
                super.render();
            }
        };
        new LwjglApplication(game, config);
    }
}
