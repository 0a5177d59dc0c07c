/*
 * Declares the calls the game needs for score submission, achievement unlocks, leaderboard and
 * achievement requests, sign-in state and login.
 */
package com.daltemex.tjhalloweengame.googleservices;

public interface ActionResolver {
	 public void submitScoreGPGS(int score);
	 public void unlockAchievementGPGS(String achievementId);
	 public void getLeaderboardGPGS();
	 public void getAchievementsGPGS();
	 public boolean getSignedInGPGS();
	 public void loginGPGS();
}
