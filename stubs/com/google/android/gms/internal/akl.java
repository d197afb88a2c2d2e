// Stand-in for the ads library's internal listener type that InterstitialAd registers a second time.
package com.google.android.gms.internal;

public interface akl {
}
