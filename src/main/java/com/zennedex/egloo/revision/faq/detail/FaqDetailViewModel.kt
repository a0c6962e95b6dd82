/*
 * Fetches one FAQ entry through the use case on the IO scheduler and publishes the result on the
 * UI scheduler as LiveData: title, content and a load outcome state. Each load shows a root
 * progress bar, and both callbacks hide it. The subscription is registered with addDisposable. The
 * companion holds a Koin module that builds this view model with its use case.
 */
package com.zennedex.egloo.revision.faq.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.revision.domain.faq.GetFaqInfoUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.HttpException
import timber.log.Timber

class FaqDetailViewModel(private val getFaqInfoUseCase: GetFaqInfoUseCase) : BaseAacViewModel() {
    private val _viewState = MutableLiveData<FaqDetailViewState>()
    val viewState: LiveData<FaqDetailViewState> = _viewState

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _content = MutableLiveData<String>()
    val content: LiveData<String> = _content

    fun loadData(faqId: Int) {
        // Every path that ends the load, success or error, hides this bar again.
        showRootProgressBar()
        addDisposable(
            getFaqInfoUseCase(faqId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    Timber.i("Data load succeed : $it")
                    hideRootProgressBar()
                    // The success state is set before title and content, so observers of viewState
                    // see it first.
                    _viewState.value = FaqDetailViewState.DataLoadSucceed

                    _title.value = it.title
                    _content.value = it.content
                }, {
                    Timber.e(it)
                    hideRootProgressBar()

                    // HTTP 204: request succeeded but there is no content
                    if (it is HttpException && it.code() == 204) {
                        _viewState.value = FaqDetailViewState.DataLoadSucceedButEmpty
                    } else {
                        // Any other error, including other HTTP codes, is wrapped with its
                        // throwable.
                        _viewState.value = FaqDetailViewState.DataLoadFailed(it)
                    }
                })
        )
    }

    companion object {
        private const val TAG = "FaqDetailViewModel"

        /**
         * Supplies FaqDetailViewModel to the activity's viewModel() delegate; get() resolves
         * GetFaqInfoUseCase from the same container.
         */
        val modules = module(override = false, createdAtStart = false) {
            viewModel {
                FaqDetailViewModel(get())
            }
        }
    }
}
