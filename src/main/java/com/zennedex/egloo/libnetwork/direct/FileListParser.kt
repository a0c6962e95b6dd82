package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal object FileListParser : Function<List<String>, List<FileInfo>> {
    // Parses each entry, skips the ones that can't be read and orders the rest by start time.
    override fun apply(it: List<String>): List<FileInfo> {
        val list = ArrayList<FileInfo>()
        for (data in it) {
            val info = FileInfo.convertDataToObject(data)
            if (info != null) {
                list.add(info)
            }
        }
        // sortedBy is stable, so entries with equal startMillis keep their input order.
        return list.sortedBy { it.startMillis }
    }
}
