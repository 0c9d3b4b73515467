package app.network;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import k8.a0_2;
import k8.i0_2;
import k8.j0_2;
import k8.z_2;
import util.TextCodec;

/**
 * Rewrites response bodies so that later stages only ever see decoded text.
 */
public final class LoggingInterceptor implements z_2 {

    // Replaces the body of a successful response with its decoded form and logs it
    @Override
    public final i0_2 intercept(a_2 chain) {
        i0_2 response = chain.proceed(chain.request());
        if(!response.c()) {
            return response;
        } else {
            j0_2 body = response.z;
            if(body == null) {
                return response;
            } else {
                try {
                    m8.h_2 source = body.source();
                    // Asks the source to load the entire body before any of it is read.
                    source.request(Long.MAX_VALUE);
                    m8.e_2 buffer = source.n();
                    // UTF-8 is the fallback when the body has no content type.
                    Charset charset = Charset.forName("UTF-8");
                    a0_2 contentType = body.contentType();
                    if(contentType != null) {
                        charset = contentType.a(charset);
                    }

                    // Reading a clone leaves the buffered bytes in place.
                    String content = buffer.clone().readString(charset);
                    content = TextCodec.decodeBody(content);
                    String tag = "okhttp.OkHttpClient";
                    StringBuilder message = new StringBuilder();
                    message.append("response: Code:");
                    message.append(response.w);
                    message.append(",URL:");
                    // The request string must contain this prefix, or index 1 is out of range and
                    // the exception escapes the IOException catch.
                    message.append(TextCodec.decodePath(chain.request().b.j.split("https://api.service.example/")[1]));
                    Log.d(tag, message.toString());
                    Log.d("okhttp.OkHttpClient", "response: ".concat(String.valueOf(content)));
                    // Downstream readers get the decoded, trimmed text, not the original bytes.
                    j0_2 newBody = j0_2.create(contentType, content.trim());
                    i0_2.a_2 builder = new i0_2.a_2(response);
                    builder.g = newBody;
                    return builder.a();
                } catch (IOException e) {
                    // If the read fails, the original response passes through undecoded.
                    return response;
                }
            }
        }
    }
}
