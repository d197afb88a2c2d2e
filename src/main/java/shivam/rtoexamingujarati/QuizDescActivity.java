/*
 * Shows numbered questions loaded through DatabaseHelper in one of two modes chosen by the "Page"
 * intent extra: QNSANS lets the user browse questions with the correct answer coloured green, and
 * QUIZ lets the user pick an answer with radio buttons, keeps right and wrong tallies, and opens a
 * pass or fail dialog at the end of a question range. onCreate binds the views, restores the saved
 * font size, reads the extras, shows currentId and wires the listeners. Next, previous and submit
 * go through goNext or goPrevious, which move currentId and redraw with showQuestion, while the
 * radio group listener grades the answer. currentId, toId, testId, readyFlag and the counters are
 * shared by all these handlers, and the ad banner and interstitial run through the AdController
 * built in setupAds.
 */
package shivam.rtoexamingujarati;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class QuizDescActivity  extends Activity{
	
	/**
	 * Supplies question rows by number, as a String array from loadQuestionRow for display and as
	 * a Cursor from queryQuestion for grading.
	 */
	DatabaseHelper dbHelper;
	Typeface shrutiTypeface,boldTypeface;
	TextView topText,qnsNoDescText,qnsDescText,ans1Text,ans2Text,ans3Text,no1Text,no2Text,no3Text,falseCountText,trueCountText;
    private AdView adView;
    LinearLayout bottomDivider;
    AdController adManager;
    public SharedPreferences prefs;
	ImageView prevButton,nextButton,submitButton,zoomInButton,zoomOutButton,questionImage;
	/**
	 * Text size passed to setTextSize, which treats it as sp; zoomOut holds it at 18 or more and
	 * zoomIn holds it at 20 or less, and it is saved under "staticvalue".
	 */
	int fontSize = 18;
	/**
	 * Number of the last question in the current quiz range; when goNext reaches it, the result
	 * dialog opens, and choosing "yes" moves it on by 15.
	 */
	int toId;
	/**
	 * Test number shown in the title as the test label, a dash and this number, taken from the
	 * TESTID extra.
	 */
	int testId;
	/**
	 * Right and wrong tallies for the current range, shown in the header labels and used by the
	 * result dialog; trueCount of 11 or more counts as a pass.
	 */
	int trueCount = 0;
	int falseCount = 0;
	// true while the current quiz question has not been answered yet
	boolean readyFlag = true;
	/**
	 * Row from loadQuestionRow as this class uses it: 0 is the question, 1 to 3 are the answer
	 * texts, 4 is a drawable name or null, and 5 is the correct answer text.
	 */
	String[] options;
	boolean showHintFlag = false;
	RadioGroup answerGroup;
	RadioButton answer1Radio,answer2Radio,answer3Radio;
	/**
	 * Set from options[5] in QNSANS mode only; the grading listener reads the database again into
	 * its own local of the same name.
	 */
	String correctAnswer;
	LinearLayout bottomLayout,radioBtnLayout,textViewLayout;
	String falseCountString,falseCountLabel,trueCountString,trueCountLabel,pageType;
	/**
	 * Number of the question on screen, starting from 1; in QUIZ mode it starts at the FROMVALUE
	 * extra.
	 */
	int currentId = 1;
	boolean zoomInResult = false;
	boolean zoomOutResult = false;
	/**
	 * Counts correct answers through incrementScore and is reset to 0 when the next test starts;
	 * it is only logged.
	 */
	int score = 0;
    
	/**
	 * Redraws every question view for questionNo; it is called by onCreate, goNext, goPrevious and
	 * the dialog's "yes" button after currentId has been set.
	 */
	private void showQuestion(int questionNo) {
		options = dbHelper.loadQuestionRow(questionNo);
		// Moves by zero in both axes, so the question text gets a 200 ms animation with no visible
		// movement.
		Animation animation = new TranslateAnimation(0, 0, 0 ,0);
		animation.setDuration(200);
		animation.setFillAfter(true);
		// One fade, from transparent to opaque over 500 ms, is shared by all the answer views so
		// they appear together.
		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setInterpolator(new AccelerateInterpolator());
		fade.setDuration(500);
		// Builds the heading from the prefix string, the number and a dot, so question 7 reads as
		// the prefix followed by "7.".
		String questionNumber =this.getString(R.string.prasn).concat(String.valueOf(questionNo).concat("."));
		qnsDescText.setAnimation(animation);
		qnsNoDescText.setText(questionNumber);
		qnsDescText.setText(options[0]);
		if (options[4] == null) {
			questionImage.setVisibility(View.GONE);
		} else {
			questionImage.setVisibility(View.VISIBLE);
			Log.d("%s", options[4] + "");
			Context context = questionImage.getContext();
			// Looks up the image by resource name in the app's drawables; getIdentifier returns 0
			// when no drawable has that name.
			int imageId = context.getResources().getIdentifier(options[4],
					"drawable", context.getPackageName());
			questionImage.setImageResource(imageId);
		}
		// Every answer is set red first and then the one whose text equals options[5] is set
		// green; the views are reused from question to question, so skipping the reset would leave
		// an old green. If no text matches, all three stay red.
		if (pageType.equalsIgnoreCase("QNSANS")) {
			no1Text.setTextColor(Color.RED);
			no2Text.setTextColor(Color.RED);
			no3Text.setTextColor(Color.RED);
			ans1Text.setTextColor(Color.RED);
			ans2Text.setTextColor(Color.RED);
			ans3Text.setTextColor(Color.RED);
			ans1Text.setAnimation(fade);
			ans2Text.setAnimation(fade);
			ans3Text.setAnimation(fade);
			no1Text.setAnimation(fade);
			no2Text.setAnimation(fade);
			no3Text.setAnimation(fade);
			String opt1 = options[1];
			String opt2 = options[2];
			String opt3 = options[3];
			correctAnswer = options[5];
			Log.d("%s ans", correctAnswer);
			if (opt1.equals(options[5])) {
				no1Text.setTextColor(Color.GREEN);
				ans1Text.setTextColor(Color.GREEN);
				Log.d("color", "col");
			} else if (opt2.equals(options[5])) {
				no2Text.setTextColor(Color.GREEN);
				ans2Text.setTextColor(Color.GREEN);
				Log.d("color", "col");
			} else if (opt3.equals(options[5])) {
				no3Text.setTextColor(Color.GREEN);
				ans3Text.setTextColor(Color.GREEN);
				Log.d("color", "col");
			}
			ans1Text.setText(options[1]);
			ans2Text.setText(options[2]);
			ans3Text.setText(options[3]);
		} else if (pageType.equalsIgnoreCase("QUIZ")) {
			// Undoes the grading listener's work from the previous question by enabling the
			// buttons and setting them back to white.
			answer1Radio.setEnabled(true);
			answer2Radio.setEnabled(true);
			answer3Radio.setEnabled(true);
			answerGroup.setEnabled(true);
			answer1Radio.setTextColor(Color.WHITE);
			answer2Radio.setTextColor(Color.WHITE);
			answer3Radio.setTextColor(Color.WHITE);
			answer1Radio.setAnimation(fade);
			answer2Radio.setAnimation(fade);
			answer3Radio.setAnimation(fade);
			answer1Radio.setText(options[1]);
			answer2Radio.setText(options[2]);
			answer3Radio.setText(options[3]);
		}
	}
	 
	 /**
	  * Adds one only when answer is true; every call in this class passes true.
	  */
	 private void incrementScore(boolean answer) {
			if (answer) {
				score = score +1;
			}
			Log.d("%d score_count",score+"");
		}
		  
		 /**
		  * Reports the result of IndexActivity.isLicensed unchanged.
		  */
		 public static boolean isReady() {
				 return IndexActivity.isLicensed();
		    	}
	/**
	 * Advances one question and redraws. QNSANS stops at question 210 with a toast. QUIZ clears
	 * the selection, blocks going back, and at toId opens the result dialog without advancing. Any
	 * other page type leaves currentId unchanged.
	 */
	private void goNext() {
		prevButton.setEnabled(true);
	  	prevButton.setImageResource(R.drawable.prev);
	  	if (pageType.equalsIgnoreCase("QNSANS")) {
	  		if (currentId == 210) {
	  			showToast("વધારે પ્રશ્ન ઉપલબ્ધ નથી");
	  			nextButton.setEnabled(false);
				nextButton.setImageResource(R.drawable.next_pro);
				return;
			}
		} else if (pageType.equalsIgnoreCase("QUIZ")) {
			// RadioGroup.clearCheck can fire the group's change listener with no button checked,
			// and that listener disables the buttons; showQuestion later enables them again, so
			// the clear must come before the redraw.
			answerGroup.clearCheck();
			prevButton.setEnabled(false);
		  	prevButton.setImageResource(R.drawable.prev_pro);
			// For example, with toId 15, pressing next on question 15 shows the result dialog and
			// currentId stays 15.
			if (currentId == toId) {
				answer1Radio.setTextColor(Color.WHITE);
				answer2Radio.setTextColor(Color.WHITE);
				answer3Radio.setTextColor(Color.WHITE);
				showResultDialog();
		  		nextButton.setEnabled(false);
				nextButton.setImageResource(R.drawable.next_pro);
				return;
			}
		}
		else
		{
			return;
		}
	  	currentId = currentId+1;
		showQuestion(currentId);
	  }
	  
	  /**
	   * Steps back one question. QNSANS stops at 1 and QUIZ stops at the listed block starts, each
	   * with a message. Any other page type does nothing.
	   */
	  private void goPrevious() {
		  nextButton.setEnabled(true);
		  nextButton.setImageResource(R.drawable.next);
		  if (pageType.equalsIgnoreCase("QNSANS")) {
			  if (currentId == 1) {
				  prevButton.setEnabled(false);
				  prevButton.setImageResource(R.drawable.prev_pro);
				  showToast("વધારે પ્રશ્ન ઉપલબ્ધ નથી");
				  return;
			  }
		  } else if (pageType.equalsIgnoreCase("QUIZ")) {
			  // first question of each test block
			  if ((currentId == 1) || (currentId == 21) || (currentId == 41)
						|| (currentId == 61) || (currentId == 81)
						|| (currentId == 101) || (currentId == 121)
						|| (currentId == 141) || (currentId == 161)
						|| (currentId == 181)) {
					prevButton.setEnabled(false);
					prevButton.setImageResource(R.drawable.prev_pro);
					Toast.makeText(getApplicationContext(), "Not Available", 
							Toast.LENGTH_SHORT).show();
					return;
				}
		  }
		  else
		  {
			  return;
		  }
		  currentId = currentId - 1;
		  showQuestion(currentId);
	  }
	  
	  /**
	   * Builds the result text from trueCount and falseCount. For example, 11 right and 4 wrong
	   * pick the pass text and the success image, while 10 right keep the image the layout
	   * supplies. The dialog cannot be cancelled, so the user has to press one of the two buttons.
	   */
	  private void showResultDialog()
		{   
			String msg1 = "ટોટલ ૧૫ પ્રશ્નો માંથી "+String.valueOf(trueCount);
			String msg2=msg1.concat(" પ્રશ્નનોના જવાબ સાચા છે અને  "+ String.valueOf(falseCount));
			String msg3 =msg2.concat(" પ્રશ્નોના જવાબ ખોટા છે તેથી તમે આપેલી ટેસ્ટ /પરીક્ષામાં ");
			 String res;
			 final Dialog d = new Dialog(QuizDescActivity.this);
			 d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 d.setContentView(R.layout.custome_dialog);
			 d.setCancelable(false);
			 TextView textview = (TextView) d.findViewById(R.id.txtDesc);
			 textview.setTypeface(shrutiTypeface);
			 ImageView ivPassFail = (ImageView) d.findViewById(R.id.imgPassFail);
			 if(trueCount>=11)
			 {  Log.d("Call=======>", "Call Call===================>22");
				 res = "ઉતીર્ણ ";
				 ivPassFail.setImageResource(R.drawable.imgsucess);
			 }
			 else
			 { Log.d("Call=======>", "Call Call===================>23");
				 res="નિષ્ફળ" ;
			 }
		
			 Log.d("Call=======>", "Call Call===================>3");
			 String msg4=msg3.concat(res +" થયા છો.\n\nતમે આગળની ટેસ્ટ આપવા માંગો છો....");
			 
			 Button yes = (Button)d.findViewById(R.id.btnyes);
			 yes.setTypeface(boldTypeface);
			 Button no = (Button)d.findViewById(R.id.btnno);
			 no.setTypeface(boldTypeface);
			 Log.d("Call=======>", "Call Call===================>4");
			 textview.setText(msg4);
			 
			 // After question 210 the message is replaced by a variant that offers to start again
			 // from the first test.
			 if(currentId == 210)
			 {
				 textview.setText(msg3.concat(res+"  થયા છો.\n\nતમે છેલ્લી ટેસ્ટ ની પ્રેક્ટીસ કરી લીધી છે, તમે હવે પહેલી થી ફરી વખત ટેસ્ટ આપવા માંગો છો..."));
			 }
			  
			 // Starts the next range. For example, finishing test 1 with currentId 15 and toId 15
			 // gives testId 2, currentId 16 and toId 30. At 210 everything is first zeroed, so the
			 // next range becomes test 1, questions 1 to 15.
			 yes.setOnClickListener(new View.OnClickListener() {
				
			
				@Override
				public void onClick(View v) {
					// after the last test start again from the first one
					if(currentId == 210)
					{
						testId = 0;
						toId = 0;
						currentId = 0;
					}
					testId = testId+1;
				 	String testTitle = String.valueOf(testId);
				 
					String test = "ટેસ્ટ".concat("-").concat(testTitle);
				    topText.setText(test);	 
				    trueCount = 0;
				    falseCount = 0;
				    falseCountText.setText("x 0");
				    trueCountText.setText(getString(R.string.sign_true)+" 0");
					currentId = currentId + 1;
					toId = toId + 15;
					showQuestion(currentId);
					score = 0;
					d.dismiss();
					// Shows the interstitial and then requests another one for the next time the
					// dialog closes.
					adManager.showInterstitial(); 
					adManager.loadInterstitial();
					
					
				}
			});
			 // Leaves the quiz the same way as the back key, through onBackPressed.
			 no.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					  onBackPressed();								
				}
			});
				

				
			
			  
			 d.show(); 
		}
	  
	  /**
	   * Builds the AdController around the banner view and its divider. When online it shows and
	   * loads the banner and loads an interstitial, and otherwise it destroys the ads.
	   * onBackPressed and the lifecycle methods dereference adManager, so this must run in
	   * onCreate before any of them.
	   */
	  void setupAds() {

	        // Initiate the banner ad
	        adView = (AdView)findViewById(R.id.adsbar);
	        bottomDivider = (LinearLayout)findViewById(R.id.ll_divider_bottom);

	        adManager = new AdController(this, adView, bottomDivider);
	        if (isNetworkConnected()) {
	            adManager.showBannerAd();

	            // Load ads
	            adManager.loadBanner();
	            adManager.loadInterstitial();
	        } else {
	            adManager.destroyAds();
	        }
	    }
	  
	 
	    /**
	     * Shows a short toast whose custom layout shows msg in the bold typeface.
	     */
	    public void showToast(String msg) {
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			TextView text = (TextView) layout.findViewById(R.id.text);
			text.setText(msg);
			text.setTypeface(boldTypeface);
		
			Toast toast = new Toast(getApplicationContext());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
	    
	    /**
	     * Adds one to the right-answer tally and shows it after the sign string and a space, so a
	     * tally of 3 reads as the sign followed by " 3", matching the "0" label set in onCreate.
	     */
	    public void onCorrectAnswer() {
		  	  Log.d("Call "," Call True==========");
	  	      trueCount = trueCount+1;
	  	      trueCountString=String.valueOf(trueCount);
	  		  trueCountLabel = getString(R.string.sign_true)+" ";
	  		  trueCountLabel = trueCountLabel.concat(trueCountString);
	  		  trueCountText.setText(trueCountLabel);
	  	  }
	    
	    /**
	     * Adds one to the wrong-answer tally and shows it as "x " and the count, for example "x
	     * 2".
	     */
	    public void onWrongAnswer() {
	  	  	Log.d("Call "," Call False===========");
	    	falseCount = falseCount +1;
	  	    falseCountString=String.valueOf(falseCount);
	  	    falseCountLabel = "x ";
	  	    falseCountLabel = falseCountLabel.concat(falseCountString);
	  	    falseCountText.setText(falseCountLabel);
		 }
	    
	    /**
	     * Increases the size by one for every question and answer view, saves it and enables
	     * zoom-out. For example, 19 becomes 20, and the next press hits the limit branch. The
	     * return value is the zoomInResult field, which this class never sets.
	     */
	    public  boolean zoomIn()
	    {
	    	// At the limit, only the button states change.
	    	if(fontSize>=20)
	    	{
	    		zoomInButton.setEnabled(false);
	    		zoomInButton.setImageResource(R.drawable.btnzoominhov);
	    		
	    		zoomOutButton.setEnabled(true);
	    		zoomOutButton.setImageResource(R.drawable.btnzoomout);
	    		zoomOutButton.setVisibility(View.VISIBLE);	
	    		
	    	}
	    	else
	    	{  
	    		fontSize = fontSize+1;
	    	 	qnsDescText.setTextSize(fontSize);
	    	 	qnsNoDescText.setTextSize(fontSize);
		    	ans1Text.setTextSize(fontSize);
		    	ans2Text.setTextSize(fontSize);
		    	ans3Text.setTextSize(fontSize);
		    	no1Text.setTextSize(fontSize);
		    	no2Text.setTextSize(fontSize);
		    	no3Text.setTextSize(fontSize);
		    	answer1Radio.setTextSize(fontSize);
		    	answer2Radio.setTextSize(fontSize);
		    	answer3Radio.setTextSize(fontSize);
		    	
		    	// commit writes the size synchronously, so onCreate reads it back the next time
		    	// this screen opens.
		    	SharedPreferences.Editor pref_Editor = prefs.edit();				 
		    	pref_Editor.putInt("staticvalue", fontSize);
		    	pref_Editor.commit();
			    
		    	zoomOutButton.setVisibility(View.VISIBLE);
		    	zoomOutButton.setEnabled(true);
			   	zoomOutButton.setImageResource(R.drawable.btnzoomout);
		    	
	    	
	    	} 
	    	return zoomInResult;
	    }
	    
	    
	    /**
	     * At 18 or below it disables zoom-out, applies the current size to the radio buttons only
	     * and saves it. Otherwise it goes down by one, for example 19 becomes 18, and the next
	     * press then takes the limit branch.
	     */
	    public  boolean zoomOut()
	    { 
	    	 if(fontSize <=18)
	    	 {
	    	 	 zoomOutButton.setEnabled(false);
	    	 	 zoomOutButton.setImageResource(R.drawable.btnzoomouthov);
	    	 	 
	    	 	 zoomInButton.setEnabled(true);
		    	 zoomInButton.setImageResource(R.drawable.btnzoomin);
		    	 
		    	 SharedPreferences.Editor pref_Editor = prefs.edit();					 
		    	 pref_Editor.putInt("staticvalue", fontSize);
		    	 pref_Editor.commit();
		       	  	
		    	 answer1Radio.setTextSize(fontSize);
			     answer2Radio.setTextSize(fontSize);
			     answer3Radio.setTextSize(fontSize);
			     
			     zoomInButton.setVisibility(View.VISIBLE);
		    	 
	    	 }	 
	    	 else
	    	 {  
	    		 	// The size goes down by one, and the new size is saved.
	    		 	fontSize = fontSize-1;	    	 
	    		 	SharedPreferences.Editor pref_Editor = prefs.edit();
	    		 	pref_Editor.putInt("staticvalue", fontSize);
	    		 	pref_Editor.commit();
	    		 	qnsDescText.setTextSize(fontSize);
	    		 	qnsNoDescText.setTextSize(fontSize);
	    		 	ans1Text.setTextSize(fontSize);
	    		 	ans2Text.setTextSize(fontSize);
	    		 	ans3Text.setTextSize(fontSize);
	    		 	no1Text.setTextSize(fontSize);
	    		 	no2Text.setTextSize(fontSize);
	    		 	no3Text.setTextSize(fontSize);
	    		 	answer1Radio.setTextSize(fontSize);
			      	answer2Radio.setTextSize(fontSize);
			      	answer3Radio.setTextSize(fontSize);
			      	
		    	 	zoomInButton.setVisibility(View.VISIBLE);	    	
		    	    zoomInButton.setEnabled(true);
		    	 	zoomInButton.setImageResource(R.drawable.btnzoomin);
		    	 	 
	    	 }
			 return zoomOutResult;

	    }
     

	    /**
	     * Mobile and Wi-Fi are checked; a type the device lacks has no info and counts as not
	     * connected. Any exception is treated as having no connection.
	     */
	    public boolean isNetworkConnected() {
	        try {
	            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

	            // Either network being connected is enough; other connection types are not
	            // checked.
	            return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
	                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
	        } catch (Exception e) {
	            e.printStackTrace();
	            return false;
	        }

	    }


	    /**
	     * QUIZ mode returns to TestListActivity with the extra descPage set to "desc", and other
	     * modes return to MainMenuActivity. The intent goes through adManager.navigateWithAd, and
	     * super is not called, so this method does not finish the activity itself.
	     */
	    @Override
	    public void onBackPressed() {

	        Intent intent = null;
	      

	        if (pageType.equalsIgnoreCase("QUIZ")) {
	            intent = new Intent(this, TestListActivity.class);
	            intent.putExtra("descPage", "desc");
	        } else {
	            intent = new Intent(this, MainMenuActivity.class);
	        }

	        adManager.navigateWithAd(intent);
	    }

	    
		/**
		 * The intent must carry extras with a "Page" string, because getExtras and pageType are
		 * dereferenced without a null check. Views are bound before the font size and mode are
		 * applied, and showQuestion runs only after pageType and currentId are known.
		 */
		@Override
		protected void onCreate(
				Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.rto_desc);
			dbHelper = new DatabaseHelper(this);
			shrutiTypeface = Typeface.createFromAsset(getAssets(), "SHRUTI.TTF");
			boldTypeface = Typeface.createFromAsset(getAssets(), "shrutib.ttf");
			topText = (TextView)findViewById(R.id.txttop);
			topText.setTypeface(boldTypeface);
		
			
			answer1Radio = (RadioButton)findViewById(R.id.ans1_id);
	        answer2Radio = (RadioButton)findViewById(R.id.ans2_id);
	        answer3Radio = (RadioButton)findViewById(R.id.ans3_id);
	        
			qnsDescText = (TextView)findViewById(R.id.qns_desc);
		
			qnsNoDescText = (TextView)findViewById(R.id.qns_no_desc);
			bottomLayout = (LinearLayout)findViewById(R.id.rel_bottom_desc);
			
			prevButton = (ImageView)findViewById(R.id.prev_desc);
	        nextButton = (ImageView)findViewById(R.id.next_desc);	
	        submitButton = (ImageView)findViewById(R.id.btn_submit_desc);
	        zoomInButton = (ImageView)findViewById(R.id.desc_zoomin);
	        zoomOutButton = (ImageView)findViewById(R.id.desc_zoomout);
	        
	        no1Text = (TextView)findViewById(R.id.txt_no1);
	        no2Text = (TextView)findViewById(R.id.txt_no2);
	        no3Text = (TextView)findViewById(R.id.txt_no3);
	        
	        ans1Text = (TextView)findViewById(R.id.txt_ans1);
	        ans2Text = (TextView)findViewById(R.id.txt_ans2);
	        ans3Text = (TextView)findViewById(R.id.txt_ans3);
	        questionImage = (ImageView)findViewById(R.id.img_id);
	        answerGroup = (RadioGroup)findViewById(R.id.radiogrp_aans);
	        radioBtnLayout = (LinearLayout)findViewById(R.id.radio_btn_desc);
	        textViewLayout = (LinearLayout)findViewById(R.id.lin_textview_desc);
	        falseCountText = (TextView)findViewById(R.id.Ans_false);
	       	trueCountText = (TextView)findViewById(R.id.Ans_true);
	       	prefs = PreferenceManager.getDefaultSharedPreferences(this);
	        // A stored value of 0, which is also the default when nothing is saved, is treated as
	        // no saved size and replaced by 18.
	        fontSize = prefs.getInt("staticvalue", 0);
	     
	        if(fontSize == 0)
	        {     Log.d("font size=============>", "font"+fontSize);
	        	  fontSize = 18;
	        }
	        else
	        { 
	        	Log.d("font size=============>", "font*****"+fontSize);
	        	
	        	
	        } 
	        qnsDescText.setTextSize(fontSize);
	 	    qnsNoDescText.setTextSize(fontSize);
	 	    ans1Text.setTextSize(fontSize);
		    ans2Text.setTextSize(fontSize);
		    ans3Text.setTextSize(fontSize);
		    no1Text.setTextSize(fontSize);
		    no2Text.setTextSize(fontSize);
		    no3Text.setTextSize(fontSize);
		      
		    answer1Radio.setTextSize(fontSize);
		    answer2Radio.setTextSize(fontSize);
		    answer3Radio.setTextSize(fontSize);
	        
	        Bundle extras = getIntent().getExtras(); 
		    // getInt returns 0 when TESTID is absent.
		    testId = extras.getInt("TESTID");
		    
		    qnsDescText.setTypeface(boldTypeface);
			qnsNoDescText.setTypeface(boldTypeface);
	        pageType = getIntent().getStringExtra("Page");
			
			// With a page type other than these two, the views keep their layout defaults and
			// goNext and goPrevious return without moving.
			if (pageType.equalsIgnoreCase("QNSANS")) {
				radioBtnLayout.setVisibility(View.GONE);
				textViewLayout.setVisibility(View.VISIBLE);
				ans1Text.setTypeface(shrutiTypeface);
				ans2Text.setTypeface(shrutiTypeface);
				ans3Text.setTypeface(shrutiTypeface);
				nextButton.setVisibility(View.VISIBLE);
				prevButton.setVisibility(View.VISIBLE);
				topText.setText("પ્રશ્ન/સવાલ અને જવાબ");
				bottomLayout.setVisibility(View.VISIBLE);
			} else if (pageType.equalsIgnoreCase("QUIZ")) { 
				falseCountText.setVisibility(View.VISIBLE);
				trueCountText.setVisibility(View.VISIBLE);
				falseCountText.setText("x 0");
				trueCountText.setText(this.getString(R.string.sign_true)+" 0");
				radioBtnLayout.setVisibility(View.VISIBLE);
				submitButton.setVisibility(View.VISIBLE);
				answer1Radio.setTypeface(shrutiTypeface);
				answer2Radio.setTypeface(shrutiTypeface);
				answer3Radio.setTypeface(shrutiTypeface);
				Bundle commitValue = getIntent().getExtras();
				// The range comes from the caller; for example, FROMVALUE 1 and TOVALUE 15 show
				// questions 1 to 15 before the result dialog.
				currentId = commitValue.getInt("FROMVALUE");
				toId = commitValue.getInt("TOVALUE");
				String test = String.valueOf(testId);
				String test1 = "ટેસ્ટ".concat("-").concat(test);
				topText.setText(test1);	
				prevButton.setEnabled(false);
				prevButton.setImageResource(R.drawable.prev_pro);
				Log.d("fromeid", ""+currentId);
				Log.d("toid", ""+ toId);
			}
			
			showQuestion(currentId); 
			nextButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					goNext();
					// readyFlag is set back to true after goNext, because clearing the selection
					// inside goNext can run the grading listener, which sets it to false.
					readyFlag = true;
				}
			});
			// Swaps the button image on press and release and plays a click; returning false lets
			// the click listener still receive the tap.
			nextButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
                    
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.next_pro));
						v.playSoundEffect(SoundEffectConstants.CLICK);
						return false;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.next));
						v.playSoundEffect(SoundEffectConstants.CLICK);
						return false;
					}
					return false;
				} 
			});
			prevButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					goPrevious();
				}
			});
			// Same press feedback as the next button, using the previous-button images.
			prevButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
                    
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.prev_pro));
						v.playSoundEffect(SoundEffectConstants.CLICK);
						return false;
					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						((ImageView) v).setImageDrawable(getResources().getDrawable(R.drawable.prev));
						v.playSoundEffect(SoundEffectConstants.CLICK);
						return false;
					}
					return false;
				} 
			});
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// While no answer has been graded, submit only asks the user to choose an
					// option; once one has been graded it advances like next.
					if (readyFlag) {
						showToast("આપેલા વિકલ્પ માંથી કોઈપણ એક વિકલ્પ પસંદ કરો");
					} else {
						 goNext();
						 readyFlag = true;
					}
				}
			});
			zoomInButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					zoomIn();
					
				}
			});
			
			
			zoomOutButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					zoomOut();
					
				}
			});
				
			// Grades a choice. It reads the correct answer text again from column 5 of
			// queryQuestion for currentId, and the loop keeps the last row's value. It grades only
			// while readyFlag is true, then locks the buttons and colours the correct text green.
			answerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(RadioGroup group, 
						int checkedId)
				{
					Log.d("%dscore before", score+"");
					String correctAnswer = "";
					Cursor cursor = dbHelper.queryQuestion(currentId);
					// An empty result leaves correctAnswer as "", so a choice is graded wrong
					// unless its text is also empty.
					if (cursor.getCount() != 0) {
						if (cursor.moveToFirst()) {
							do {
								correctAnswer = cursor.getString(5);
							} while (cursor.moveToNext());
						}
					}
					cursor.close();
					String radioButtonSelected = null;
					int selectedId = answerGroup.getCheckedRadioButtonId();
					if (readyFlag) {
					
						RadioButton selectedRadio = null;
						// Each case sets all three buttons red, then turns the chosen one green
						// and counts it as right if its text equals the correct answer, and
						// otherwise counts it as wrong.
						switch (selectedId) {
						case R.id.ans1_id:
							radioButtonSelected = answer1Radio.getText().toString();
							answer1Radio.setTextColor(Color.RED);
							answer2Radio.setTextColor(Color.RED);
							answer3Radio.setTextColor(Color.RED);
							Log.d("%radioButtonSelected", radioButtonSelected +"");
							if (radioButtonSelected.equals(correctAnswer)) {
								incrementScore(true);
								Log.d("radio1","clicked..");
								selectedRadio = answer1Radio;
								selectedRadio.setTextColor(Color.GREEN);
								onCorrectAnswer();
							} else {
								onWrongAnswer();
							}
							break;
						case R.id.ans2_id:
							radioButtonSelected = answer2Radio.getText().toString();
							answer1Radio.setTextColor(Color.RED);
							answer2Radio.setTextColor(Color.RED);
							answer3Radio.setTextColor(Color.RED);
							if (radioButtonSelected.equals(correctAnswer)) {
								Log.d("radio2","clicked..");
								incrementScore(true);
								selectedRadio = answer2Radio;
								selectedRadio.setTextColor(Color.GREEN);
								onCorrectAnswer();
							} else {
								onWrongAnswer();
							}
							break;
						case R.id.ans3_id:
							radioButtonSelected = answer3Radio.getText().toString();
							answer1Radio.setTextColor(Color.RED);
							answer2Radio.setTextColor(Color.RED);
							answer3Radio.setTextColor(Color.RED);
							if (radioButtonSelected.equals(correctAnswer))
							{
								incrementScore(true);
							
								Log.d("radio3","clicked..");
								selectedRadio = answer3Radio;
								selectedRadio.setTextColor(Color.GREEN);
								onCorrectAnswer();
							}
							else
							{
								Log.d("========else","else=========>");
								onWrongAnswer();
							}
							break;
						default:
							break;
						};
						// Set to false even when no button matched, for example the -1 id from
						// clearCheck, so a second change to the same question is never graded.
						readyFlag = false;
					} 
					// Disabling the buttons fixes the answer; showQuestion enables them again for
					// the next question.
					answer1Radio.setEnabled(false);
					answer2Radio.setEnabled(false);
					answer3Radio.setEnabled(false);
					
					RadioButton selectedRadio = null;
					// Colours the correct option green whichever button was chosen, so a wrong
					// pick still shows the right answer; the third check is a separate if, so two
					// buttons with the same text can both turn green.
					if (correctAnswer.equals(answer1Radio.getText().toString())) {
						selectedRadio = answer1Radio;
						selectedRadio.setTextColor(Color.GREEN);
					} else if (correctAnswer.equals(answer2Radio.getText().toString())) {
						selectedRadio = answer2Radio;
						selectedRadio.setTextColor(Color.GREEN);
					}
					
					if (correctAnswer.equals(answer3Radio.getText().toString())) {
						selectedRadio = answer3Radio;
						selectedRadio.setTextColor(Color.GREEN);
					}
					Log.d("%dscore after",score+ "");
				}
			});  
	        setupAds();

	
		}
		/**
		 * Releases the banner and the interstitial before the activity is destroyed.
		 */
		@Override
		protected void onDestroy() {
			 adManager.destroyBanner();
		     adManager.releaseInterstitial();
		     super.onDestroy();
		      
		}
		/**
		 * Removes the ad listeners when the window goes, so callbacks do not reach this activity
		 * after it is detached.
		 */
		@Override
		public void onDetachedFromWindow() {
		     adManager.detachBannerListener();
		     adManager.detachInterstitialListener();
		     super.onDetachedFromWindow();
		     
		}
		/**
		 * Pauses both ads before the superclass pause; onResume below resumes them in the same
		 * order.
		 */
		@Override
		protected void onPause() {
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
}
