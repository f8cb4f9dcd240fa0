/*
 * Checks two analytics paths under Robolectric without any screen. One builds an overview page
 * model, tracks it through ZentaTixWrapper, and reads the last operation queued by
 * TCNetworkManager back as query parameters. The other constructs ZentaTix and records the local
 * broadcasts sent as an activity goes to the background and comes back. Both idle the main looper
 * before asserting, so work posted to it has run.
 */
package ch.dorbero.mobilelite.utils.analytics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.response.PageDto;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.utils.analytics.zentatix.ZentaTixWrapper;

import com.zentatix.lib.TCNetworkManager;
import com.zentatix.lib.ZentaTix;
import com.zentatix.lib.core.TCHTTPOperation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The analytics calls outside the screens, through the App as it starts: the zentatix SDK
 * stand-in, the served Firebase Analytics and the served install referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Robolectric's application, used for string resources and the broadcast manager.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void aTrackedPageReachesTheZentaTixQueue() {
        PageDto page = new PageDto();
        page.id = "42";
        page.title = "Front";
        page.language = "en";
        OverviewPageModel model = new OverviewPageModel();
        model.setPageDto(page);

        ZentaTixWrapper.getInstance().trackOverview(model);
        // Idling the main looper runs whatever the tracking call posted there before the queue is
        // read.
        shadowOf(getMainLooper()).idle();

        List<TCHTTPOperation> queued = TCNetworkManager.getInstance().queue.getOperations();
        // The post data is read as a query string; adding "?" lets Uri.parse parse it, so
        // "a=1&b=2" becomes "?a=1&b=2", whose parameter a is "1".
        Uri hit = Uri.parse("?" + queued.get(queued.size() - 1).getPostData());
        assertEquals("42", hit.getQueryParameter(ZentaTixWrapper.CONTENT_ID));
        assertEquals("Front", hit.getQueryParameter(ZentaTixWrapper.CONTENT_TITLE));
        // The site id joins the page language and the app name with a dot.
        assertEquals("en." + mApp.getString(R.string.app_name), hit.getQueryParameter(ZentaTixWrapper.IDSITE));
        assertEquals(mApp.getString(R.string.app_link), hit.getQueryParameter(ZentaTixWrapper.CANONICAL_URL));
    }

    @Test
    public void theSdkEntryReportsBackgroundAndForeground() {
        List<String> seen = new ArrayList<>();
        IntentFilter filter = new IntentFilter("TCNotification: On Background");
        filter.addAction("TCNotification: On Foreground");
        // LocalBroadcastManager delivers through the main looper, so the receiver sees nothing
        // until the looper is idled.
        LocalBroadcastManager.getInstance(mApp).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getAction());
            }
        }, filter);
        // The instance is not kept; the test relies on its construction alone for the broadcasts
        // that follow.
        new ZentaTix(1, 1, mApp);

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Pause, state save and stop take the activity to the background; restart, start and
        // resume then bring it back.
        activity.pause().saveInstanceState(new Bundle()).stop();
        activity.restart().start().resume();
        shadowOf(getMainLooper()).idle();

        assertTrue(seen.contains("TCNotification: On Background"));
        // The foreground notice must be the last one seen, so the order is checked as well as
        // presence.
        assertEquals("TCNotification: On Foreground", seen.get(seen.size() - 1));
    }
}
