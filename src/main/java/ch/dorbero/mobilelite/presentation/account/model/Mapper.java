/*
 * Converts domain bookmarks into UI bookmarks, either one at a time or as a whole list. Every
 * mapped item starts active and not in process, so a freshly loaded list shows each bookmark as
 * saved, with its button visible.
 */
package ch.dorbero.mobilelite.presentation.account.model;

import ch.dorbero.mobilelite.domain.bookmarks.model.BookmarkModel;

import java.util.ArrayList;
import java.util.List;

public class Mapper {

    public Mapper() {
    }

    /**
     * The five story fields are copied unchanged; only the two display flags are set here.
     */
    public static BookmarkUiModel map(BookmarkModel pBookmarkModel) {
        BookmarkUiModel lBookmarkUiModel = new BookmarkUiModel();
        lBookmarkUiModel.setTeasableId(pBookmarkModel.getTeasableId());
        lBookmarkUiModel.setStoryDate(pBookmarkModel.getStoryDate());
        lBookmarkUiModel.setStoryImageUri(pBookmarkModel.getStoryImageUri());
        lBookmarkUiModel.setStoryTitle(pBookmarkModel.getStoryTitle());
        lBookmarkUiModel.setActive(true);
        lBookmarkUiModel.setInProcess(false);
        lBookmarkUiModel.setStoryUrl(pBookmarkModel.getStoryUrl());
        return lBookmarkUiModel;
    }

    /**
     * Builds a new ArrayList in the input's order; an empty input gives an empty list.
     */
    public static List<BookmarkUiModel> map(List<BookmarkModel> pBookmarkModels) {
        List<BookmarkUiModel> lBookmarkUiModels = new ArrayList<>();

        for (BookmarkModel lBookmarkModel : pBookmarkModels) {
            lBookmarkUiModels.add(map(lBookmarkModel));
        }

        return lBookmarkUiModels;
    }
}
