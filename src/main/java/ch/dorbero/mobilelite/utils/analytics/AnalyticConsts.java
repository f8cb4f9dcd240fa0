/*
 * String constants naming the app's screens, used as screen names for analytics. Any of them can
 * be the title passed to Analytics.trackViewWithScreenName, and NetMetrics URL-encodes that title
 * into the last path segment of the request it sends.
 */
package ch.dorbero.mobilelite.utils.analytics;

public class AnalyticConsts {
    public static final String SCREEN_ARTICLE = "article";
    public static final String SCREEN_AUDIO = "audio";
    public static final String SCREEN_STORIES = "stories";
    /**
     * The front screen has two values: "front" here and "front-page" in SCREEN_LATEST_TITLE, so
     * choose whichever one the report expects.
     */
    public static final String SCREEN_LATEST = "front";
    public static final String SCREEN_LATEST_TITLE = "front-page";
    public static final String SCREEN_GALLERY = "gallery";
    public static final String SCREEN_MULTIMEDIA = "multimedia";
    public static final String SCREEN_VIDEO = "video";
    public static final String SCREEN_FEED = "feed";
    public static final String SCREEN_WEEKLY = "weekly";
    public static final String SCREEN_DOSSIERS = "dossiers";
    public static final String SCREEN_DOSSIERS_OVERVIEW = "dossiersOverview";
    public static final String SCREEN_SETTINGS = "settings";
    public static final String SCREEN_PROFILE = "myProfile";
    public static final String SCREEN_EDIT_PROFILE = "editProfile";
    public static final String SCREEN_RESET_PASS = "resetPassword";
    public static final String SCREEN_REGISTRATION = "registration";
    public static final String SCREEN_LOGIN = "login";
    public static final String SCREEN_TERMS_OF_USE = "termsOfUse";
}
