package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.common.internal.u;
import com.google.android.gms.internal.akl;
import com.google.android.gms.internal.anc;

/**
 * Thin wrapper that forwards every call to one anc delegate created from the given context.
 */
public final class g {
    private final anc a;

    public g(Context context) {
        this.a = new anc(context);
        // The context is checked only after the delegate has been built with it.
        u.a(context, "Context cannot be null");
    }

    public final AdListener a() {
        return this.a.a();
    }

    public final void a(AdListener adListener) {
        this.a.a(adListener);
        // Listeners that are also akl get registered twice, once as each type; a null listener
        // clears both registrations.
        if (adListener != null && (adListener instanceof akl)) {
            this.a.a((akl) adListener);
        } else if (adListener == null) {
            this.a.a((akl) null);
        }
    }

    public final void a(AdRequest adRequest) {
        this.a.a(adRequest.a());
    }

    public final void a(b rewardedListener) {
        this.a.a(rewardedListener);
    }

    public final void a(String adUnitId) {
        this.a.a(adUnitId);
    }

    // The argument is ignored; the delegate is always given true.
    public final void a(boolean autoShow) {
        this.a.a(true);
    }

    public final void b(boolean immersive) {
        this.a.b(immersive);
    }

    public final boolean b() {
        return this.a.b();
    }

    public final void c() {
        this.a.c();
    }
}
