/*
 * Contract through which a component injects a DownloadImageView's members.
 */
package ch.dorbero.mobilelite.di.components;

import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

public interface ImageViewComponent {
  void inject(DownloadImageView imageView);
}
