/*
 * Declares one paged address-search GET. regkey defaults to Epost.regKey and is read at call time.
 * query is sent as given, without further URL encoding, so callers pass it already encoded.
 */
package com.zennedex.egloo.libnetwork.epost

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EpostApi {

    @GET("/KpostPortal/openapi")
    fun getFindAddress(
        @Query("regkey") regKey: String = Epost.regKey,
        @Query("currentPage") currentPage: Int,
        @Query("target") target: String = "postNew",
        @Query("countPerPage") countPerPage: Int = 50,
        @Query("query", encoded = true) query: String
    ): Observable<Response<EpostResponse.Post>>
}
