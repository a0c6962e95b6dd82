/*
 * Fetches FAQ content from the accp server in the device's language and reduces the response to a
 * title and contents pair. The FaqType overload only forwards its faqId, and the Koin module
 * builds a new instance on every injection.
 */
package com.zennedex.egloo.revision.domain.faq

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.data.FaqInfo
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.libnetwork.accp.data.FaqType
import io.reactivex.Single
import org.koin.dsl.module

/**
 * FAQ 정보를 얻는 accp server API 호출 UseCase
 */
class GetFaqInfoUseCase(
    private val di: DeviceInfoProvider,
    private val accp: AccpRepository,
) {
    operator fun invoke(faqType: FaqType): Single<FaqInfo> {
        return invoke(faqType.faqId)
    }

    /**
     * The language is read when invoke is called, not when the Single is subscribed.
     */
    operator fun invoke(faqId: Int): Single<FaqInfo> =
        accp.postFaq(faqId, AccpRequest.Faq(di.getLanguage())).map { FaqInfo(it.title, it.contents) }

    companion object {
        const val TAG = "GetFaqInfoUseCase"

        val modules =
            module {
                factory { GetFaqInfoUseCase(get(), get()) }
            }
    }
}
