/*
 * Tells Koin how to build the cert info view model and adapter, each from one dependency resolved
 * from the graph.
 */
package com.zennedex.egloo.revision.di.device.setting.certinfo

import com.zennedex.egloo.revision.view.activity.device.setting.certinfo.CertInfoAdapter
import com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val deviceSettingCertInfoModules = module {
    viewModel { CertInfoViewModel(get()) }
    // factory gives every injection a new adapter instance.
    factory {
        CertInfoAdapter(get())
    }
}
