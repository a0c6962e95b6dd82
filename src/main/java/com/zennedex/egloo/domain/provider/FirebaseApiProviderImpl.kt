/*
 * Wraps Firebase services behind RxJava Singles and plain calls: push token lookup, Remote Config
 * fetch and activation, performance-collection toggling, and on-device ML Kit vision analysis.
 * Each asynchronous Firebase task is bridged by a Single.create block that emits when the task
 * completes and sends both thrown and reported failures to the emitter. For vision, a caller
 * converts a Bitmap to NV21 bytes with convertBitmapToYUV420SP and to matching metadata with
 * convertBitmapToImageMeta, then passes both to one of the detect, recognize or scan methods.
 * Remote Config is set up when the provider is constructed, while each vision detector is built
 * lazily on first use and then reused.
 */
package com.zennedex.egloo.domain.provider

import android.graphics.Bitmap
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler
import com.google.firebase.ml.vision.objects.FirebaseVisionObject
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetector
import com.google.firebase.ml.vision.objects.FirebaseVisionObjectDetectorOptions
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.domain.R
import io.reactivex.Single

class FirebaseApiProviderImpl : FirebaseApiProvider {

    /**
     * Settings and defaults are applied asynchronously at construction. Develop builds allow a
     * fresh fetch on every call (interval 0), while other builds reuse fetched values for up to
     * 3600 seconds. Defaults come from the remote_config_defaults XML resource.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (!CompileChecker.isBuildTypeDevelop()) 3600L else 0L)
                .build()
        )
        setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Accurate mode with all classifications. The Kotlin lazy delegate, synchronized by default,
     * builds it on the first detectFace call and shares it with later calls.
     */
    private val faceDetector: FirebaseVisionFaceDetector by lazy {
        FirebaseVision.getInstance().getVisionFaceDetector(
            FirebaseVisionFaceDetectorOptions.Builder()
                .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
                .build()
        )
    }

    private val imageLabeler: FirebaseVisionImageLabeler by lazy {
        FirebaseVision.getInstance().onDeviceImageLabeler
    }

    /**
     * Single-image mode treats each frame independently, and multiple objects with coarse
     * classification are reported per image.
     */
    private val objectDetector: FirebaseVisionObjectDetector by lazy {
        FirebaseVision.getInstance().getOnDeviceObjectDetector(
            FirebaseVisionObjectDetectorOptions.Builder()
                .setDetectorMode(FirebaseVisionObjectDetectorOptions.SINGLE_IMAGE_MODE)
                .enableMultipleObjects()
                .enableClassification()
                .build()
        )
    }

    private val textRecognizer: FirebaseVisionTextRecognizer by lazy {
        FirebaseVision.getInstance().onDeviceTextRecognizer
    }

