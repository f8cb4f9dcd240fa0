/*
 * Collects search paging, sort order and query parameters. The int page values widen to the long
 * overload and are sent in decimal, so page 2 with 20 per page gives pageNum "2" and numberPerPage
 * "20".
 */
package ch.dorbero.mobilelite.data.api.builder;

public class SearchParamsBuilder extends ParamsBuilder {
    public static final String NUMBER_PER_PAGE = "numberPerPage";
    public static final String PAGE_NUM = "pageNum";
    public static final String SELECTED_SORT_ORDER = "selectedSortOrder";
    public static final String QUERY = "query";

    /**
     * Ready-made sort values for addSortOrder, each a field name and a direction separated by a
     * space; addSortOrder itself accepts any string.
     */
    public static final String ORDER_FRESH_ASC = "freshness ASC";
    public static final String ORDER_FRESH_DESC = "freshness DESC";
    public static final String ORDER_SCORE_DESC = "score DESC";

    public SearchParamsBuilder addNumberPerPage(int numberPerPage) {
        addPostParam(NUMBER_PER_PAGE, numberPerPage);
        return this;
    }

    public SearchParamsBuilder addPageNum(int pageNum) {
        addPostParam(PAGE_NUM, pageNum);
        return this;
    }

    public SearchParamsBuilder addSortOrder(String sortOrder) {
        addPostParam(SELECTED_SORT_ORDER, sortOrder);
        return this;
    }

    public SearchParamsBuilder addQuery(String query) {
        addPostParam(QUERY, query);
        return this;
    }
}
