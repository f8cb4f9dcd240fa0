/*
 * Inline gallery: it inflates a layout with a ViewPager, left and right arrows, a page indicator
 * and a caption, and drives a GalleryAdapter in non-full-screen mode. Arrow clicks move one page
 * through setCurrentPosition, which ignores targets out of range. The page change callback then
 * updates the arrows' enabled state, the indicator and the caption. A single tap on the pager is
 * reported to the Listener, and owners call onDetach to release the adapter's loading
 * subscriptions.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;
import ch.dorbero.mobilelite.utils.StringUtils;

import java.util.List;

public class GalleryWidget extends FrameLayout
{
	private ViewPager mViewPager;
	private View mLeftArrowView;
	private View mRightArrowView;
	private GalleryAdapter mAdapter;
	private Listener mListener;
	private TextView mGalleryIndicator;
	private TextView mGalleryItemDescription;

	public GalleryWidget(Context context)
	{
		super(context);
		init(context);
	}

	public GalleryWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public GalleryWidget(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The four-argument FrameLayout constructor exists only from Lollipop onward, hence the
	 * annotation.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public GalleryWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public void setListener(Listener listener)
	{
		mListener = listener;
	}

	/**
	 * Every constructor ends here, so layout and listeners are set up however the view is created.
	 */
	private void init(Context context)
	{
		LayoutInflater.from(context).inflate(R.layout.widget_gallery, this, true);

		mLeftArrowView = findViewById(R.id.gallery_arrow_left);
		mRightArrowView = findViewById(R.id.gallery_arrow_right);
		mViewPager = (ViewPager) findViewById(R.id.gallery_pager);
		mGalleryIndicator = (TextView) findViewById(R.id.gallery_indicator);
		mGalleryItemDescription = (TextView) findViewById(R.id.gallery_item_description);
		mAdapter = new GalleryAdapter(context);

		mLeftArrowView.setOnClickListener(v ->
		{
			int currPosition = mViewPager.getCurrentItem();
			// On page 0 the target is -1, which setCurrentPosition ignores, so the click has no
			// effect.
			setCurrentPosition(currPosition - 1);
		});

		mRightArrowView.setOnClickListener(v ->
		{
			int currPosition = mViewPager.getCurrentItem();
			setCurrentPosition(currPosition + 1);
		});

		mViewPager.setAdapter(mAdapter);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				boolean isPrevAvailable = position > 0;
				// For example, with 3 images position 2 disables the right arrow and position 0
				// the left.
				boolean isNextAvailable = position < mAdapter.getCount() - 1;

				mLeftArrowView.setEnabled(isPrevAvailable);
				mRightArrowView.setEnabled(isNextAvailable);
				selectPosition(position, mAdapter.getCount());
			}
		});
		// The pager starts on page 0 without firing onPageSelected, so the left arrow is disabled
		// here; setModelList sets the right one.
		mLeftArrowView.setEnabled(false);

		final GestureDetectorCompat mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				if (mListener != null)
				{
					mListener.onMiddleClicked();
				}
				return true;
			}
		});

		mViewPager.setOnTouchListener((v, event) ->
		{
			mDetector.onTouchEvent(event);
			// Returning false lets the pager still handle every event, so swipes keep working
			// while the detector only watches for taps.
			return false;
		});
	}

	public void setModelList(List<ImageUiModel> modelList)
	{
		// An empty list hides the whole widget; modelList must not be null.
		setVisibility(modelList.size() == 0 ? View.GONE : View.VISIBLE);
		mAdapter.setModelList(modelList);

		if (modelList.size() > 0)
		{
			// Setting data does not fire onPageSelected, so the first page's indicator and caption
			// are filled here.
			selectPosition(0, modelList.size());
			// With a single image both arrows stay disabled.
			mRightArrowView.setEnabled(modelList.size() > 1);
		}
	}

	public void setCurrentPosition(int position)
	{
		if (position >= 0 && position < mAdapter.getCount())
		{
			mViewPager.setCurrentItem(position);
		}
	}

	public void onDetach()
	{
		mAdapter.onDetach();
	}

	private void selectPosition(int position, int count)
	{
		// For example, position 0 of 4 images is shown as 1 out of 4.
		mGalleryIndicator.setText(StringUtils.getCountOutOfString(position + 1, count));
		ImageUiModel imageUiModel = mAdapter.getItem(position);

		String caption = imageUiModel.getDescription();
		mGalleryItemDescription.setText(caption);
	}

	public interface Listener
	{
		void onMiddleClicked();
	}
}
