// Stand-in for Google Play Games (sign-in, scores, leaderboard, achievements), which is not
// rebuilt here: it starts signed out, signs in when asked, keeps the highest score submitted and
// logs every call.
package com.daltemex.tjhalloweengame.desktop;

import com.badlogic.gdx.Gdx;
import com.daltemex.tjhalloweengame.googleservices.ActionResolver;

public class PlayGamesStandIn implements ActionResolver {
    private static final String TAG = "PlayGamesStandIn";
    private boolean signedIn;
    private int bestScore;

    @Override
    public void submitScoreGPGS(int score) {
        bestScore = Math.max(bestScore, score);
        Gdx.app.log(TAG, "submitScoreGPGS(" + score + "), best " + bestScore);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        Gdx.app.log(TAG, "unlockAchievementGPGS(" + achievementId + ")");
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log(TAG, "getLeaderboardGPGS(): best score " + bestScore);
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "getAchievementsGPGS()");
    }

    @Override
    public boolean getSignedInGPGS() {
        Gdx.app.log(TAG, "getSignedInGPGS(): " + signedIn);
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        signedIn = true;
        Gdx.app.log(TAG, "loginGPGS(): signed in");
    }
}
