package com.zennedex.egloo.revision.fourchannel

/**
 * FourChannel 화면에서 사용하는 ViewState
 */
internal sealed class FourChannelEglooViewerViewState {
    // 스냅샷 찍기 성공
    object SaveSnapshotSucceed: FourChannelEglooViewerViewState()

    // 스냅샷 찍기 실패
    object SaveSnapshotFailed: FourChannelEglooViewerViewState()


    // 무응답 타임아웃이 발생
    object NeedReActivated: FourChannelEglooViewerViewState()
}
