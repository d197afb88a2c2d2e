/*
 * Exercises the information index screen, whose eight rows must each show the icon at the same
 * index in the mahiti array and its title. Rows 0 to 2 open WebPageActivity with the row number
 * and title. Row 4 sends a mailto link, row 5 a share chooser, and rows 6 and 7 store links. Row 3
 * shows a notice dialog. Offline, every row except the notice and share rows shows the no-internet
 * toast. Store rows with no app to handle them leave the list open.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Runs the full create, start and resume sequence so the list and its adapter exist before a
     * test reads them.
     */
    static IndexActivity start() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void rowsShowTheirIconAndTitle() {
        IndexActivity index = start();
        ListView rows = index.findViewById(R.id.index_listview);
        assertEquals(8, rows.getAdapter().getCount());
        TypedArray icons = index.getResources().obtainTypedArray(R.array.mahiti);
        for (int i = 0; i < 8; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(index.topicTitles[i], ((TextView) row.findViewById(R.id.view_txt)).getText().toString());
            ImageView icon = row.findViewById(R.id.view_image);
            // getCreatedFromResId ties the drawable to the resource id at the same index in the
            // array, so row i must use icon i.
            assertEquals(icons.getResourceId(i, 0), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachRowDoesItsJobOnline() {
        IndexActivity index = start();
        for (int row = 0; row < 3; row++) {
            Intent page = TestSupport.clickRow(index, row);
            assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
            // The row index itself travels as the page extra, and WebPageActivity maps it to an
            // address.
            assertEquals(row, page.getIntExtra("page", -1));
            assertEquals(index.topicTitles[row], page.getStringExtra("title"));
        }
        assertEquals("mailto", TestSupport.clickRow(index, 4).getData().getScheme());
        Intent share = TestSupport.clickRow(index, 5);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("market", TestSupport.clickRow(index, 6).getData().getScheme());
        assertEquals("market", TestSupport.clickRow(index, 7).getData().getScheme());

        // Row 3 starts no activity. It shows a dialog instead, whose close button is hidden and
        // whose start button, relabelled, dismisses it.
        assertNull(TestSupport.clickRow(index, 3));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, notice.findViewById(R.id.btnclose).getVisibility());
        Button close = notice.findViewById(R.id.btnstart);
        assertEquals("બંધ કરો", close.getText().toString());
        close.performClick();
        assertFalse(notice.isShowing());

        index.onBackPressed();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineOnlyTheNoticeAndShareRowsWork() {
        TestSupport.goOffline();
        IndexActivity index = start();
        // Rows 3 and 5 are left out because they work without a network: the share chooser still
        // starts and the notice still shows.
        for (int row : new int[] {0, 1, 2, 4, 6, 7}) {
            assertNull(TestSupport.clickRow(index, row));
            assertTrue(TestSupport.latestToast().startsWith(MainMenuActivityTest.NO_INTERNET));
        }
        assertEquals(Intent.ACTION_CHOOSER, TestSupport.clickRow(index, 5).getAction());
        TestSupport.clickRow(index, 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storeRowsWithNoStoreAppLeaveTheListOpen() {
        // With activity checking on, starting an intent that no registered activity resolves
        // fails, as on a device with no store app. The test expects nothing started and the list
        // still open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IndexActivity index = start();
        for (int row : new int[] {6, 7}) {
            assertNull(TestSupport.clickRow(index, row));
        }
        assertFalse(index.isFinishing());
    }
}
