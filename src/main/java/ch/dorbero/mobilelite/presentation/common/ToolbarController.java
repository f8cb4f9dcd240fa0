package ch.dorbero.mobilelite.presentation.common;

/**
 * Drives the activity toolbar from the router: title, logo position, search bar and the modes for
 * tags, dossiers, all news in course, carousels and search results.
 */
public interface ToolbarController {
    void setTitle(String title);

    void setVisibility(int visibility);

    void centerLogo();

    void logoToStart();

    void initWithTag(String tag);

    void initWithDossierOnTheStack(String tag);

    void initWithAllNewsInCourse();

    void initFrontCarousel();

    void initRegularCarousel(String topicTitle);

    void makeTransparent();

    void revert();

    void initWithSearchResults(int count);

    void setTitleCaps(boolean caps);

    void setSearchVisibility(int visibility);
}
