/*
 * Pairs the article details screen's view with the listener that receives its user events. The
 * presenter drives the View through the update and show methods and reads the article id,
 * navigation model and auto-play flag back from it. Layout bindings, adapters and dialogs call
 * EventListener when the user acts.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.widget.EditText;

import ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

public interface ArticleDetailsContract {

    /**
     * Implemented by ArticleDetailsFragment, which holds the auto-play flag itself so the
     * presenter can read and change it.
     */
    interface View extends IndicatorView {

        void updateDetailsData(ArticleDetailsUiModel detailsModel);

        void updateShareEnabled(boolean isShareEnabled);

        void updateLoggedStatus(Boolean isLogged);

        void updateProfileData(ProfileUiModel profileModel);

        void updateCommentsData(CommentDataUiModel commentsModel);

        void updateBookmark(BookmarkUiModel bookmark);

        void showContent(boolean fromCache);

        void showError();

        void showAddCommentSuccess();

        void showAddCommentError();

        void showLoginPopup();

        void scrollToComments();

        boolean isAutoPlay();

        void setAutoPlay(boolean autoPlay);

        long getArticleId();

        NavigationItemUIModel getNavigationItemUiModel();

        void setBookmarkVisible(boolean isBookmarkVisible);
    }

    /**
     * The fragment hands its presenter to the layout binding and both adapters as this listener,
     * so every click on the screen arrives here.
     */
    interface EventListener {

        void onItemClicked(ArticleItemUiModel urlTitle);

        void onTagClicked(TagUiModel tagUrl);

        void onShareClicked();

        void onLoginClicked();

        /**
         * parentId comes from the field's bind:replyId and is null when the field is bound without
         * one. commentBody is never empty, because the binding adapter checks it before calling.
         */
        void onAddCommentClicked(String parentId, String commentBody, EditText et);

        void onCloseClicked();

        void onBookmarkClicked();

        void onCommentIcnClicked();
    }
}
