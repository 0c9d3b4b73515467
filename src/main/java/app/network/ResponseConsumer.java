/*
 * Rx success handler that sends a successful Response with a body to onSuccess, and anything else
 * to onError.
 */
package app.network;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

import retrofit2.Response;

public final class ResponseConsumer implements Consumer {
    public final ResultCallback callback;

    @Override
    public final void accept(Object obj) throws IOException {
        Response response = (Response) obj;
        if(callback == null) {
            return;
        }
        if(response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            // The error body text, or null if there is none, becomes the Throwable message;
            // reading it can throw IOException.
            String errorBody = response.errorBody() == null ? null : response.errorBody().string();
            callback.onError(new Throwable(errorBody));
        }
    }


    public ResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }
}
