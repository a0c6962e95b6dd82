/*
 * Lists the five navigation targets of the setup menu, each a singleton object reused on every
 * click.
 */
package com.zennedex.egloo.revision.app.setup.menu

sealed class AppSetupMenuViewState {
    object GoSystemAppSetupPage : AppSetupMenuViewState()
    object Go4chManualPage : AppSetupMenuViewState()
    object GoSnapshotSetupPage : AppSetupMenuViewState()
    object GoDeviceListSetupPage : AppSetupMenuViewState()
    object GoNotiSetupPage : AppSetupMenuViewState()
}
