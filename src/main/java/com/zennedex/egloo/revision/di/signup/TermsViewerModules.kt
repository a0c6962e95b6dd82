/*
 * Registers a Koin module that builds TermsViewerViewModel with a GetTermsUrlUseCase resolved from
 * the Koin container.
 */
package com.zennedex.egloo.revision.di.signup

import com.zennedex.egloo.domain.usecase.webview.GetTermsUrlUseCase
import com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val termsViewerModules = module {
    viewModel {
        TermsViewerViewModel(
                get<GetTermsUrlUseCase>(),
        )
    }
}
