/*
 * Covers the app's entry screen. The launcher intent must resolve to MainMenuActivity, and its
 * four buttons must be visible and clickable. Three of them must open their screens with the
 * expected extra and finish the menu. The more-apps button must open a market link only while a
 * network is reported, whether mobile or Wi-Fi alone.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /**
     * Prefix of the offline toast. Tests compare with startsWith, so extra text after it is
     * allowed.
     */
    static final String NO_INTERNET = "ઇન્ટરનેટ ઉપલબ્ધ નથી !";

    static MainMenuActivity start() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    @Test
    public void launcherStartsTheMainMenu() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the launcher entry from the manifest, so this fails if the launcher activity is
        // moved to another class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

        assertEquals("આર.ટી.ઓ. પરીક્ષા ગુજરાતીમાં", ((TextView) menu.findViewById(R.id.txttop)).getText().toString());
        for (int id : new int[] {R.id.qnsandans, R.id.quiz, R.id.mahiti, R.id.moreapp}) {
            View button = menu.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
    }

    @Test
    public void eachButtonOpensItsScreenAndFinishesTheMenu() {
        // Each row holds the button id, the expected activity class, the extra key and the
        // expected extra value. A null key means the started intent's extras are not checked.
        Object[][] buttons = {
            {R.id.qnsandans, QuizDescActivity.class, "Page", "QNSANS"},
            {R.id.quiz, TestListActivity.class, "descPage", "test"},
            {R.id.mahiti, IndexActivity.class, null, null},
        };
        for (Object[] button : buttons) {
            // A fresh menu per button, since each click finishes the menu it was made on.
            MainMenuActivity menu = start();
            menu.findViewById((Integer) button[0]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            if (button[2] != null) {
                assertEquals(button[3], started.getStringExtra((String) button[2]));
            }
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void moreAppsOpensTheStoreOnlyWhenOnline() {
        MainMenuActivity menu = start();
        menu.findViewById(R.id.moreapp).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // No mobile network and Wi-Fi connected must still count as online, so the store link
        // still opens.
        TestSupport.wifiOnly();
        menu.findViewById(R.id.moreapp).performClick();
        assertEquals("market", shadowOf(menu).getNextStartedActivity().getData().getScheme());

        // Offline, the click starts nothing and only shows the toast.
        TestSupport.goOffline();
        menu.findViewById(R.id.moreapp).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(TestSupport.latestToast().startsWith(NO_INTERNET));
    }

    @Test
    public void moreAppsWithNoStoreAppLeavesTheMenuOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainMenuActivity menu = start();
        menu.findViewById(R.id.moreapp).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }
}
