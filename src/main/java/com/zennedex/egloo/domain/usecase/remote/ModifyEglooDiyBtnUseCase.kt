/*
 * Updates a DIY button by packing its fields into an SvcpRequest.IrCode and passing that, with the
 * three ids, to SvcpRepository.modifyDiyBtn.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class ModifyEglooDiyBtnUseCase(private val svcp: SvcpRepository)
{
    operator fun invoke(camId: Int, userRemoteId: Int, codeId: Int, code: String, pos: Int, icon: String, name: String): Completable
    {
        // IrCode takes name, pos, icon, code, which is not the order of the invoke parameters.
        val ircode = SvcpRequest.IrCode(name, pos, icon, code)
        return svcp.modifyDiyBtn(camId, userRemoteId, codeId, ircode)
    }

    companion object
    {
        val modules = module()
        {
            factory { ModifyEglooDiyBtnUseCase(get()) }
        }
    }
}
