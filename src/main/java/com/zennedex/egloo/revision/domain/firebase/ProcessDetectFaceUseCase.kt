/*
 * Polls a MediaController for snapshots and runs face detection on each one, emitting a Result per
 * poll as an endless Flowable. Each cycle rotates the snapshot by the current angle and picks the
 * detected face nearest the image centre. It crops that face with a 24dp margin and rotates the
 * crop back. Eye-open values are smoothed over the last four successful frames. A failed cycle
 * emits NO_RESULT and clears that history, and repeated failures step the rotation angle by 90
 * degrees so later cycles try another orientation.
 */
package com.zennedex.egloo.revision.domain.firebase

import android.graphics.Bitmap
import android.graphics.Point
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.zennedex.egloo.core.ext.dpToPx
import com.zennedex.egloo.core.ext.distanceTo
import com.zennedex.egloo.core.util.BitmapUtils
import com.zennedex.egloo.domain.provider.FirebaseApiProvider
import com.zennedex.egloo.revision.utils.media.MediaController
import io.reactivex.Flowable
import io.reactivex.Single
import org.koin.dsl.module
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ProcessDetectFaceUseCase(
    private val firebase: FirebaseApiProvider
) {
    companion object {
        val modules = module {
            factory {
                ProcessDetectFaceUseCase(get())
            }
        }
    }

    data class Result(
        val snapshot: Bitmap?,
        val cropSnapshot: Bitmap?,
        val detectFace: List<FirebaseVisionFace>,
        val openEyesProbability: Float, // 평균 눈 뜬 확률
        val smilingProbability: Float
    ) {
        companion object {
            val NO_RESULT = Result(null, null, emptyList(), 0F, 0F)
        }
    }

    private var noFaceCount = 0
    /**
     * Ring buffer of the last four eye-open values, where -1 marks an empty slot that the average
     * skips.
     */
    private var openEyesProbabilityArr = FloatArray(4) { -1f }
    private var openEyesProbabilityArrNextIndex = 0
    private var rotate = 0F


    /**
     * Averages only the filled slots, so [0.8, 0.6, -1, -1] gives 0.7, and an all-empty buffer
     * gives 0.
     */
    private fun getAverageOpenEyesProbability(): Float {
        var sum = 0F
        var count = 0
        openEyesProbabilityArr.forEach {
            if (it >= 0) {
                sum += it
                count++
            }
        }
        return if (count != 0) sum / count else 0F
    }

    private fun addOpenEyesProbability(openEyesProbability: Float) {
        openEyesProbabilityArr[openEyesProbabilityArrNextIndex] = openEyesProbability
        // Wraps after slot 3, so the fifth value overwrites the first.
        if (openEyesProbabilityArrNextIndex == 3) {
            openEyesProbabilityArrNextIndex = 0
        } else openEyesProbabilityArrNextIndex++
    }

    private fun clearOpenEyesProbability() {
        openEyesProbabilityArr.fill(-1F)
        openEyesProbabilityArrNextIndex = 0
    }

    operator fun invoke(mc: MediaController, intervalTime: Long = 250): Flowable<Result> {
        return Single.timer(intervalTime, TimeUnit.MILLISECONDS)
            .flatMap {
                // This error flows into onErrorResumeNext below, so the cycle counts as a failure
                // and emits NO_RESULT.
                return@flatMap if (!mc.isPlaying()) Single.error(IllegalStateException("Media state is not PLAYING."))
                else mc.getSnapshot()
            }
            .flatMap { source ->
                val snapshot = try {
                    // If rotation throws, detection runs on the unrotated source instead.
                    BitmapUtils.rotateBitmap(source, rotate)
                } catch (e: Exception) {
                    source
                }
                val input = firebase.convertBitmapToYUV420SP(snapshot)
                val imageMetadata = firebase.convertBitmapToImageMeta(snapshot)
                return@flatMap firebase.detectFace(input, imageMetadata)
                    .map { detectFace ->
                        val boundFace = searchCenterFace(
                            Point(snapshot.width / 2, snapshot.height / 2),
                            detectFace,
                        )
                        // An empty detection list makes searchCenterFace return null, so this
                        // throws and the cycle is handled as a no-face failure.
                        val faceRect = boundFace!!.boundingBox
                        val cropSnapshot = BitmapUtils.cropBitmap(snapshot, faceRect, 24.dpToPx())
                            ?.let { BitmapUtils.rotateBitmap(it, -rotate) }
                        // 양쪽 눈 중 더 큰 눈 뜬 확률 선택
                        val maxFaceStat = max(boundFace.rightEyeOpenProbability, boundFace.leftEyeOpenProbability)
                        addOpenEyesProbability(maxFaceStat)
                        // The full snapshot is the unrotated source, while the crop has already
                        // been turned back by -rotate.
                        return@map Result(
                            source,
                            cropSnapshot,
                            detectFace,
                            getAverageOpenEyesProbability(),
                            boundFace.smilingProbability,
                        )
                    }
                    .doFinally {
                        snapshot.recycle()
                    }
            }
            .doOnSuccess {
                // Any success resets the consecutive-failure count.
                noFaceCount = 0
            }
            .onErrorResumeNext { e ->
                noFaceCount++
                if (noFaceCount >= 4) {
                    // Cycles the angle 0, 90, 180, 270, 0. Since the count is only reset on
                    // success, every failure after the fourth rotates again.
                    if (rotate < 270F) {
                        rotate += 90F
                    } else rotate = 0F
                }
                clearOpenEyesProbability()
                // Replacing the error with a value keeps the chain alive so repeat() starts the
                // next timed cycle.
                Single.just(Result.NO_RESULT)
            }
            .repeat()
    }

    /**
     * 중심점에서 가장 가까운 얼굴
     */
    private fun searchCenterFace(centerPos: Point, faceArr: List<FirebaseVisionFace>): FirebaseVisionFace? {
        var recentFace: FirebaseVisionFace? = null
        var recentDistance = 0.0
        faceArr.forEach { face ->
            val distance = centerPos.distanceTo(Point(face.boundingBox.centerX(), face.boundingBox.centerY()))
            // The first face is always taken, and a later face replaces it only if it is strictly
            // closer, so ties keep the earlier face.
            if (recentFace == null || recentDistance > distance) {
                recentFace = face
                recentDistance = distance
            }
        }
        return recentFace
    }

}
