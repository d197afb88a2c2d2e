/*
 * Shows an "other information" menu of eight Gujarati entries with icons and sends each tap to a
 * dialog, a share chooser, a web page activity, email or a store link. onCreate copies topicTitles
 * into titleList, loads the two fonts, attaches TopicAdapter and the click listener, then builds
 * the AdController in setupAds. Back presses and the pause, resume, detach and destroy callbacks
 * all call that same AdController, so they depend on onCreate having run setupAds. The adapter,
 * the dialog and the toast read boldFont, which onCreate assigns before any of them can run.
 */
package shivam.rtoexamingujarati;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IndexActivity extends Activity {

	ListView indexList;
	TextView titleView;
	int counter = 0;
	ArrayList<String> titleList = new ArrayList<String>();
	/**
	 * The click listener acts on the index into this array: 0 to 2 open web pages, 3 the
	 * disclaimer, 4 email, 5 share, 6 rate and 7 more apps. Reordering the entries changes what
	 * each tap does.
	 */
	String[] topicTitles = { "ગુજરાત આર.ટી.ઓ. યાદી",
			"ફોર્મ",
			"ડ્રાઈવિંગ લાયસન્સ ની પ્રક્રિયા",
			"સુચના/ડિસક્લેમર",
			"સંપર્ક સાધો", 
			"એપ્સ શેર કરો",
			"રેટ આપો",
			"અમારી વધારે ફ્રી એપ્સ"
	};
	/**
	 * Filled inside getView from the mahiti array. Each getView call appends the whole array
	 * again, so get(position) always reads ids that the first pass added.
	 */
	private ArrayList<Integer> imageResIds = new ArrayList<Integer>();

	/** Checking license */
	public static boolean isLicensed() {
		// Returns true only when the string from AdController.getDecodedPackage equals
		// TestListActivity.getMenuKey.
		String str = AdController.getDecodedPackage();
		if (str.equals(TestListActivity.getMenuKey())) {
			return true;
		} else {
			return false;
		}
	}

	/** Show the notice/disclaimer dialog */
	private void showStartDialog() {
		// Reuses the testdialog layout. The start button is relabelled and only cancels, and the
		// close button is hidden, so its MainMenuActivity navigation cannot be reached from this
		// dialog.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.testdialog);
		// With cancelling off, the back key does not dismiss the dialog; only the relabelled
		// button closes it.
		dialog.setCancelable(false);

		dialogTopText = (TextView) dialog.findViewById(R.id.txttop);
		dialogDescText = (TextView) dialog.findViewById(R.id.txtDesc);

		dialogTopText.setTypeface(boldFont);
		dialogDescText.setTypeface(shrutiFont);

		startButton = (Button) dialog.findViewById(R.id.btnstart);
		startButton.setText("બંધ કરો");
		startButton.setTypeface(boldFont);

		dialogDescText.setText("આ એપ્લીકેશન ફક્ત પરીક્ષા પહેલાની તૈયારી માટે ની છે,જે લોકો નું પરીક્ષા પ્રત્યે નો ડર દુર કરી આત્મવિશ્વાસ વધારવા મદદરૂપ થશે.\n\nઅહિયાં આપેલી ટેસ્ટ/પરીક્ષા માત્ર પૂર્વતૈયારી ના ભાગરૂપે છે.\n\nઆપવામાં આવેલી તમામ  માહિતી  ચકાસણી કર્યા બાદ જ મુકવામાં આવી છે આમ છતા આ માહિતી નો પરિવહન વિભાગ સાથે ખરાઈ કરી લેવી તો પણ માહિતી નો કાનૂની  હેતુ ઉપયોગ કરવો નહિ.\n\nઆપવામાં આવેલી તમામ માહિતી તથા વિગતો પ્રત્યે આ એપ્લીકેશન ની કોઈ પણ જવાબદારી નથી.");
		closeButton = (Button) dialog.findViewById(R.id.btnclose);
		closeButton.setTypeface(boldFont);
		closeButton.setVisibility(View.GONE);

		startButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent mainMenu = new Intent(IndexActivity.this,
						MainMenuActivity.class);
				mainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainMenu);
				IndexActivity.this.finish();
			}
		});

		dialog.show();
	}

	AdView adView;
	LinearLayout bottomLayout;
	AdController adManager;

	/**
	 * The AdController is created whether or not the device is online, so the lifecycle callbacks
	 * always have an object to call. Offline, the ads are destroyed instead of loaded.
	 */
	void setupAds() {
		adView = (AdView) findViewById(R.id.adsbar);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		adManager = new AdController(this, adView, bottomLayout);
		if (isOnline()) {
			adManager.showBannerAd();
			adManager.loadBanner();
			adManager.loadInterstitial();
		} else {
			adManager.destroyAds();
		}
	}

	/** sharing app through different medium */
	public void shareText(String data) {
		// Any exception while starting the chooser is caught and ignored, so a failure shows the
		// user nothing.
		try {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, data);
			IndexActivity.this.startActivity(Intent.createChooser(sendIntent,
					"Share via"));
		} catch (Exception e) {

		}
	}

	/** show common toast message. */
	public void showToast(String message) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);
		text.setTypeface(boldFont);
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	// getting connection status, whether connected or not.
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			// Only the mobile and wifi network types are checked, so a connection of any other
			// type counts as offline. Any exception also yields false.
			NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
					|| (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
				return true;
			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Email intent */
	public void openEmail() {
		try {
			// Starts the mailto intent only when online; otherwise the no-internet toast is shown,
			// and launch errors are swallowed.
			if (IndexActivity.this.isOnline()) {
				Intent emailIntent = new Intent(Intent.ACTION_VIEW);
				emailIntent
						.setData(Uri
								.parse("mailto:contact@mail.example?subject=&body=RTO Exam in Gujarati"));
				startActivity(emailIntent);
			} else {
				showToast("ઇન્ટરનેટ ઉપલબ્ધ નથી !\nઇન્ટરનેટ ચકાસણી કર્યા બાદ ફરી વખત પ્રયાસ કરો…");
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		Intent main = new Intent(this, MainMenuActivity.class);
		// Back does not simply finish; AdController.navigateWithAd receives the MainMenuActivity
		// intent.
		adManager.navigateWithAd(main);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		indexList = (ListView) findViewById(R.id.index_listview);

		// titleList sets the adapter's row count, eight here.
		for (int i = 0; i < topicTitles.length; i++) {
			titleList.add(topicTitles[i]);
		}

		// createFromAsset throws if these asset files are missing, and it runs before any view
		// that uses the fonts is shown.
		shrutiFont = Typeface.createFromAsset(getAssets(), "SHRUTI.TTF");
		boldFont = Typeface.createFromAsset(getAssets(), "shrutib.ttf");

		titleView = (TextView) findViewById(R.id.txttitle);
		titleView.setTypeface(boldFont);
		titleView.setText("અન્ય માહિતી");

		indexList.setAdapter(new TopicAdapter(this));

		indexList.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {

				String topicName = topicTitles[position];
				Log.d("position id =============>",
						" position id=====>" + position);
				// Positions 3 and 5 are handled before the connectivity check, so they work
				// offline. Every other position needs mobile or wifi and otherwise shows the
				// toast.
				if (position == 3)// suchana
				{
					showStartDialog();
				} else if (position == 5) {

					shareText("https://play.google.com/store/apps/details?id=shivam.rtoexamingujarati&hl=en");
				} else if (isOnline()) {
					if (position == 0 || position == 1 || position == 2) {
						Intent index = new Intent(IndexActivity.this,
								WebPageActivity.class);
						index.putExtra("page", position);
						index.putExtra("title", topicName);
						startActivity(index);
						// WebPageActivity receives page 0, 1 or 2 plus the tapped title, and this
						// screen finishes so it does not stay on the back stack.
						IndexActivity.this.finish();
					} else if (position == 4) {

						openEmail();
					} else if (position == 6) {
						Intent shire = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=shivam.rtoexamingujarati"));
						// With no app for the market scheme, nothing opens.
						try {
							startActivity(shire);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else if (position == 7) {
						Intent shire = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://search?q=pub:Example+Studio"));
						try {
							startActivity(shire);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}
				} else {
					showToast("ઇન્ટરનેટ ઉપલબ્ધ નથી !\nઇન્ટરનેટ ચકાસણી કર્યા બાદ ફરી વખત પ્રયાસ કરો….");
				}

			}
		});

		topBarLayout = (LinearLayout) findViewById(R.id.topbar_lis_rel);
		setupAds();
	}

	@Override
	protected void onDestroy() {
		// Ad resources are released before super.onDestroy. adManager must be non-null, which
		// setupAds guarantees.
		adManager.destroyBanner();
		adManager.detachInterstitialListener();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		// Detaches the banner listener and releases the interstitial as the window goes away.
		adManager.detachBannerListener();
		adManager.releaseInterstitial();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onPause() {
		// Pause and resume each forward to both the banner and the interstitial, keeping the two
		// ad types in step with the activity.
		adManager.pauseBanner();
		adManager.pauseInterstitial();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adManager.resumeBanner();
		adManager.resumeInterstitial();
		super.onResume();
	}

	Typeface boldFont, shrutiFont;
	TextView dialogDescText, dialogTopText;
	Button startButton, closeButton;

	LinearLayout topBarLayout;

	// Class Topic Adapter
	class TopicAdapter extends BaseAdapter {

		Context context;

		TopicAdapter(Context c) {
			context = c;
		}

		public int getCount() {
			// getItem and getItemId return placeholders; the click listener reads topicTitles by
			// position instead.
			return titleList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View view, ViewGroup parent) {

			Resources res = context.getResources();

			// The array is re-read on every getView call. A missing entry yields id 0 through the
			// getResourceId default.
			TypedArray ta = res.obtainTypedArray(R.array.mahiti);

			try {
				int n = ta.length();
				int resourceIds[] = new int[n];
				for (int i = 0; i < n; ++i) {
					resourceIds[i] = ta.getResourceId(i, 0);

					// add image here
					imageResIds.add(resourceIds[i]);
				}
			} catch (IndexOutOfBoundsException ex) {

			}
			ta.recycle();

			LayoutInflater layoutInflater = getLayoutInflater();
			// A new row is inflated on every call and the recycled view argument is ignored.
			view = layoutInflater.inflate(R.layout.view_list, null);

			TextView v = (TextView) view.findViewById(R.id.view_txt);
			v.setVisibility(View.VISIBLE);
			ImageView i1 = (ImageView) view.findViewById(R.id.view_image);
			// imageResIds must hold more than position entries, so mahiti needs at least eight
			// items or get throws IndexOutOfBoundsException here.
			i1.setImageResource(imageResIds.get(position));
			v.setTypeface(boldFont);
			v.setText(titleList.get(position));

			return view;
		}
	}

}
