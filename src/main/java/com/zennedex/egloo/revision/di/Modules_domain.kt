/*
 * Collects the Koin dependency-injection modules for the domain layer into one list, so they can
 * be handed to Koin together when the app starts. Each entry is the `modules` property of one use
 * case. The last entry comes from `PtControlProcessor`. The inline headings only group entries for
 * reading; the list keeps the order written here. The list holds only `Module` references; what
 * each one binds is defined by its owning class, not in this file.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.processor.PtControlProcessor
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.GetDevicesUseCase
import com.zennedex.egloo.domain.usecase.GetLastLoadedDeviceUseCase
import com.zennedex.egloo.domain.usecase.GetMqttUrlUseCase
import com.zennedex.egloo.domain.usecase.GetTuyaDevicesUseCase
import com.zennedex.egloo.domain.usecase.SaveDevicesUseCase
import com.zennedex.egloo.domain.usecase.SendBugReportUseCase
import com.zennedex.egloo.domain.usecase.SetLastLoadedDeviceUseCase
import com.zennedex.egloo.domain.usecase.config.GetButtonLayoutConfigUseCase
import com.zennedex.egloo.domain.usecase.config.SetButtonLayoutConfigUseCase
import com.zennedex.egloo.domain.usecase.device.DeviceDebugMessageUseCase
import com.zennedex.egloo.domain.usecase.device.GetDeviceDirectAvailableTypeUseCase
import com.zennedex.egloo.domain.usecase.device.GetDirectClimateInfoUseCase
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDeviceFieldUseCase
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicePwdTokenUseCase
import com.zennedex.egloo.domain.usecase.device.ManualUpdateDevicesFieldUseCase
import com.zennedex.egloo.domain.usecase.device.PingRelayUseCase
import com.zennedex.egloo.domain.usecase.device.SendDirectPtzUseCase
import com.zennedex.egloo.domain.usecase.device.StartRelayUseCase
import com.zennedex.egloo.domain.usecase.device.UpdateDeviceSocketInfoUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceCurrentPlanUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDevicePlanListUseCase
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceWaitingPlanListUseCase
import com.zennedex.egloo.domain.usecase.device.plan.SetDevicePlanUseCase
import com.zennedex.egloo.domain.usecase.device.reg.RegisterDeviceUseCase
import com.zennedex.egloo.domain.usecase.device.reg.token.GetDeviceRegTokenStatusUseCase
import com.zennedex.egloo.domain.usecase.device.reg.token.GetDeviceRegTokenUseCase
import com.zennedex.egloo.domain.usecase.firebase.GetRemoteConfigUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUseCase
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceLiveAvailableUseCase
import com.zennedex.egloo.domain.usecase.remote.DeleteEglooDiyBtnUseCase
import com.zennedex.egloo.domain.usecase.remote.DeleteEglooRemoteUseCase
import com.zennedex.egloo.domain.usecase.remote.DeleteRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.GetAirConditionerCodeIdUseCase
import com.zennedex.egloo.domain.usecase.remote.GetAirConditionerModeRulesUseCase
import com.zennedex.egloo.domain.usecase.remote.GetEglooDIYUseCase
import com.zennedex.egloo.domain.usecase.remote.GetIrCodeIdByKeyNameUseCase
import com.zennedex.egloo.domain.usecase.remote.GetIrInfoUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteBrandUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteCategoryUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteCodeUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteInfoUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteModelUseCase
import com.zennedex.egloo.domain.usecase.remote.GetRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.ModifyEglooDiyBtnUseCase
import com.zennedex.egloo.domain.usecase.remote.ModifyEglooRemoteUseCase
import com.zennedex.egloo.domain.usecase.remote.ModifyRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.RegisterDiyButtonUseCase
import com.zennedex.egloo.domain.usecase.remote.RegisterRemoteScheduleUseCase
import com.zennedex.egloo.domain.usecase.remote.SendAirConditionerCommandUseCase
import com.zennedex.egloo.domain.usecase.remote.SendDiyCodeUseCase
import com.zennedex.egloo.domain.usecase.remote.SendDiyStartUseCase
import com.zennedex.egloo.domain.usecase.remote.SendIrCodeUseCase
import com.zennedex.egloo.domain.usecase.remote.StartIrReceiveUseCase
import com.zennedex.egloo.domain.usecase.smartir.GetDeviceIrListUseCase
import com.zennedex.egloo.domain.usecase.smartir.GetIrBrandListUseCase
import com.zennedex.egloo.domain.usecase.smartir.GetIrCategoryUseCase
import com.zennedex.egloo.domain.usecase.smartir.PutRemoteUseCase
import com.zennedex.egloo.domain.usecase.token.CheckExpiredTokenUseCase
import com.zennedex.egloo.domain.usecase.token.CheckIsLoginTokenUseCase
import com.zennedex.egloo.domain.usecase.token.ClearTokenUseCase
import com.zennedex.egloo.domain.usecase.token.GetAccpTokenUseCase
import com.zennedex.egloo.domain.usecase.token.GetSvcpTokenUseCase
import com.zennedex.egloo.domain.usecase.token.SetAccpTokenUseCase
import com.zennedex.egloo.domain.usecase.token.SetSvcpTokenUseCase
import com.zennedex.egloo.domain.usecase.token.UpdateTokenUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.AddTuyaInfraredTimerUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.ChangeTuyaInfraredTimerStatusUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.DeleteTuyaDeviceScheduleWithDeviceIdUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.DeleteTuyaDeviceScheduleWithGroupIdUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.DeleteTuyaDeviceScheduleWithRemoteIdUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.DeleteTuyaInfraredTimerUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.GetTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.GetTuyaInfraredTimersUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.ModifyTuyaInfraredTimerUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.PutTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.UpdateTuyaDeviceScheduleUseCase
import com.zennedex.egloo.domain.usecase.tuya.infrared.UpdateTuyaScheduleNameUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.AddNormalTuyaRemoteUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.DeleteDIYBtnUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.DeleteRemoteUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetInfraredsCategoriesBrandsUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetInfraredsModelUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetLearningCodeUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetTuyaAcRemoteRulesUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetTuyaDIYRulesUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetTuyaRemoteListUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.GetTuyaRemoteRulesUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.RenameTuyaRemoteUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SaveTuyaRemoteDIYUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTestRawCommandUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaAcCommandUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaAcScenesUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaAcValueCommandUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaCommonSignalUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaDIYSignalUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SendTuyaTestSignalUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.SetLearningStatusUseCase
import com.zennedex.egloo.domain.usecase.tuyacloud.UpdateTuyaRemoteDIYUseCase
import com.zennedex.egloo.domain.usecase.user.ChangePasswordUseCase
import com.zennedex.egloo.domain.usecase.user.CheckDuplicateByEmailUseCase
import com.zennedex.egloo.domain.usecase.user.CheckLanguageUseCase
import com.zennedex.egloo.domain.usecase.user.GetAccountUseCase
import com.zennedex.egloo.domain.usecase.user.GetEmergencyCallListUseCase
import com.zennedex.egloo.domain.usecase.user.GetNoticeUseCase
import com.zennedex.egloo.domain.usecase.user.LoginUseCase
import com.zennedex.egloo.domain.usecase.user.LogoutUseCase
import com.zennedex.egloo.domain.usecase.user.ModifyAccountUseCase
import com.zennedex.egloo.domain.usecase.user.ResetPasswordUseCase
import com.zennedex.egloo.domain.usecase.user.SetEmergencyCallListUseCase
import com.zennedex.egloo.domain.usecase.user.auth.AllowAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.BlockAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.ChangeMasterUseCase
import com.zennedex.egloo.domain.usecase.user.auth.DeleteAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.GetAuthListUseCase
import com.zennedex.egloo.domain.usecase.user.auth.GetAuthSettingUseCase
import com.zennedex.egloo.domain.usecase.user.auth.ModifyAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.RegisterMasterUseCase
import com.zennedex.egloo.domain.usecase.user.auth.RejectAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.RequestAuthUseCase
import com.zennedex.egloo.domain.usecase.user.auth.ResetMasterUseCase
import com.zennedex.egloo.domain.usecase.user.auth.SetAuthSettingUseCase
import com.zennedex.egloo.domain.usecase.user.auth.UnblockAuthUseCase
import com.zennedex.egloo.domain.usecase.webview.GetKcpUrlUseCase
import com.zennedex.egloo.domain.usecase.webview.GetLoginHistoryUrlUseCase
import com.zennedex.egloo.domain.usecase.webview.GetNoticeUrlUseCase
import com.zennedex.egloo.domain.usecase.webview.GetPaymentUrlUseCase
import com.zennedex.egloo.domain.usecase.webview.GetTermsUrlUseCase
import com.zennedex.egloo.revision.domain.GetDeviceEventPlayUrlUseCase
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.revision.domain.app.CheckNeedUpdateUseCase
import com.zennedex.egloo.revision.domain.app.CopyTmpVideoFileAssetToLocalUseCase
import com.zennedex.egloo.revision.domain.app.GetAppConnectedLteUseCase
import com.zennedex.egloo.revision.domain.app.GetAppLoginInfoUseCase
import com.zennedex.egloo.revision.domain.app.GetDeviceListInfoUseCase
import com.zennedex.egloo.revision.domain.app.GetPushInfoUseCase
import com.zennedex.egloo.revision.domain.app.InsertMediaTrafficUseCase
import com.zennedex.egloo.revision.domain.app.RecordMediaTrafficUseCase
import com.zennedex.egloo.revision.domain.app.ResetNetworkClientUseCase
import com.zennedex.egloo.revision.domain.app.SetDeviceListInfoUseCase
import com.zennedex.egloo.revision.domain.app.SetPushTokenUseCase
import com.zennedex.egloo.revision.domain.app.UploadMediaTrafficUseCase
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.device.ClearDeviceTimelineUseCase
import com.zennedex.egloo.revision.domain.device.DeleteDeviceUseCase
import com.zennedex.egloo.revision.domain.device.DeviceBabyModeUseCase
import com.zennedex.egloo.revision.domain.device.DeviceBwdUseCase
import com.zennedex.egloo.revision.domain.device.DeviceDoorLockUseCase
import com.zennedex.egloo.revision.domain.device.FormatDeviceMemoryUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceLiveUrlUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceP2pInfoUseCase
import com.zennedex.egloo.revision.domain.device.GetDevicePlaybackUrlUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSavedThumbnailUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSearchTimelineUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupRawUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceTimelineUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceWifiListUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceWifiSensitivityUseCase
import com.zennedex.egloo.revision.domain.device.LoadDeviceTimelineUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceAlarmOnOffUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceModeOnOffUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceResetUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupRawUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceWifiUseCase
import com.zennedex.egloo.revision.domain.device.StartDeviceFirmwareUpdateUseCase
import com.zennedex.egloo.revision.domain.device.StartDeviceWifiUpdateUseCase
import com.zennedex.egloo.revision.domain.device.UpdateDeviceManualUseCase
import com.zennedex.egloo.revision.domain.device.attachment.CloseDeviceDoorlockUseCase
import com.zennedex.egloo.revision.domain.device.attachment.DeleteDeviceAttachmentUseCase
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentLinkListUseCase
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentStatusUseCase
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentSupportListUseCase
import com.zennedex.egloo.revision.domain.device.attachment.LinkDeviceAttachmentUseCase
import com.zennedex.egloo.revision.domain.device.attachment.OpenDeviceDoorlockUseCase
import com.zennedex.egloo.revision.domain.device.cloud.DeleteDeviceCloudClipUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GenerateDeviceCloudClipUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipDownloadUrlUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipInfoUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipListUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudEventListUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudNormalTimelineUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudThumbnailUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudTimelineUseCase
import com.zennedex.egloo.revision.domain.device.cloud.PutDeviceCloudClipNameUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectBwdUrlUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectFileDownloadUrlUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecDateListUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecFileInfoUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectSearchNextFileInfoUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectTimelineUseCase
import com.zennedex.egloo.revision.domain.device.share.AddDeviceSharedUseCase
import com.zennedex.egloo.revision.domain.device.share.DeleteDeviceSharedUseCase
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedAuthInfoListUseCase
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedListUseCase
import com.zennedex.egloo.revision.domain.device.share.GetDeviceSharedUseCase
import com.zennedex.egloo.revision.domain.device.share.ModifyDeviceSharedUseCase
import com.zennedex.egloo.revision.domain.device.thumbnail.GetDeviceClipThumbnailUrlUseCase
import com.zennedex.egloo.revision.domain.device.thumbnail.GetDeviceEventThumbnailUrlUseCase
import com.zennedex.egloo.revision.domain.faq.GetFaqInfoUseCase
import com.zennedex.egloo.revision.domain.firebase.ProcessDetectFaceUseCase
import com.zennedex.egloo.revision.domain.setup.app.notification.GetNotiInfoUseCase
import com.zennedex.egloo.revision.domain.setup.app.notification.SetNotiInfoUseCase
import com.zennedex.egloo.revision.domain.tuya.DeleteTuyaDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.DeleteTuyaSharedDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.DisableTuyaDeviceOSDIfEnableUseCase
import com.zennedex.egloo.revision.domain.tuya.FormatTuyaDeviceSetupSdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaApiIpcConfigUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceIndicatorUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupEventUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupSdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupVideoAudioUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceWifiSignalLevelUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaQrCodeModeActivatorUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaRoomIdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaSmartModeActivatorUseCase
import com.zennedex.egloo.revision.domain.tuya.RegisterTuyaUserUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceIndicatorUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceNameUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupEventUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupVideoAudioUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaRoomIdUseCase
import org.koin.core.module.Module

@Suppress("unused")
val modules_domain: List<Module> = listOf(
    GetRemoteConfigUseCase.modules,

    // Tmp file
    CopyTmpVideoFileAssetToLocalUseCase.modules,

    // App
    ResetNetworkClientUseCase.modules,
    GetAppLoginInfoUseCase.modules,
    SetPushTokenUseCase.modules,
    GetPushInfoUseCase.modules,
    BlockPushUseCase.modules,

    // Login
    LoginUseCase.modules,
    LogoutUseCase.modules,

    // Token
    GetAccpTokenUseCase.modules,
    SetAccpTokenUseCase.modules,
    GetSvcpTokenUseCase.modules,
    SetSvcpTokenUseCase.modules,
    UpdateTokenUseCase.modules,
    ClearTokenUseCase.modules,
    CheckIsLoginTokenUseCase.modules,
    CheckExpiredTokenUseCase.modules,

    // Config
    GetNotiInfoUseCase.modules,
    SetNotiInfoUseCase.modules,

    // Service
    GetTermsUrlUseCase.modules,
    GetKcpUrlUseCase.modules,
    GetNoticeUrlUseCase.modules,
    GetPaymentUrlUseCase.modules,

    // View
    SetDeviceListInfoUseCase.modules,
    GetDeviceListInfoUseCase.modules,

    GetFaqInfoUseCase.modules,

    // Setup
    CheckNeedUpdateUseCase.modules,

    // Device
    SetDeviceUseCase.modules,
    SetDeviceResetUseCase.modules,
    SetDeviceModeOnOffUseCase.modules,
    SetDeviceAlarmOnOffUseCase.modules,
    DeviceBwdUseCase.modules,
    GetDeviceEventThumbnailUrlUseCase.modules,
    GetDeviceClipThumbnailUrlUseCase.modules,
    GetDeviceEventPlayUrlUseCase.modules,
    GetDeviceSavedThumbnailUseCase.modules,
    GetDeviceLiveUrlUseCase.modules,
    GetDevicePlaybackUrlUseCase.modules,
    GetDeviceSearchTimelineUseCase.modules,
    GetDeviceP2pInfoUseCase.modules,
    GetDeviceCloudRecDurationUseCase.modules,
    GetDeviceCloudTimelineUseCase.modules,
    ClearDeviceTimelineUseCase.modules,
    GetDeviceCloudNormalTimelineUseCase.modules,
    GetDeviceCloudThumbnailUseCase.modules,
    GetDeviceSetupUseCase.modules,
    GetDeviceSetupRawUseCase.modules,
    SetDeviceSetupUseCase.modules,
    SetDeviceSetupRawUseCase.modules,
    DeviceBabyModeUseCase.modules,
    DeviceDoorLockUseCase.modules,
    DeleteDeviceUseCase.modules,
    StartDeviceWifiUpdateUseCase.modules,
    GetDeviceWifiListUseCase.modules,
    SetDeviceWifiUseCase.modules,
    StartDeviceFirmwareUpdateUseCase.modules,
    RecordMediaTrafficUseCase.modules,
    InsertMediaTrafficUseCase.modules,
    UploadMediaTrafficUseCase.modules,
    GetDeviceCloudEventListUseCase.modules,
    GetDeviceCloudClipListUseCase.modules,
    FormatDeviceMemoryUseCase.modules,
    GetDeviceAttachmentSupportListUseCase.modules,
    GetDeviceAttachmentLinkListUseCase.modules,
    GetDeviceAttachmentStatusUseCase.modules,
    LinkDeviceAttachmentUseCase.modules,
    DeleteDeviceAttachmentUseCase.modules,
    OpenDeviceDoorlockUseCase.modules,
    CloseDeviceDoorlockUseCase.modules,
    GetAppConnectedLteUseCase.modules,
    GetDeviceRecDurationUseCase.modules,
    GetDeviceTimelineUseCase.modules,
    LoadDeviceTimelineUseCase.modules,
    GetDeviceCloudClipUseCase.modules,
    PutDeviceCloudClipNameUseCase.modules,
    GetDeviceCloudClipDownloadUrlUseCase.modules,
    DeleteDeviceCloudClipUseCase.modules,
    GetDeviceHttpAvailableUseCase.modules,
    GetDeviceLiveAvailableUseCase.modules,
    GetDeviceHttpAvailableUrlInfoUseCase.modules,
    GetDeviceDirectRecDateListUseCase.modules,
    GetDeviceDirectRecFileInfoUseCase.modules,
    GetDeviceDirectRecDurationUseCase.modules,
    GetDeviceDirectFileDownloadUrlUseCase.modules,
    GetDeviceDirectBwdUrlUseCase.modules,
    GetDeviceDirectSearchNextFileInfoUseCase.modules,
    GetDeviceDirectTimelineUseCase.modules,
    GetDeviceDirectAvailableTypeUseCase.modules,

    // Tuya
    GetTuyaQrCodeModeActivatorUseCase.modules,
    GetTuyaDeviceUseCase.modules,
    DeleteTuyaDeviceUseCase.modules,
    DeleteTuyaSharedDeviceUseCase.modules,
    SetTuyaDeviceNameUseCase.modules,
    GetTuyaDeviceWifiSignalLevelUseCase.modules,
    GetTuyaApiIpcConfigUseCase.modules,
    GetTuyaSmartModeActivatorUseCase.modules,
    DisableTuyaDeviceOSDIfEnableUseCase.modules,
    RegisterTuyaUserUseCase.modules,
    SetTuyaDeviceIndicatorUseCase.modules,
    GetTuyaDeviceIndicatorUseCase.modules,
    GetTuyaDeviceSetupVideoAudioUseCase.modules,
    SetTuyaDeviceSetupVideoAudioUseCase.modules,
    GetTuyaDeviceSetupEventUseCase.modules,
    SetTuyaDeviceSetupEventUseCase.modules,
    GetTuyaDeviceSetupSdUseCase.modules,
    FormatTuyaDeviceSetupSdUseCase.modules,
    SetTuyaRoomIdUseCase.modules,
    GetTuyaRoomIdUseCase.modules,
    GetDeviceCloudClipInfoUseCase.modules,
    GenerateDeviceCloudClipUseCase.modules,

    ProcessDetectFaceUseCase.modules,
    ViewerTimeoutUseCase.modules,

    // Device's share
    GetDeviceSharedListUseCase.modules,
    GetDeviceSharedAuthInfoListUseCase.modules,
    AddDeviceSharedUseCase.modules,
    ModifyDeviceSharedUseCase.modules,
    GetDeviceSharedUseCase.modules,
    DeleteDeviceSharedUseCase.modules,

    GetDeviceWifiSensitivityUseCase.modules,

    //Room
    GetDevicesUseCase.modules,
    GetDeviceUseCase.modules,
    SaveDevicesUseCase.modules,
    GetLastLoadedDeviceUseCase.modules,
    SetLastLoadedDeviceUseCase.modules,

    //Relay
    StartRelayUseCase.modules,
    PingRelayUseCase.modules,

    ManualUpdateDevicePwdTokenUseCase.modules,
    ManualUpdateDeviceFieldUseCase.modules,
    ManualUpdateDevicesFieldUseCase.modules,

    // Account
    GetNoticeUseCase.modules,
    ChangePasswordUseCase.modules,
    ResetPasswordUseCase.modules,
    CheckLanguageUseCase.modules,
    CheckDuplicateByEmailUseCase.modules,
    GetAccountUseCase.modules,
    ModifyAccountUseCase.modules,
    GetEmergencyCallListUseCase.modules,
    SetEmergencyCallListUseCase.modules,

    // Auth
    RegisterMasterUseCase.modules,
    ResetMasterUseCase.modules,
    ChangeMasterUseCase.modules,
    RequestAuthUseCase.modules,
    DeleteAuthUseCase.modules,
    AllowAuthUseCase.modules,
    RejectAuthUseCase.modules,
    ModifyAuthUseCase.modules,
    BlockAuthUseCase.modules,
    UnblockAuthUseCase.modules,
    GetAuthListUseCase.modules,
    GetAuthSettingUseCase.modules,
    SetAuthSettingUseCase.modules,

    // Register
    GetDeviceRegTokenUseCase.modules,
    GetDeviceRegTokenStatusUseCase.modules,
    RegisterDeviceUseCase.modules,

    // Plan
    GetDevicePlanListUseCase.modules,
    SetDevicePlanUseCase.modules,
    GetDeviceCurrentPlanUseCase.modules,
    GetDeviceWaitingPlanListUseCase.modules,

    GetLoginHistoryUrlUseCase.modules,
    GetTuyaDevicesUseCase.modules,

    GetMqttUrlUseCase.modules,
    SendBugReportUseCase.modules,
    UpdateDeviceManualUseCase.modules,

    GetRemoteCategoryUseCase.modules, GetRemoteBrandUseCase.modules,
    GetIrInfoUseCase.modules, GetRemoteModelUseCase.modules, GetRemoteCodeUseCase.modules,
    GetRemoteInfoUseCase.modules, DeleteEglooRemoteUseCase.modules, ModifyEglooRemoteUseCase.modules,
    SendIrCodeUseCase.modules, StartIrReceiveUseCase.modules, RegisterDiyButtonUseCase.modules,
    GetIrCodeIdByKeyNameUseCase.modules, SendDiyStartUseCase.modules, GetEglooDIYUseCase.modules,
    SendDiyCodeUseCase.modules, DeleteEglooDiyBtnUseCase.modules, ModifyEglooDiyBtnUseCase.modules,
    GetRemoteScheduleUseCase.modules, RegisterRemoteScheduleUseCase.modules, ModifyRemoteScheduleUseCase.modules,
    DeleteRemoteScheduleUseCase.modules,

    GetAirConditionerModeRulesUseCase.modules,
    GetAirConditionerCodeIdUseCase.modules,
    SendAirConditionerCommandUseCase.modules,

    AddNormalTuyaRemoteUseCase.modules,
    DeleteRemoteUseCase.modules,
    SendTestRawCommandUseCase.modules,
    SendTuyaTestSignalUseCase.modules,
    DeleteDIYBtnUseCase.modules,
    GetTuyaRemoteListUseCase.modules,
    GetInfraredsCategoriesBrandsUseCase.modules,
    GetInfraredsModelUseCase.modules,
    SetLearningStatusUseCase.modules,
    UpdateTuyaRemoteDIYUseCase.modules,
    GetTuyaRemoteRulesUseCase.modules,
    GetTuyaDIYRulesUseCase.modules,
    SaveTuyaRemoteDIYUseCase.modules,
    RenameTuyaRemoteUseCase.modules,
    GetLearningCodeUseCase.modules,
    GetTuyaAcRemoteRulesUseCase.modules,
    SendTuyaAcScenesUseCase.modules,
    SendTuyaCommonSignalUseCase.modules,
    SendTuyaDIYSignalUseCase.modules,
    SendTuyaAcCommandUseCase.modules,
    SendTuyaAcValueCommandUseCase.modules,

    GetTuyaInfraredTimersUseCase.modules, AddTuyaInfraredTimerUseCase.modules, ModifyTuyaInfraredTimerUseCase.modules,
    DeleteTuyaInfraredTimerUseCase.modules, ChangeTuyaInfraredTimerStatusUseCase.modules, PutTuyaDeviceScheduleUseCase.modules,
    GetTuyaDeviceScheduleUseCase.modules, DeleteTuyaDeviceScheduleWithGroupIdUseCase.modules, DeleteTuyaDeviceScheduleWithDeviceIdUseCase.modules,
    DeleteTuyaDeviceScheduleWithRemoteIdUseCase.modules, UpdateTuyaDeviceScheduleUseCase.modules, UpdateTuyaScheduleNameUseCase.modules,
    DeviceDebugMessageUseCase.modules, UpdateDeviceSocketInfoUseCase.modules, GetButtonLayoutConfigUseCase.modules,
    SetButtonLayoutConfigUseCase.modules, SendDirectPtzUseCase.modules, GetDirectClimateInfoUseCase.modules,
    GetDeviceIrListUseCase.modules,PutRemoteUseCase.modules,GetIrCategoryUseCase.modules, GetIrBrandListUseCase.modules,

    PtControlProcessor.modules
)
