package ch.dorbero.mobilelite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.dorbero.mobilelite.presentation.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, for tests and the start: launches the launcher activity, follows the activities
 * the app starts, lets background work and HTTP answers arrive, reads and taps what the screen shows.
 */
public final class Ui {

    private static Activity current;

    private Ui() {
    }

    /** The launcher activity as Android starts it, or with a VIEW intent when a link is given; then follows the app. */
    public static Activity launch(String link) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        current = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        return waitFor(() -> false, 3000);
    }

    /** A first start up to the main screen: launch, accept the privacy statement, close the app message. */
    public static Activity startMain() {
        launch(null);
        waitFor(() -> find("Accept and continue") != null, 10000);
        click("Accept and continue");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 500);
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) popup.findViewById(R.id.popup_custom_alert_close_img).performClick();
        return waitFor(() -> false, 1000);
    }

    /** Runs the app until the condition holds or the time is up, starting each activity the app starts; the current activity. */
    public static Activity waitFor(BooleanSupplier condition, int millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // an intent for another app (browser, camera, sign-in screen) starts nothing here
            if (next != null && next.getComponent() != null) {
                try {
                    current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        return current;
    }

    public static Activity current() {
        return current;
    }

    /** The windows a user sees: the current activity, and a dialog when one shows. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        if (current != null) roots.add(current.getWindow().getDecorView());
        return roots;
    }

    /** Every text shown, dialog first. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts, null, null);
        return texts;
    }

    /** The shown view whose text is the given one, or null. */
    public static View find(String text) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, null, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the shown view with this text (or its nearest clickable parent), then lets the app answer. */
    public static Activity click(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("not on screen: " + text + " in " + texts());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return waitFor(() -> false, 500);
    }

    private static void collect(View view, List<String> texts, String wanted, List<View> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            if (texts != null) texts.add(text);
            if (text.equals(wanted)) found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, wanted, found);
            }
        }
    }
}
