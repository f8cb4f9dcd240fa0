package ch.dorbero.mobilelite.domain.common;

import rx.Observable;

/**
 * Use cases are the entry points to the domain layer.
 *
 *
 * @param <ParameterType> the passed execution parameter type
 * @param <ResultType> the expected return type
 */
public abstract class BaseInteractor<ParameterType, ResultType> {

    /**
     * @param parameter input parameter
     * @return the created observable
     */
    public Observable<ResultType> asObservable(ParameterType parameter) {
        // Returns the subclass's observable unchanged, with no scheduling or error handling added.
        // Callers pick threads and handle errors.
        return createObservable(parameter);
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link ch.dorbero.mobilelite.domain.common.BaseInteractor}.
     */
    protected abstract Observable<ResultType> createObservable(ParameterType parameter);
}
