/*
 * Domain value that pairs a section id with the string resource for its title. The constants list
 * the known section ids.
 */
package ch.dorbero.mobilelite.domain.menu;

import android.support.annotation.StringRes;

/**
 * Domain model
 */
public class MenuSection {

    /**
     * Ids run from 1 to 11 with no gaps, so an unset mId, which defaults to 0, matches none of
     * them.
     */
    public static final int MENU_SECTION_FRONT = 1;
    public static final int MENU_SECTION_POLITICS = 2;
    public static final int MENU_SECTION_ECONOMY = 3;
    public static final int MENU_SECTION_CULTURE = 4;
    public static final int MENU_SECTION_SOCIETY = 5;
    public static final int MENU_SECTION_KNOWLEDGE_TECHNOLOGY = 6;
    public static final int MENU_SECTION_MULTIMEDIA = 7;
    public static final int MENU_SECTION_DOSSIERS = 8;
    public static final int MENU_SECTION_DIRECT_DEMOCRACY = 9;
    public static final int MENU_SECTION_CLICK_ON_THE_SWITZERLAND = 10;
    public static final int MENU_SECTION_WEEK_SURVEY = 11;

    private int mId;
    /**
     * Marked as a string resource id, so it holds a resource reference rather than the title text
     * itself. The setter and getter pass that id through unchanged.
     */
    @StringRes
    private int mTitle;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        mTitle = title;
    }
}
