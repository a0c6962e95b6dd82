/*
 * Fetches images over HTTP through a Retrofit client and its API interface, both created on first
 * use and kept in static fields. get(url) returns the raw response, and get(url, sampleSize)
 * builds on it to decode a Bitmap. In both methods failures end in a null result and are not
 * thrown to the caller.
 */
package com.zennedex.egloo.network.image;

import android.graphics.Bitmap;

import com.zennedex.egloo.core.util.BitmapUtils;
import com.zennedex.egloo.util.RetrofitUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class ImageLoad {

    private static final String LOG_TAG = "ImageLoad";

    private static Retrofit mInstance;
    private static ImageLoadAPIv1 mApi;


    /**
     * The private constructor stops instances from being made, so the class is used only through
     * its static methods.
     */
    private ImageLoad() {

    }


    private static ImageLoadAPIv1 getApi() {

        // The API proxy is created once from the shared Retrofit instance and reused on every
        // later call.
        if ( mApi == null ) {


            mApi = getInstance().create(ImageLoadAPIv1.class);
        }

        return mApi;
    }


    private static Retrofit getInstance () {

        if ( mInstance == null ) {

            // 요청마다 @Url로 전체 주소를 넘기므로 base URL은 형식상 값
            mInstance = RetrofitUtils.createSimpleRetrofit("http://base.co.kr", null,
                    "image");
        }

        return mInstance;
    }


    /**
     * Returns null for a null or empty url, or when execute throws. Otherwise it returns the
     * response whatever its status, so a 404 still comes back as a non-null response. execute
     * blocks the calling thread until the request finishes.
     */
    public static Response<ResponseBody> get ( String url ) {

        Response<ResponseBody> response = null;

        if ( url != null && !url.isEmpty() ) {

            try {

                response = getApi().loadImage(url).execute();
            }
            catch ( Throwable th ) {

                th.printStackTrace();
            }
        }

        return response;
    }


    /**
     * Each failed check throws a Throwable that the catch below logs, so any failure gives null. A
     * null or empty url returns null without logging.
     */
    public static Bitmap get ( String url, int sampleSize ) {

        Bitmap bitmap = null;

        if ( url != null && !url.isEmpty() ) {

            try {

                Response<ResponseBody> response = get(url);

                if ( response != null ) {

                    if ( response.code() == 200 ) {

                        ResponseBody body = response.body();

                        if ( body != null ) {

                            // Reads the whole body into memory before decoding.
                            byte[] imageBytes = body.bytes();

                            if ( imageBytes.length > 0 ) {

                                bitmap = BitmapUtils.decodeResizingBitmap(imageBytes, sampleSize);
                            }
                            else {

                                throw new Throwable(
                                    "Image size is zero."
                                );
                            }
                        }
                        else {

                            throw new Throwable(
                                "Response body is null."
                            );
                        }

                    }
                    else {

                        throw new Throwable(
                            "Response code is not 200.(" + response.code() + ")"
                        );
                    }
                }
                else {

                    throw new Throwable(
                        "Response is null"
                    );
                }
            }
            catch ( Throwable th ) {

                // The log names the url and the failure message; bitmap stays null.
                Timber.e(
                        "[LOAD_IMAGE][ERROR] ImageLoad::get Failed image load." +
                        "\n{" +
                        "\n\t\t\"url\":\"" + url + "\"" +
                        "\n\t\t\"err_msg\":\"" + th.getMessage() + "\"" +
                        "\n}"
                );
            }
        }

        return bitmap;
    }

}
