/*
 * Checks the web page screen. Page numbers 0 to 2 each load a fixed address and show the passed
 * title. Any other number shows an Error toast and loads nothing, and back returns to the index.
 * Further checks cover the page and its banner with Wi-Fi as the only network. They also cover a
 * link followed after the first page finished loading, which must load in the same view without
 * closing the screen.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    static final String FORM_URL = "http://www.rtogujarat.gov.in/form.php";

    static WebPageActivity start(int page) {
        // Gives each page its own title so the test can tell which extra reached the top bar.
        return Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra("page", page).putExtra("title", "title " + page)).setup().get();
    }

    static String loadedUrl(WebPageActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void eachPageLoadsItsAddressAndBackOpensTheInfoList() {
        String[] urls = {
            "http://www.rtogujarat.gov.in/aboutus_rto.php",
            FORM_URL,
            "http://www.rtogujarat.gov.in/process_licence.php",
        };
        for (int page = 0; page < 3; page++) {
            WebPageActivity activity = start(page);
            assertEquals(urls[page], loadedUrl(activity));
            assertEquals("title " + page, ((TextView) activity.findViewById(R.id.txttop)).getText().toString());
        }

        WebPageActivity activity = start(1);
        activity.onBackPressed();
        assertEquals(IndexActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPageShowsAnErrorAndLoadsNothing() {
        // 3 is one past the highest page with an address, so no URL is loaded.
        WebPageActivity activity = start(3);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(loadedUrl(activity));
    }

    @Test
    public void overWifiAloneThePageOpensWithItsBanner() {
        TestSupport.wifiOnly();
        WebPageActivity activity = start(1);
        assertEquals(FORM_URL, loadedUrl(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsbar).getVisibility());
    }

    @Test
    public void aLinkThatFinishesBeforeAnyResourceLoadsOpens() {
        WebPageActivity activity = start(0);
        WebView webView = activity.findViewById(R.id.webview);
        // Runs the first page's start and finish callbacks before the link is followed, so the
        // link arrives after loading has ended.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, FORM_URL);
        // Any work the client posted to the main thread runs before the loaded address is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FORM_URL, loadedUrl(activity));
        assertFalse(activity.isFinishing());
    }
}
