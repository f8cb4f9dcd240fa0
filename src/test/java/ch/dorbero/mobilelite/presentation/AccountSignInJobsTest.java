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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSignInJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void explore() {
        Activity main = Ui.startMain();
        main.findViewById(R.id.show_profile).performClick();
        Activity account = Ui.waitFor(() -> Ui.find("Create account") != null, 5000);
        System.out.println(account + " " + Ui.texts());
        Ui.click("Log in");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.account_login_username_edit)).setText("anna");
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText("x");
        Ui.click("Log in");
        Ui.waitFor(() -> false, 2000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.account_login_password_edit)).setText("anna-pass-1");
        Ui.click("Log in");
        Ui.waitFor(() -> false, 3000);
        System.out.println(Ui.current() + " " + Ui.texts());
    }
}
