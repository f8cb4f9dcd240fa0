package ch.dorbero.mobilelite.presentation.common.model;

import ch.dorbero.mobilelite.domain.common.model.BaseModel;

/**
 * Base class for ui models; carries the same cache-data flag as the domain models.
 */
public abstract class BaseUiModel extends BaseModel {
}
