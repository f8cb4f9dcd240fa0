/*
 * Carries the query text and paging state for an article search. It has three constructors: query
 * only, query plus page, or query plus current position and total hits. Every field can be changed
 * afterwards through its setter. Any value that a constructor does not set keeps its default of 0.
 */
package ch.dorbero.mobilelite.domain.articles.params;

import android.support.annotation.NonNull;

public class SearchParams {
    private String query;
    private int currentPosition;
    private int totalHits;
    /**
     * Starts at 0 through its initialiser. The third constructor leaves it at 0, so a search built
     * from a position and a hit count is on page 0 unless setPage is called.
     */
    private int page = 0;


    public SearchParams(@NonNull String query) {
        this.query = query;
    }

    public SearchParams(@NonNull String query, int page) {
        this.query = query;
        this.page = page;
    }

    /**
     * Used when the caller knows its place in a result set. For example, (query, 5, 120) means
     * item 5 of 120 hits, with page still 0.
     */
    public SearchParams(@NonNull String query, int currentPosition, int totalHits) {
        this.query = query;
        this.currentPosition = currentPosition;
        this.totalHits = totalHits;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(@NonNull String query) {
        this.query = query;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
