package com.dalnolin.util.rx;

import rx.functions.Func1;

/**
 * Maps any error to onErrorReturn(), null by default. Override it to supply a fallback value.
 */
public class ErrorHandler<T> implements Func1<Throwable, T> {
    /**
     * Return null /default value of T
     */
    protected T onErrorReturn(){
        return null;
    }

    @Override
    public T call(Throwable throwable) {
        return onErrorReturn();
    }
}
