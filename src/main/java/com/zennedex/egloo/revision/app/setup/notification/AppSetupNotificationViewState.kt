/*
 * States the notification setup screen passes through: loading and saving each end in success or a
 * failure carrying its Throwable, plus a request to open system settings.
 */
package com.zennedex.egloo.revision.app.setup.notification

sealed class AppSetupNotificationViewState {
    object DataLoading: AppSetupNotificationViewState()
    class DataLoadFail(val error: Throwable): AppSetupNotificationViewState()
    object DataLoadSucceed: AppSetupNotificationViewState()

    object DataSaving: AppSetupNotificationViewState()
    class DataSaveFail(val error: Throwable): AppSetupNotificationViewState()
    object DataSaveSucceed: AppSetupNotificationViewState()

    object GoSystemSetup : AppSetupNotificationViewState()
}
