// Stand-in for the ads library's listener: the callbacks the app overrides, each empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad loaded. */
    public void a() {
    }

    /** An ad failed to load with this error code. */
    public void a(int errorCode) {
    }

    /** An ad was closed. */
    public void c() {
    }
}
