/*
 * Declares the app's access to Firebase services: a push token, a switch for performance
 * monitoring, fetching remote config, and on-device vision detection. The two bitmap converters
 * produce the YUV byte array and the image metadata that every detector method takes as its pair
 * of inputs, so a caller converts one bitmap with both before calling a detector. Results come
 * back as RxJava Singles, which emit one value or one error. The companion object holds the key
 * strings used to read values from remote config.
 */
package com.zennedex.egloo.domain.provider

import android.graphics.Bitmap

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel
import com.google.firebase.ml.vision.objects.FirebaseVisionObject
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.reactivex.Single

interface FirebaseApiProvider {
    // remote config
    companion object {
        /**
         * Remote config looks values up by exact key string, so these must match the keys defined
         * on the server side character for character.
         */
        const val REMOTE_CONFIG_KEY_COLLECT_MEDIA_TRAFFIC_DISABLE = "collect_media_traffic_disable"
        const val REMOTE_CONFIG_KEY_PERF_DISABLE = "perf_disable"
        const val REMOTE_CONFIG_KEY_USE_BY_PASS_ENDPOINT = "use_by_pass_endpoint"

        /**
         * Three variants of the same setting, one for each of the JP, EN and KR suffixes.
         */
        const val REMOTE_CONFIG_KEY_PLAN_RECORD_DAY_JP = "plan_record_day_jp"
        const val REMOTE_CONFIG_KEY_PLAN_RECORD_DAY_EN = "plan_record_day_en"
        const val REMOTE_CONFIG_KEY_PLAN_RECORD_DAY_KR = "plan_record_day_kr"

        /**
         * Each timeout key is paired with a matching _TYPE key, and each pair also has a variant
         * ending in _d.
         */
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_CLOUD_TIMEOUT = "egloo_viewer_cloud_timeout"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_CLOUD_TIMEOUT_TYPE = "egloo_viewer_cloud_timeout_type"

        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_CLOUD_TIMEOUT_D = "egloo_viewer_cloud_timeout_d"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_CLOUD_TIMEOUT_TYPE_D = "egloo_viewer_cloud_timeout_type_d"

        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_P2P_TIMEOUT = "egloo_viewer_p2p_timeout"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_P2P_TIMEOUT_TYPE = "egloo_viewer_p2p_timeout_type"

        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_P2P_TIMEOUT_D = "egloo_viewer_p2p_timeout_d"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_P2P_TIMEOUT_TYPE_D = "egloo_viewer_p2p_timeout_type_d"

        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_4CH_TIMEOUT = "egloo_viewer_4ch_timeout"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_4CH_TIMEOUT_TYPE = "egloo_viewer_4ch_timeout_type"

        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_4CH_TIMEOUT_D = "egloo_viewer_4ch_timeout_d"
        const val REMOTE_CONFIG_KEY_EGLOO_VIEWER_4CH_TIMEOUT_TYPE_D = "egloo_viewer_4ch_timeout_type_d"

        const val REMOTE_CONFIG_KEY_TUYA_VIEWER_TIMEOUT = "tuya_viewer_timeout"
        const val REMOTE_CONFIG_KEY_TUYA_VIEWER_TIMEOUT_TYPE = "tuya_viewer_timeout_type"

        const val REMOTE_CONFIG_KEY_TUYA_VIEWER_TIMEOUT_D = "tuya_viewer_timeout_d"
        const val REMOTE_CONFIG_KEY_TUYA_VIEWER_TIMEOUT_TYPE_D = "tuya_viewer_timeout_type_d"
    }

    /**
     * Gives one token or one error, with no stream of later token changes.
     */
    fun getPushToken(): Single<String>

    fun enablePerformanceMonitoring(enabled: Boolean)

    /**
     * Pair this with convertBitmapToYUV420SP on the same bitmap, so the metadata describes the
     * bytes handed to a detector.
     */
    fun convertBitmapToImageMeta(bitmap: Bitmap): FirebaseVisionImageMetadata

    fun convertBitmapToYUV420SP(bitmap: Bitmap): ByteArray

    fun recognizeText(yuv: ByteArray, imageMeta: FirebaseVisionImageMetadata): Single<FirebaseVisionText>

    fun detectFace(yuv: ByteArray, imageMeta: FirebaseVisionImageMetadata): Single<List<FirebaseVisionFace>>

    fun scanBarcode(yuv: ByteArray, imageMeta: FirebaseVisionImageMetadata): Single<List<FirebaseVisionBarcode>>

    fun detectObject(yuv: ByteArray, imageMeta: FirebaseVisionImageMetadata): Single<List<FirebaseVisionObject>>

    fun detectLabel(yuv: ByteArray, imageMeta: FirebaseVisionImageMetadata): Single<List<FirebaseVisionImageLabel>>

    /**
     * The Single gives the FirebaseRemoteConfig instance that callers then read using the keys in
     * the companion object.
     */
    fun fetchAndActiveRemoteConfig(): Single<FirebaseRemoteConfig>
}
