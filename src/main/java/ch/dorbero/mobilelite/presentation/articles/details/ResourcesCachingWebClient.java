/*
 * WebView client for the article body that reports page start and finish to the presenter, routes
 * link taps to it and can serve images, scripts and stylesheets from a local cache. Link handling
 * is off until two seconds after the last page finish, so loads during rendering go through the
 * WebView itself. When cachedResourcesFirst is set, each resource request blocks on the cache
 * interactor, and a file is served only if the lookup finds it on disk.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.GetCachedResourceForUriInteractor;
import ch.dorbero.mobilelite.domain.articles.caching.ResourceModel;
import ch.dorbero.mobilelite.utils.ResourcesUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

@ActivityScope
public class ResourcesCachingWebClient extends WebViewClient {
    /**
     * Starts false and is set true only by the delayed task in onPageFinished; once true it stays
     * true for this client.
     */
    private boolean mIsLoaded = false;
    private Handler mHandler = new Handler();
    private ArticleDetailsPresenter mArticleDetailsPresenter;
    private boolean mCachedResourcesFirst;
    private GetCachedResourceForUriInteractor mGetCachedResourceForUriInteractor;

    public ResourcesCachingWebClient(ArticleDetailsPresenter articleDetailsPresenter, boolean cachedResourcesFirst, GetCachedResourceForUriInteractor getCachedResourceForUriInteractor) {
        mArticleDetailsPresenter = articleDetailsPresenter;
        mCachedResourcesFirst = cachedResourcesFirst;
        mGetCachedResourceForUriInteractor = getCachedResourceForUriInteractor;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mArticleDetailsPresenter.onPageLoadingStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mArticleDetailsPresenter.onPageLoadingFinished();

        // Clearing pending tasks means each finish event restarts the two-second wait rather than
        // adding another timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> mIsLoaded = true, 2000);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Before loading settles, false lets the WebView follow the URL itself. After that, true
        // blocks every navigation: valid URLs go to the presenter and clear history, and invalid
        // ones are dropped.
        if(mIsLoaded && URLUtil.isValidUrl(url)) {
            mArticleDetailsPresenter.onWebViewLinkClicked(url);
            view.clearHistory();
        }
        return mIsLoaded;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // On Lollipop and later, the request form delegates to the URL-string form.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Returning null makes the WebView load the resource normally; this happens when caching
        // is off or the URL is empty.
        if(!mCachedResourcesFirst || StringUtils.isEmpty(url))
            return null;

        // Blocks this thread until the interactor's first emission; a null result means the URL is
        // not cached. If the observable completes with nothing, first() throws.
        ResourceModel cachedResourceForUri = mGetCachedResourceForUriInteractor.asObservable(url).toBlocking().first();

        if(cachedResourceForUri == null) {
            return null;
        }

        File file = new File(cachedResourceForUri.getFilePath());
        // The resource type comes from URL checks, not from the file. A missing file or any other
        // type falls through to a normal load.
        if(file.exists()) {
            if(ResourcesUtils.isImage(url)) {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    // Every cached image is declared as image/png, whatever its actual format.
                    return  new WebResourceResponse("image/png", "utf-8", is);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, the error is only printed, and the method
                    // falls through to null so the network is used.
                    e.printStackTrace();
                }
            } else if(ResourcesUtils.isJs(url)) {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    return  new WebResourceResponse("text/javascript", "utf-8", is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if(ResourcesUtils.isCss(url)) {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                    return  new WebResourceResponse("text/css", "utf-8", is);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
