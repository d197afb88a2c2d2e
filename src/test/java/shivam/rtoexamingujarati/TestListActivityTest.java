/*
 * Checks the test list screen. The instruction dialog appears only when descPage is test; its
 * start button dismisses it and its close button returns to the main menu. Each of the fourteen
 * rows starts the quiz screen with its test number and question range.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestListActivityTest {

    /**
     * descPage test, as the menu's quiz button sends, shows the instructions. desc, as the quiz
     * screen sends on its way back, skips them.
     */
    static TestListActivity start(String descPage) {
        return Robolectric.buildActivity(TestListActivity.class,
                new Intent().putExtra("descPage", descPage)).setup().get();
    }

    @Test
    public void instructionDialogShowsOnlyWhenComingFromTheMenu() {
        start("desc");
        assertNull(ShadowDialog.getLatestDialog());

        start("test");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnstart).performClick();
        assertFalse(dialog.isShowing());

        TestListActivity list = start("test");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnclose).performClick();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void eachRowStartsItsTestAndBackOpensTheMenu() {
        TestListActivity list = start("desc");
        assertEquals(14, ((ListView) list.findViewById(R.id.index_listview)).getAdapter().getCount());
        for (int n = 1; n <= 14; n++) {
            Intent quiz = TestSupport.clickRow(list, n - 1);
            assertEquals(QuizDescActivity.class.getName(), quiz.getComponent().getClassName());
            assertEquals("QUIZ", quiz.getStringExtra("Page"));
            assertEquals(n, quiz.getIntExtra("TESTID", 0));
            // Each test spans fifteen questions: row n covers 15n − 14 to 15n, so test 1 is 1 to
            // 15 and test 14 is 196 to 210.
            assertEquals(15 * n - 14, quiz.getIntExtra("FROMVALUE", 0));
            assertEquals(15 * n, quiz.getIntExtra("TOVALUE", 0));
        }

        list.onBackPressed();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
