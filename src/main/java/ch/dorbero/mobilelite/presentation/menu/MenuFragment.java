/*
 * Shows the navigation menu screen, with a list of sections backed by MenuSectionsAdapter and a
 * row of social link buttons; MenuPresenter supplies the data and handles clicks. onCreate injects
 * the presenter and logs a screen view. onViewCreated builds the list, wires the buttons and
 * finally attaches the fragment to the presenter, which pushes data back through setMenuSections
 * and then setCurrentMenuSection. onDestroyView detaches the presenter and restores the status bar
 * color that setStatusBarColor saved, so the two status-bar methods work as a pair. Phones and
 * tablets differ only in which toolbar carries the menu background.
 */
package ch.dorbero.mobilelite.presentation.menu;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.MainNavigationActivityComponent;
import ch.dorbero.mobilelite.presentation.carousel.model.NavigationItemUIModel;
import ch.dorbero.mobilelite.presentation.common.BaseHeaderFragment;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
@AutoInjector(MainNavigationActivity.class)
public class MenuFragment extends BaseHeaderFragment implements MenuView {

    String stringHelp = "";
    String stringHelps = "";
    @Inject
    MenuPresenter mMenuPresenter;
    private MenuSectionsAdapter mMenuSectionsAdapter;
    private View mFacebookButton;
    private View mFacebookSpace;
    private View mTwitterButton;
    private View mTwitterSpace;
    private View mYoutubeButton;
    private View mYoutubeSpace;
    /**
     * Status bar color saved by setStatusBarColor before it is made transparent; while it is 0
     * there is nothing to restore, so restoreStatusBarColor does nothing.
     */
    private int statusBarColor = 0;
    private View mGoogleButton;
    private View mGoogleSpace;
    private View mInstagramButton;


    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so mMenuPresenter is set by the time
        // onViewCreated and the click lambdas use it.
        getComponent(MainNavigationActivityComponent.class).inject(this);
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Menu");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with restoreStatusBarColor in onDestroyView, and the color is saved again each
        // time the view is created.
        setStatusBarColor();

        RecyclerView menuItemsList = (RecyclerView) view.findViewById(R.id.menu_items_list);
        menuItemsList.setLayoutManager(new LinearLayoutManager(getContext()));

        mMenuSectionsAdapter = new MenuSectionsAdapter();
        // Item clicks go straight to the presenter, which hands the chosen model to the router.
        mMenuSectionsAdapter.setListener(model -> mMenuPresenter.onMenuItemClicked(model));
        menuItemsList.setAdapter(mMenuSectionsAdapter);

        mFacebookButton = view.findViewById(R.id.menu_facebook_button);
        mTwitterButton = view.findViewById(R.id.menu_twitter_button);
        mYoutubeButton = view.findViewById(R.id.menu_youtube_button);
        mGoogleButton = view.findViewById(R.id.menu_google_button);
        mInstagramButton = view.findViewById(R.id.menu_instagram_button);

        mFacebookSpace = view.findViewById(R.id.menu_facebook_space);
        mTwitterSpace = view.findViewById(R.id.menu_twitter_space);
        mYoutubeSpace = view.findViewById(R.id.menu_youtube_space);
        mGoogleSpace = view.findViewById(R.id.menu_google_space);

        // Links come from string resources, and a button stays visible only when StringUtils.isUrl
        // accepts its link; the click lambdas capture these effectively final locals.
        String faceBookLink, twitterLink, youtubeLink, googleLink, instagramLink;
        faceBookLink = getString(R.string.MENU_SCREEN_FACEBOOK_LINK_LNK);
        twitterLink = getString(R.string.MENU_SCREEN_TWITTER_LINK_LNK);
        youtubeLink = getString(R.string.MENU_SCREEN_YOUTUBE_LINK_LNK);
        googleLink = getString(R.string.MENU_SCREEN_GOOGLE_PLUS_LINK_LNK);
        instagramLink = getString(R.string.MENU_SCREEN_INSTAGRAM_LINK_LNK);


