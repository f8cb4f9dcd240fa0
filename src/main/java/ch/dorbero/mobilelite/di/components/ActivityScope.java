/*
 * Runtime-retained Dagger scope; bindings marked with it are cached per component instance.
 */
package ch.dorbero.mobilelite.di.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
