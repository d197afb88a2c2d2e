package shivam.rtoexamingujarati;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.g;

public class AdController {
    AdRequest adRequest;
    Activity activity;
    AdView adView;
    View adContainer;
    g interstitial;
    Intent pendingIntent = null;
    int bottomMargin;

    public AdController(Activity activity, AdView adView, View adContainer) {
        this.activity = activity;
        this.adView = adView;
        this.adContainer = adContainer;
        // applyDimension unit 1 is DIP, so 3dp becomes 3 px at density 1.0 and 9 px at 3.0.
        this.bottomMargin = (int) TypedValue.applyDimension(1, 3.0f, this.activity.getResources().getDisplayMetrics());
    }

    public static String getPackagePrefix() {
        return "examplecorp.";
    }

    // Assembles the package name from the pieces held by several classes.
    public static String getDecodedPackage() {
        // The result depends on appendRtoexa and appendJarati suffixes being applied in this exact
        // order.
        return DatabaseHelper.appendJarati(TestListActivity.withSuffix(DatabaseHelper.getAppPackage()));
    }

    public void showBannerAd() {
        this.adView.setVisibility(0);
        // Container spans full width (-1 is MATCH_PARENT) with a height of bottomMargin pixels.
        RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(-1, this.bottomMargin);
        // Rule 2 is ABOVE, placing the container directly above the ad bar view.
        adContainerLayoutParams.addRule(2, R.id.adsbar);
        this.adContainer.setLayoutParams(adContainerLayoutParams);
    }

    public void loadInterstitial() {
        this.adRequest = new AdRequest.Builder().b("B3EEABB8EE11C2BE770B684D95219ECB").b("26C16388D01FDFB9101127569257B114").a();
        interstitial = new g(this.activity);
        interstitial.a(this.activity.getString(R.string.adsId_interstitial));
        // This request is replaced by the empty one on the next line, so only the last request
        // takes effect.
        interstitial.a(adRequest);
        interstitial.a(new AdRequest.Builder().a());
        interstitial.a(new AdListener() {
            @Override
            public void c() {
                super.c();
                if (pendingIntent != null) {
                    startPendingIntent();
                    activity.finish();
                }
            }
        });
    }

    public void loadBanner() {
        adRequest = new AdRequest.Builder().b("B3EEABB8EE11C2BE770B684D95219ECB").b("26C16388D01FDFB9101127569257B114").a();
        // The banner first loads with an empty request; the request built above is only used after
        // a load succeeds.
        adView.a(new AdRequest.Builder().a());
        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
                // Loading again from inside the loaded callback starts another load each time one
                // completes.
                adView.a(adRequest);
                adView.setVisibility(View.VISIBLE);
                adContainer.getId();
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                RelativeLayout.LayoutParams adContainerLayoutParams = new RelativeLayout.LayoutParams(-1, 0);
                adContainerLayoutParams.addRule(12);
                adContainer.setLayoutParams(adContainerLayoutParams);
                adView.setVisibility(View.GONE);
                adView.setAdListener(null);
            }
        });
    }

    public void startPendingIntent() {
        activity.startActivity(pendingIntent);
    }

    public void showInterstitial() {
        if (interstitial != null && interstitial.b()) {
            interstitial.c();
        }
    }

    /**
     * The intent is kept so the close callback can start it; without a ready interstitial it
     * starts at once.
     */
    public void navigateWithAd(Intent intent) {
        pendingIntent = intent;
        if (interstitial == null || !interstitial.b()) {
            activity.startActivity(pendingIntent);
            activity.finish();
            return;
        }
        interstitial.c();
    }

    /**
     * The lifecycle helpers do nothing when offline, so pause and resume are skipped without a
     * network; destroy always runs.
     */
    public void resumeBanner() { if (isNetworkConnected() && adView != null) adView.a(); }

    public void pauseBanner() { if (isNetworkConnected() && adView != null) adView.b(); }

    public void destroyBanner() { if (adView != null) adView.c(); }

    public void resumeInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.a();
        }
    }

    /**
     * This calls the same getter as resumeInterstitial and changes no state.
     */
    public void pauseInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.a();
        }
    }

    public void detachInterstitialListener() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.a((AdListener) null);
        }
    }

    /**
     * Unlike the other helpers this clears listeners regardless of connectivity.
     */
    public void destroyAds() {
        if (adView != null) {
            adView.setAdListener(null);
        }
        if (interstitial != null) {
            interstitial.a((AdListener) null);
        }
    }

    public void releaseInterstitial() {
        if (isNetworkConnected() && interstitial != null) {
            interstitial.a((AdListener) null);
        }
    }

    public void detachBannerListener() {
        if (isNetworkConnected() && adView != null) {
            adView.setAdListener(null);
        }
    }

    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService("connectivity");
            // Types 0 and 1 are mobile and Wi-Fi; a type the device lacks has no NetworkInfo and
            // counts as not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(0);
            NetworkInfo wifiInfo = cm.getNetworkInfo(1);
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
