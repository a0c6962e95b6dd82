/*
 * Packs a custom IR button's name, position, icon and code into an SvcpRequest.IrCode and hands it
 * to SvcpRepository to register under a camera's user remote.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class RegisterDiyButtonUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(
        camId: Int,
        userRemoteId: Int,
        code: String,
        pos: Int,
        icon: String,
        name: String
    ): Completable {
        // Arguments are positional and ordered differently from invoke's parameters, so reordering
        // either list would silently swap the name, icon and code strings.
        val irCode = SvcpRequest.IrCode(
            name,
            pos,
            icon,
            code
        )
        return svcp.registerDiyButton(camId, userRemoteId, irCode)
    }

    companion object {
        val modules = module { factory { RegisterDiyButtonUseCase(get()) } }
    }
}
