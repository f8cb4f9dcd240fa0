/*
 * Shows the account profile screen: avatar and full name, plus a two-page pager whose tabs hold
 * the bookmark list and the comment list, each tab labelled with its item count. onCreate injects
 * the presenter and Picasso, and onViewCreated builds both lists, routes adapter and button events
 * to the presenter, sets up the tabs and tints the status bar. The presenter is attached at the
 * very end of onViewCreated, and it then pushes data back through the ProfileView methods. Each
 * list update refreshes that tab's label and switches between the list and its empty view.
 * onDestroyView restores the status bar color and then detaches the presenter.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.account.model.BookmarkUiModel;
import ch.dorbero.mobilelite.presentation.common.BaseHeaderFragment;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AutoInjector(AccountActivity.class)
public class ProfileFragment extends BaseHeaderFragment implements ProfileView {

    /**
     * Receives every user action and drives the screen through ProfileView; it is null until
     * injection runs in onCreate.
     */
    @Inject
    ProfilePresenter mPresenter;

    @Inject
    Picasso mPicasso;

    private CircleImageView mAvatar;
    private TextView mName;
    private TabLayout mTabLayout;
    private RecyclerView mBookmarksRecyclerView;
    private BookmarksAdapter mBookmarksAdapter;
    private CommentsAdapter mCommentsAdapter;
    private RecyclerView mCommentsRecyclerView;
    private TextView mBookmarksEmptyView;
    private View mCommentsEmptyView;
    private TabLayout.Tab mBookmarksTab;
    private TabLayout.Tab mCommentsTab;
    /**
     * Holds the window's status bar color as captured by setupStatusBar before tinting; it stays 0
     * below Lollipop, and resetStatusBar treats 0 as "not captured".
     */
    private int statusBarColor;

    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated calls mPresenter and before
        // setProfile uses mPicasso.
        getComponent(AccountActivityComponent.class).inject(this);
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(),"ProfileOverview");
    }

    @LayoutRes
    @Override
    protected int getTopToolbarLayout() {
        return R.layout.profile_top_toolbar;
    }

    @LayoutRes
    @Override
    protected int getBottomToolbarLayout() {
        return R.layout.base_bottom_toolbar;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.account_profile_logout_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged-out user property is recorded before the presenter handles the
                // logout.
                FireBaseScreenNameTrack.firebaseSetUserProperty(getActivity(),"isLoggedIn","False", 1);
                mPresenter.onLogoutClicked();
            }
        });

        mAvatar = view.findViewById(R.id.account_profile_picture);
        mName = view.findViewById(R.id.account_profile_name);
        mTabLayout = view.findViewById(R.id.account_profile_tabs);

        ViewPager tabPager = view.findViewById(R.id.account_profile_view_pager);


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The pager is passed only so the inflated pages get matching layout params; attachToRoot
        // is false because ProfilePagerAdapter adds these views itself, and adding a view that
        // already has a parent throws IllegalStateException.
        View bookmarkTab = inflater.inflate(R.layout.tab_bookmarks, tabPager, false);
        View commentsTab = inflater.inflate(R.layout.tab_comments, tabPager, false);

        mBookmarksRecyclerView = bookmarkTab.findViewById(R.id.account_profile_bookmarks);
        // The list does not dispatch nested scroll events to a scrolling parent.
        mBookmarksRecyclerView.setNestedScrollingEnabled(false);
        mCommentsRecyclerView = commentsTab.findViewById(R.id.account_profile_comments);
        mCommentsRecyclerView.setNestedScrollingEnabled(false);

        mBookmarksEmptyView = bookmarkTab.findViewById(R.id.account_profile_bookmarks_empty_view);
        mCommentsEmptyView = commentsTab.findViewById(R.id.account_profile_comments_empty_view);

        // Both adapters start empty; real data arrives only after attachView, through setBookmarks
        // and setComments.
        mBookmarksAdapter = new BookmarksAdapter(new ArrayList<>());
        // Delete, undo and click events are forwarded to the presenter, keyed by article id or by
        // the clicked model.
        mBookmarksAdapter.setCallback(new BookmarksAdapter.Callback() {
            @Override
            public void onBookmarkDelete(long articleId) {
                mPresenter.onDeleteBookmark(articleId);
            }



            @Override
            public void onUndoDelete(long articleId) {
                mPresenter.onUndoDelete(articleId);
            }

            @Override
            public void onBookmarkClicked(BookmarkUiModel bookmarkUiModel) {
                mPresenter.onBookmarkClicked(bookmarkUiModel);
            }
        });
        mCommentsAdapter = new CommentsAdapter(new ArrayList<>(), model -> mPresenter.onCommentClicked(model));

        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager bookmarkLayoutManager = new LinearLayoutManager(getContext());

        mBookmarksRecyclerView.setAdapter(mBookmarksAdapter);
        mCommentsRecyclerView.setAdapter(mCommentsAdapter);
        mBookmarksRecyclerView.setLayoutManager(bookmarkLayoutManager);
        mCommentsRecyclerView.setLayoutManager(commentsLayoutManager);

        // The array order fixes the page positions, with bookmarks at 0 and comments at 1.
        // getTabAt(0), getTabAt(1), the position checks in the tab listener and the icon choice in
        // setNumberOfBookmarks and setNumberOfComments all rely on it.
        View[] views = {
            bookmarkTab,
            commentsTab
        };

        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(views);
        tabPager.setAdapter(pagerAdapter);
        // This creates one tab per pager page, so tabs 0 and 1 exist once it returns.
        mTabLayout.setupWithViewPager(tabPager);

        mBookmarksTab = mTabLayout.getTabAt(0);
        if (mBookmarksTab != null) {
            mBookmarksTab.setCustomView(R.layout.item_tab_layout_custom);

            // Shows a count of 0 until the presenter supplies the bookmark list. This must run
            // after mBookmarksTab is assigned because setNumberOfBookmarks dereferences it.
            setNumberOfBookmarks(0);
        }

        // Same setup for the comments tab, whose count also starts at 0.
        mCommentsTab = mTabLayout.getTabAt(1);
        if (mCommentsTab != null) {
            mCommentsTab.setCustomView(R.layout.item_tab_layout_custom);
            setNumberOfComments(0);
        }

        // Split the gap between the two tabs: half as end margin of the first, half as start margin of the second
        View tabWithBookmark = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(0);
        // The margin is written into the tab's existing layout params, and the params are set back
        // so the view uses them.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabWithBookmark.getLayoutParams();
        layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.profile_half_margin_betwen_tabs));
        tabWithBookmark.setLayoutParams(layoutParams);

        View tabWithComments = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(1);
        ViewGroup.MarginLayoutParams commentsTabLayoutParams = (ViewGroup.MarginLayoutParams) tabWithComments.getLayoutParams();
        commentsTabLayoutParams.setMarginStart((int) getResources().getDimension(R.dimen.profile_half_margin_betwen_tabs));
        tabWithComments.setLayoutParams(commentsTabLayoutParams);

        // Re-measures both tabs so the new margins take effect.
        tabWithBookmark.requestLayout();
        tabWithComments.requestLayout();
        // Both adapters are still empty here, so both lists are hidden and both empty views are
        // shown until the presenter delivers data.
        checkIfListsAreEmpty();


        // These are the label views inside the custom tab layout. Their selected state is toggled
        // by hand below so the labels follow whichever tab is active.
        final TextView tab1Text = tabWithBookmark.findViewById(android.R.id.text1);
        final TextView tab2Text = tabWithComments.findViewById(android.R.id.text1);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the bookmarks page; any other position is treated as comments.
                if (tab.getPosition() == 0) {
                    tab.setIcon(R.drawable.tab_icn_bookmarks_active);
                    tab1Text.setSelected(true);
                    tab2Text.setSelected(false);

                } else {
                    tab.setIcon(R.drawable.tab_icn_comments_active);
                    tab1Text.setSelected(false);
                    tab2Text.setSelected(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab that loses selection gets the inactive icon for its page.
                if (tab.getPosition() == 0) {
                    tab.setIcon(R.drawable.tab_icn_bookmarks_inactive);
                } else {
                    tab.setIcon(R.drawable.tab_icn_comments_inactive);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs after the tabs are built; it captures the current color before applying the
        // profile tint.
        setupStatusBar();

        // Attaching last means any immediate presenter callback finds the adapters, tabs and empty
        // views already initialized.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The color is restored while the activity window is still reachable; detaching afterwards
        // stops presenter calls into views that are being torn down.
        resetStatusBar();
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void setProfile(ProfileModel profile) {
        // With a null URI the avatar keeps whatever the layout shows; fit() scales the image to
        // the view's measured size.
        if (profile.getImageUri() != null) {
            mPicasso.load(profile.getImageUri()).fit().into(mAvatar);
        }

        // The name is first name, a space, then surname; Java string concatenation turns a null
        // part into the text "null".
        String name = profile.getName() + " " + profile.getSurName();
        mName.setText(name);
    }

    @Override
    public void setBookmarks(List<BookmarkUiModel> bookmarks) {
        // The adapter is updated first so that checkIfListsAreEmpty reads the new item count.
        mBookmarksAdapter.setBookmarks(bookmarks);
        setNumberOfBookmarks(bookmarks.size());
        checkIfListsAreEmpty();
    }

    @Override
    public void setComments(List<CommentModel> comments) {
        mCommentsAdapter.setComments(comments);
        setNumberOfComments(comments.size());
        checkIfListsAreEmpty();
    }

    @Override
    public void setBookmarkActiveState(long bookmarkId, boolean isBookmarkActive) {
        // Per-item state is delegated to the adapter; the tab count and the empty view are left
        // unchanged.
        mBookmarksAdapter.setBookmarkActiveState(bookmarkId, isBookmarkActive);
    }

    @Override
    public void setBookmarkInProcess(long bookmarkId, boolean isBookmarkInProcess) {
        mBookmarksAdapter.setBookmarkIsInProcess(bookmarkId, isBookmarkInProcess);
    }

    @Override
    public void showMessage(String message) {
        // The short snackbar is anchored to the content view that the base fragment provides.
        Snackbar.make(mContent, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int textRes) {
        Snackbar.make(mContent, textRes, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    @Override
    protected void setupToolbar(View view, LayoutInflater inflater) {
        super.setupToolbar(view, inflater);
        mToolbarTitle.setText(R.string.MY_ACCOUNT_TITLE);
        // The edit button belongs to the top toolbar layout, so it is wired here rather than in
        // onViewCreated.
        view.findViewById(R.id.account_profile_edit).setOnClickListener(v -> mPresenter.onProfileEditClicked());
    }

    /**
     * The counts come from the adapters, not from the lists passed in. INVISIBLE keeps the hidden
     * view's space in the layout, so the page size does not jump when its contents change.
     */
    private void checkIfListsAreEmpty() {
        int bookmarksNum = mBookmarksAdapter.getItemCount();
        int commentsNum = mCommentsAdapter.getItemCount();

        if (bookmarksNum == 0) {
            mBookmarksRecyclerView.setVisibility(View.INVISIBLE);
            mBookmarksEmptyView.setVisibility(View.VISIBLE);
        } else {
            mBookmarksRecyclerView.setVisibility(View.VISIBLE);
            mBookmarksEmptyView.setVisibility(View.INVISIBLE);
        }

        if (commentsNum == 0) {
            mCommentsRecyclerView.setVisibility(View.INVISIBLE);
            mCommentsEmptyView.setVisibility(View.VISIBLE);
        } else {
            mCommentsRecyclerView.setVisibility(View.VISIBLE);
            mCommentsEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void setNumberOfBookmarks(int num) {
        // The icon follows the currently selected tab, so refreshing the count does not reset the
        // highlight. For num 3, every "$NUMBER$" in the label string becomes "3".
        int bookmarksIcon = mTabLayout.getSelectedTabPosition() == 0 ? R.drawable.tab_icn_bookmarks_active : R.drawable.tab_icn_bookmarks_inactive;
        mBookmarksTab.setIcon(bookmarksIcon);
        String text = getString(R.string.MY_ACCOUNT_READONLY_BOOKMARKS_SEGMENT).replace("$NUMBER$", String.valueOf(num));
        mBookmarksTab.setText(text);
    }

    private void setNumberOfComments(int num) {
        // This is the reverse of the bookmarks choice: the comments icon is active unless tab 0 is
        // selected.
        int commentsIcon = mTabLayout.getSelectedTabPosition() == 0 ? R.drawable.tab_icn_comments_inactive : R.drawable.tab_icn_comments_active;
        mCommentsTab.setIcon(commentsIcon);
        String text = getString(R.string.MY_ACCOUNT_READONLY_COMMENTS_SEGMENT).replace("$NUMBER$", String.valueOf(num));
        mCommentsTab.setText(text);
    }

    // Remembers the current status bar color so it can be restored when the view is destroyed
    private void setupStatusBar() {
        // getStatusBarColor and setStatusBarColor exist only from API 21, so on older versions
        // nothing is tinted and the field stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            statusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.greyish_brown, null));
        }
    }

    private void resetStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // A stored 0 is treated as never captured, and greyish_brown_2 is applied instead of
            // restoring it.
            if (statusBarColor != 0) {
                window.setStatusBarColor(statusBarColor);
            } else {
                window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.greyish_brown_2, null));
            }
        }

    }

}
