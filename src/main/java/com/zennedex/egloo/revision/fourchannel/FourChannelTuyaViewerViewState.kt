package com.zennedex.egloo.revision.fourchannel

/**
 * FourChannel 화면에서 사용하는 ViewState
 */
internal sealed class FourChannelTuyaViewerViewState {
    // 스냅샷 찍기 성공
    object SaveSnapshotSucceed: FourChannelTuyaViewerViewState()

    // 스냅샷 찍기 실패
    object SaveSnapshotFailed: FourChannelTuyaViewerViewState()


    // 무응답 타임아웃이 발생
    object NeedReActivated: FourChannelTuyaViewerViewState()
}
