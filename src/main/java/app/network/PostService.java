/*
 * Retrofit service that posts the map's entries as form fields to a url given per call. It emits
 * the raw Response so callers can check status and error bodies.
 */
package app.network;

import com.CrazyJump.herza.arifin.game.bean.CrazyBaseData;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostService {

    @FormUrlEncoded
    @POST
    Observable<Response<CrazyBaseData>> postForm(@Url String url, @FieldMap HashMap<String, String> map);
}
