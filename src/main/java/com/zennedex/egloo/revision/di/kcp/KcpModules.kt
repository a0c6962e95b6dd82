/*
 * Registers KcpViewModel with Koin, which resolves its single constructor argument through get().
 */
package com.zennedex.egloo.revision.di.kcp

import com.zennedex.egloo.revision.viewmodel.kcp.KcpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val kcpModules = module {
    viewModel { KcpViewModel(get()) }
}
