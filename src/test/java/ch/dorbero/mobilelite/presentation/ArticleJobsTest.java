package ch.dorbero.mobilelite.presentation;

import android.app.Activity;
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
public class ArticleJobsTest {
    @Rule
    public StandInServer server = new StandInServer();

    static void shot(String name) throws Exception {
        View screen = Ui.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/jobsA-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " " + Ui.current().getClass().getSimpleName() + ": " + Ui.texts());
    }

    static View scrollTo(String text) {
        for (int i = 0; i < 40 && Ui.find(text) == null; i++) {
            for (View v : all(Ui.current().getWindow().getDecorView()))
                if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) v.scrollBy(0, 200);
            Ui.waitFor(() -> false, 100);
        }
        return Ui.find(text);
    }

    static java.util.List<View> all(View v) {
        java.util.List<View> list = new java.util.ArrayList<>();
        list.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) list.addAll(all(((android.view.ViewGroup) v).getChildAt(i)));
        return list;
    }

    @Test
    public void explore() throws Exception {
        Ui.startMain();
        Ui.click("Voters back new rail tunnel in nationwide ballot");
        Ui.waitFor(() -> false, 3000);
        for (View v : all(Ui.current().getWindow().getDecorView())) if (v instanceof android.webkit.WebView && v.isShown())
            System.out.println("WEB " + org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL().data);
        Ui.current().onBackPressed();
        Ui.waitFor(() -> false, 1000);
        shot("back");
        System.out.println("enabled " + Ui.find("Direct democracy").isEnabled()+ " " + Ui.find("Parliament").isEnabled());
        View g = scrollTo("A winter in the high valleys");
        System.out.println("found " + g);
        shot("scrolled");
        Ui.click("A winter in the high valleys");
        Ui.waitFor(() -> false, 3000);
        shot("gallery");
        Ui.click("Next");
        shot("gallery2");
    }
}
