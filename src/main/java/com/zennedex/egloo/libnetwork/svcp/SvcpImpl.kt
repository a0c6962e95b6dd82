/*
 * Implements Svcp on top of one EglooServerGenerator for SvcpApi. The API handle, the access token
 * and its expiry, base URL changes and the master ID header all pass straight through to that
 * server object. The remaining methods build image URLs for thumbnails, events and clips. Each one
 * starts from a copy of the server's current base URL, replaces the path and adds the current
 * access token as the key query parameter.
 */
package com.zennedex.egloo.libnetwork.svcp

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.libnetwork.NetworkConfig
import com.zennedex.egloo.libnetwork.utils.EglooServerGenerator

import okhttp3.HttpUrl

class SvcpImpl : Svcp {
    /**
     * Holds all state except vendor. Every token read and write below goes to this object, so each
     * URL embeds whatever token it holds at build time.
     */
    private val server = EglooServerGenerator<SvcpApi>(SvcpApi::class.java, NetworkConfig.svcpApiBaseUrl, "3")

    override var vendor: String = NetworkConfig.svcpVendor

    override val api: SvcpApi
        get() = server.api

    override var accessToken: String
        get() = server.accessToken
        set(value) {
            server.accessToken = value
        }

    override var accessTokenExpired: Long
        get() = server.accessTokenExpired
        set(value) {
            server.accessTokenExpired = value
        }

    override fun changeApiBaseUrl(newApiBaseUrl: String) {
        server.changeApiBaseUrl(newApiBaseUrl)
    }

    /**
     * Copies the base URL and forces port 443 (the svcp.thumbnail.port setting, when set, points it
     * at another port). Scheme and host carry over, and the shared base URL is left unchanged.
     */
    private fun generateThumbnailUrl(): HttpUrl.Builder {
        return server.baseUrl.newBuilder().apply {
            // If svcp.thumbnail.port is set to something that is not a whole number, toInt throws
            // NumberFormatException. Every URL builder below then fails as well.
            port(System.getProperty("svcp.thumbnail.port")?.toInt() ?: 443)
        }
    }

    /**
     * Rebuilt on each read, so it always picks up the current token. It carries only the key
     * parameter, with no device id.
     */
    override val thumbnailUrl: String
        get() = generateThumbnailUrl().apply {
            // encodedPath replaces any path the base URL had, so only the scheme, host and port
            // carry over.
            encodedPath("/images/thumbnail.php")
            addQueryParameter("key", accessToken)
        }.build().toString()

    override fun generateOrdinaryThumbnailUrl(devId: Int, tm: Long, sc: Double?): String {
        return generateThumbnailUrl().apply {
            encodedPath("/images/thumbnail.php")
            addQueryParameter("id", devId.toString())
            addQueryParameter("key", accessToken)
            // tm is formatted through DateUtils.print rather than sent as raw milliseconds.
            addQueryParameter("tm", DateUtils.print(tm))
            // sc is added only when it is non-null, using Double.toString. For example, 0.5
            // becomes sc=0.5.
            sc?.let {
                addQueryParameter("sc", it.toString())
            }
        }.build().toString()
    }

    /**
     * Builds the same query as generateOrdinaryThumbnailUrl but leaves out the tm parameter.
     */
    override fun generateOrdinaryThumbnailUrlForm(devId: Int, sc: Double?): String {
        return generateThumbnailUrl().apply {
            encodedPath("/images/thumbnail.php")
            addQueryParameter("id", devId.toString())
            addQueryParameter("key", accessToken)
            sc?.let {
                addQueryParameter("sc", it.toString())
            }
        }.build().toString()
    }

    /**
     * For devId 12 and event 3, the path is /images/event.php and the query is
     * id=12&key=<token>&event=3. With an https base, port 443 is the scheme default and does not
     * appear in the string. An http base would show :443.
     */
    override fun generateEventThumbnailUrl(devId: Int, event: Int): String {
        return generateThumbnailUrl().apply {
            encodedPath("/images/event.php")
            addQueryParameter("id", devId.toString())
            addQueryParameter("key", accessToken)
            addQueryParameter("event", event.toString())
        }.build().toString()
    }

    /**
     * The clip id goes in the clip parameter, alongside the same id and key as the other builders.
     */
    override fun generateClipThumbnailUrl(devId: Int, clipId: Int): String {
        return generateThumbnailUrl().apply {
            encodedPath("/images/clip.php")
            addQueryParameter("id", devId.toString())
            addQueryParameter("key", accessToken)
            addQueryParameter("clip", clipId.toString())
        }.build().toString()
    }

    /**
     * Delegates to the server object, which applies the master ID as a header.
     */
    override fun setInfoHeaderMasterId(masterId: String) {
        server.setInfoHeaderMasterId(masterId)
    }
}
