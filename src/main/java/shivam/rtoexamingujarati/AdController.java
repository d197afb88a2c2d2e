/*
 * Drives one activity's banner and interstitial ads, and the navigation that waits on the
 * interstitial. showBannerAd gives the container a small fixed height above the banner.
 * loadBanner's listener then either keeps the banner visible or collapses the container on
 * failure. loadInterstitial builds the interstitial with a close listener, and navigateWithAd
 * parks an Intent in pendingIntent that this listener starts later. The other methods forward
 * lifecycle calls or drop listeners, most of them only while isNetworkConnected reports a
 * connection.
 */
package shivam.rtoexamingujarati;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdController {
    AdRequest adRequest;
    Activity activity;
    AdView adView;
    View adContainer;
    InterstitialAd interstitial;
    /**
     * Written by navigateWithAd and read by the interstitial's close listener; while it is null,
     * closing the ad navigates nowhere.
     */
    Intent pendingIntent = null;
    /**
     * Pixel height that showBannerAd gives the container, computed once from the screen density at
     * construction.
     */
    int bottomMargin;

    public AdController(Activity activity, AdView adView, View adContainer) {
        this.activity = activity;
        this.adView = adView;
        this.adContainer = adContainer;
        // 3dp becomes 3 px at density 1.0 and 9 px at 3.0.
        this.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, this.activity.getResources().getDisplayMetrics());
    }

    public static String getPackagePrefix() {
        return "examplecorp.";
    }

    // Assembles the package name from the pieces held by several classes.
    public static String getDecodedPackage() {
        return DatabaseHelper.appendJarati(TestListActivity.withSuffix(DatabaseHelper.getAppPackage()));
    }

    public void showBannerAd() {
        this.adView.setVisibility(View.VISIBLE);
        // Container spans full width with a height of bottomMargin pixels.
        RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.bottomMargin);
        // These params and the ABOVE rule only take effect when the container's parent is a
        // RelativeLayout; the container is placed directly above the view with id adsbar.
        adContainerLayoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar);
        this.adContainer.setLayoutParams(adContainerLayoutParams);
    }

    public void loadInterstitial() {
        this.adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("261F7503795FB065DE17C966F0409B2B").build();
        interstitial = new InterstitialAd(this.activity);
        interstitial.setAdUnitId(this.activity.getString(R.string.adsId_interstitial));
        interstitial.loadAd(adRequest);
        interstitial.loadAd(new AdRequest.Builder().build());
        // Closing the ad completes a navigation that navigateWithAd deferred: it starts the stored
        // Intent and finishes the activity, the same two steps navigateWithAd takes itself when no
        // ad is ready.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (pendingIntent != null) {
                    startPendingIntent();
                    activity.finish();
                }
            }
        });
    }

    public void loadBanner() {
        adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("261F7503795FB065DE17C966F0409B2B").build();
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the container shrinks to zero height at the parent's bottom, undoing
                // showBannerAd, and the banner leaves the layout; clearing the listener stops
                // further callbacks for this AdView.
                RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                adContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adContainer.setLayoutParams(adContainerLayoutParams);
                adView.setVisibility(View.GONE);
                adView.setAdListener(null);
            }
        });
    }

    public void startPendingIntent() {
        activity.startActivity(pendingIntent);
    }

    /**
     * Does nothing before loadInterstitial has run or while the ad is still loading; it stores no
     * Intent, so closing the ad navigates only if one is already pending.
     */
    public void showInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * With no loaded ad, the Intent starts at once and this activity finishes; with a loaded ad,
     * the ad is shown and the Intent waits for onAdClosed. Each call overwrites pendingIntent, so
     * only the latest target is kept.
     */
    public void navigateWithAd(Intent intent) {
        pendingIntent = intent;
        if (interstitial == null || !interstitial.isLoaded()) {
            activity.startActivity(pendingIntent);
            activity.finish();
            return;
        }
        interstitial.show();
    }

    /**
     * The lifecycle helpers do nothing when offline, so pause and resume are skipped without a
     * network; destroy always runs.
     */
    public void resumeBanner() { if (isNetworkConnected() && adView != null) adView.resume(); }

    public void pauseBanner() { if (isNetworkConnected() && adView != null) adView.pause(); }

    public void destroyBanner() { if (adView != null) adView.destroy(); }

    public void resumeInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.getAdListener();
        }
    }

    public void pauseInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.getAdListener();
        }
    }

    public void detachInterstitialListener() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.setAdListener(null);
        }
    }

    /**
     * Clears both listeners with no network check; after this, closing the interstitial no longer
     * starts the pending Intent.
     */
    public void destroyAds() {
        if (adView != null) {
            adView.setAdListener(null);
        }
        if (interstitial != null) {
            interstitial.setAdListener(null);
        }
    }

    public void releaseInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.setAdListener(null);
        }
    }

    public void detachBannerListener() {
        if (isNetworkConnected() && adView != null) {
            adView.setAdListener(null);
        }
    }

    /**
     * True if either the mobile or the Wi-Fi network is CONNECTED; other network types are
     * ignored, and any exception during the lookup gives false.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A type the device lacks has no NetworkInfo and counts as not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
