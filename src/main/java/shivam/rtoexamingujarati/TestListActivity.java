/*
 * Shows a list of fourteen practice tests and, when one is tapped, starts QuizDescActivity with
 * that test's question range. onCreate loads the fonts and copies the titles into the list behind
 * the adapter. It then reads the descPage extra to decide whether a non-cancelable instruction
 * dialog opens first, wires the row click handler, and finally builds the ad controller. That
 * controller is used by the back press and by every lifecycle override, so it must exist before
 * any of them runs. Leaving for the quiz, or for the main menu from the dialog, finishes this
 * activity.
 */
package shivam.rtoexamingujarati;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TestListActivity extends Activity {

	TextView titleView;
	LinearLayout topBarLayout;
	TextView headerView;
	TextView descriptionView;
	Button startButton;
	Button closeButton;
	ListView topicList;
	String pageKind;
	Animation listAnimation;
	/**
	 * Loaded in onCreate before the dialog or adapter can run; the dialog and every list row read
	 * these two typefaces.
	 */
	Typeface shrutiFont;
	Typeface shrutiBoldFont;
	AdView adView;
	LinearLayout bottomDividerLayout;
	/**
	 * Created only in setupAds, at the end of onCreate; onPause, onResume, onDestroy,
	 * onDetachedFromWindow and onBackPressed all call it.
	 */
	AdController adManager;
	int counter = 0;
	/**
	 * Filled from topicTitles in onCreate in the same order, so a row's position is also the index
	 * into topicTitles.
	 */
	ArrayList<String> topicNames = new ArrayList<String>();

	/**
	 * Appends the fixed text "mingu" to the key, so "abc" gives "abcmingu".
	 */
	public static String withSuffix(String key) {
	    return key.concat("mingu");
	}
	
	/**
	 * Fourteen entries, one per list row; the click handler's fourteen position branches line up
	 * with this order.
	 */
	String[] topicTitles = {"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-1(\u0aaa\u0acd\u0ab0-1 \u0aa5\u0ac0 15)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-2(\u0aaa\u0acd\u0ab0-16 \u0aa5\u0ac0 30)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-3(\u0aaa\u0acd\u0ab0-31 \u0aa5\u0ac0 45)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-4(\u0aaa\u0acd\u0ab0-46 \u0aa5\u0ac0 60)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-5(\u0aaa\u0acd\u0ab0-61 \u0aa5\u0ac0 75)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-6(\u0aaa\u0acd\u0ab0-76 \u0aa5\u0ac0 90)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-7(\u0aaa\u0acd\u0ab0-91 \u0aa5\u0ac0 105)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-8(\u0aaa\u0acd\u0ab0-106 \u0aa5\u0ac0 120)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-9(\u0aaa\u0acd\u0ab0-121 \u0aa5\u0ac0 135)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-10(\u0aaa\u0acd\u0ab0-136 \u0aa5\u0ac0 150)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-11(\u0aaa\u0acd\u0ab0-151 \u0aa5\u0ac0 165)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-12(\u0aaa\u0acd\u0ab0-166 \u0aa5\u0ac0 180)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-13(\u0aaa\u0acd\u0ab0-181 \u0aa5\u0ac0 195)",
			"\u0a9f\u0ac7\u0ab8\u0acd\u0a9f-14(\u0aaa\u0acd\u0ab0-196 \u0aa5\u0ac0 210)"};


	/**
	 * Delegates straight to MainMenuActivity with no caching.
	 */
	public static String getMenuKey() {
	    return MainMenuActivity.getStoredPackageName();
	}
	
	/**
	 * Rebuilds the dialog and reassigns the header, description and button fields each time it is
	 * called.
	 */
	private void showInstructionDialog() {


		final Dialog dialog = new Dialog(TestListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.testdialog);
		// With cancel disabled, back and outside taps do nothing; the dialog closes only through
		// one of its two buttons.
		dialog.setCancelable(false);
		headerView = (TextView) dialog.findViewById(R.id.txttop);
		descriptionView = (TextView) dialog.findViewById(R.id.txtDesc);
		headerView.setTypeface(shrutiBoldFont);
		descriptionView.setTypeface(shrutiFont);
		startButton = (Button) dialog.findViewById(R.id.btnstart);
		startButton.setTypeface(shrutiBoldFont);
		descriptionView.setText("'\u0aaa\u0ab0\u0ac0\u0a95\u0acd\u0ab7\u0abe / \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0ab6\u0ab0\u0ac1 \u0a95\u0ab0\u0acb' \u0aac\u0a9f\u0aa8 \u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0acd\u0aaf\u0abe \u0aaa\u0a9b\u0ac0 \u0aa4\u0aae\u0ac7 \u0a9f\u0acb\u0a9f\u0ab2 14 \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0a86\u0aaa\u0ac0 \u0ab6\u0a95\u0ab6\u0acb,\u0aa6\u0ab0\u0ac7\u0a95 \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0a82 15 \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8 \u0aa8\u0acb \u0ab8\u0aae\u0abe\u0ab5\u0ac7\u0ab6 \u0a95\u0ab0\u0ac7\u0ab2\u0acb \u0a9b\u0ac7 \u0aa6\u0ab0\u0ac7\u0a95 \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8 \u0aa8\u0abe \u0aa4\u0acd\u0ab0\u0aa3 \u0ab5\u0abf\u0a95\u0ab2\u0acd\u0aaa \u0a9c\u0acb\u0ab5\u0abe \u0aae\u0ab3\u0ab6\u0ac7.\n\n"
				+ "\u0aaa\u0ab0\u0ac0\u0a95\u0acd\u0ab7\u0abe\u0aae\u0abe\u0a82 \u0a89\u0aa4\u0ac0\u0ab0\u0acd\u0aa3 \u0aa5\u0ab5\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0ae7\u0ae7 \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8\u0acb\u0aa8\u0abe \u0a9c\u0ab5\u0abe\u0aac \u0ab8\u0abe\u0a9a\u0abe \u0a86\u0aaa\u0ab5\u0abe \u0a9c\u0ab0\u0ac2\u0ab0\u0ac0 \u0a9b\u0ac7 \u0a85\u0aa5\u0ab5\u0abe \u0aa4\u0aae\u0ac7 \u0aaa\u0ab0\u0ac0\u0a95\u0acd\u0ab7\u0abe\u0aae\u0abe\u0a82 \u0aa8\u0abf\u0ab7\u0acd\u0aab\u0ab3 \u0aa5\u0ab6\u0acb.\n\n"

				+ "\u0aaa\u0ab0\u0ac0\u0a95\u0acd\u0ab7\u0abe / \u0a9f\u0ac7\u0ab8\u0acd\u0a9f \u0aae\u0abe\u0a82 \u0a9f\u0acd\u0ab0\u0abe\u0aab\u0abf\u0a95 \u0aa8\u0abf\u0aaf\u0aae\u0acb \u0a85\u0aa8\u0ac7 \u0a9a\u0abf\u0aa8\u0acd\u0ab9\u0acb \u0aa8\u0abe \u0aaa\u0acd\u0ab0\u0ab6\u0acd\u0aa8\u0aa8 \u0aa8\u0acb \u0ab8\u0aae\u0abe\u0ab5\u0ac7\u0ab6 \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2\u0acb \u0a9b\u0ac7.\n\n"

				+ "\u0aa4\u0aae\u0abe\u0ab0\u0ac7 \u0ab8\u0abe\u0a9a\u0abe \u0a9c\u0ab5\u0abe\u0aac \u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ab5\u0abe\u0aa8\u0ac1\u0a82 \u0ab0\u0ab9\u0ab6\u0ac7,\u0a9c\u0acb \u0aa4\u0aae\u0ac7 \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0ac7\u0ab2\u0acb \u0ab5\u0abf\u0a95\u0ab2\u0acd\u0aaa \u0ab8\u0abe\u0a9a\u0acb \u0ab9\u0ab6\u0ac7 \u0aa4\u0acb \u0aa4\u0ac7\u0aa8\u0acb \u0ab0\u0a82\u0a97 \u0ab2\u0acb\u0ab2\u0acb \u0aa5\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0aac\u0abe\u0a95\u0ac0\u0aa8\u0abe \u0ab5\u0abf\u0a95\u0ab2\u0acd\u0aaa \u0aa8\u0acb \u0ab0\u0a82\u0a97 \u0ab2\u0abe\u0ab2 \u0aa5\u0ab6\u0ac7,\u0a85\u0aa8\u0ac7 \u0a9c\u0acb \u0aa4\u0aae\u0ac7 \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0ac7\u0ab2\u0acb \u0ab5\u0abf\u0a95\u0ab2\u0acd\u0aaa \u0a96\u0acb\u0a9f\u0acb \u0ab9\u0ab6\u0ac7 \u0aa4\u0acb \u0aa4\u0ac7\u0aa8\u0acb \u0ab0\u0a82\u0a97 \u0ab2\u0abe\u0ab2 \u0aa5\u0ab6\u0ac7 \u0a85\u0aa8\u0ac7 \u0ab8\u0abe\u0a9a\u0abe \u0a9c\u0ab5\u0abe\u0aac\u0aa8\u0acb \u0ab0\u0a82\u0a97 \u0ab2\u0ac0\u0ab2\u0acb \u0aa5\u0ab6\u0ac7.");
		closeButton = (Button) dialog.findViewById(R.id.btnclose);
		closeButton.setTypeface(shrutiBoldFont);

		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only the dialog closes, leaving the user on the test list.
				dialog.cancel();
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TestListActivity.this,
						MainMenuActivity.class);


				// Starts the main menu, then closes the dialog before finishing, so the dialog is
				// not left attached to a finishing activity.
				startActivity(intent);
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Whether the device is online is checked once, here; no later connectivity change alters
	 * which branch ran.
	 */
	void setupAds() {
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDividerLayout = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		adManager = new AdController(TestListActivity.this, adView,
				bottomDividerLayout);
		if (isNetworkConnected()) {
			adManager.showBannerAd();
			adManager.loadBanner();
			adManager.loadInterstitial();
		} else {
			adManager.destroyAds();
		}
	}

	/**
	 * Returns true if either the mobile or the Wi-Fi network reports CONNECTED; any exception,
	 * such as a missing service, is logged and treated as offline.
	 */
	public boolean isNetworkConnected() {
		try {
			ConnectivityManager cm = (ConnectivityManager) this
					.getSystemService(CONNECTIVITY_SERVICE);
			// A device lacking one of the types returns null for it, which counts as not connected.
			NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
					|| (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(TestListActivity.this,
				MainMenuActivity.class);
		// super is not called, so back does not simply finish this screen; the main-menu intent
		// goes to the ad controller instead.
		adManager.navigateWithAd(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		topicList = (ListView) findViewById(R.id.index_listview);
		listAnimation = AnimationUtils.loadAnimation(this, R.anim.listanimation);
		// Both fonts must load before showInstructionDialog and setAdapter below, because both
		// apply them.
		shrutiFont = Typeface.createFromAsset(getAssets(), "SHRUTI.TTF");
		shrutiBoldFont = Typeface.createFromAsset(getAssets(), "shrutib.ttf");
		for (int i = 0; i < topicTitles.length; i++) {
			topicNames.add(topicTitles[i]);
		}

		// The launching intent must carry a descPage string extra. A value of "desc" in any letter
		// case skips the instruction dialog; any other value shows it.
		pageKind = getIntent().getExtras().getString("descPage");
		if (pageKind.equalsIgnoreCase("desc")) {
			Log.d("in IF======>>>>", pageKind);
		} else {
			Log.d("in Else======>>>>", pageKind);
			showInstructionDialog();
		}

		titleView = (TextView) findViewById(R.id.txttitle);
		titleView.setTypeface(shrutiBoldFont);
		topicList.setAdapter(new TestListAdapter(this));
		topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
									long id) {

				// Test numbers are one-based, so the row at position 0 is test 1.
				int testId = position + 1;
				int fromValue = 0;
				int toValue = 0;

				// Each test covers 15 questions: from is position*15+1 and to is (position+1)*15.
				// For example, position 3 gives 46 to 60 and test id 4. A position past 13 would
				// leave both at 0, but the adapter only ever exposes 14 rows.
				if (position == 0) {
					fromValue = 1;
					toValue = 15;
				} else if (position == 1) {
					fromValue = 16;
					toValue = 30;
				} else if (position == 2) {
					fromValue = 31;
					toValue = 45;
				} else if (position == 3) {
					fromValue = 46;
					toValue = 60;
				} else if (position == 4) {
					fromValue = 61;
					toValue = 75;
				} else if (position == 5) {
					fromValue = 76;
					toValue = 90;
				} else if (position == 6) {
					fromValue = 91;
					toValue = 105;
				} else if (position == 7) {
					fromValue = 106;
					toValue = 120;
				} else if (position == 8) {
					fromValue = 121;
					toValue = 135;
				} else if (position == 9) {
					fromValue = 136;
					toValue = 150;
				} else if (position == 10) {
					fromValue = 151;
					toValue = 165;
				} else if (position == 11) {
					fromValue = 166;
					toValue = 180;
				} else if (position == 12) {
					fromValue = 181;
					toValue = 195;
				} else if (position == 13) {
					fromValue = 196;
					toValue = 210;
				}

				Intent intent = new Intent(TestListActivity.this,
						QuizDescActivity.class);
				Bundle bundle = new Bundle();
				// Page is set directly on the intent, and the three ints are merged from the
				// bundle; the receiver reads all four as ordinary extras.
				intent.putExtra("Page", "QUIZ");
				bundle.putInt("FROMVALUE", fromValue);
				bundle.putInt("TOVALUE", toValue);
				bundle.putInt("TESTID", testId);
				intent.putExtras(bundle);

				startActivity(intent);
				// Finishing means the quiz does not return to this list on back.
				finish();
			}
		});
		topBarLayout = (LinearLayout) findViewById(R.id.topbar_lis_rel);
		// Runs last, after the content view exists, because it looks up the ad views by id.
		setupAds();

	}

	@Override
	protected void onDestroy() {
		// The ad controller is released before super so it stops before the activity is torn down.
		adManager.destroyBanner();
		adManager.detachInterstitialListener();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		// Detaches the banner listener and releases the interstitial as the window goes away,
		// separately from the cleanup done in onDestroy.
		adManager.detachBannerListener();
		adManager.releaseInterstitial();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onPause() {
		// Both ad kinds are paused before super.onPause, mirrored by onResume.
		adManager.pauseBanner();
		adManager.pauseInterstitial();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes the ads paused in onPause; adManager already exists here because onCreate runs
		// before the first onResume.
		adManager.resumeBanner();
		adManager.resumeInterstitial();
		super.onResume();
	}

	/**
	 * Backed by topicNames; getItem returns null and getItemId returns 0, so the click handler
	 * works from the row position alone.
	 */
	class TestListAdapter extends BaseAdapter {
		Context context;

		TestListAdapter(Context c) {
			context = c;
		}

		@Override
		public int getCount() {
			return topicNames.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			// A new row is inflated on every call and the passed-in view is ignored; the
			// SuppressLint covers this and the null parent.
			view = getLayoutInflater().inflate(R.layout.view_list, null);
			TextView title = (TextView) view.findViewById(R.id.view_txt);
			title.setTypeface(shrutiBoldFont);
			title.setText(topicNames.get(position));
			return view;
		}
	}
}
