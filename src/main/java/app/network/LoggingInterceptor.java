/*
 * OkHttp interceptor for successful responses that have a body. It reads the whole body and runs
 * it through TextCodec.decodeBody. It logs the status, the request path and the decoded text, then
 * returns a rebuilt response whose body is the trimmed decoded string. Failed or bodiless
 * responses, and any IOException while reading, return the original response.
 */
package app.network;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.TextCodec;

public final class LoggingInterceptor implements Interceptor {

    // Replaces the body of a successful response with its decoded form and logs it
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(!response.isSuccessful()) {
            return response;
        } else {
            ResponseBody body = response.body();
            if(body == null) {
                return response;
            } else {
                try {
                    okio.BufferedSource source = body.source();
                    // Buffers the entire body, so the clone below sees all of it and reading that
                    // clone leaves the original buffer unconsumed.
                    source.request(Long.MAX_VALUE);
                    okio.Buffer buffer = source.getBuffer();
                    // UTF-8 is the fallback when the content type names no charset.
                    Charset charset = Charset.forName("UTF-8");
                    MediaType contentType = body.contentType();
                    if(contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    String content = buffer.clone().readString(charset);
                    content = TextCodec.decodeBody(content);
                    Log.d("okhttp.OkHttpClient", "response: Code:" + response.code() + ",URL:"
                            + TextCodec.decodePath(chain.request().url().toString().split("https://api.backend.example/")[1]));
                    Log.d("okhttp.OkHttpClient", "response: " + content);
                    // Keeps the original media type, so downstream converters parse the decoded
                    // text.
                    ResponseBody newBody = ResponseBody.create(contentType, content.trim());
                    Response.Builder builder = response.newBuilder();
                    builder.body(newBody);
                    return builder.build();
                } catch (IOException e) {
                    return response;
                }
            }
        }
    }
}
