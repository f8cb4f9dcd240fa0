/*
 * Wipes cached data. The Activity's cache directory is deleted recursively first, then the
 * article, dossier-details and comment repositories clear their own caches, all inside one
 * callable that emits a single null when done. File deletion errors are swallowed so repository
 * clearing still runs, but an exception from a repository reaches the subscriber as an error.
 */
package ch.dorbero.mobilelite.domain.settings;

import android.app.Activity;
import android.content.Context;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.common.BaseInteractor;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class ClearCacheInteractor extends BaseInteractor<Void, Void> {

    private Activity mContext;
    private ArticlesRepository mArticlesRepository;
    private DossierDetailsRepository mDossierDetailsRepository;
    private CommentRepository mCommentRepository;

    @Inject
    public ClearCacheInteractor(Activity context, ArticlesRepository articlesRepository,
                                DossierDetailsRepository dossierDetailsRepository,
                                CommentRepository commentRepository) {
        mContext = context;
        mArticlesRepository = articlesRepository;
        mDossierDetailsRepository = dossierDetailsRepository;
        mCommentRepository = commentRepository;
    }

    @Override
    protected Observable<Void> createObservable(Void data) {

        return Observable.fromCallable(() -> {
            deleteCache(mContext);
            mArticlesRepository.clearCache();
            mDossierDetailsRepository.clearCache();
            mCommentRepository.clearCache();
            return null;
        });
    }

    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory())
            {
                deleteDir(dir);
            }
        } catch (Exception e) { }
    }

    /**
     * Deletes depth-first: each child is removed before its parent, and the first failure returns
     * false at once. For a cache dir holding a.txt and sub/b.txt, b.txt is deleted before sub,
     * both entries go before the cache dir, and the cache dir itself is removed too.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }
}
