/*
 * Gets its text-only flag by field injection from the component of the enclosing activity, then
 * adds a hidden download button. When inflation finishes it adopts the first ImageView child or
 * creates one at the back, and raises the button to the top. setImageLoaderCallback reads the flag
 * at once and either asks the callback for a cached copy, showing the button on a miss, or goes
 * straight to forceLoad; a button click runs forceLoad and then tells the click listener.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.Injector;
import ch.dorbero.mobilelite.di.components.HasComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.domain.settings.GetTextOnlyModeInteractor;

import javax.inject.Inject;

/**
 * An image that honours the text-only setting. Normally the loader callback loads the image; in
 * text-only mode it may only use what is cached, and when nothing is cached a download button
 * appears that loads the image after all. The image is the ImageView child given in the layout
 * (e.g. a PhotoView), or a plain one made here.
 */
@AutoInjector(BaseActivity.class)
public class DownloadImageView extends FrameLayout {

    public interface ImageLoaderCallback {
        void loadImageInto(ImageView imageView, ResultCallback callback);

        void tryLoadedCached(ImageView imageView, ResultCallback callback);
    }

    public interface ResultCallback {
        void onSuccess();

        void onError();
    }

    public interface OnDownloadButtonClickedListener {
        void onDownloadButtonClicked();
    }

    @Inject
    GetTextOnlyModeInteractor mGetTextOnlyModeInteractor;

    private ImageView mImageView;
    private View mDownloadButton;
    private ImageLoaderCallback mImageLoaderCallback;
    private OnDownloadButtonClickedListener mOnDownloadButtonClickedListener;

    public DownloadImageView(Context context) {
        super(context);
        init();
    }

    public DownloadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Skipped in the layout editor, where no activity component can be found; the interactor
        // stays null there.
        if (!isInEditMode()) {
            Injector.getComponent(findComponentContext(getContext()), ImageViewComponent.class).inject(this);
        }
        // With attachToRoot false the call returns the button itself rather than this layout, so
        // the reference can be kept; it is added as a child separately below.
        mDownloadButton = LayoutInflater.from(getContext()).inflate(R.layout.view_download_image_button, this, false);
        mDownloadButton.setVisibility(GONE);
        mDownloadButton.setOnClickListener(v -> {
            forceLoad();
            if (mOnDownloadButtonClickedListener != null) {
                mOnDownloadButtonClickedListener.onDownloadButtonClicked();
            }
        });
        addView(mDownloadButton);
    }

    /**
     * Views may get a themed wrapper of the activity as their context.
     */
    private static Context findComponentContext(Context context) {
        // Unwraps one wrapper at a time until a HasComponent context is reached or the context is
        // no longer a wrapper; in the latter case that last context is returned as it is.
        while (!(context instanceof HasComponent) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                mImageView = (ImageView) getChildAt(i);
                break;
            }
        }
        // Creates the fallback image when the layout gave none, so mImageView is set from here on.
        getImageView();
        // The button was added in init, before the layout's own children, so it starts beneath
        // them; bringToFront moves it to the end of the drawing order.
        mDownloadButton.bringToFront();
    }

    public ImageView getImageView() {
        if (mImageView == null) {
            mImageView = new ImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 puts the created image behind the download button.
            addView(mImageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mImageView;
    }

    public void setImageResource(@DrawableRes int resId) {
        getImageView().setImageResource(resId);
    }

    public void setOnDownloadButtonClicked(OnDownloadButtonClickedListener listener) {
        mOnDownloadButtonClickedListener = listener;
    }

    /**
     * Starts loading through the callback: from anywhere normally, from the cache only in text-only
     * mode.
     */
    public void setImageLoaderCallback(ImageLoaderCallback imageLoaderCallback) {
        mImageLoaderCallback = imageLoaderCallback;
        mDownloadButton.setVisibility(GONE);
        // toBlocking().first() waits on the calling thread for the first flag emitted; an
        // observable that completes without emitting makes first() throw.
        if (mGetTextOnlyModeInteractor.asObservable(null).toBlocking().first()) {
            // Only a cache miss shows the button, so the user decides whether to load the image
            // over the network.
            mImageLoaderCallback.tryLoadedCached(getImageView(), new ResultCallback() {
                @Override
                public void onSuccess() {
                    mDownloadButton.setVisibility(GONE);
                }

                @Override
                public void onError() {
                    mDownloadButton.setVisibility(VISIBLE);
                }
            });
        } else {
            forceLoad();
        }
    }

    /**
     * Loads the image whatever the text-only setting says.
     */
    public void forceLoad() {
        mDownloadButton.setVisibility(GONE);
        // If forceLoad runs before any callback is set, it only hides the button.
        if (mImageLoaderCallback != null) {
            mImageLoaderCallback.loadImageInto(getImageView(), new ResultCallback() {
                @Override
                public void onSuccess() {
                    mDownloadButton.setVisibility(GONE);
                }

                // A failed forced load leaves the button hidden rather than showing it again.
                @Override
                public void onError() {
                }
            });
        }
    }
}
