/*
 * Shows a media preview card with a preview image and a video or audio icon, and opens
 * VideoActivity when tapped. init inflates the layout into this frame and installs the click
 * handler. setModel supplies the model that the handler later reads, hides the card for null, and
 * hands image loading to DownloadImageView. That loading tries the network first and falls back to
 * Picasso's offline cache.
 */
package ch.dorbero.mobilelite.presentation.articles.details.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.details.model.VideoUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class VideoWidget extends FrameLayout {

    private VideoUiModel mModel;
    private DownloadImageView mPreviewIv;
    private ImageView mMediaTypeIv;

    public VideoWidget(final Context context) {
        super(context);
        init(context);
    }

    public VideoWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public VideoWidget(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this FrameLayout itself, so the click listener
        // is set on the whole widget.
        final View rootView = inflater.inflate(R.layout.widget_video, this, true);
        rootView.setOnClickListener(view -> {
            Intent intent = new Intent(context, VideoActivity.class);
            // mModel is read at click time, so setModel with a non-null model must have run before
            // the first tap. The URI and MIME type become the intent data that VideoActivity
            // plays.
            intent.setDataAndType(Uri.parse(mModel.getUrl()), mModel.getMimeType());
            Bundle b = new Bundle();
            // The model also travels as a parcelable so VideoActivity can find its subtitles.
            b.putParcelable(VideoActivity.VIDEO_MODEL_EXTRA, mModel);
            intent.putExtras(b);
            VideoWidget.this.getContext().startActivity(intent);
            mPreviewIv.forceLoad();
        });
        mPreviewIv = (DownloadImageView) findViewById(R.id.video_image);
        mMediaTypeIv = (ImageView) findViewById(R.id.media_type);
    }

    public void setModel(final VideoUiModel model) {
        // GONE frees the widget's layout space. A null model leaves mModel and the image callback
        // from any earlier call in place.
        if (model == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mModel = model;

            // Captured when setModel runs, so each callback built here loads this model's preview
            // URL.
            final String imageUrl = model.getPreviewUrl();
            mPreviewIv.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(final ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(VideoWidget.this.getContext())
                            .load(imageUrl)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    resultCallback.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(VideoWidget.this.getContext())
                                            .load(imageUrl)
                                            .networkPolicy(NetworkPolicy.OFFLINE)
                                            .into(imageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    resultCallback.onSuccess();
                                                }

                                                @Override
                                                public void onError() {
                                                    resultCallback.onError();
                                                }
                                            });
                                }
                            });
                }

                @Override
                public void tryLoadedCached(final ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(VideoWidget.this.getContext())
                            .load(imageUrl)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    resultCallback.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    resultCallback.onError();
                                }
                            });
                }
            });

            // A null type, or one that is neither video nor audio, leaves the icon as it was,
            // possibly from an earlier model.
            if (model.getType() != null) {
                final String type = model.getType();
                if (type.equals(FeedUtils.ARTICLE_TYPE_VIDEO)) {
                    mMediaTypeIv.setImageResource(R.drawable.icn_movie);
                } else if (type.equals(FeedUtils.ARTICLE_TYPE_AUDIO)) {
                    mMediaTypeIv.setImageResource(R.drawable.icn_audio);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch aimed at a child is also fed to this widget's own onTouchEvent, so the click
        // listener fires over child views. The default interception result is still returned, so
        // children keep receiving events.
        onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
