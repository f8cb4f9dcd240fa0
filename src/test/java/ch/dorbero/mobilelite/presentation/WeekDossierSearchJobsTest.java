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
public class WeekDossierSearchJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    static void shot(String name) throws Exception {
        View screen = Ui.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/jobsC-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " " + Ui.current().getClass().getSimpleName() + ": " + Ui.texts());
    }

    @Test
    public void explore() throws Exception {
        Ui.startMain();
        shot("main");
        android.support.v4.view.ViewPager vp = Ui.current().findViewById(ch.dorbero.mobilelite.R.id.carousel_vp);
        for (int i = 1; i <= 8; i++) {
            vp.setCurrentItem(vp.getCurrentItem() + 1);
            Ui.waitFor(() -> false, 1500);
            shot("page" + i);
        }
    }
}
