// Stand-in for the platform's ad service (the AdMob banner and interstitial), which is not
// rebuilt here: it shows no ads and logs every request.
package com.daltemex.tjhalloweengame.desktop;

import com.badlogic.gdx.Gdx;
import com.daltemex.tjhalloweengame.admobs.IActivityRequestHandler;

public class AdsStandIn implements IActivityRequestHandler {
    private static final String TAG = "AdsStandIn";

    @Override
    public void showBannerAd(boolean show) {
        Gdx.app.log(TAG, "showBannerAd(" + show + ")");
    }

    @Override
    public void showInterstitialAd() {
        Gdx.app.log(TAG, "showInterstitialAd()");
    }
}
