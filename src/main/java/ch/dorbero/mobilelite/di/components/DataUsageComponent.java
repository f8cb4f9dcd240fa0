/*
 * Contract through which a component injects a DataUsageFragment's members.
 */
package ch.dorbero.mobilelite.di.components;

import ch.dorbero.mobilelite.presentation.data_usage.DataUsageFragment;

public interface DataUsageComponent {
  void inject(DataUsageFragment fragment);
}
