/*
 * Classifies resource paths by file extension and turns root-relative links into absolute ones.
 */
package ch.dorbero.mobilelite.utils;

public class ResourcesUtils {

    /**
     * Only all-lower or all-upper forms are listed, so a mixed-case extension such as "Png" is not
     * matched.
     */
    private static final String[] imageExtensions = {"jpg", "jpeg", "png", "gif", "JPG", "JPEG", "PNG", "GIF"};
    private static final String[] cssExtensions = {"css", "CSS"};
    private static final String[] jsExtenstions = {"js", "JS"};

    public static boolean isImage(String attr) {
        // endsWith checks without a dot, so "xjs" counts as JavaScript, and a null attr throws
        // NullPointerException.
        for (String e : imageExtensions)
            if (attr.endsWith(e)) return true;
        return false;
    }

    public static boolean isCss(String attr) {
        for (String e : cssExtensions)
            if (attr.endsWith(e)) return true;
        return false;
    }

    public static boolean isJs(String attr) {
        for (String e : jsExtenstions)
            if (attr.endsWith(e)) return true;
        return false;
    }

    public static String addHostnameIfNeeded(String hostName, String link) {
        // E.g. "host" with "/a.css" gives "host/a.css"; null or non-root links are returned
        // unchanged.
        if (link != null && link.startsWith("/")) {
            return hostName + link;
        }
        return link;
    }
}
