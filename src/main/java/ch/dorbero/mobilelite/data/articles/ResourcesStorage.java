/*
 * Downloads images, scripts and stylesheets named by URI into the app's cache directory and
 * records each file in a disk map keyed by the decimal string of the URI's hash code.
 * cacheUriResource reads the stored ResourceModel to decide whether to fetch, writes the file,
 * then stores a model with type, path and time. getCachedResource reads the same key back. Images
 * are decoded and written again as PNG, while scripts and stylesheets are copied from the stream
 * into the file.
 */
package ch.dorbero.mobilelite.data.articles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.common.map.DiskMapStorage;
import ch.dorbero.mobilelite.domain.articles.caching.ResourceModel;
import ch.dorbero.mobilelite.utils.FileUtils;
import ch.dorbero.mobilelite.utils.ResourcesUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
@AutoExpose(App.class)
public class ResourcesStorage {

    /**
     * Three hours in milliseconds: 3 * 60 minutes * 60,000 ms = 10,800,000, compared against the
     * age of an entry's lastUpdated.
     */
    private static final long IMAGE_CACHE_LIFETIME = 3 * 60 * (60 * 1000);

    private DiskMapStorage<String, ResourceModel> mUrlToPathMap;
    private Context mContext;

    @Inject
    ResourcesStorage(UrlToLocalPathMapStorage urlToPathMap, Context context) {
        mUrlToPathMap = urlToPathMap;
        mContext = context;
    }

    /**
     * synchronized, so two calls on this instance cannot download and write the same file at once.
     * Empty uris are ignored, and a resource is fetched only when it has no entry, its file is
     * gone (the cache was cleared) or its entry is at least three hours old.
     */
    public synchronized void cacheUriResource(String uri) throws IOException {
        if (StringUtils.isNotEmpty(uri)) {
            // Blocks on the disk map, and firstOrDefault turns a missing entry into null.
            ResourceModel cachedResourceModel = getCachedResource(uri).toBlocking().firstOrDefault(null);
            // Example: an entry updated two hours ago whose file still exists is kept. At
            // 10,800,000 ms of age or more it is downloaded again.
            if ((cachedResourceModel == null || !new File(cachedResourceModel.getFilePath()).exists() ||
                    (System.currentTimeMillis() - cachedResourceModel.getLastUpdated().getTime()) >= IMAGE_CACHE_LIFETIME)) {
                // The file name is the URI's hash code, the same number used as the map key, so a
                // refetch overwrites the earlier file.
                String path = mContext.getCacheDir().getAbsolutePath() + "/" + uri.hashCode();
                File destFile = new File(path);
                // An IOException here propagates before any file or map entry is written.
                InputStream in = new URL(uri).openStream();
                if (ResourcesUtils.isImage(uri)) {
                    Bitmap b;
                    try {
                        // The input stream is closed even if decoding throws. A null bitmap is
                        // reported as IOException before the output file is created.
                        b = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (b == null) {
                        throw new IOException("Could not decode image " + uri);
                    }
                    FileOutputStream out = new FileOutputStream(destFile);
                    try {
                        // Quality 100 is passed, although PNG compression is lossless and does not
                        // use it.
                        b.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    ResourceModel resourceModel = new ResourceModel();
                    // resource types: 0 image, 1 css, 2 js
                    resourceModel.setType(0);
                    resourceModel.setFilePath(path);
                    resourceModel.setLastUpdated(new Date());
                    // The entry is written only after the file is complete, so a failure above
                    // leaves any earlier entry in place.
                    mUrlToPathMap.put(Integer.toString(uri.hashCode()), resourceModel);
                } else if (ResourcesUtils.isJs(uri)) {
                    FileUtils.copyInputStreamToFile(in, destFile);
                    ResourceModel resourceModel = new ResourceModel();
                    resourceModel.setType(2);
                    resourceModel.setFilePath(path);
                    resourceModel.setLastUpdated(new Date());
                    mUrlToPathMap.put(Integer.toString(uri.hashCode()), resourceModel);
                } else if (ResourcesUtils.isCss(uri)) {
                    FileUtils.copyInputStreamToFile(in, destFile);
                    ResourceModel resourceModel = new ResourceModel();
                    resourceModel.setType(1);
                    resourceModel.setFilePath(path);
                    resourceModel.setLastUpdated(new Date());
                    mUrlToPathMap.put(Integer.toString(uri.hashCode()), resourceModel);
                } else {
                    in.close();
                }
            }
        }
    }

    /**
     * The key conversion must match cacheUriResource, which reads this Observable with
     * firstOrDefault(null).
     */
    public Observable<ResourceModel> getCachedResource(String uri) {
        return mUrlToPathMap.get(Integer.toString(uri.hashCode()));
    }

}
