package app.network;

import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Response;

public final class ResponseConsumer implements Consumer {
    public final ResultCallback callback;

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        Response response = (Response) obj;
        // With no callback the response is ignored entirely.
        if(resultCallback == null) {
            return;
        }
        // Only a successful status with a non-null body reaches onSuccess; everything else becomes
        // an error.
        if(response.isSuccessful() && response.body() != null) {
            resultCallback.onSuccess(response.body());
        } else {
            String errorBody = response.errorBody().toString();
            resultCallback.onError(new Throwable(errorBody));
            response.code();
        }
    }


    public ResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }
}
