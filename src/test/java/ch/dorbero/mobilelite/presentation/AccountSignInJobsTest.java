package ch.dorbero.mobilelite.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    private static void social(Activity account, int button, String who) {
        System.setProperty("social.account", who);
        account.findViewById(button).performClick();
        ShadowActivity.IntentForResult r = shadowOf(account).getNextStartedActivityForResult();
        shadowOf(account.getApplication()).getNextStartedActivity();
        System.out.println("started " + r.intent + " " + r.requestCode);
        shadowOf(account).receiveResult(r.intent, Activity.RESULT_OK, r.intent);
    }

    @Test
    public void explore() {
        Activity main = Ui.startMain();
        main.findViewById(R.id.show_profile).performClick();
        Activity account = Ui.waitFor(() -> Ui.find("Create account") != null, 5000);
        for (int b : new int[] {R.id.account_login_facebook_button, R.id.account_login_twitter_button, R.id.account_login_google_button}) {
            social(account, b, "id=42&first_name=Jane&last_name=Doe&email=jane%40example.org&picture=http://localhost:8089/image/1/s");
            Ui.waitFor(() -> Ui.find("I accept the terms of use") != null, 5000);
            System.out.println(Ui.texts() + " toast " + ShadowToast.getTextOfLatestToast());
            account.onBackPressed();
            Ui.waitFor(() -> false, 300);
        }
    }
}