        // Null until a shown button records its spacer, and each later shown button overwrites it.
        View lastItem = null;
        /*
         Hide the social buttons whose links are not valid URLs.

         lastItem holds the spacer after the last shown button; it is hidden
         when the Instagram button is not shown.
         */
        if (!StringUtils.isUrl(faceBookLink)) {
            mFacebookButton.setVisibility(View.GONE);
            mFacebookSpace.setVisibility(View.GONE);
        } else {
            lastItem = mFacebookSpace;
            // Each social click logs an analytics screen name before the presenter opens the link.
            mFacebookButton.setOnClickListener(v -> {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "WebFollowUsFacebook");
                mMenuPresenter.onSocialLinkClicked(faceBookLink);

            });
        }
        if (!StringUtils.isUrl(twitterLink)) {
            mTwitterButton.setVisibility(View.GONE);
            mTwitterSpace.setVisibility(View.GONE);
        } else {
            lastItem = mTwitterSpace;
            mTwitterButton.setOnClickListener(v -> {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "WebFollowUsTwitter");
                mMenuPresenter.onSocialLinkClicked(twitterLink);
            });
        }
        if (!StringUtils.isUrl(youtubeLink)) {
            mYoutubeButton.setVisibility(View.GONE);
            mYoutubeSpace.setVisibility(View.GONE);
        } else {
            lastItem = mYoutubeSpace;
            mYoutubeButton.setOnClickListener(v -> {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "WebFollowUsYoutube");
                mMenuPresenter.onSocialLinkClicked(youtubeLink);
            });
        }

        if (!StringUtils.isUrl(googleLink)) {

            mGoogleSpace.setVisibility(View.GONE);
            mGoogleButton.setVisibility(View.GONE);
        } else {
            mGoogleSpace.setVisibility(View.GONE);
            mGoogleButton.setVisibility(View.GONE);
            lastItem = mGoogleSpace;
            mGoogleButton.setOnClickListener(v -> {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "WebFollowUsGoogle");
                mMenuPresenter.onSocialLinkClicked(googleLink);

            });
        }
        if (!StringUtils.isUrl(instagramLink)) {
            // Example: if Facebook and Twitter are valid and YouTube, Google and Instagram are
            // not, lastItem ends as mTwitterSpace and is hidden here, so no spacer trails the
            // Twitter button; if none are valid it stays null.
            if (lastItem != null) lastItem.setVisibility(View.GONE);
            mInstagramButton.setVisibility(View.GONE);

        } else {
            mInstagramButton.setOnClickListener(v -> {
                FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "WebFollowUsInstagram");
                mMenuPresenter.onSocialLinkClicked(instagramLink);
            });
        }


        // Attached last so the adapter and buttons exist before the presenter starts delivering
        // sections to this view.
        mMenuPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached first, mirroring attachView at the end of onViewCreated.
        mMenuPresenter.detachView();
        restoreStatusBarColor();
        super.onDestroyView();
    }

    @Override
    public void setMenuSections(List<NavigationItemUIModel> sections) {
        // The adapter only stores the list, so notifyDataSetChanged is needed to redraw; the
        // presenter calls this before setCurrentMenuSection, whose lookup searches this list.
        mMenuSectionsAdapter.setMenuSections(sections);
        mMenuSectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentMenuSection(NavigationItemUIModel navigationItemUIModel) {
        // Row view types depend on the active index, so every row is rebound to move the
        // highlight.
        mMenuSectionsAdapter.setCurrentMenuSection(navigationItemUIModel);
        mMenuSectionsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCloseClicked() {
        // Close from the header goes through the presenter to the router's back navigation.
        mMenuPresenter.onCloseClicked();
    }

    @Override
    protected void setupToolbar(View rootView, LayoutInflater inflater) {
        super.setupToolbar(rootView, inflater);

        /*
         * On phones the top toolbar is hidden and the bottom toolbar gets the menu
         * background; on tablets the top toolbar is shown.
         */
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (!isTablet) {
            mTopToolbar.setVisibility(View.GONE);
            mBottomToolbar.setBackgroundResource(R.color.greyish_brown);
        } else {
            // For tablet, set the background to that of the toolbar and make it visible.
            mTopToolbar.setBackgroundColor(
                    ResourcesCompat.getColor(getResources(), R.color.greyish_brown, null));
            mTopToolbar.setVisibility(View.VISIBLE);
        }
    }

    private void setStatusBarColor() {
        // Status bar color APIs exist only from Lollipop, so older versions neither save nor
        // change the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            statusBarColor = window.getStatusBarColor();
            // Clearing the translucent flag and drawing system bar backgrounds are both required
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        }
    }

    private void restoreStatusBarColor() {
        // A saved value of 0, either never saved or a fully transparent color, leaves the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && statusBarColor != 0) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * The base header fragment inflates these layouts for the content and the top toolbar.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected int getTopToolbarLayout() {
        return R.layout.menu_top_toolbar;
    }


}
