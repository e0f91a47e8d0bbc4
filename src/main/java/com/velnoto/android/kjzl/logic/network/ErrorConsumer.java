/*
 * Adapts RxJava error callbacks so that error() always receives an ApiException: one is passed
 * through as is, and any other Throwable is converted by ApiException.handleException.
 */
package com.velnoto.android.kjzl.logic.network;

import io.reactivex.rxjava3.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public abstract class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(@NotNull Throwable e) throws Exception {
        error(e instanceof ApiException ? ((ApiException) e) : ApiException.handleException(e));
    }

    public abstract void error(ApiException apiException);
}
