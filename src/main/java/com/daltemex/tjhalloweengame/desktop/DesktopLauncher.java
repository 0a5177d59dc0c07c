package com.daltemex.tjhalloweengame.desktop;

import javax.swing.JOptionPane;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.daltemex.tjhalloweengame.TJHalloweenGame;
import com.daltemex.tjhalloweengame.dialog.ConfirmInterface;
import com.daltemex.tjhalloweengame.dialog.IDialogRequestHandler;

/**
 * Desktop start: an 800x480 window running the game, with the desktop's own exit dialog and the
 * stand-ins for the ad and Google Play Games services.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "TJ Halloween";
        config.width = 800;
        config.height = 480;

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
        new LwjglApplication(new TJHalloweenGame(dialogs, new AdsStandIn(), new PlayGamesStandIn()), config);
    }
}