    /**
     * Accepts every barcode format, so scanBarcode needs no format hint.
     */
    private val barcodeDetector: FirebaseVisionBarcodeDetector by lazy {
        FirebaseVision.getInstance().getVisionBarcodeDetector(
            FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_ALL_FORMATS)
                .build()
        )
    }

    /**
     * Single.create runs its block once per subscriber, so each subscription issues a new
     * instance-id request. A successful task with a null result or token fails with
     * KotlinNullPointerException. A failed task without an exception fails with
     * IllegalStateException.
     */
    override fun getPushToken(): Single<String> =
        Single.create { emitter ->
            try {
                FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            task.result?.token?.let {
                                emitter.onSuccess(it)
                            } ?: emitter.onError(KotlinNullPointerException("Task is successful, but token is null."))
                        } else {
                            emitter.tryOnError(task.exception ?: IllegalStateException("Unknown exception."))
                        }
                    }
            } catch (e: Exception) {
                // Catches synchronous failures while obtaining the instance or registering the
                // listener.
                emitter.tryOnError(e)
            }
        }

    /**
     * Emits the shared remoteConfig instance once fetched values are activated, so callers read
     * values straight from it. A failed task that reports no exception becomes
     * IllegalStateException.
     */
    override fun fetchAndActiveRemoteConfig(): Single<FirebaseRemoteConfig> {
        return Single.create { emitter ->
            try {
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onSuccess(remoteConfig)
                        } else {
                            emitter.tryOnError(task.exception ?: IllegalStateException("Unknown exception."))
                        }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }

    override fun enablePerformanceMonitoring(enabled: Boolean) {
        // Sets the flag on the app-wide FirebasePerformance singleton, so it affects collection
        // beyond this provider.
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enabled
    }

    // Writes the Y plane first, then the subsampled chroma as interleaved V and U bytes.
    override fun convertBitmapToYUV420SP(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val frameSize = width * height

        val argb = IntArray(frameSize)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)

        // One luma byte per pixel plus one V and one U byte per 2x2 block; a 4x4 bitmap
        // gives 16 + 4 + 4 = 24 bytes.
        val yuv = ByteArray(frameSize * 3 / 2)
        var yIndex = 0
        var uIndex = frameSize + 1
        // V and U alternate after the luma; for 4x4, vIndex = 16 and uIndex = 17, each
        // advancing by two.
        var vIndex = frameSize
        var i = 0
        for (j in 0 until height) {
            for (k in 0 until width) {
                // The three bytes are masked and then shifted, because and and shr share infix
                // precedence and group from the left. The alpha byte is dropped.
                val rr = argb[i] and 0x00ff0000 shr 16
                val gg = argb[i] and 0x0000ff00 shr 8
                val bb = argb[i] and 0x000000ff shr 0

                // Integer BT.601-style coefficients scaled by 256, with 128 added for rounding
                // before the shift. A white pixel (255, 255, 255) gives y = ((220 * 255 + 128) shr
                // 8) + 16 = 235 and u = v = 128, and black gives y = 16.
                val y = (66 * rr + 129 * gg + 25 * bb + 128 shr 8) + 16
                val u = (-38 * rr - 74 * gg + 112 * bb + 128 shr 8) + 128
                val v = (112 * rr - 94 * gg - 18 * bb + 128 shr 8) + 128

                // Values are clamped to 0..255 before narrowing. toByte keeps the low eight bits,
                // so 235 is stored as the signed byte -21 but reads back as 235 when treated as
                // unsigned.
                yuv[yIndex++] = if (y < 0) 0.toByte() else if (y > 255) 255.toByte() else y.toByte()
                // Chroma is written on even rows where the running pixel index i is even. For the
                // 4x4 case these are i = 0, 2, 8 and 10, which fill the four V slots and four U
                // slots.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uIndex.also { uIndex += 2 }] = if (u < 0) 0.toByte() else if (u > 255) 255.toByte() else u.toByte()
                    yuv[vIndex.also { vIndex += 2 }] = if (v < 0) 0.toByte() else if (v > 255) 255.toByte() else v.toByte()
                }
                i++
            }
        }

        return yuv
    }

    /**
     * Declares NV21, the layout convertBitmapToYUV420SP writes, with the bitmap's dimensions and
     * no rotation. Pass the same bitmap to both methods so the byte length equals width * height *
     * 3 / 2.
     */
    override fun convertBitmapToImageMeta(bitmap: Bitmap): FirebaseVisionImageMetadata {
        return FirebaseVisionImageMetadata.Builder()
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .setWidth(bitmap.width)
            .setHeight(bitmap.height)
            .build()
    }

    override fun detectFace(
        yuv: ByteArray,
        imageMeta: FirebaseVisionImageMetadata
    ): Single<List<FirebaseVisionFace>> =
        Single.create { emitter ->
            try {
                // The bytes are read according to imageMeta. Any exception from building the image
                // or starting detection reaches the emitter through the catch below.
                FirebaseVisionImage.fromByteArray(yuv, imageMeta)
                    .let {
                        // The success and failure listeners complete the Single, and each
                        // subscription runs a new detection on the shared faceDetector.
                        faceDetector.detectInImage(it)
                            .addOnSuccessListener { list -> emitter.onSuccess(list) }
                            .addOnFailureListener { e -> emitter.tryOnError(e) }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

    override fun detectLabel(
        yuv: ByteArray,
        imageMeta: FirebaseVisionImageMetadata
    ): Single<List<FirebaseVisionImageLabel>> =
        Single.create { emitter ->
            try {
                FirebaseVisionImage.fromByteArray(yuv, imageMeta)
                    .let {
                        // Same bridging as detectFace, but it uses the lazily built on-device
                        // labeler, which is created on the first detectLabel call.
                        imageLabeler.processImage(it)
                            .addOnSuccessListener { list -> emitter.onSuccess(list) }
                            .addOnFailureListener { e -> emitter.tryOnError(e) }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

    override fun detectObject(
        yuv: ByteArray,
        imageMeta: FirebaseVisionImageMetadata
    ): Single<List<FirebaseVisionObject>> =
        Single.create { emitter ->
            try {
                FirebaseVisionImage.fromByteArray(yuv, imageMeta)
                    .let {
                        // Detection uses the single-image settings of objectDetector, so repeated
                        // subscriptions on the same frame run fresh analyses.
                        objectDetector.processImage(it)
                            .addOnSuccessListener { list -> emitter.onSuccess(list) }
                            .addOnFailureListener { e -> emitter.tryOnError(e) }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

    override fun recognizeText(
        yuv: ByteArray,
        imageMeta: FirebaseVisionImageMetadata
    ): Single<FirebaseVisionText> =
        Single.create { emitter ->
            try {
                FirebaseVisionImage.fromByteArray(yuv, imageMeta)
                    .let {
                        // Emits one FirebaseVisionText for the whole frame rather than a list.
                        textRecognizer.processImage(it)
                            .addOnSuccessListener { text -> emitter.onSuccess(text) }
                            .addOnFailureListener { e -> emitter.tryOnError(e) }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

    override fun scanBarcode(
        yuv: ByteArray,
        imageMeta: FirebaseVisionImageMetadata
    ): Single<List<FirebaseVisionBarcode>> =
        Single.create { emitter ->
            try {
                FirebaseVisionImage.fromByteArray(yuv, imageMeta)
                    .let {
                        // An empty list, not an error, is emitted when the listener succeeds
                        // without finding a barcode.
                        barcodeDetector.detectInImage(it)
                            .addOnSuccessListener { list -> emitter.onSuccess(list) }
                            .addOnFailureListener { e -> emitter.tryOnError(e) }
                    }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
}
