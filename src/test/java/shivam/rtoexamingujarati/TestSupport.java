package shivam.rtoexamingujarati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** What several tests share: the question bank in place, a list row's tap, the network, the last toast's text. */
final class TestSupport {

    /** The licence check keeps the app from copying the bank, so a test puts it in place itself. */
    static void installQuestionBank() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The databases folder may not exist yet in a fresh app, hence mkdirs.
        File database = context.getDatabasePath("rto_test");
        database.getParentFile().mkdirs();
        try (InputStream asset = context.getAssets().open("rto_test")) {
            // REPLACE_EXISTING lets a second copy in one run overwrite instead of throwing.
            Files.copy(asset, database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Taps a row of the activity's list and returns the intent that the tap started, if any. */
    static Intent clickRow(Activity activity, int row) {
        ListView rows = activity.findViewById(R.id.index_listview);
        // A null convertView makes the adapter build a new row view.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        // Null when the tap started nothing; the intent is taken off the queue, so a later call
        // sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static void goOffline() {
        // Both mobile and Wi-Fi are marked disconnected.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            connectivity().setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** A device without a mobile radio (a Wi-Fi-only tablet), connected over Wi-Fi. */
    static void wifiOnly() {
        // Null removes the mobile entry, not just disconnects it.
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view keeps its text in R.id.text; a plain toast is read from the
        // shadow. With no toast shown, toast is null and this throws.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
