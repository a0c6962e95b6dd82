package com.zennedex.egloo.revision.device.clip.cloud.data

import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.provider.ResourceProvider

import org.joda.time.DateTimeZone

/**
 * Only constructor properties take part in equals/hashCode, so name, status and progress changes
 * never affect equality.
 */
data class ClipInfo(private val devName: String, private val email: String, private val camClip: SvcpResponse.CamClip) {
    //서버에서 내려온 clip id
    val id: Int = camClip.id
    //clip 이름
    var name: String = camClip.name
    //버튼 상태를 제어하는 변수 CLIP_DOWNLOAD_STATUS_XXX형태로 Status를 가진다. default는 NONE
    var status: String = "CLIP_DOWNLOAD_STATUS_NONE"
    //다운로드 진행률(%)
    var progress: Int = 0

    /** 만료일자(camClip의 expired)를 디스플레이 용도로 변환 */
    fun getDisplayExpiredDate(devTz: DateTimeZone): String {
        // The server-format expiry is shown in the device's time zone, not the phone's.
        return DateUtils.convertFmt(camClip.expired, DateUtils.FMT_SERVER, DateUtils.FMT_DATE_CLIP_EXPIRED.withZone(devTz))
    }

    //status에 맞는 버튼 문구를 리소스(R.string.XXX)에서 가져온다
    fun getDisplayStatus(res: ResourceProvider): String {
        return when (status) {
        // 신규 다운로드 버튼
            "CLIP_DOWNLOAD_STATUS_NONE" -> res.getString(R.string.clipconfig_download_button)
        //다운로드 진행 중
            "CLIP_DOWNLOAD_STATUS_DOWNLOADING" -> res.getString(R.string.cliplist_current_download, "$progress%")
        //다운로드 대기 중
            "CLIP_DOWNLOAD_STATUS_READY" -> res.getString(R.string.clipconfig_wait_download)
        //다운로드 완료
            "CLIP_DOWNLOAD_STATUS_COMPLETE" -> res.getString(R.string.cliplist_complete_download)
            else -> res.getString(R.string.clipconfig_download_button)
        }
    }
}
