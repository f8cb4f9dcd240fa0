/*
 * Provides app-wide Paper storage: a default Book, a Book named RESOURCES_MAP under the matching
 * @Named qualifier, and a ReLoginProvider built over the default Book.
 */
package ch.dorbero.mobilelite.di.modules;

import android.content.Context;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;

import dagger.Provides;

import io.paperdb.Book;
import io.paperdb.Paper;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DataModule {

	@Provides
	@Singleton
	@AutoExpose(App.class)
	public Book providePaper(Context context) {
		// Both Book providers call Paper.init, so Paper is initialised whichever singleton is
		// created first.
		Paper.init(context);
		return Paper.book();
	}

	@Provides
	@Singleton
	@Named("RESOURCES_MAP")
	@AutoExpose(App.class)
	public Book provideResourcesMapPaper(Context context) {
		Paper.init(context);
		return Paper.book("RESOURCES_MAP");
	}

	@Provides
	@Singleton
	@AutoExpose(App.class)
	public ReLoginProvider provideReLoginProvider(Book paper) {
		return new ReLoginProvider(paper);
	}

}
