/*
 * Plays one video full screen with ExoPlayer from the intent's data URI, optionally merged with
 * the first WebVTT subtitle of a VideoUiModel passed as a parcelable extra. The player is created
 * and released in step with the lifecycle: in onStart and onStop above API 23, and in onResume and
 * onPause at 23 and below. Position, window index and play-when-ready live in fields across
 * releases and in saved state, and each new player gets them before prepare. Controller visibility
 * drives the header holding the close button, and decoder initialization failures appear as a long
 * toast.
 */
package ch.dorbero.mobilelite.presentation.articles.details.video;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.model.SubtitleModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.VideoUiModel;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

public class VideoActivity extends AppCompatActivity implements ExoPlayer.EventListener {

    /**
     * Extra key for the parcelable VideoUiModel. It is read in onCreate after the bundle's class
     * loader is set.
     */
    public static final String VIDEO_MODEL_EXTRA = "video_model_extra";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    public static final String PLAYBACK_POSITION = "playback_position";
    public static final String CURRENT_WINDOW_INDEX = "current_window_index";
    public static final String AUTOPLAY = "autoplay";

    /**
     * Static, so it is shared by every instance. It is given both to the adaptive track selection
     * and, as transfer listener, to each HTTP data source factory, so downloads feed the estimate
     * used to pick tracks.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * Created during construction, so it is bound to that thread's looper. It is passed to every
     * media source for event delivery, with null listeners.
     */
    private Handler mainHandler = new Handler();
    private SimpleExoPlayerView mVideoView;
    private SimpleExoPlayer mPlayer;
    private View mTopHeader;

    private Uri mUri;
    /**
     * True on a fresh launch so playback starts on its own; restored state can turn it off.
     */
    private boolean autoPlay = true;
    /**
     * Window index and position (ms) to seek to when the next player is built; 0 and 0 start from
     * the beginning.
     */
    private int currentWindow;
    private long playbackPosition;
    private VideoUiModel mVideoUiModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Analytics.trackViewWithScreenName("video");

        mTopHeader = findViewById(R.id.video_header_top);
        findViewById(R.id.video_close_button).setOnClickListener(view -> finish());

        // Restored values replace the defaults. A missing AUTOPLAY key gives false here, not the
        // field default of true.
        if (savedInstanceState != null) {
            playbackPosition = savedInstanceState.getLong(PLAYBACK_POSITION, 0L);
            currentWindow = savedInstanceState.getInt(CURRENT_WINDOW_INDEX, 0);
            autoPlay = savedInstanceState.getBoolean(AUTOPLAY, false);
        }

