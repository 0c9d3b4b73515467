/*
 * Receives either the result or the failure of a network call.
 */
package app.network;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Throwable throwable);
}
