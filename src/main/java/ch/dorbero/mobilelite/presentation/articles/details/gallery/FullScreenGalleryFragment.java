/*
 * Shows a gallery model's images full screen in a ViewPager, with an "n of m" indicator, the
 * current image's caption, and top and bottom header bars that a tap on an image hides or shows.
 * The model arrives as a Parceler-wrapped argument that onCreate reads before onViewCreated uses
 * it. The header flag survives recreation through the saved instance state. onDestroyView has the
 * adapter drop its image-loading subscriptions.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;
import ch.dorbero.mobilelite.presentation.common.BaseFragment;
import ch.dorbero.mobilelite.utils.StringUtils;

import org.parceler.Parcels;

public class FullScreenGalleryFragment extends BaseFragment
{
	private static final String GALLERY_MODEL_ARG = "gallery_model_arg";
	private static final String IS_CAPTION_AND_CLOSE_BUTTON_VISIBLE_STATE = "is_caption_and_close_button_visible_state";

	private GalleryUiModel mGalleryUiModel;
	private TextView mPagerIndicator;
	private TextView mGalleryItemDescription;
	private View mTopHeader;
	private View mBottomHeader;
	private GalleryAdapter mGalleryAdapter;
	/**
	 * Starts true so headers show on first open; onCreate overwrites it from saved state.
	 */
	private boolean mIsCaptionAndCloseButtonVisible = true;

	public static FullScreenGalleryFragment newInstance(GalleryUiModel galleryUiModel)
	{
		FullScreenGalleryFragment fragment = new FullScreenGalleryFragment();
		Bundle args = new Bundle();
		// Parcels.wrap turns the model into a Parcelable so it can travel in the arguments Bundle.
		args.putParcelable(GALLERY_MODEL_ARG, Parcels.wrap(galleryUiModel));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGalleryUiModel = Parcels.unwrap(getArguments().getParcelable(GALLERY_MODEL_ARG));

		if (savedInstanceState != null)
		{
			mIsCaptionAndCloseButtonVisible = savedInstanceState.getBoolean(IS_CAPTION_AND_CLOSE_BUTTON_VISIBLE_STATE);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_gallery_fullscreen;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mTopHeader = view.findViewById(R.id.gallery_fullscreen_header_top);
		mBottomHeader = view.findViewById(R.id.gallery_fullscreen_header_bottom);
		mPagerIndicator = (TextView) view.findViewById(R.id.gallery_indicator);
		mGalleryItemDescription = (TextView) view.findViewById(R.id.gallery_item_description);
		final ViewPager viewPager = (ViewPager) view.findViewById(R.id.gallery_pager);

		mGalleryAdapter = new GalleryAdapter(getActivity(), true);
		viewPager.setAdapter(mGalleryAdapter);
		// Setting the list calls notifyDataSetChanged, so the already attached pager picks up the
		// pages.
		mGalleryAdapter.setModelList(mGalleryUiModel.getImageUiModelList());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// onPageSelected fires only on page changes, not for the page shown first, so that
				// page is filled by the explicit call below.
				selectPosition(position, mGalleryAdapter.getCount());
			}
		});
		View closeBtn = view.findViewById(R.id.gallery_fullscreen_close_button);
		closeBtn.setOnClickListener(v -> getActivity().onBackPressed());

		mGalleryAdapter.setOnViewTapListener((photoView, x, y) ->
		{
			// Each tap on an image flips the headers between shown and hidden.
			switchCaptionAndCloseButtonVisible(!mIsCaptionAndCloseButtonVisible);
		});

		// Fills the indicator and caption for the first shown page; this needs a non-empty image
		// list, since selectPosition indexes into it.
		selectPosition(viewPager.getCurrentItem(), mGalleryAdapter.getCount());
		// Reapplies the restored flag, so headers hidden before a rotation stay hidden after it.
		switchCaptionAndCloseButtonVisible(mIsCaptionAndCloseButtonVisible);
	}

	@Override
	public void onDestroyView()
	{
		// Cancels the adapter's pending cache lookups before the views they load into are torn
		// down.
		mGalleryAdapter.onDetach();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putBoolean(IS_CAPTION_AND_CLOSE_BUTTON_VISIBLE_STATE, mIsCaptionAndCloseButtonVisible);
		super.onSaveInstanceState(outState);
	}

	private void switchCaptionAndCloseButtonVisible(boolean showing)
	{
		mIsCaptionAndCloseButtonVisible = showing;
		if (showing)
		{
			mTopHeader.setVisibility(View.VISIBLE);
			mBottomHeader.setVisibility(View.VISIBLE);
		} else
		{
			// GONE rather than INVISIBLE, so the bars also give up their layout space.
			mTopHeader.setVisibility(View.GONE);
			mBottomHeader.setVisibility(View.GONE);
		}
	}

	private void selectPosition(int position, int count)
	{
		// Positions are zero-based, so the first of 5 pages is passed as 1 and 5.
		mPagerIndicator.setText(StringUtils.getCountOutOfString(position + 1, count));
		ImageUiModel imageUiModel = mGalleryUiModel.getImageUiModelList().get(position);

		String caption = imageUiModel.getDescription();
		mGalleryItemDescription.setText(caption);
	}
}
