package ch.dorbero.mobilelite.presentation.common;

/**
 * Marker for the views a presenter talks to.
 */
public interface BaseView {
}
