/*
 * Checks that a test list screen shows its banner and prepares an interstitial while a network is
 * up, and that offline it hides the banner and never creates the interstitial.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    @Test
    public void onlineTheBannerShowsAndAnInterstitialIsPrepared() {
        TestListActivity list = TestListActivityTest.start("desc");
        assertEquals(View.VISIBLE, list.findViewById(R.id.adsbar).getVisibility());
        assertNotNull(list.adManager.interstitial);

        Intent next = new Intent(list, MainMenuActivity.class);
        // The given intent is expected to start at once and the list to finish.
        list.adManager.navigateWithAd(next);
        assertEquals(next, shadowOf(list).getNextStartedActivity());
        assertTrue(list.isFinishing());
    }

    @Test
    public void offlineNoAdIsAskedFor() {
        // Set before start, so the screen is created already offline.
        TestSupport.goOffline();
        TestListActivity list = TestListActivityTest.start("desc");
        assertEquals(View.GONE, list.findViewById(R.id.adsbar).getVisibility());
        assertNull(list.adManager.interstitial);
    }
}
