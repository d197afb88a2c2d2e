/*
 * Shows a WebView with one of three fixed web pages, chosen by the int extra "page", along with
 * ads. onCreate loads the page through a client that keeps links inside the WebView and shows a
 * progress dialog. setupAds then builds the AdController that every lifecycle callback and Back
 * rely on. Back leads to IndexActivity, after the interstitial if one is loaded.
 */
package shivam.rtoexamingujarati;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class WebPageActivity extends Activity {
    Typeface typefaceShruti;
    Typeface typefaceShrutiBold;
    AdView adView;
    LinearLayout adContainer;
    WebView webView;
    TextView titleView;
    /**
     * None of these three fields is read.
     */
    Boolean loadingFlag = false;
    int clickCount = 0;
    protected boolean visible = true;
    AdController adController;

    public static String appendRtoexa(String str) {
        return str.concat("rtoexa");
    }

    private void loadWebPage(String url) {
        Log.d("%d", "new link clicked");
        webView.setWebViewClient(new WebViewClient() {
            // One dialog per client instance, created on the first resource load; it is never
            // reset after dismissal, so it shows only for the first page this client loads.
            ProgressDialog progressDialog;

            @Override
            public void onLoadResource(WebView view, String url) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(WebPageActivity.this);
                    this.progressDialog.setMessage("Loading...");
                    this.progressDialog.setCanceledOnTouchOutside(false);
                    this.progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is still null when the page finishes without any resource having
                // loaded.
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.d("%d", "overrriidddde method..........");
                return true;
            }
        });
        webView.loadUrl(url);
    }

    void setupAds() {
        adView = (AdView) findViewById(R.id.adsbar);
        adContainer = (LinearLayout) findViewById(R.id.ll_divider_bottom);
        // The controller is created whether or not a network is present, so onPause, onResume,
        // onDestroy and onBackPressed find it set once onCreate has finished.
        adController = new AdController(this, adView, adContainer);
        if (isNetworkConnected()) {
            adController.showBannerAd();
            adController.loadBanner();
            adController.loadInterstitial();
            return;
        }
        // Offline, no ad is requested and the interstitial stays null, so Back navigates at once.
        adController.destroyAds();
    }

    /**
     * True when mobile or Wi-Fi is CONNECTED; this version has no try block, so an exception from
     * the lookup propagates to the caller.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A device without one of the radios has no info for it.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, IndexActivity.class);
        // With a loaded interstitial the ad shows first, and its close listener starts
        // IndexActivity and finishes this screen; otherwise both happen immediately.
        adController.navigateWithAd(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenmahitidesc);
        typefaceShruti = Typeface.createFromAsset(getAssets(), "SHRUTI.TTF");
        typefaceShrutiBold = Typeface.createFromAsset(getAssets(), "shrutib.ttf");
        webView = (WebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.txttop);
        titleView.setTypeface(typefaceShrutiBold);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which loads the first page. For example, page=1 loads
        // form.php, while page=5 shows "Error" and leaves the WebView empty.
        int id = intent.getIntExtra("page", 0);
        String title = intent.getStringExtra("title");
        titleView.setText(title);
        Log.d("mahiti id =============>", "id=====>" + id);
        if (id == 0) {
            loadWebPage("http://www.rtogujarat.gov.in/aboutus_rto.php");
        } else if (id == 1) {
            String url = "http://www.rtogujarat.gov.in/form.php";
            loadWebPage(url);
        } else if (id == 2) {
            String url = "http://www.rtogujarat.gov.in/process_licence.php";
            loadWebPage(url);
        } else {
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
        // Runs last and for every page value, the error case included.
        setupAds();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed without a network check, while the interstitial listener is
        // dropped only when online.
        adController.destroyBanner();
        adController.detachInterstitialListener();
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        adController.detachBannerListener();
        adController.releaseInterstitial();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        adController.pauseBanner();
        adController.pauseInterstitial();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adController.resumeBanner();
        adController.resumeInterstitial();
        super.onResume();
    }
}
