/*
 * Declares what ProfilePresenter drives on the profile screen. Whole-list setters replace the
 * profile, comments and bookmarks, while per-bookmark calls set one bookmark's active state and
 * busy mark by id. The indicator and message calls come from the two parent interfaces.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.presentation.account.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.common.CanShowMessages;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

import java.util.List;

interface ProfileView extends IndicatorView, CanShowMessages {
    void setProfile(ProfileModel profile);

    void setComments(List<CommentModel> comments);

    void setBookmarks(List<BookmarkUiModel> bookmarks);

    void setBookmarkActiveState(long id, boolean state);

    void setBookmarkInProcess(long id, boolean state);
}
