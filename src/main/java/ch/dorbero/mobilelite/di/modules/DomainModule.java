/*
 * Binds four domain repository interfaces (bookmarks, comments, profile and user comments) to
 * their data-layer implementations as app-wide singletons. Each method takes the implementation as
 * a parameter, so Dagger builds it through that class's own injection, and returns it unchanged,
 * typed as the interface.
 */
package ch.dorbero.mobilelite.di.modules;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.data.account.profile.ProfileRepositoryImpl;
import ch.dorbero.mobilelite.data.bookmarks.BookmarkRepositoryImpl;
import ch.dorbero.mobilelite.data.comments.CommentRepositoryImpl;
import ch.dorbero.mobilelite.data.comments.UserCommentRepositoryImpl;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;
import ch.dorbero.mobilelite.domain.comments.CommentRepository;
import ch.dorbero.mobilelite.domain.comments.UserCommentRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DomainModule {

	@Singleton
	@Provides
	@AutoExpose(App.class)
	public BookmarkRepository provideBookmarkRepository(BookmarkRepositoryImpl bookmarkRepository) {
		return bookmarkRepository;
	}

	@Singleton
	@Provides
	@AutoExpose(App.class)
	public CommentRepository provideCommentRepository(CommentRepositoryImpl commentRepository) {
		return commentRepository;
	}

	@Singleton
	@Provides
	@AutoExpose(App.class)
	public ProfileRepository provideProfileRepository(ProfileRepositoryImpl profileRepository) {
		return profileRepository;
	}
	
	@Singleton
	@Provides
	@AutoExpose(App.class)
	public UserCommentRepository provideUserCommentRepository(UserCommentRepositoryImpl userCommentRepository) {
		return userCommentRepository;
	}
}
