/*
 * Entry point of the game. It keeps the platform handlers passed in by the launcher for dialogs,
 * ads and game services. On create it initialises the shared Assets store with a new AssetManager
 * and then fades in the SplashScreen over 0.75 s. displayDialogExitApp asks the dialog handler for
 * a confirmation, and the app exits only when the user answers yes.
 */
package com.daltemex.tjhalloweengame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.daltemex.tjhalloweengame.admobs.IActivityRequestHandler;
import com.daltemex.tjhalloweengame.dialog.ConfirmInterface;
import com.daltemex.tjhalloweengame.dialog.IDialogRequestHandler;
import com.daltemex.tjhalloweengame.googleservices.ActionResolver;
import com.daltemex.tjhalloweengame.screens.DirectedGame;
import com.daltemex.tjhalloweengame.screens.SplashScreen;
import com.daltemex.tjhalloweengame.transitions.ScreenTransition;
import com.daltemex.tjhalloweengame.transitions.ScreenTransitionFade;
import com.daltemex.tjhalloweengame.utils.Assets;

public class TJHalloweenGame extends DirectedGame {
    private IDialogRequestHandler dialogRequestHandler;
    /**
     * Public so that WorldRenderer can show or hide the banner ad through it.
     */
    public IActivityRequestHandler activityRequestHandler;
    public ActionResolver actionResolver;

    public TJHalloweenGame(IDialogRequestHandler requestHandler, IActivityRequestHandler actRequestHandler,
                           ActionResolver actResolver) {
        this.dialogRequestHandler = requestHandler;
        this.activityRequestHandler = actRequestHandler;
        this.actionResolver = actResolver;
    }

    @Override
    public void create() {
        // Assets must be initialised before any screen is built, because WorldRenderer reads its
        // texture regions from Assets.getInstances().
        Assets.getInstances().init(new AssetManager());
        ScreenTransition transition = ScreenTransitionFade.init(0.75f);
        setScreen(new SplashScreen(this), transition);
    }

    public void displayDialogExitApp() {
        // Only the yes answer acts; answering no leaves the game running unchanged.
        dialogRequestHandler.confirm(new ConfirmInterface() {
            @Override
            public void yes() {
                Gdx.app.exit();
            }

            @Override
            public void no() {
            }
        });
    }

}
