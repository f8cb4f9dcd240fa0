package ch.dorbero.mobilelite.presentation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ch.dorbero.mobilelite.StandInServer;
import ch.dorbero.mobilelite.Ui;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentTagNewsJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    static void shot(String name) throws Exception {
        View screen = Ui.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/jobsB-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " " + Ui.current().getClass().getSimpleName() + ": " + Ui.texts());
    }

    @Test
    public void explore() throws Exception {
        Ui.startMain();
        shot("main");
        Ui.click("Voters back new rail tunnel in nationwide ballot");
        Ui.waitFor(() -> false, 3000);
        shot("article");
        Ui.click("Log in");
        Ui.waitFor(() -> false, 2000);
        shot("login");
        android.app.Activity account = Ui.current();
        ((android.widget.EditText) account.findViewById(ch.dorbero.mobilelite.R.id.account_login_username_edit)).setText("anna");
        ((android.widget.EditText) account.findViewById(ch.dorbero.mobilelite.R.id.account_login_password_edit)).setText("anna-pass-1");
        account.findViewById(ch.dorbero.mobilelite.R.id.account_login_login_button).performClick();
        Ui.waitFor(account::isFinishing, 5000);
        System.out.println("finishing " + account.isFinishing());
        Ui.waitFor(() -> false, 2000);
        shot("after");
    }
}
