package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
import android.widget.EditText;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void explore() {
        Activity main = Ui.startMain();
        main.findViewById(R.id.show_profile).performClick();
        Activity account = Ui.waitFor(() -> Ui.find("Log in") != null, 5000);
        System.out.println("ACCOUNT " + account + " " + Ui.texts());
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText("anna");
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText("anna-pass-1");
        account.findViewById(R.id.account_login_login_button).performClick();
        Ui.waitFor(() -> Ui.find("My account") != null, 5000);
        Ui.waitFor(() -> false, 2000);
        System.out.println("PROFILE " + Ui.current() + " " + Ui.texts());
        Ui.click("A winter in the high valleys");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        System.out.println("NEXT " + next);
        Ui.waitFor(() -> false, 3000);
        System.out.println("ARTICLE " + Ui.current() + " " + Ui.current().isFinishing() + " " + Ui.texts());
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
