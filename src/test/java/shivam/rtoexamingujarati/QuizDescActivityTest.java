/*
 * Drives the question screen in its two modes. Q&A mode, reached from the main menu, pages through
 * all 210 questions with the answers coloured. Quiz mode, reached from a test list row, covers
 * fifteen questions, counts right and wrong picks and ends in a pass or fail dialog. Each test
 * first copies the question bank into the app's database path. The helpers build the starting
 * intents by clicking through the real menu or list rather than writing them by hand.
 */
package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizDescActivityTest {
    static final String NO_MORE_QUESTIONS = "વધારે પ્રશ્ન ઉપલબ્ધ નથી";
    /**
     * The three answer choices in display order. answer() indexes into it with currentId % 3.
     */
    static final int[] ANSWERS = {R.id.ans1_id, R.id.ans2_id, R.id.ans3_id};

    @Before
    public void installQuestionBank() throws Exception {
        TestSupport.installQuestionBank();
    }

    /** The intent the main menu's Q&A button sends. */
    static Intent qnsAnsIntent() {
        // Building the intent by clicking keeps these tests in step with the extras the menu
        // actually sends.
        MainMenuActivity menu = MainMenuActivityTest.start();
        menu.findViewById(R.id.qnsandans).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The intent the test list sends for the given row. */
    static Intent quizIntent(int row) {
        return TestSupport.clickRow(TestListActivityTest.start("desc"), row);
    }

    static QuizDescActivity start(Intent intent) {
        return Robolectric.buildActivity(QuizDescActivity.class, intent).setup().get();
    }

    static String text(QuizDescActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    static float size(QuizDescActivity quiz, int id) {
        TextView view = quiz.findViewById(id);
        // Dividing by scaledDensity turns pixels back into sp, so checks compare against the sizes
        // the screen applies, such as 18 at the start.
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The bank's placeholder rows hold the right answer in option (id % 3) + 1. */
    static void answer(QuizDescActivity quiz, boolean right) {
        // For example, currentId 4 gives index 1, so a right answer clicks ans2_id and a wrong one
        // clicks ans3_id.
        int rightIndex = quiz.currentId % 3;
        quiz.findViewById(ANSWERS[right ? rightIndex : (rightIndex + 1) % 3]).performClick();
        quiz.findViewById(R.id.btn_submit_desc).performClick();
    }

    /** The result dialog is wide enough for its whole message to show above the buttons. */
    static void assertWholeMessageShows(Dialog result) {
        // Layout is measured on the main looper, so that is drained first. The text layout's
        // height must then fit inside the view's height minus its top and bottom padding.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = result.findViewById(R.id.txtDesc);
        assertTrue("message cut off", message.getLayout().getHeight()
                <= message.getHeight() - message.getTotalPaddingTop() - message.getTotalPaddingBottom());
    }

    @Test
    public void questionsAndAnswersWalkTheBank() {
        QuizDescActivity quiz = start(qnsAnsIntent());
        assertEquals(quiz.getString(R.string.prasn) + "1.", text(quiz, R.id.qns_no_desc));
        assertEquals("Question 1 (placeholder)", text(quiz, R.id.qns_desc));
        assertEquals("Question 1, option 1", text(quiz, R.id.txt_ans1));
        // In Q&A mode the right option is green and the others red. For question 1, currentId % 3
        // is 1, so option 2 is the green one.
        assertEquals(Color.RED, ((TextView) quiz.findViewById(R.id.txt_ans1)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) quiz.findViewById(R.id.txt_ans2)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) quiz.findViewById(R.id.txt_no2)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) quiz.findViewById(R.id.txt_ans3)).getCurrentTextColor());
        assertEquals(View.GONE, quiz.findViewById(R.id.img_id).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.radio_btn_desc).getVisibility());

        quiz.findViewById(R.id.next_desc).performClick();
        assertEquals("Question 2 (placeholder)", text(quiz, R.id.qns_desc));
        ImageView image = quiz.findViewById(R.id.img_id);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // Two presses from question 2. The first reaches question 1; the second finds no earlier
        // question, so it shows the no-more toast and disables the back button.
        quiz.findViewById(R.id.prev_desc).performClick();
        quiz.findViewById(R.id.prev_desc).performClick();
        assertEquals("Question 1 (placeholder)", text(quiz, R.id.qns_desc));
        assertEquals(NO_MORE_QUESTIONS, TestSupport.latestToast());
        assertFalse(quiz.findViewById(R.id.prev_desc).isEnabled());

        // 209 presses move from question 1 to question 210, the last one, after which next must be
        // disabled.
        for (int i = 1; i < 211; i++) {
            quiz.findViewById(R.id.next_desc).performClick();
        }
        assertEquals(quiz.getString(R.string.prasn) + "210.", text(quiz, R.id.qns_no_desc));
        assertEquals(NO_MORE_QUESTIONS, TestSupport.latestToast());
        assertFalse(quiz.findViewById(R.id.next_desc).isEnabled());
    }

    @Test
    public void zoomChangesAndSavesTheTextSizeInBothModes() {
        for (Intent intent : new Intent[] {qnsAnsIntent(), quizIntent(0)}) {
            // Preferences are cleared so each mode starts from the default size of 18 rather than
            // the size saved by the previous pass.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            QuizDescActivity quiz = start(intent);
            View zoomIn = quiz.findViewById(R.id.desc_zoomin);
            View zoomOut = quiz.findViewById(R.id.desc_zoomout);
            assertEquals(18f, size(quiz, R.id.qns_desc), 0.01f);
            // Three presses from 18 end at 20, the upper limit, with zoom-in disabled. One press
            // back then gives 19.
            for (int i = 0; i < 3; i++) {
                zoomIn.performClick();
            }
            assertFalse(zoomIn.isEnabled());
            for (int id : new int[] {R.id.qns_desc, R.id.qns_no_desc, R.id.txt_ans1, R.id.txt_no3, R.id.ans1_id, R.id.ans3_id}) {
                assertEquals(20f, size(quiz, id), 0.01f);
            }
            zoomOut.performClick();
            // Each change is saved under staticvalue, which is why a second instance opens at 19.
            assertEquals(19, quiz.prefs.getInt("staticvalue", 0));

            QuizDescActivity reopened = start(intent);
            assertEquals(19f, size(reopened, R.id.qns_desc), 0.01f);
            assertEquals(19f, size(reopened, R.id.ans2_id), 0.01f);
            // Two presses from 19: the first gives 18, the lower limit, and the second leaves it
            // there with zoom-out disabled.
            reopened.findViewById(R.id.desc_zoomout).performClick();
            reopened.findViewById(R.id.desc_zoomout).performClick();
            assertEquals(18f, size(reopened, R.id.txt_ans2), 0.01f);
            assertFalse(reopened.findViewById(R.id.desc_zoomout).isEnabled());
            assertEquals(18, reopened.prefs.getInt("staticvalue", 0));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void quizScoresOnePickAQuestionAndNeedsElevenToPass() {
        QuizDescActivity quiz = start(quizIntent(0));
        assertEquals("ટેસ્ટ-1", text(quiz, R.id.txttop));
        assertEquals(View.GONE, quiz.findViewById(R.id.lin_textview_desc).getVisibility());

        // Submitting with no option picked only shows a toast and stays on question 1.
        quiz.findViewById(R.id.btn_submit_desc).performClick();
        assertEquals("આપેલા વિકલ્પ માંથી કોઈપણ એક વિકલ્પ પસંદ કરો", TestSupport.latestToast());
        assertEquals("Question 1 (placeholder)", text(quiz, R.id.qns_desc));

        // Only the first pick on a question is scored. ans2_id, the right option for question 1,
        // gives one right, and switching to ans1_id changes neither counter.
        quiz.findViewById(R.id.ans2_id).performClick();
        quiz.findViewById(R.id.ans1_id).performClick();
        assertEquals(quiz.getString(R.string.sign_true) + " 1", text(quiz, R.id.Ans_true));
        assertEquals("x 0", text(quiz, R.id.Ans_false));
        // Submit moves to question 2, where a wrong pick raises the false count to 1.
        quiz.findViewById(R.id.btn_submit_desc).performClick();
        answer(quiz, false);
        assertEquals("x 1", text(quiz, R.id.Ans_false));
        // Questions 3 to 12 right and 13 to 15 wrong give 11 right of 15 in all, counting question
        // 1, which is the pass mark the test's name states.
        for (int i = 3; i <= 15; i++) {
            answer(quiz, i <= 12);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.txtDesc)).getText().toString().contains("ઉતીર્ણ"));
        assertWholeMessageShows(result);

        // Yes moves to the next test, and the title, question range and both counters reset.
        result.findViewById(R.id.btnyes).performClick();
        assertEquals("ટેસ્ટ-2", text(quiz, R.id.txttop));
        assertEquals("Question 16 (placeholder)", text(quiz, R.id.qns_desc));
        assertEquals("x 0", text(quiz, R.id.Ans_false));
        assertEquals(quiz.getString(R.string.sign_true) + " 0", text(quiz, R.id.Ans_true));
        // Questions 16 to 25 right and 26 to 30 wrong give 10 right, one short of passing.
        for (int i = 16; i <= 30; i++) {
            answer(quiz, i <= 25);
        }
        result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.txtDesc)).getText().toString().contains("નિષ્ફળ"));
        assertWholeMessageShows(result);

        // No returns to the test list with descPage desc, so the list opens without its
        // instruction dialog.
        result.findViewById(R.id.btnno).performClick();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(TestListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("desc", back.getStringExtra("descPage"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void lastTestLeadsBackToTheFirst() {
        // Row 13 is the fourteenth and last test, covering questions 196 to 210.
        QuizDescActivity quiz = start(quizIntent(13));
        assertEquals("Question 196 (placeholder)", text(quiz, R.id.qns_desc));
        for (int i = 196; i <= 210; i++) {
            answer(quiz, true);
        }
        assertWholeMessageShows(ShadowDialog.getLatestDialog());
        // After the last test, yes wraps round to test 1 and question 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
        assertEquals("ટેસ્ટ-1", text(quiz, R.id.txttop));
        assertEquals("Question 1 (placeholder)", text(quiz, R.id.qns_desc));

        // Back also returns to the test list in its desc form.
        quiz.onBackPressed();
        assertEquals("desc", shadowOf(quiz).getNextStartedActivity().getStringExtra("descPage"));
    }
}
