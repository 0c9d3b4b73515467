package app.network;

import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Response;

public final class ResponseConsumer implements Consumer {
    public final ResultCallback callback;

    @Override
    public final void accept(Object obj) {
        Response response = (Response) obj;
        // With no callback the response is ignored entirely.
        if(callback == null) {
            return;
        }
        // Only a successful status with a non-null body reaches onSuccess; everything else becomes
        // an error.
        if(response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            String errorBody = response.errorBody().toString();
            callback.onError(new Throwable(errorBody));
        }
    }


    public ResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }
}
