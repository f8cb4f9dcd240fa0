package ch.dorbero.mobilelite;

/**
 * Process-wide flags shared between screens.
 */
public class GlobalConstant {

    /**
     * Set while a screen opened from a link is handling the resume itself; MainNavigationActivity
     * then skips its own resume logic.
     */
    public static boolean onhandleResumeStatus = false;
}
