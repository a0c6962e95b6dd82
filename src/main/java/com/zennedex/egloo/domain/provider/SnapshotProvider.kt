/*
 * Declares storage for snapshot bitmaps keyed by email and camera id, plus removal of stored
 * snapshots.
 */
package com.zennedex.egloo.domain.provider

import android.graphics.Bitmap

interface SnapshotProvider {
    fun loadStoredSnapshot(email: String, camId: Int): Bitmap?
    fun saveSnapshot(email: String, camId: Int, snapshot: Bitmap)
    fun deleteOldStoredSnapshot()
    fun deleteAllNotFixStoredSnapshot(email: String)
}
