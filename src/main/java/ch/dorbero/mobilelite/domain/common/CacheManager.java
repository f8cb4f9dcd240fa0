/*
 * Hands out new, uniquely named File objects inside one cache directory on external storage. The
 * directory is created lazily on first use.
 */
package ch.dorbero.mobilelite.domain.common;

import android.os.Environment;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The cache manager provides an API to access local persisted data.
 */
@AutoExpose(App.class)
@Singleton
public class CacheManager {

    private static final String CACHE_DIR = "cache";
    /**
     * Resolved on first use and then reused by every later call.
     */
    private File mCacheDir;

    @Inject
    public CacheManager() {}

    /**
     * The extension is appended as given, so it must carry its own dot: ".jpg" yields
     * "<uuid>.jpg". Only a File object is returned; nothing is written to disk.
     */
    public File newCacheFile(String extension) {
        return new File(getCacheDir(), nextUuid() + extension);
    }

    private File getCacheDir() {
        if (mCacheDir == null) {
            mCacheDir = new File(Environment.getExternalStorageDirectory() +
                    "/Android/data/ch.dorbero.mobilelite", CACHE_DIR);
            if (!mCacheDir.exists()) {
                mCacheDir.mkdirs();
            }
        }
        return mCacheDir;
    }

    private static String nextUuid() {
        return UUID.randomUUID().toString();
    }
}
