/*
 * Builds ZentaTix variable sets for article, dossier and overview pages and hands them to a single
 * ZentaTix instance. initialize must run before getInstance returns anything. Every set starts
 * from the same common device and site values, and the page-specific builders then add content
 * fields. The builders fill the language, Idsite and canonical URL the same way. Article sets also
 * take NAVIGATION_LEVEL_2 from the title stored by setPreviousNavigation, while page sets use the
 * page title for that field.
 */
package ch.dorbero.mobilelite.utils.analytics.zentatix;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.response.ArticleDetailsHeaderDto;
import ch.dorbero.mobilelite.data.api.response.PageDto;
import ch.dorbero.mobilelite.data.api.response.SubjectTagDto;
import ch.dorbero.mobilelite.data.settings.Mapper;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.OverviewPageModel;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.domain.settings.models.LanguageModel;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zentatix.lib.TCAppVars;
import com.zentatix.lib.ZentaTix;
import com.zentatix.lib.core.TCDebug;

import java.util.List;
import java.util.Locale;

/**
 * Singleton around ZentaTix. getInstance returns null until initialize has run.
 */
public class ZentaTixWrapper {

    // Custom variables
    public static final String NAVIGATION_PROPERTY_TYPE = "navigation_property_type";
    /**
     * Filled with the device's Settings.Secure android_id, not a site identifier.
     */
    public static final String PARSELY_SITE_UUID = "parsely_site_uuid";
    public static final String MANUFACTURER = "manufacturer";
    public static final String OS = "os";
    public static final String OS_VERSION = "os_version";
    /**
     * Filled with the send time in epoch milliseconds as a decimal string.
     */
    public static final String TIMESTAMP = "ts";
    // Content
    public static final String CONTENT_CATEGORY_1 = "content_category_1";
    public static final String CONTENT_LANGUAGE = "content_language";
    public static final String CONTENT_BU_OWNER = "content_bu_owner";
    public static final String CONTENT_PRODUCTION_TYPE = "content_production_type";
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_ED_FORMAT = "content_ed_format";
    public static final String CONTENT_SURTITLE = "content_surtitle";
    public static final String CONTENT_TITLE = "content_title";
    public static final String CONTENT_PUBLICATION_DATE = "content_publication_date";
    public static final String CONTENT_TAGS_LOCATION = "content_tags_location";
    public static final String CONTENT_TAGS_SUBJECT = "content_tags_subject";
    public static final String CONTENT_SPECIAL = "content_special";
    public static final String CONTENT_PAGE_TYPE = "content_page_type";
    public static final String CONTENT_PRODUCTION_SOURCE = "content_production_source";
    public static final String CONTENT_AUTHOR_NAME = "content_author_name";
    public static final String CONTENT_PAGE_ELEMENTS = "content_page_elements";
    public static final String CONTENT_BODY_CHARACTER_COUNT = "content_body_character_count";
    /**
     * Value has the form "<content language>.<app_name string>".
     */
    public static final String IDSITE = "Idsite";
    public static final String CANONICAL_URL = "purl";
    public static final String NAVIGATION_LEVEL_1 = "navigation_level_1";
    public static final String NAVIGATION_LEVEL_2 = "navigation_level_2";
    public static final String NAVIGATION_APP_SITE_NAME = "navigation_app_site_name";
    // Hard-coded variables
    public static final String NAVIGATION_NEWS_IN_COURSE = "NewsInCourse";
    public static final String NAVIGATION_ARTICLE_DETAILS = "ArticleDetails";
    public static final String NAVIGATION_FRONT = "Front";
    public static final String NAVIGATION_SEARCH_RESULTS = "SearchResults";
    public static final String NAVIGATION_BOOKMARKS = "MyBookmarks";
    public static final String NAVIGATION_COMMENTS = "MyComments";
    public static final String NAVIGATION_RELATED_ARTICLES = "RelatedArticles";
    private static ZentaTixWrapper sZentaTix;
    private ZentaTix mZentaTix;
    private Context mContext;
    /**
     * Holds the last value passed to setPreviousNavigation until it is overwritten. Only article
     * variable sets read it.
     */
    private String mNavigationTitle;
    /**
     * The debug level is set on every call. Only the first config creates the ZentaTix; any
     * later config is ignored.
     */
    public static void initialize(ZentaTixConfig config){
        TCDebug.setDebugLevel(2);
        createZentaTix(config);
    }

