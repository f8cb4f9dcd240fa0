package ch.dorbero.mobilelite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher activity in its host, Robolectric, against the stand-in server, as Android starts
 * it (the real App, manifest and theme). Prints the texts the main screen shows (on a first start, before and
 * after the user accepts the privacy statement) and writes it to target/start.png. Run with {@code mvn -q test -Dtest=Launcher} (a deep link: {@code -Dlink=<url>}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void start() throws Exception {
        Activity activity = Ui.launch(System.getProperty("link"));
        activity = Ui.waitFor(() -> false, 8000);
        print(activity);
        if (Ui.find("Accept and continue") != null) {
            System.out.println("(first start: the user accepts the privacy statement)");
            activity = Ui.click("Accept and continue");
            activity = Ui.waitFor(() -> false, 3000);
            print(activity);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        for (String text : Ui.texts()) System.out.println("  " + text);
    }
}
