package ch.dorbero.mobilelite.domain.carousel.model;

/**
 * An entry of a page's navigation. The server sends the types "Page" and "Dossiers"; any other
 * type is a dossier. The carousel adds the two synthetic entries made by the factories below.
 */
public class NavigationItem {

    public static final String TYPE_OVERVIEW = "type_overview";
    public static final String TYPE_WEEKLY_OVERVIEW = "type_weekly_overview";

    private String mId;
    private String mType;
    private String mLanguage;
    private String mTitle;
    private String mUrl;
    private DossierHeaderModel mDossierHeader;

    public static NavigationItem getOverviewItem() {
        NavigationItem item = new NavigationItem();
        item.setType(TYPE_OVERVIEW);
        return item;
    }

    public static NavigationItem getWeeklyOverviewItem() {
        NavigationItem item = new NavigationItem();
        item.setType(TYPE_WEEKLY_OVERVIEW);
        return item;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public DossierHeaderModel getDossierHeader() {
        return mDossierHeader;
    }

    public void setDossierHeader(DossierHeaderModel dossierHeader) {
        mDossierHeader = dossierHeader;
    }

    /**
     * True when the entry carries a dossier header; the dossier list reads that header.
     */
    public boolean getIsDossierNavigationItem() {
        return mDossierHeader != null;
    }
}
