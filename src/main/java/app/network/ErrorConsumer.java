/*
 * Rx error handler that casts the emitted object to Throwable and passes it to the optional
 * ResultCallback.
 */
package app.network;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public ErrorConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
