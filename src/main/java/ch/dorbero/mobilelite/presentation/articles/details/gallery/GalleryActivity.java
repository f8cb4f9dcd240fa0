/*
 * Hosts FullScreenGalleryFragment as a standalone screen. getIntent packs the gallery model into
 * the launching Intent, and onCreate unwraps it and installs the fragment in the content
 * container. It also records the screen for analytics, wraps its context with Calligraphy, and
 * builds its Dagger component from the application component.
 */
package ch.dorbero.mobilelite.presentation.articles.details.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.di.components.ActivityComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.HasComponent;
import ch.dorbero.mobilelite.di.components.ImageViewComponent;
import ch.dorbero.mobilelite.presentation.articles.details.gallery.model.GalleryUiModel;
import ch.dorbero.mobilelite.utils.analytics.Analytics;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import org.parceler.Parcels;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@ActivityScope
@AutoComponent(includes = ActivityComponent.class,
		superinterfaces = ImageViewComponent.class)
public class GalleryActivity extends FragmentActivity implements HasComponent<GalleryActivityComponent>
{
	private static final String GALLERY_MODEL_ARG = "gallery_model_arg";

	public static Intent getIntent(Context context, GalleryUiModel galleryUiModel)
	{
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putExtra(GALLERY_MODEL_ARG, Parcels.wrap(galleryUiModel));
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs on every onCreate, including recreation after rotation.
		Analytics.trackViewWithScreenName("gallery");
		FireBaseScreenNameTrack.trackWithScreenNameFirebase(this, "PlayerGallery");
		setContentView(R.layout.content_activity);
		// On recreation the fragment manager restores the existing fragment, so adding a new one
		// would put a second copy on screen.
		if (savedInstanceState == null)
		{
			GalleryUiModel galleryUiModel = Parcels.unwrap(getIntent().getParcelableExtra(GALLERY_MODEL_ARG));
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_container, FullScreenGalleryFragment.newInstance(galleryUiModel))
					.commit();
		}
	}

	@Override
	public void attachBaseContext(Context newBase)
	{
		// Wrapping the base context lets Calligraphy apply its font handling to views this
		// activity inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	public GalleryActivityComponent getComponent()
	{
		// A new component is built on every call, so activity-scoped objects are not shared
		// between calls.
		return DaggerGalleryActivityComponent.builder()
				.appComponent(App.get().getComponent())
				.build();
	}
}
