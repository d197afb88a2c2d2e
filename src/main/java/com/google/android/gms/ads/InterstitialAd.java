/*
 * Wraps one InterstitialAdDelegate, built from the constructor's context, and passes calls through
 * to it. loadAd first converts the request with AdRequest.a(). setAdListener may also hand the
 * listener to the delegate's a(akl) overload. Callers set the ad unit and listener, load, check
 * isLoaded and then call show, all on the same delegate.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.InterstitialAdDelegate;
import com.google.android.gms.internal.akl;

/**
 * Thin wrapper that forwards every call to one delegate created from the given context.
 */
public final class InterstitialAd {
    /**
     * Set once in the constructor and never replaced, so every call on this wrapper reaches the
     * same delegate and the state it keeps.
     */
    private final InterstitialAdDelegate delegate;

    public InterstitialAd(Context context) {
        this.delegate = new InterstitialAdDelegate(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final AdListener getAdListener() {
        return this.delegate.getAdListener();
    }

    public final void setAdListener(AdListener adListener) {
        this.delegate.setAdListener(adListener);
        // A listener that is also an akl is registered twice, through setAdListener and through
        // a(akl). Null clears both. Any other listener reaches only setAdListener.
        if (adListener instanceof akl) {
            this.delegate.a((akl) adListener);
        } else if (adListener == null) {
            this.delegate.a(null);
        }
    }

    public final void loadAd(AdRequest adRequest) {
        // A null request throws NullPointerException here, before the delegate is reached.
        this.delegate.loadAd(adRequest.a());
    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener rewardedListener) {
        this.delegate.setRewardedVideoAdListener(rewardedListener);
    }

    public final void setAdUnitId(String adUnitId) {
        this.delegate.setAdUnitId(adUnitId);
    }

    // The argument is ignored; the delegate is always given true.
    public final void a(boolean autoShow) {
        this.delegate.a(true);
    }

    public final void setImmersiveMode(boolean immersive) {
        this.delegate.setImmersiveMode(immersive);
    }

    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    public final void show() {
        this.delegate.show();
    }
}
