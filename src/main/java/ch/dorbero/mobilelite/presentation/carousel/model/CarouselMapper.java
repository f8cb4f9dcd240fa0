/*
 * Converts domain navigation items into carousel UI models. It picks the UI type constant and key
 * from the item's type string. The two fixed screens get their titles from string resources
 * through the injected Context. All other items keep their own url, title and id. The list
 * overload maps each element through the single-item overload.
 */
package ch.dorbero.mobilelite.presentation.carousel.model;

import android.content.Context;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.carousel.model.NavigationItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarouselMapper {


    private final Context mContext;

    @Inject
    CarouselMapper(Context context) {
        mContext = context;
    }

    public List<NavigationItemUIModel> map(List<NavigationItem> navigationItems) {
        // Returns a new list with one model per input item, in input order. An empty input gives
        // an empty list, and a null list throws NullPointerException in the loop.
        List<NavigationItemUIModel> models = new ArrayList<>();
        for (NavigationItem item : navigationItems) {
            models.add(map(item));
        }
        return models;
    }

    public NavigationItemUIModel map(NavigationItem navigationItem) {
        // A string switch throws NullPointerException if the type is null.
        switch (navigationItem.getType()) {
            // The fixed screens ignore the item's url and id and take a localized title instead.
            case "type_overview":
                return new NavigationItemUIModel(NavigationItemUIModel.FRONT_TYPE, "front", null, mContext.getString(R.string.MENU_SCREEN_FRONT), null);

            case "type_weekly_overview":
                return new NavigationItemUIModel(NavigationItemUIModel.WEEKLY_OVERVIEW, "weekly_overview", null, mContext.getString(R.string.MENU_SCREEN_WEEK_SURVEY), null);

            case "Page":
                return new NavigationItemUIModel(NavigationItemUIModel.ARTICLES_TYPE, "key", navigationItem.getUrl(), navigationItem.getTitle(), navigationItem.getId());

            // For example, type "Dossiers" gives DOSSIER_LIST_TYPE with key "dossiers", carrying
            // the item's url, title and id unchanged.
            case "Dossiers":
                return new NavigationItemUIModel(NavigationItemUIModel.DOSSIER_LIST_TYPE, "dossiers", navigationItem.getUrl(), navigationItem.getTitle(), navigationItem.getId());

            // Any type string not matched above, including unknown ones, becomes a single dossier.
            default:
                return new NavigationItemUIModel(NavigationItemUIModel.DOSSIER_TYPE, "dossier", navigationItem.getUrl(), navigationItem.getTitle(), navigationItem.getId());

        }
    }

}