    /**
     * Synchronized so concurrent initialize calls still create only one ZentaTix.
     */
    private static synchronized ZentaTixWrapper createZentaTix(ZentaTixConfig config) {
        if (sZentaTix == null) {
            // The site and container ids and the context are read only here, so the first config's
            // values stay in force for the whole process.
            sZentaTix = new ZentaTixWrapper(new ZentaTix(config.getSiteId(), config.getContainerId(), config.getContext()), config.getContext());
        }
        return sZentaTix;
    }

    public static ZentaTixWrapper getInstance() {
        return sZentaTix;
    }

    private ZentaTixWrapper(ZentaTix zentaTix, Context context) {
        mZentaTix = zentaTix;
        mContext = context;
    }

    public void setPreviousNavigation(String previousNavigation) {
        mNavigationTitle = previousNavigation;
    }

    public void trackArticleDetails(ArticleDetailsModel articleDetailsModel) {
        sendData(generateTCAppVars(articleDetailsModel));
    }

    public void trackDossierDetails(DossierDetails details) {
        // A dossier without a PageDto produces no tracking call at all, and the same holds for
        // overviews below.
        if (details.getPageDto() != null) {
            trackPage(details.getPageDto());
        }
    }

    public void trackOverview(OverviewPageModel articleDetailsModel) {
        if (articleDetailsModel.getPageDto() != null) {
            trackPage(articleDetailsModel.getPageDto());
        }
    }

    private void trackPage(PageDto page) {
        sendData(generateTcAppVars(page));
    }

    /**
     * This is method to send TC variables
     *
     * @param vars ZentaTix variables
     */
    public void sendData(TCAppVars vars) {
        mZentaTix.execute(vars);
    }

    public TCAppVars generateTcAppVars(PageDto page) {
        TCAppVars articleVars = generateCommonTCAppVars();
        String contentLanguage = page.language;
        if (contentLanguage != null) {
            // The raw language code, for example "de", is wrapped in a Locale and mapped to the
            // app's LanguageModel. If there is no mapping, CONTENT_LANGUAGE is left out and the
            // set is still sent.
            LanguageModel language = Mapper.map(new Locale(contentLanguage));
            if (language != null) {
                articleVars.addData(CONTENT_LANGUAGE, language.getUriKey());
            }
        }
        articleVars.addData(CONTENT_ID, page.id);
        articleVars.addData(CONTENT_TITLE, page.title);
        // Only the first dossier header's title is reported as the special.
        if (page.dossierHeaders != null && page.dossierHeaders.size() > 0) {
            articleVars.addData(CONTENT_SPECIAL, page.dossierHeaders.get(0).title);
        }
        // For pages the second navigation level is the page's own title, which differs from
        // article sets.
        articleVars.addData(NAVIGATION_LEVEL_2, page.title);
        articleVars.addData(CONTENT_PAGE_TYPE, page.type);
        // A null language is concatenated as text, which gives "null.<app_name>".
        articleVars.addData(IDSITE, contentLanguage + "." + mContext.getString(R.string.app_name));
        final String appLink = mContext.getString(R.string.app_link);
        // A null or empty canonical falls back to the app_link string resource.
        articleVars.addData(CANONICAL_URL, page.canonical == null || page.canonical.length() == 0 ? appLink : page.canonical);
        return articleVars;
    }

