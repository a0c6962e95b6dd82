/*
 * Contract for starting and stopping a notification sound preview, implemented by
 * AppSetupNotificationActivity.
 */
package com.zennedex.egloo.revision.app.setup.notification

import com.zennedex.egloo.domain.data.NotiSoundType

interface AppSetupNotificationSoundPlayService {
    fun playNotiSound(notiSoundType: NotiSoundType)
    fun stopNotiSound()
}