        final Bundle b = getIntent().getExtras();
        if (b != null) {
            // The class loader must be set before getParcelable so the bundle can unmarshal
            // VideoUiModel. mVideoUiModel stays null when there are no extras, and
            // initializePlayer checks for that.
            b.setClassLoader(VideoUiModel.class.getClassLoader());
            mVideoUiModel = b.getParcelable(VIDEO_MODEL_EXTRA);
        }
        mUri = getIntent().getData();
        mVideoView = (SimpleExoPlayerView) this.findViewById(R.id.video_view);
        // The header is visible only while the playback controller is, so the close button appears
        // and hides with the controls.
        mVideoView.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(final int visibility) {
                if (visibility == View.VISIBLE) {
                    showCloseButton();
                } else {
                    hideCloseButton();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 an activity can be visible without being resumed, as in multi-window, so the
        // player is made as soon as the activity starts.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At 23 and below, onPause always released the player, so one is built on each resume.
        // Above 23, a player is built here only if onStart left none.
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshot taken on every pause, so the fields hold current values even while the player
        // stays alive until onStop above API 23.
        if (mPlayer != null) {
            playbackPosition = mPlayer.getCurrentPosition();
            autoPlay = mPlayer.getPlayWhenReady();
            currentWindow = mPlayer.getCurrentWindowIndex();
        }
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onLoadingChanged(final boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // Do nothing.
    }

    @Override
    public void onPlayerError(final ExoPlaybackException e) {
        String errorString = null;
        // Only renderer errors caused by a decoder initialization failure produce a message; every
        // other error is dropped without a toast.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                // A null decoder name gives one of three messages depending on the cause (query
                // failure, secure decoder required, or plain missing decoder, the last two naming
                // the MIME type). A named decoder gives the instantiation message with that name.
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder,
                            decoderInitializationException.decoderName);
                }
            }
        }
        if (errorString != null) {
            showToast(errorString);
        }
    }

    @Override
    public void onPositionDiscontinuity() {
        // Do nothing.
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final Object manifest) {
        // Do nothing.
    }

    @Override
    public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
        // Do nothing.
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fields rather than live player values, so they reflect the last onPause or
        // release.
        outState.putLong(PLAYBACK_POSITION, playbackPosition);
        outState.putInt(CURRENT_WINDOW_INDEX, currentWindow);
        outState.putBoolean(AUTOPLAY, autoPlay);
    }

    /**
     * Builds a new player on every call and wires it to the listener, view and saved state before
     * prepare. It does not release an earlier player, and relies on the lifecycle pairing to have
     * done so.
     */
    private void initializePlayer() {
        final AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        final DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        final DefaultLoadControl loadControl = new DefaultLoadControl();
        // Extension renderer mode 1: extension renderers on.
        mPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this, null,
                1), trackSelector);
        mPlayer.addListener(this);
        mVideoView.setPlayer(mPlayer);
        // Play-when-ready and the seek are applied before prepare, so after a rotation at 42000 ms
        // in window 0 the new player resumes there.
        mPlayer.setPlayWhenReady(autoPlay);
        mPlayer.seekTo(currentWindow, playbackPosition);

        final MediaSource mediaSource = buildMediaSource(mUri);
        // Stays the plain video source unless a subtitle is available, in which case it becomes a
        // merge of video and subtitle.
        MediaSource sourceToPlay = buildMediaSource(mUri);

        // Only the first subtitle is used; a null or empty list plays without subtitles.
        if (mVideoUiModel != null && mVideoUiModel.getSubtitles() != null && mVideoUiModel.getSubtitles().size() > 0) {
            SubtitleModel subtitle = mVideoUiModel.getSubtitles().get(0);
            // Declares a WebVTT text track tagged with the subtitle's language. It is loaded over
            // HTTP as a single sample with unknown duration (C.TIME_UNSET).
            Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, (String) null, Format.NO_VALUE, Format.NO_VALUE, subtitle.getLanguage(), null);
            SingleSampleMediaSource subtitleSource =
                    new SingleSampleMediaSource(Uri.parse(subtitle.getUri()), buildDataSourceFactory(), subtitleFormat, C.TIME_UNSET);
            sourceToPlay = new MergingMediaSource(mediaSource, subtitleSource);
        }

        mPlayer.prepare(sourceToPlay);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // State is read before release so the next initializePlayer resumes from it. Nulling
            // the field lets this guard and onResume's check see that no player exists.
            playbackPosition = mPlayer.getCurrentPosition();
            autoPlay = mPlayer.getPlayWhenReady();
            currentWindow = mPlayer.getCurrentWindowIndex();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private DataSource.Factory buildDataSourceFactory() {
        // Each call returns a new factory with a user agent built from the app name and the shared
        // bandwidth meter as listener.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(R.string.app_name)), BANDWIDTH_METER);
    }

    private MediaSource buildMediaSource(final Uri uri) {
        // inferContentType looks at the URI path's extension: .mpd gives DASH, .m3u8 gives HLS,
        // .ism gives SmoothStreaming, and anything else is TYPE_OTHER, played as a progressive
        // file through the default extractors.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource(uri, buildDataSourceFactory(),
                        new DefaultDashChunkSource.Factory(buildDataSourceFactory()), mainHandler, null);
            case C.TYPE_SS:
                return new SsMediaSource(uri, buildDataSourceFactory(),
                        new DefaultSsChunkSource.Factory(buildDataSourceFactory()), mainHandler, null);
            case C.TYPE_HLS:
                return new HlsMediaSource(uri, buildDataSourceFactory(), mainHandler, null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, buildDataSourceFactory(),
                        new DefaultExtractorsFactory(), mainHandler, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void showCloseButton() {
        mTopHeader.setVisibility(View.VISIBLE);
    }

    private void hideCloseButton() {
        // GONE also removes the header from layout, not just from view.
        mTopHeader.setVisibility(View.GONE);
    }
}