    public TCAppVars generateTCAppVars(ArticleDetailsModel articleDetailsModel) {
        TCAppVars articleVars = generateCommonTCAppVars();
        ArticleDetailsHeaderDto article = articleDetailsModel.getArticleDetailsHeaderDto();
        String contentLanguage = article.language;
        if (contentLanguage != null) {
            LanguageModel language = Mapper.map(new Locale(contentLanguage));
            if (language != null) {
                articleVars.addData(CONTENT_LANGUAGE, language.getUriKey());
            }
        }
        articleVars.addData(CONTENT_ID, article.id);
        articleVars.addData(CONTENT_SURTITLE, article.surTitle);
        articleVars.addData(CONTENT_TITLE, article.title);
        // The date is parsed and reformatted only when it is non-empty. Otherwise the publication
        // date field is omitted.
        if (!StringUtils.isEmpty(article.date)) {
            articleVars.addData(CONTENT_PUBLICATION_DATE, DateUtils.getFormattedDateForZentaTix(DateUtils.parseDate(article.date)));
        }
        // All subject tag titles go into one field, and the first tag's title is also reported as
        // category 1 below.
        articleVars.addData(CONTENT_TAGS_SUBJECT, formatSubjectTags(article.subjectTags));
        if (article.subjectTags.size() > 0) {
            articleVars.addData(CONTENT_CATEGORY_1, article.subjectTags.get(0).title);
        }
        // With no previous navigation set, NAVIGATION_LEVEL_2 is absent from article sets.
        if (mNavigationTitle != null) {
            articleVars.addData(NAVIGATION_LEVEL_2, mNavigationTitle);
        }
        articleVars.addData(CONTENT_AUTHOR_NAME, article.authors);
        articleVars.addData(CONTENT_PAGE_TYPE, article.type);
        articleVars.addData(CONTENT_PRODUCTION_SOURCE, article.source);
        articleVars.addData(IDSITE, contentLanguage + "." + mContext.getString(R.string.app_name));
        // Fallback order: canonicalUrl1 if non-empty, otherwise canonicalUrl2, and app_link only
        // if that is null. An empty canonicalUrl2 is sent as it is.
        String canonicalUrl = article.canonicalUrl1;
        canonicalUrl = canonicalUrl == null || canonicalUrl.length() == 0 ? article.canonicalUrl2 : canonicalUrl;
        canonicalUrl = canonicalUrl == null ? mContext.getString(R.string.app_link) : canonicalUrl;
        articleVars.addData(CANONICAL_URL, canonicalUrl);
        return articleVars;
    }

    private TCAppVars generateCommonTCAppVars() {
        // Values shared by every set. Page-specific builders add their fields after these.
        TCAppVars vars = new TCAppVars();
        vars.addData(NAVIGATION_PROPERTY_TYPE, "app");
        String deviceId = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
        vars.addData(PARSELY_SITE_UUID, deviceId);
        vars.addData(MANUFACTURER, Build.MANUFACTURER);
        vars.addData(OS, "Android");
        vars.addData(OS_VERSION, Build.VERSION.RELEASE);
        // Read at build time, so each set carries the moment it was generated.
        vars.addData(TIMESTAMP, Long.toString(System.currentTimeMillis()));
        vars.addData(CONTENT_BU_OWNER, "SWI");
        vars.addData(NAVIGATION_APP_SITE_NAME, "dorbero app");
        vars.addData(NAVIGATION_LEVEL_1, "Dorbero");
        return vars;
    }

    private String formatSubjectTags(List<SubjectTagDto> subjectTags) {
        // Example: tags titled "Politics" and "Economy" give "Politics;Economy". An empty list
        // gives "".
        return join(Stream.of(subjectTags).map(tag -> tag.title).collect(Collectors.toList()), ";");
    }

    private String join(List<String> toJoin, final String join) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < toJoin.size(); i++) {
            builder.append(toJoin.get(i));
            // The separator is added only between items, so there is no trailing ";".
            if (i < toJoin.size() - 1) {
                builder.append(join);
            }
        }
        return builder.toString();
    }

}
