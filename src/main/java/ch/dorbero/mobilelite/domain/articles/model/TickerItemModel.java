/*
 * Declares an empty ticker item type that has no fields or behaviour.
 */
package ch.dorbero.mobilelite.domain.articles.model;

public class TickerItemModel {
}
