/*
 * Binds the article details screen's views to seven variables: the article, the bookmark state,
 * the comment data, the profile, the login flag, the share flag and an event listener. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits and updates only the views that depend on the changed variables. Clicks on five views
 * pass through numbered OnClickListener wrappers into _internalCallbackOnClick, which forwards
 * each one to whatever listener is current at that moment. A binding is obtained through the
 * static inflate or bind methods, which both reach the constructor.
 */
package ch.dorbero.mobilelite.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ch.dorbero.mobilelite.R;

/**
 * Implements the click-callback Listener interface so that every wrapper created in the
 * constructor can route back into _internalCallbackOnClick with its own source id.
 */
public class FragmentArticleDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 24 to 34 of the bindings array, so mapBindings can place these views
     * by id; slots 0 to 23 are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_details_bookmark_button_container, 24);
        sViewsWithIds.put(R.id.article_details_scroll, 25);
        sViewsWithIds.put(R.id.article_details_gallery, 26);
        sViewsWithIds.put(R.id.article_details_video, 27);
        sViewsWithIds.put(R.id.article_details_comment_container, 28);
        sViewsWithIds.put(R.id.article_details_comment_login_text, 29);
        sViewsWithIds.put(R.id.article_details_comment_rv, 30);
        sViewsWithIds.put(R.id.article_details_related_title, 31);
        sViewsWithIds.put(R.id.article_details_related_rv, 32);
        sViewsWithIds.put(R.id.article_details_empty, 33);
        sViewsWithIds.put(R.id.article_details_cache, 34);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout articleDetailsBookmarkButtonContainer;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.common.CacheAlertWidget articleDetailsCache;
    @NonNull
    public final android.widget.LinearLayout articleDetailsCommentContainer;
    @NonNull
    public final android.widget.ImageView articleDetailsCommentItemIcn;
    @NonNull
    public final com.ixlemex.android.widget.clickable.ClickableButton articleDetailsCommentLoginBtn;
    @NonNull
    public final android.widget.TextView articleDetailsCommentLoginText;
    @NonNull
    public final android.support.v7.widget.RecyclerView articleDetailsCommentRv;
    @NonNull
    public final android.widget.TextView articleDetailsCommentsCount;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.common.EmptyWidget articleDetailsEmpty;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.articles.details.gallery.GalleryWidget articleDetailsGallery;
    @NonNull
    public final android.support.v7.widget.RecyclerView articleDetailsRelatedRv;
    @NonNull
    public final android.widget.TextView articleDetailsRelatedTitle;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.common.InterceptingLinearLayout articleDetailsRootView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView articleDetailsScroll;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.articles.details.video.VideoWidget articleDetailsVideo;
    @NonNull
    public final android.webkit.WebView articleDetailsWebview;
    @NonNull
    public final ch.dorbero.mobilelite.presentation.articles.details.ActionEditText articleDetailsYourComment;
    /**
     * Private views whose names carry their slot in the bindings array; only this class updates
     * them, for example mboundView3 as the bookmark icon and mboundView4 as the share button.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.ixlemex.android.widget.taglike.TaglikeListView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    /**
     * Progress spinner shown while a bookmark request runs; executeBindings always gives it the
     * opposite visibility of the bookmark icon mboundView3.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.support.v4.widget.Space mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private boolean mIsLogged;
    /**
     * Primitive booleans start as false, so the share button and the logged-in sections are bound
     * from false until their setters run.
     */
    @Nullable
    private boolean mIsShareEnabled;
    /**
     * Every model variable may stay null; executeBindings then leaves the values it would read at
     * null, false or zero and still applies them to the views.
     */
    @Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel mProfileModel;
    @Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel mBookmarkModel;
    @Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel mCommentDataModel;
    @Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener mEventListener;
    @Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel mArticleDetailsModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Five click wrappers that all route to _internalCallbackOnClick; the number each one is built
     * with is the sourceId that the switch there dispatches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /* flag mapping
        flag 0 (0x1L): profileModel
        flag 1 (0x2L): isLogged
        flag 2 (0x4L): isShareEnabled
        flag 3 (0x8L): eventListener
        flag 4 (0x10L): bookmarkModel
        flag 5 (0x20L): commentDataModel
        flag 6 (0x40L): articleDetailsModel
        flag 7 (0x80L): null
        flag 8 (0x100L) / flag 9 (0x200L): bookmarkModel.added
        flag 10 (0x400L) / flag 11 (0x800L): commentDataModel.empty
        flag 12 (0x1000L) - flag 15 (0x8000L): bookmarkModel.progress
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 to the super constructor because no observable fields are tracked, which is also
     * why onFieldChange always returns false.
     */
    public FragmentArticleDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 35 slots: slots 0 to 23 come from the views' binding tags, and slots 24 to 34 come
        // from the id table in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.articleDetailsBookmarkButtonContainer = (android.widget.FrameLayout) bindings[24];
        this.articleDetailsCache = (ch.dorbero.mobilelite.presentation.common.CacheAlertWidget) bindings[34];
        this.articleDetailsCommentContainer = (android.widget.LinearLayout) bindings[28];
        this.articleDetailsCommentItemIcn = (android.widget.ImageView) bindings[19];
        // Tags are cleared once the view is captured in its slot, so the view's tag is free for
        // other uses; views found only by id skip this step.
        this.articleDetailsCommentItemIcn.setTag(null);
        this.articleDetailsCommentLoginBtn = (com.ixlemex.android.widget.clickable.ClickableButton) bindings[17];
        this.articleDetailsCommentLoginBtn.setTag(null);
        this.articleDetailsCommentLoginText = (android.widget.TextView) bindings[29];
        this.articleDetailsCommentRv = (android.support.v7.widget.RecyclerView) bindings[30];
        this.articleDetailsCommentsCount = (android.widget.TextView) bindings[7];
        this.articleDetailsCommentsCount.setTag(null);
        this.articleDetailsEmpty = (ch.dorbero.mobilelite.presentation.common.EmptyWidget) bindings[33];
        this.articleDetailsGallery = (ch.dorbero.mobilelite.presentation.articles.details.gallery.GalleryWidget) bindings[26];
        this.articleDetailsRelatedRv = (android.support.v7.widget.RecyclerView) bindings[32];
        this.articleDetailsRelatedTitle = (android.widget.TextView) bindings[31];
        this.articleDetailsRootView = (ch.dorbero.mobilelite.presentation.common.InterceptingLinearLayout) bindings[0];
        this.articleDetailsRootView.setTag(null);
        this.articleDetailsScroll = (android.support.v4.widget.NestedScrollView) bindings[25];
        this.articleDetailsVideo = (ch.dorbero.mobilelite.presentation.articles.details.video.VideoWidget) bindings[27];
        this.articleDetailsWebview = (android.webkit.WebView) bindings[12];
        this.articleDetailsWebview.setTag(null);
        this.articleDetailsYourComment = (ch.dorbero.mobilelite.presentation.articles.details.ActionEditText) bindings[21];
        this.articleDetailsYourComment.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.ixlemex.android.widget.taglike.TaglikeListView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.support.v4.widget.Space) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The ids match the switch cases: 1 is close (mboundView1), 2 is bookmark (mboundView3), 3
        // is share (mboundView4), 4 is the comment icon (mboundView6) and 5 is the login button.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field is assigned, because the full rebind it schedules touches
        // all the views and callbacks captured above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with flag 7 alone, which is enough: each test in
                // executeBindings includes 0x80, so one pass refreshes every view. It also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it, so several setter calls made before the
        // next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets callers set variables by numeric id; each id is the same number the matching setter
        // passes to notifyPropertyChanged (for example, 8 for the profile and 1 for the article).
        // Returns false for an unknown id so the caller can tell nothing was set.
        boolean variableSet = true;
        if (8 == variableId) {
            setProfileModel((ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel) variable);
        }
        else if (5 == variableId) {
            setIsLogged((boolean) variable);
        }
        else if (6 == variableId) {
            setIsShareEnabled((boolean) variable);
        }
        else if (4 == variableId) {
            setEventListener((ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener) variable);
        }
        else if (2 == variableId) {
            setBookmarkModel((ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel) variable);
        }
        else if (3 == variableId) {
            setCommentDataModel((ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel) variable);
        }
        else if (1 == variableId) {
            setArticleDetailsModel((ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel) variable);
        }
        else {
            // Unknown ids leave every field and every dirty bit unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its own bit under the lock, notify
     * listeners with the variable id, then request a rebind. The bit is what makes executeBindings
     * refresh the dependent views.
     */
    public void setProfileModel(@Nullable ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel ProfileModel) {
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 8 changed, separately from
        // refreshing the views.
        notifyPropertyChanged(8);
        // The rebind that runs later reads mProfileModel again at that time, so only the newest
        // value set before it is applied.
        super.requestRebind();
    }
    @Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel getProfileModel() {
        return mProfileModel;
    }

    public void setIsLogged(boolean IsLogged) {
        this.mIsLogged = IsLogged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getIsLogged() {
        return mIsLogged;
    }

    public void setIsShareEnabled(boolean IsShareEnabled) {
        this.mIsShareEnabled = IsShareEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public boolean getIsShareEnabled() {
        return mIsShareEnabled;
    }

    /**
     * Changing the listener does not attach the click wrappers again, because they read
     * mEventListener when the click happens; its bit only refreshes the comment input and the tag
     * list.
     */
    public void setEventListener(@Nullable ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener getEventListener() {
        return mEventListener;
    }

    /**
     * Flag 0x10 drives the progress spinner, the bookmark icon's drawable and the icon's
     * visibility.
     */
    public void setBookmarkModel(@Nullable ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel BookmarkModel) {
        this.mBookmarkModel = BookmarkModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel getBookmarkModel() {
        return mBookmarkModel;
    }

    public void setCommentDataModel(@Nullable ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel CommentDataModel) {
        this.mCommentDataModel = CommentDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel getCommentDataModel() {
        return mCommentDataModel;
    }

    /**
     * Flag 0x40 refreshes the text, the HTML, the related-articles section and the tags; tags are
     * also refreshed when the listener changes.
     */
    public void setArticleDetailsModel(@Nullable ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel ArticleDetailsModel) {
        this.mArticleDetailsModel = ArticleDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel getArticleDetailsModel() {
        return mArticleDetailsModel;
    }

    /**
     * Always returns false because no variable here is observed for field changes; the views
     * update only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the changes by first computing values for each dirty group and then writing them to
     * the views, with each block tested against a mask of the bits it depends on plus 0x80.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside one lock, so a setter called during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so all views in one pass see the same values even if
        // a setter runs while the pass is in progress.
        ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel profileModel = mProfileModel;
        boolean isLogged = mIsLogged;
        boolean isShareEnabled = mIsShareEnabled;
        ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;
        ch.dorbero.mobilelite.presentation.articles.details.model.BookmarkUiModel bookmarkModel = mBookmarkModel;
        ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel commentDataModel = mCommentDataModel;
        ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel articleDetailsModel = mArticleDetailsModel;
        java.lang.String profileModelName = null;
        java.lang.String profileModelAvatarUri = null;
        boolean isLoggedNot = false;
        java.util.List<ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel> articleDetailsModelTags = null;
        java.util.List<ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel> articleDetailsModelRelatedArticles = null;
        java.lang.String articleDetailsModelAuthor = null;
        java.lang.String articleDetailsModelLocalizedDate = null;
        java.lang.String articleDetailsModelNumberOfCommensFormat = null;
        java.lang.String articleDetailsModelImageDescription = null;
        java.lang.String articleDetailsModelHtml = null;
        java.lang.String articleDetailsModelTitle = null;
        java.lang.String articleDetailsModelSubTitle = null;
        boolean articleDetailsModelRelatedArticlesNotEmpty = false;
        boolean bookmarkModelProgress = false;
        boolean bookmarkModelAdded = false;
        int bookmarkModelProgressVisibility = 0;
        int bookmarkModelProgressIconVisibility = 0;
        android.graphics.drawable.Drawable bookmarkModelAddedIcon = null;
        boolean commentDataModelVisible = false;
        boolean commentDataModelEmpty = false;
        boolean commentDataModelNotEmpty = false;
        java.lang.Integer commentDataModelCommentAmount = null;
        java.lang.String commentDataModelCommentAmountString = null;
        java.lang.String commentDataModelEmptyText = null;

        // Runs when the profile changes or on a full rebind; with a null profile, the name and the
        // avatar URI stay null and are still applied below.
        if ((dirtyFlags & 0x81L) != 0) {

                if (profileModel != null) {
                    // read profileModel.name
                    profileModelName = profileModel.getName();
                    // read profileModel.avatarUri
                    profileModelAvatarUri = profileModel.getAvatarUri();
                }
        }
        // Mask 0x82 covers the isLogged bit; the negated value later drives the logged-out
        // section's visibility.
        if ((dirtyFlags & 0x82L) != 0) {

                // read !isLogged
                isLoggedNot = !isLogged;
        }
        // The outer mask 0xc8 includes the listener bit, because the tag list needs both the tags
        // and the listener. The inner 0xc0 test limits the remaining article fields to article
        // changes.
        if ((dirtyFlags & 0xc8L) != 0) {

                // When only the listener changed (0x08), this block is skipped, so the article
                // text locals stay null; their views are not written, because the matching output
                // block also tests 0xc0.
                if ((dirtyFlags & 0xc0L) != 0) {

                        // A null article leaves the related-article list null; the check after
                        // this block turns that into true. So both a missing article and a missing
                        // list give true, while an empty list gives false.
                        if (articleDetailsModel != null) {
                            // read articleDetailsModel.author
                            articleDetailsModelAuthor = articleDetailsModel.getAuthor();
                            // read articleDetailsModel.localizedDate
                            articleDetailsModelLocalizedDate = articleDetailsModel.getLocalizedDate();
                            // read articleDetailsModel.relatedArticles
                            articleDetailsModelRelatedArticles = articleDetailsModel.getRelatedArticles();
                            // read articleDetailsModel.numberOfCommensFormat
                            articleDetailsModelNumberOfCommensFormat = articleDetailsModel.getNumberOfCommensFormat();
                            // read articleDetailsModel.imageDescription
                            articleDetailsModelImageDescription = articleDetailsModel.getImageDescription();
                            // read articleDetailsModel.html
                            articleDetailsModelHtml = articleDetailsModel.getHtml();
                            // read articleDetailsModel.title
                            articleDetailsModelTitle = articleDetailsModel.getTitle();
                            // read articleDetailsModel.subTitle
                            articleDetailsModelSubTitle = articleDetailsModel.getSubTitle();
                        }

                        // read articleDetailsModel.relatedArticles != null ? !articleDetailsModel.relatedArticles.isEmpty() : true
                        articleDetailsModelRelatedArticlesNotEmpty = articleDetailsModelRelatedArticles != null ? !articleDetailsModelRelatedArticles.isEmpty() : true;
                }

                // Tags are read outside the inner block, so a listener-only change still passes
                // the current tags to setTags rather than null.
                if (articleDetailsModel != null) {
                    // read articleDetailsModel.tags
                    articleDetailsModelTags = articleDetailsModel.getTags();
                }
        }
        // Mask 0x90 covers the bookmark bit; with a null bookmark model, progress and added both
        // stay false.
        if ((dirtyFlags & 0x90L) != 0) {

                // Example: with progress true and added false, the spinner gets VISIBLE, the icon
                // gets INVISIBLE, and the icon drawable is icn_bookmark.
                if (bookmarkModel != null) {
                    // read bookmarkModel.progress
                    bookmarkModelProgress = bookmarkModel.isProgress();
                    // read bookmarkModel.added
                    bookmarkModelAdded = bookmarkModel.isAdded();
                }

                // These bits are set only on the local copy taken from mDirtyFlags, so they do not
                // mark anything pending for the next pass.
                if ((dirtyFlags & 0x90L) != 0) {
                    if(bookmarkModelProgress) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    if(bookmarkModelAdded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read bookmarkModel.progress ? View.VISIBLE : View.INVISIBLE
                bookmarkModelProgressVisibility = bookmarkModelProgress ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read bookmarkModel.progress ? View.INVISIBLE : View.VISIBLE
                bookmarkModelProgressIconVisibility = !bookmarkModelProgress ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read bookmarkModel.added ? @drawable/icn_bookmark_active : @drawable/icn_bookmark
                bookmarkModelAddedIcon = bookmarkModelAdded ? (getDrawableFromResource(mboundView3, R.drawable.icn_bookmark_active)) : (getDrawableFromResource(mboundView3, R.drawable.icn_bookmark));
        }
        // Mask 0xa0 covers the comment data bit; with a null model, visible and empty stay false,
        // and the amount stays null.
        if ((dirtyFlags & 0xa0L) != 0) {

                // A null commentAmount is turned into 0 by safeUnbox below, so the count text
                // shows "0" instead of failing.
                if (commentDataModel != null) {
                    // read commentDataModel.visible
                    commentDataModelVisible = commentDataModel.isVisible();
                    // read commentDataModel.empty
                    commentDataModelEmpty = commentDataModel.isEmpty();
                    // read commentDataModel.commentAmount
                    commentDataModelCommentAmount = commentDataModel.getCommentAmount();
                }

                // Like the bookmark bits, these record a branch on the local copy only and do not
                // feed any later test.
                if ((dirtyFlags & 0xa0L) != 0) {
                    if(commentDataModelEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read !commentDataModel.empty
                commentDataModelNotEmpty = !commentDataModelEmpty;
                // read commentDataModel.empty ? @string/DETAIL_ARTICLE_NO_COMMENTS_YET : @string/DETAIL_ARTICLE_COMMENTS
                commentDataModelEmptyText = commentDataModelEmpty ? mboundView15.getResources().getString(R.string.DETAIL_ARTICLE_NO_COMMENTS_YET) : mboundView15.getResources().getString(R.string.DETAIL_ARTICLE_COMMENTS);
                // read String.valueOf(commentDataModel.commentAmount)
                commentDataModelCommentAmountString = String.valueOf(android.databinding.ViewDataBinding.safeUnbox(commentDataModelCommentAmount));
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Hands the avatar URI and a placeholder drawable to ArticleDetailsBinding.loadImage;
            // a null URI is passed as it is.
            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.loadImage(this.articleDetailsCommentItemIcn, profileModelAvatarUri, getDrawableFromResource(this.articleDetailsCommentItemIcn, R.drawable.placeholder_no_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, profileModelName);
        }
        // Flag 0x80 is set only by invalidateAll, so the click wrappers are attached on a full
        // rebind and on no other pass.
        if ((dirtyFlags & 0x80L) != 0) {

            // Attaching the same wrapper objects again on each full rebind is harmless, because
            // they hold no listener of their own and look up mEventListener on each click.
            this.articleDetailsCommentLoginBtn.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        // Writes the article values computed under the inner 0xc0 test; this block never runs when
        // only the listener changed, so those views are not set to null.
        if ((dirtyFlags & 0xc0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailsCommentsCount, articleDetailsModelNumberOfCommensFormat);
            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.loadHtml(this.articleDetailsWebview, articleDetailsModelHtml);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, articleDetailsModelAuthor);
            // mboundView10 first receives the author text and then goes through bindAuthorAndDate
            // with the author and the date. This order lets the second call work on a view that
            // already holds the author.
            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.bindAuthorAndDate(this.mboundView10, articleDetailsModelAuthor, articleDetailsModelLocalizedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, articleDetailsModelImageDescription);
            // The related-articles container gets the converted result of the flag computed above;
            // for example, a model with no related-articles list still passes true here.
            this.mboundView23.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(articleDetailsModelRelatedArticlesNotEmpty));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, articleDetailsModelSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, articleDetailsModelTitle);
        }
        // Connects the comment input to the current listener whenever the listener changes or all
        // views are refreshed.
        if ((dirtyFlags & 0x88L) != 0) {

            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.bindAnswerEt(this.articleDetailsYourComment, eventListener);
        }
        // Runs when either the tags or the listener change, since setTags receives both.
        if ((dirtyFlags & 0xc8L) != 0) {

            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.setTags(this.mboundView13, articleDetailsModelTags, eventListener);
        }
        // Example: an empty comment model gives the text DETAIL_ARTICLE_NO_COMMENTS_YET, false for
        // the mboundView22 visibility, and the amount string taken from commentAmount.
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, commentDataModelCommentAmountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, commentDataModelEmptyText);
            this.mboundView22.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(commentDataModelNotEmpty));
            // This visibility follows commentDataModel.visible, which is separate from the empty
            // flag.
            this.mboundView5.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(commentDataModelVisible));
        }
        // The two sections get opposite values, because mboundView16 receives !isLogged and
        // mboundView18 receives isLogged.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView16.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(isLoggedNot));
            this.mboundView18.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(isLogged));
        }
        // The spinner and the icon share one bookmark progress value, so exactly one of them is
        // VISIBLE at a time.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView2.setVisibility(bookmarkModelProgressVisibility);
            // The drawable was resolved through mboundView3 above, so it is loaded with that
            // view's resources.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, bookmarkModelAddedIcon);
            this.mboundView3.setVisibility(bookmarkModelProgressIconVisibility);
        }
        // The share button's visibility depends on isShareEnabled alone, through
        // convertBooleanToVisibility.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView4.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(isShareEnabled));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mEventListener into a local once, so a listener swapped during the click
        // cannot pass the null check and then be called as a different object.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;

                // A click made before setEventListener runs, or after the listener is cleared,
                // does nothing.
                if (eventListener != null) {
                    eventListener.onCloseClicked();
                }
                break;
            }
            case 2: {
                ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;

                if (eventListener != null) {
                    eventListener.onBookmarkClicked();
                }
                break;
            }
            case 3: {
                ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;

                if (eventListener != null) {
                    eventListener.onShareClicked();
                }
                break;
            }
            case 4: {
                ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;

                if (eventListener != null) {
                    eventListener.onCommentIcnClicked();
                }
                break;
            }
            case 5: {
                ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;

                if (eventListener != null) {
                    eventListener.onLoginClicked();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentArticleDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for fragment_article_details
        // and optionally attaches it to root.
        return android.databinding.DataBindingUtil.<FragmentArticleDetailsBinding>inflate(inflater, R.layout.fragment_article_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentArticleDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_article_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentArticleDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentArticleDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the layout's own tag; a view from another layout fails here
        // with its actual tag in the message instead of causing a wrong cast later.
        if (!"layout/fragment_article_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding on each call; the constructor itself triggers a full rebind through
        // invalidateAll.
        return new FragmentArticleDetailsBinding(bindingComponent, view);
    }
}
