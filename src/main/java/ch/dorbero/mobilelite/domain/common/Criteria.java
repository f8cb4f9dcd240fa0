/*
 * Declares one method, filter, that returns a value of the type parameter.
 */
package ch.dorbero.mobilelite.domain.common;

public interface Criteria<T> {

    T filter();
}
