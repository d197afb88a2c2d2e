// Stand-in for the ads library's rewarded-video listener type.
package com.google.android.gms.ads.reward;

/**
 * Declares no callbacks, unlike the library's interface.
 */
public interface RewardedVideoAdListener {
}
