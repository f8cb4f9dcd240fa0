/*
 * Static shortcut that sends a screen title to the shared NetMetrics instance as a plain GET hit.
 */
package ch.dorbero.mobilelite.utils.analytics;

public class Analytics {

    public static void trackViewWithScreenName(String title) {
        NetMetrics.getInstance().track(title);
    }

}
