/*
 * Flattens a dossier's categories into one list of display rows for the details screen. Each
 * category becomes a header row, then its article rows, then an optional show-more or show-less
 * button row. The presenter calls map again after every load or toggle, passing the set of
 * expanded category indices and the set of read article ids, and the list is rebuilt from scratch
 * each time. Group ids are category positions counted from 0, and sort order restarts at 0 within
 * each group.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import android.content.Context;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.TagModel;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetailsCategory;
import ch.dorbero.mobilelite.presentation.articles.Mapper;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.BaseDossierDetialItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ButtonItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.HeaderItemUiModel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@ActivityComponent
class DossierDetailsMapper {

    /**
     * Number of article rows a collapsed category shows; a category needs more than this many
     * articles to get a toggle button.
     */
    private static final int NUMBER_OF_ARTICLES_IN_CLOSED_STATE = 4;

    private Mapper mMapper;
    private Context mContext;

    @Inject
    DossierDetailsMapper(Mapper mapper, Context context) {
        mMapper = mapper;
        mContext = context;
    }

    /**
     * Example: a closed category of 6 articles gives header 0, articles 1 to 4, and button 5 with
     * the show-more text; opened, it gives articles 1 to 6 and button 7 with the show-less text. A
     * category of 3 gives the header and all 3 articles either way, and an empty category gives
     * only its header.
     */
    List<BaseDossierDetialItemUiModel> map(DossierDetails modelList, Set<Long> openedGroupSet, Set<String> readArticles) {
        List<BaseDossierDetialItemUiModel> itemList = new ArrayList<>();

        int sortOrder;
        long groupId = 0;

        for (DossierDetailsCategory articlesGroup : modelList.getCategories()) {
            HeaderItemUiModel headerItem = new HeaderItemUiModel();
            headerItem.setTitle(articlesGroup.getTitle());
            headerItem.setGroupId(groupId);
            sortOrder = 0;
            headerItem.setSortOrder(sortOrder);
            itemList.add(headerItem);

            // Closed groups with more articles than the limit show only the first ones plus a toggle button
            boolean showButton = articlesGroup.getArticles().size() > NUMBER_OF_ARTICLES_IN_CLOSED_STATE;
            boolean opened = openedGroupSet.contains(groupId);
            int limit = opened
                    ? articlesGroup.getArticles().size()
                    : showButton
                    ? NUMBER_OF_ARTICLES_IN_CLOSED_STATE
                    : articlesGroup.getArticles().size();
            for (int j = 0; j < limit; j++) {
                ArticleModel article = articlesGroup.getArticles().get(j);
                ArticleItemUiModel articleItem = map(article);
                sortOrder += 1;
                articleItem.setSortOrder(sortOrder);
                articleItem.setGroupId(groupId);
                // Read state comes only from whether the article id is in the given set.
                articleItem.setRead(readArticles.contains(article.getId()));
                itemList.add(articleItem);
            }

            if (showButton) {
                ButtonItemUiModel buttonItem = new ButtonItemUiModel();
                sortOrder += 1;
                buttonItem.setSortOrder(sortOrder);
                buttonItem.setGroupId(groupId);
                buttonItem.setText(opened
                        ? mContext.getString(R.string.DOSSIER_SHOW_LESS)
                        : mContext.getString(R.string.DOSSIER_SHOW_MORE));
                itemList.add(buttonItem);
            }

            // Group ids follow category order, so an expanded index in the presenter's set refers
            // to whatever category sits at that position.
            groupId += 1;
        }
        return itemList;
    }

    private ArticleItemUiModel map(ArticleModel model) {
        ArticleItemUiModel out = new ArticleItemUiModel();
        // The surtitle becomes the item title and the article title becomes its text.
        out.setTitle(model.getSurTitle());
        out.setText(model.getTitle());
        out.setImageUri(model.getImageUri());
        out.setId(model.getId());
        // Editorial tags come before subject tags in the combined list.
        Stream<TagModel> tagStream = Stream.concat(Stream.of(model.getEditorialTags()), Stream.of(model.getSubjectTags()));
        out.setTags(tagStream.map(mMapper::mapToUiModel).collect(Collectors.toList()));
        out.setUrl(model.getUrl());
        out.setType(model.getType());
        out.setLayoutVariantName(model.getLayoutVariantName());
        out.setTypeVariantName(model.getTypeVariantName());
        out.setLayoutVariant(model.getLayoutVariant());
        return out;
    }


}
