/*
 * Collects the string values for article types and layout variants, so code can compare feed data
 * against named fields instead of repeating literals.
 */
package ch.dorbero.mobilelite.domain.articles;

public class FeedUtils {
    public static String ARTICLE_TYPE_TEASER = "Teaser";
    public static String ARTICLE_TYPE_AUDIO = "Audio";
    public static String ARTICLE_TYPE_VIDEO = "Video";
    public static String ARTICLE_TYPE_GALLERY = "Gallery";
    public static String ARTICLE_TYPE_EXTERNAL_LINK = "ExternalLink";
    public static String ARTICLE_TYPE_TICKER = "Ticker";

    /**
     * The variant values are all lowercase, while the article type values above are capitalized,
     * and exact string comparisons must respect that case.
     */
    public static String LAYOUT_VARIANT_DOSSIER = "dossier";
    public static String LAYOUT_VARIANT_SPOTLIGHTS = "spotlights";
    public static String LAYOUT_VARIANT_LONGFORM = "longform";
    public static String LAYOUT_VARIANT_LIVE_BLOG = "liveblog";
    public static String LAYOUT_VARIANT_TICKER = "ticker";
    public static String LAYOUT_VARIANT_QUOTE = "quote";
}
