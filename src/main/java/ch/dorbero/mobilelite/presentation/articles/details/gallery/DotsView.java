/*
 * Shows one ImageView dot per page in this LinearLayout, with one dot drawn selected and the rest
 * unselected. setDotResource should run before setNumberOfPage, because dots are built from the
 * drawables held at that moment; selectDot then repaints every dot.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DotsView extends LinearLayout
{
	private int mNumberOfPage = 0;
	private Drawable mSelectedDrawable;
	private Drawable mUnSelectedDrawable;
	private int mLastPosition = 0;
	private List<ImageView> mDotIvList;

	public DotsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setDotResource(Drawable selectedDrawable, Drawable unSelectedDrawable)
	{
		this.mSelectedDrawable = selectedDrawable;
		this.mUnSelectedDrawable = unSelectedDrawable;
	}

	public void setNumberOfPage(int numberOfPage)
	{
		// An unchanged count keeps the existing dots, so a first call with 0 returns here and
		// leaves the list unset.
		if (mNumberOfPage == numberOfPage)
		{
			return;
		}

		mNumberOfPage = numberOfPage;
		removeAllViews();
		mDotIvList = new ArrayList<>();
		for (int i = 0; i < mNumberOfPage; i++)
		{
			ImageView dotIv = new ImageView(getContext());
			dotIv.setImageDrawable(mUnSelectedDrawable);

			this.addView(dotIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			mDotIvList.add(dotIv);
		}
		// Reapplies the remembered index, so a rebuilt row keeps its highlight.
		selectDot(mLastPosition);
	}

	public void selectDot(int position)
	{
		mLastPosition = position;
		for (int i = 0; i < mNumberOfPage; i++)
		{
			// A position outside 0..count-1 matches no index, so every dot shows unselected.
			Drawable iconRes = (i == position) ? mSelectedDrawable : mUnSelectedDrawable;
			mDotIvList.get(i).setImageDrawable(iconRes);
		}
	}
}
