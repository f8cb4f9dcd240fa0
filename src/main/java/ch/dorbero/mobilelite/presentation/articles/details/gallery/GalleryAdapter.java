/*
 * Feeds a ViewPager with one page per ImageUiModel, each holding a DownloadImageView whose image
 * Picasso loads. Loading falls back in three steps: the default load by url, then Picasso's
 * offline cache, then a file path from the cached-resource interactor. tryLoadedCached skips the
 * first step. Live pages are tracked by image id, so a download button press can prefetch every
 * image and push it into pages still on screen. Rx subscriptions are registered against the
 * adapter and released by onDetach.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.Injector;
import ch.dorbero.mobilelite.domain.articles.caching.ResourceModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

import com.ixlemex.android.rx.RxUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryAdapter extends PagerAdapter
{
	/**
	 * Picks the full-screen page layout and turns on PhotoView zoom with the tap listener.
	 */
	private boolean mFullScreen = false;
	private List<ImageUiModel> mModelList;
	private Context mContext;
	private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;
	/**
	 * Once any page's download button is pressed, every page created afterwards starts loading at
	 * once.
	 */
	private boolean mIsDownloadButtonClicked = false;
	/**
	 * Keyed by image id, so two models sharing an id map to a single entry, the one instantiated
	 * last.
	 */
	private Map<Long, DownloadImageView> mInstantiatedDownloadImageViews = new HashMap<>();

	public GalleryAdapter(Context context)
	{
		this(context, false);
	}

	public GalleryAdapter(Context context, boolean isFullScreen)
	{
		mFullScreen = isFullScreen;
		mContext = context;
	}

	public void setModelList(List<ImageUiModel> modelList)
	{
		mModelList = modelList;
		notifyDataSetChanged();
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener)
	{
		this.mOnViewTapListener = onViewTapListener;
	}

	@Override
	public int getCount()
	{
		// Zero until setModelList runs, so the pager shows no pages before then.
		return mModelList == null ? 0 : mModelList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the page view itself as its key object.
		return view == object;
	}

	public ImageUiModel getItem(int position)
	{
		return mModelList.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		final Context context = container.getContext();
		final ImageUiModel imageUiModel = getItem(position);
		final String url = imageUiModel.getUrl();

		View v = LayoutInflater.from(context).inflate(mFullScreen ? R.layout.item_gallery_fullscreen : R.layout.item_gallery, container, false);
		DownloadImageView imageView = (DownloadImageView) v.findViewById(R.id.gallery_item_image);

		// A press on any page sets the flag and prefetches every image in the list, not only the
		// visible ones.
		imageView.setOnDownloadButtonClicked(() ->
		{
			mIsDownloadButtonClicked = true;
			loadVisibleItems();
		});

		final View progressView = v.findViewById(R.id.gallery_item_progress);
		// Kept hidden until a load actually starts.
		progressView.setVisibility(View.GONE);

		if (mFullScreen)
		{
			PhotoView photoView = (PhotoView) imageView.getImageView();
			PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
			// The listener is read when the page is created, so pages created before
			// setOnViewTapListener get no tap handling.
			if (mOnViewTapListener != null)
			{
				attacher.setOnViewTapListener(mOnViewTapListener);
			}
		}

		imageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback()
		{
			@Override
			public void loadImageInto(final ImageView imageView, final DownloadImageView.ResultCallback resultCallback)
			{
				// First attempt uses Picasso's default policy, so the image may come from its
				// caches or the network.
				progressView.setVisibility(View.VISIBLE);
				Picasso.with(context).load(url).into(imageView, new Callback()
				{
					@Override
					public void onSuccess()
					{
						resultCallback.onSuccess();
						progressView.setVisibility(View.GONE);
					}

					@Override
					public void onError()
					{
						// Second attempt is restricted to Picasso's caches, so it can succeed
						// offline.
						Picasso.with(context).load(url)
								.networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback()
						{
							@Override
							public void onSuccess()
							{
								resultCallback.onSuccess();
								progressView.setVisibility(View.GONE);
							}

							@Override
							public void onError()
							{
								// Last fallback asks the cached-resource interactor for a stored
								// file for this url; RxUtils.applySchedulers sets the threads it
								// runs on.
								progressView.setVisibility(View.GONE);
								Observable<ResourceModel> cachedImageObservable = Injector.getComponent(mContext.getApplicationContext(),
										AppComponent.class)
										.getCachedResourceForUriInteractor()
										.asObservable(url)
										.compose(RxUtils.applySchedulers());

								// Registered under this adapter so onDetach can cancel the lookup
								// if the page goes away first.
								RxUtils.manage(GalleryAdapter.this, cachedImageObservable.subscribe(resourceModel ->
								{
									// A null resource, a failed file load and an error in the
									// stream each report failure to the DownloadImageView.
									if (resourceModel != null)
									{
										Picasso.with(context)
												.load(new File(resourceModel.getFilePath()))
												.into(imageView, new Callback()
												{
													@Override
													public void onSuccess()
													{
														resultCallback.onSuccess();
													}

													@Override
													public void onError()
													{
														resultCallback.onError();
													}
												});
									} else
									{
										resultCallback.onError();
									}
								}, throwable -> resultCallback.onError()));
							}
						});
					}
				});
			}

			@Override
			public void tryLoadedCached(final ImageView imageView, final DownloadImageView.ResultCallback resultCallback)
			{
				progressView.setVisibility(View.VISIBLE);
				// Starts straight from Picasso's offline cache, then falls back to the stored file
				// exactly as loadImageInto does.
				Picasso.with(context).load(url)
						.networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback()
				{
					@Override
					public void onSuccess()
					{
						resultCallback.onSuccess();
						progressView.setVisibility(View.GONE);
					}

					@Override
					public void onError()
					{
						progressView.setVisibility(View.GONE);
						Observable<ResourceModel> cachedImageObservable = Injector.getComponent(mContext.getApplicationContext(), AppComponent.class)
								.getCachedResourceForUriInteractor()
								.asObservable(url)
								.compose(RxUtils.applySchedulers());

						RxUtils.manage(GalleryAdapter.this, cachedImageObservable.subscribe(resourceModel ->
						{
							if (resourceModel != null)
							{
								Picasso.with(context)
										.load(new File(resourceModel.getFilePath()))
										.into(imageView, new Callback()
										{
											@Override
											public void onSuccess()
											{
												resultCallback.onSuccess();
											}

											@Override
											public void onError()
											{
												resultCallback.onError();
											}
										});
							} else
							{
								resultCallback.onError();
							}
						}, throwable -> resultCallback.onError()));
					}
				});
			}
		});

		if (mIsDownloadButtonClicked)
		{
			// After a download press, new pages load right away instead of waiting for their own
			// button.
			imageView.forceLoad();
		}
		// Registered so the prefetch callbacks in loadVisibleItems can reach this view.
		mInstantiatedDownloadImageViews.put(imageUiModel.getId(), imageView);
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		View v = (View) object;
		ImageUiModel imageUiModel = getItem(position);

		DownloadImageView imageView = (DownloadImageView) v.findViewById(R.id.gallery_item_image);
		if (imageView != null && imageUiModel != null)
		{
			// Dropping the entry makes later prefetch callbacks skip this destroyed page.
			mInstantiatedDownloadImageViews.remove(imageUiModel.getId());
		}
		container.removeView(v);
	}

	public void onDetach()
	{
		// Cancels every subscription that was managed under this adapter.
		RxUtils.unsubscribe(this);
	}

	private void loadVisibleItems()
	{
		for (ImageUiModel imageUiModel : mModelList)
		{
			// fetch warms Picasso's cache without a target; on success the page for that id is
			// told to load, but only if it is still instantiated.
			Picasso.with(mContext).load(imageUiModel.getUrl()).fetch(new Callback()
			{
				@Override
				public void onSuccess()
				{
					DownloadImageView downloadImageView = mInstantiatedDownloadImageViews.get(imageUiModel.getId());
					if (downloadImageView != null)
					{
						downloadImageView.forceLoad();
					}
				}

				@Override
				public void onError()
				{
				}
			});
		}
	}
}
