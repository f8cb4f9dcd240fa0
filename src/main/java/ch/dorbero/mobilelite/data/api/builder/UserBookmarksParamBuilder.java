/*
 * Adds no keys, so build() signs and returns an empty parameter map.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class UserBookmarksParamBuilder extends ParamsBuilder {
}
