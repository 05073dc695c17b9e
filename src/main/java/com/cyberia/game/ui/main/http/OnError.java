/*
 * Adapts RxJava's Throwable consumer so error handlers receive an ErrorInfo wrapper instead.
 */
package com.cyberia.game.ui.main.http;

import io.reactivex.rxjava3.functions.Consumer;

public interface OnError extends Consumer<Throwable> {
    @Override
    default void accept(Throwable throwable) {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error);
}
