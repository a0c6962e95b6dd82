package com.zennedex.egloo.revision.fourchannel

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.revision.fourchannel.model.AssignData

/**
 * FourChannel 화면에서 사용하는 ViewState
 */
internal sealed class FourChannelViewState {
    // 초기값 로드 등 기본 작업 완료
    class DataLoadFinish(val assignData: List<AssignData>, val assignIds: List<String?>): FourChannelViewState()

    // 배정 요청
    class AssignDevice(val activeContainerIndex: Int, val assignData: AssignData): FourChannelViewState()

    // Container Clicked. Show assign/setupvideo menu dialog
    class ClickedAssignDeviceMenu(val ch: Int): FourChannelViewState()
    /**
     * Plain classes, not data classes, so two events for the same ch are never equal and a
     * repeated click stays a distinct value.
     */
    class ClickedSetupVideoMenu(val ch: Int): FourChannelViewState()

    // 응급 전화 화면으로 이동
    object GoToEmergencyCallPage: FourChannelViewState()

    // 클립 화면으로 이동
    class GoToClipPage(val ch: Int): FourChannelViewState()
    // 이벤트 화면으로 이동
    class GoToEventPage(val ch: Int): FourChannelViewState()
    // 셋업 화면으로 이동
    class GoToSetupPage(val ch: Int): FourChannelViewState()
    // 이전 화면으로 이동
    object GoToBack: FourChannelViewState()

    // 스냅샷을 찍으려 함
    class SaveSnapshot(val ch: Int): FourChannelViewState()
    // 스냅샷 찍기 성공
    object SaveSnapshotSucceed: FourChannelViewState()
    // 스냅샷 찍기 실패
    object SaveSnapshotFailed: FourChannelViewState()


    // 저성능 단말 감지
    object DetectLowPerformance: FourChannelViewState()


    // 무응답 타임아웃이 발생
    object NoTouchTimeout: FourChannelViewState()
    /**
     * Unlike NoTouchTimeout, this targets a single channel, given by ch.
     */
    class NeedReActivated(val ch: Int): FourChannelViewState()


    // 해당 콘텐츠를 풀스크린 형태로 감상할 수 있도록 합니다.
    class StartFullScreenMode(val ch: Int): FourChannelViewState()
    /**
     * Ends the full-screen mode started by StartFullScreenMode for the same ch.
     */
    class EndFullScreenMode(val ch: Int): FourChannelViewState()


    // 배정 디바이스 Video 설정을 로드하는 데 성공
    class LoadSetupVideoSucceed(val ch: Int, val vstream: CommonResponse.Vstream): FourChannelViewState()
    // 배정 디바이스 Video 설정을 로드하는 데 실패
    class LoadSetupVideoFailed(val t: Throwable): FourChannelViewState()
    // 배정 디바이스 Video 설정을 업데이트하는 데 실패
    class SaveSetupVideoFailed(val t: Throwable): FourChannelViewState()


    // 현재 설정 값으로 콘텐츠의 음소거 상태를 적용합니다.
    class UpdateMute(val ch: Int): FourChannelViewState()
}
