package shivam.rtoexamingujarati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void launcherStartsTheMainMenu() {
        android.content.Context context = RuntimeEnvironment.getApplication();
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
}
