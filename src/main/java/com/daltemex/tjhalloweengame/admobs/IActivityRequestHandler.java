/*
 * Platform hooks for toggling the banner ad and showing an interstitial ad.
 */
package com.daltemex.tjhalloweengame.admobs;

public interface IActivityRequestHandler {
    void showBannerAd(final boolean show);

    void showInterstitialAd();
}
