/*
 * Computes RecyclerView list changes for clip download items, either between two given lists or
 * between a list and a rebuilt copy with one item's status and progress overridden. Items match by
 * id, and contents count as equal only when progress and status agree, so only changes to those
 * two fields cause a row to rebind.
 */
package com.zennedex.egloo.revision.device.clip.p2p

import androidx.recyclerview.widget.DiffUtil
import com.zennedex.egloo.revision.device.clip.p2p.data.FileInfoItem

class P2pFileDiffCallback : DiffUtil.Callback {

    private lateinit var oldData: List<FileInfoItem>
    private lateinit var newData: List<FileInfoItem>

    constructor()

    constructor(oldData: List<FileInfoItem>, newData: List<FileInfoItem>) {
        this.oldData = oldData
        this.newData = newData
    }

    constructor(oldData: List<FileInfoItem>, id: String, status: String, progress: Int) {
        this.oldData = oldData
        // Fresh copies are built with the primary constructor so that changing one of them leaves
        // the items in oldData untouched; otherwise old and new would hold the same object and no
        // change would be seen. Each copy starts at progress 0 with its status recomputed by
        // refresh().
        val iter = oldData.map { FileInfoItem(it.camId, it.fileInfo, it.devName, it.devTz) }
        val targetIdx = iter.indexOfFirst { it.id == id }
        // With no match, newData is still the full list of fresh copies, with no item overridden.
        if (targetIdx != -1) {
            iter.getOrNull(targetIdx)?.apply {
                this.status = status
                this.progress = progress
            }
        }
        this.newData = iter
    }


    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition].id == newData[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldData[oldItemPosition].progress == newData[newItemPosition].progress &&
            oldData[oldItemPosition].status == newData[newItemPosition].status)
    }
}
