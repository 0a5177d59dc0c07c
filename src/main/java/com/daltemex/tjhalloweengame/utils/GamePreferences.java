/*
 * Stores and reads one saved integer score in a libGDX preferences file, through a single shared
 * instance.
 */
package com.daltemex.tjhalloweengame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
    /**
     * Built when the class loads, so Gdx.app must already exist by then.
     */
    public static final GamePreferences instances = new GamePreferences();
    private Preferences preferences;
    public GamePreferences(){
        preferences = Gdx.app.getPreferences(Constants.SAVE_DATA);
    }
    public static GamePreferences getInstance(){
        return instances;
    }

    public void saveScore(int score){
        preferences.putInteger(Constants.SCORE_KEY,score);
        preferences.flush();
    }
    public int getScore(){
        return preferences.getInteger(Constants.SCORE_KEY);
    }
}
