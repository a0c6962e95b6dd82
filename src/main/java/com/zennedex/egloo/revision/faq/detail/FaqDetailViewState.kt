/*
 * Three outcomes of a FAQ detail load; only the failure carries its error.
 */
package com.zennedex.egloo.revision.faq.detail

sealed class FaqDetailViewState {
    object DataLoadSucceedButEmpty : FaqDetailViewState()
    class DataLoadFailed(val error: Throwable) : FaqDetailViewState()
    object DataLoadSucceed : FaqDetailViewState()
}
