/*
 * Carries one timestamped media packet with an optional BpmInfo. The I-frame and discard flags are
 * derived once at construction. The companion converts timestamps on a 90-per-millisecond clock.
 */
package com.zennedex.egloo.libsdk.mediaplayer.model

class AvPacket(
    val flags: Int,
    val streamIndex: Int,
    val width: Int,
    val height: Int,
    val channels: Int,
    var pts: Long,
    val dts: Long,
    val data: ByteArray,
    val size: Int,
    val bpmInfo: BpmInfo?
) {

    val isIFrame: Boolean = flags == 1

    /**
     * This uses the constructor's pts, so later writes to the var pts leave the flag unchanged.
     */
    val isTrash: Boolean = if (isIFrame) {
        // pts가 0이고 size가 1000보다 작은 I-frame은 무시한다.
        pts == 0L && size < 1000
    } else {
        // pts가 0이고 size가 69인 packet은 무시한다.
        pts == 0L && size == 69
    }

    /**
     * The data bytes are printed as a placeholder, which keeps payloads out of logs.
     */
    override fun toString() = "AvPacket(flags=$flags, streamIndex=$streamIndex, width=$width, height=$height, " +
        "pts=$pts, dts=$dts, data=[...], size=$size, bpmInfo=$bpmInfo)"

    data class BpmInfo(
        val status: Int,
        val bpm: Int,
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    ) {
        override fun toString() =
            "BpmInfo(status=$status, bpm=$bpm, rect=[$left, $top, $right, $bottom]"
    }

    companion object {
        /**
         * There are 90 ticks per millisecond, so pts 9000 gives 9000 / 90 = 100 ms; integer
         * division drops any remainder.
         */
        fun convertPtsToMillis(pts: Long): Long = pts / 90L
        fun convertMillisToPts(millis: Long): Long = millis * 90L
    }
}
