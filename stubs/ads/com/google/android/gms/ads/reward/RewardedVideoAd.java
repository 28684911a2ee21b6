// Stand-in for the mobile ads service, which is not served and not rebuilt here: it has only the
// members the app calls, and no ad ever loads, so the app always takes its no-ad branches.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);
}
