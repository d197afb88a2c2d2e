/*
 * Shows the main menu and routes to the app's sections. onCreate stores the package name in a
 * static field, makes sure the question database has been copied out of the assets, loads the
 * fonts, and wires four image buttons. Three buttons start another activity and finish this one.
 * The fourth opens a store page when a network is up and otherwise shows a custom toast. Back
 * simply finishes the menu.
 */
package shivam.rtoexamingujarati;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainMenuActivity extends Activity {
    /**
     * Null until this activity's onCreate has run; getStoredPackageName returns it unchanged.
     */
    public static String packageName;
    DatabaseHelper databaseHelper;
    ImageView mahitiButton;
    ImageView moreAppButton;
    ImageView quizButton;
    ImageView qnsAndAnsButton;
    TextView titleView;
    Typeface typefaceShruti;
    Typeface typefaceShrutiBold;
    Typeface toastTypeface;

    public static String getStoredPackageName() {
        return packageName;
    }

    public void showToast(String str) {
        // The toast uses a custom layout whose text view takes toastTypeface, so onCreate must
        // load that font before any toast is shown.
        View inflate = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView textView = (TextView) inflate.findViewById(R.id.text);
        textView.setText(str);
        textView.setTypeface(this.toastTypeface);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * True when either the mobile or the Wi-Fi network reports CONNECTED; any exception counts as
     * offline.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // A device without one of the radios has no info for it.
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

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        // Set first, so other classes can read it through getStoredPackageName once the menu has
        // been created.
        packageName = getPackageName();
        databaseHelper = new DatabaseHelper(this);
        // A single animation instance is shared by all four buttons.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bteffect);
        // Runs before any button is wired, so the database file is in place before a section that
        // reads it can be opened from here.
        databaseHelper.copyDatabaseIfNeeded();
        this.qnsAndAnsButton = (ImageView) findViewById(R.id.qnsandans);
        this.quizButton = (ImageView) findViewById(R.id.quiz);
        this.typefaceShrutiBold = Typeface.createFromAsset(getAssets(), "shrutib.ttf");
        this.titleView = (TextView) findViewById(R.id.txttop);
        this.titleView.setTypeface(this.typefaceShrutiBold);
        this.typefaceShruti = Typeface.createFromAsset(getAssets(), "SHRUTI.TTF");
        this.toastTypeface = Typeface.createFromAsset(getAssets(), "shrutib.ttf");
        this.qnsAndAnsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qnsAndAnsButton.startAnimation(animation);
                Intent intent = new Intent(MainMenuActivity.this, QuizDescActivity.class);
                // The key and value of this extra must match what QuizDescActivity reads to pick
                // its page.
                intent.putExtra("Page", "QNSANS");
                MainMenuActivity.this.startActivity(intent);
                // Finishing right after startActivity takes the menu off the back stack, so Back
                // from the next screen does not return here.
                finish();
            }
        });
        this.quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quizButton.startAnimation(animation);
                v.playSoundEffect(SoundEffectConstants.CLICK);
                Intent intent = new Intent(MainMenuActivity.this, TestListActivity.class);
                intent.putExtra("descPage", "test");
                MainMenuActivity.this.startActivity(intent);
                finish();
            }
        });
        this.mahitiButton = (ImageView) findViewById(R.id.mahiti);
        this.mahitiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mahitiButton.startAnimation(animation);
                v.playSoundEffect(SoundEffectConstants.CLICK);
                Intent i = new Intent(MainMenuActivity.this, IndexActivity.class);
                MainMenuActivity.this.startActivity(i);
                finish();
            }
        });
        this.moreAppButton = (ImageView) findViewById(R.id.moreapp);
        this.moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAppButton.startAnimation(animation);
                v.playSoundEffect(SoundEffectConstants.CLICK);
                // Online, the store intent is tried and the method returns; offline, it falls
                // through to the toast.
                if (isNetworkConnected()) {
                    // Uses the market scheme, which needs an app that handles it; with none,
                    // nothing opens and the menu stays.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=examplecorp.rtoexamingujarati"));
                    try {
                        MainMenuActivity.this.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Reached only when isNetworkConnected returned false.
                MainMenuActivity.this.showToast("\u0a87\u0aa8\u0acd\u0a9f\u0ab0\u0aa8\u0ac7\u0a9f \u0a89\u0aaa\u0ab2\u0aac\u0acd\u0aa7 \u0aa8\u0aa5\u0ac0 !\n\u0a87\u0aa8\u0acd\u0a9f\u0ab0\u0aa8\u0ac7\u0a9f \u0a9a\u0a95\u0abe\u0ab8\u0aa3\u0ac0 \u0a95\u0ab0\u0acd\u0aaf\u0abe \u0aac\u0abe\u0aa6 \u0aab\u0ab0\u0ac0 \u0ab5\u0a96\u0aa4 \u0aaa\u0acd\u0ab0\u0aaf\u0abe\u0ab8 \u0a95\u0ab0\u0acb\u2026");
            }
        });
    }
}
