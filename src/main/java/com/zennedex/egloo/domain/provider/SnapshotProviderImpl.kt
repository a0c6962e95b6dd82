/*
 * Adapts SnapshotProvider onto the static SnapshotUtils helpers. Every method passes the held
 * context along with its own arguments and adds no logic of its own. As a result, the storage
 * layout and cleanup rules are entirely those of SnapshotUtils.
 */
package com.zennedex.egloo.domain.provider

import android.content.Context
import android.graphics.Bitmap

import com.zennedex.egloo.core.util.SnapshotUtils

class SnapshotProviderImpl(
    private val context: Context
): SnapshotProvider {

    override fun loadStoredSnapshot(
        email: String,
        camId: Int
    ) = SnapshotUtils.loadStoredSnapshot(context, email, camId)

    override fun saveSnapshot(
        email: String,
        camId: Int,
        snapshot: Bitmap
    ) {
        // SnapshotUtils takes the bitmap before email and camId, the reverse of this method's
        // order. Every save passes false as the last argument.
        SnapshotUtils.saveSnapshot(context, snapshot, email, camId, false)
    }

    override fun deleteOldStoredSnapshot() {
        SnapshotUtils.deleteOldStoredSnapshot(context)
    }

    override fun deleteAllNotFixStoredSnapshot(email: String) {
        SnapshotUtils.deleteAllNotFixStoredSnapshot(context, email)
    }

}
