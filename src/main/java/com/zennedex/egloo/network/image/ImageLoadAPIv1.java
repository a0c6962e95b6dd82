/*
 * Retrofit interface with one GET call whose full URL is given on each request.
 */
package com.zennedex.egloo.network.image;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageLoadAPIv1 {

    @GET()
    Call<ResponseBody> loadImage(
            @Url String url
    );

}
