/*
 * Shows each certificate record as a list row. A row shows either the agency's logo or its raw
 * name, then a number line whose wording depends on certType, then a date reformatted for display.
 * setCertInfos replaces the whole list and redraws every row. Localized format strings come from
 * the ResourceProvider passed to the constructor.
 */
package com.zennedex.egloo.revision.view.activity.device.setting.certinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.libnetwork.svcp.SvcpData

class CertInfoAdapter(private val res: ResourceProvider) :
    RecyclerView.Adapter<CertInfoAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setCertInfos is first called.
     */
    private var certInfos: List<SvcpData.CertInfo> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_cert_info, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return certInfos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(certInfos[position])
    }

    fun setCertInfos(certInfos: List<SvcpData.CertInfo>?) {
        // A null list is stored as an empty one, so the list shows no rows instead of crashing in
        // getItemCount.
        this.certInfos = certInfos ?: emptyList()
        // Redraws every row with no diffing, which is acceptable for short certificate lists.
        notifyDataSetChanged()
    }

    /**
     * Constant names must equal the upper-cased certAgency string. For example, "kc" or "Kc" both
     * map to KC and show its logo.
     */
    enum class SupportCertAgency(@DrawableRes val logoRes: Int) {
        KC(R.drawable.ic_cert_info_mark_kc),
        CE(R.drawable.ic_cert_info_mark_ce),
        TELEC(R.drawable.ic_cert_info_mark_telec)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lookup runs once per holder, on the first bind, and is reused after the holder is
         * recycled.
         */
        private val tvTitle by lazy { itemView.findViewById<TextView>(R.id.tvTitle) }
        private val ivLogo by lazy { itemView.findViewById<ImageView>(R.id.ivLogo) }
        private val tvInfo by lazy { itemView.findViewById<TextView>(R.id.tvInfo) }

        fun bind(certInfo: SvcpData.CertInfo) {

            // A null certAgency (from the !! assertion) or a name that matches no constant throws.
            // The throw is caught and turned into null. For example, "FCC" gives
            // IllegalArgumentException, then null, and the row shows the text "FCC" as its title.
            val certAgency: SupportCertAgency? = try {
                SupportCertAgency.valueOf(certInfo.certAgency!!.uppercase())
            } catch (t: Throwable) {
                null
            }

            // Both branches set the visibility of both views, because recycled holders may still
            // carry the state of the other branch.
            if (certAgency != null) {
                ivLogo.visibility = View.VISIBLE
                ivLogo.setImageResource(certAgency.logoRes)
                tvTitle.visibility = View.GONE
            } else {
                ivLogo.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = certInfo.certAgency
            }

            val infoText = with(StringBuilder()) {
                // A certType of 1 selects the "self" number format. Any other value selects the
                // "formal" one.
                if (certInfo.certType == 1) {
                    append(
                        String.format(
                            res.getString(R.string.device_setting_cert_info_cert_num_format_self),
                            certInfo.certNum
                        )
                    )
                } else {
                    append(
                        String.format(
                            res.getString(R.string.device_setting_cert_info_cert_num_format_formal),
                            certInfo.certNum
                        )
                    )
                }
                // Puts the number and the date on separate lines in the same TextView.
                append("\n")

                // A missing date, or one that does not parse as FMT_SERVER, is shown as "-"
                // instead of failing the bind.
                val certDate = try {
                    DateUtils.convertFmt(
                        certInfo.certDate!!,
                        DateUtils.FMT_SERVER,
                        DateUtils.FMT_SIMPLE_DATE
                    )
                } catch (t: Throwable) {
                    "-"
                }
                append(
                    String.format(
                        res.getString(R.string.device_setting_cert_info_cert_date_format),
                        certDate
                    )
                )
            }.toString()
            tvInfo.text = infoText
        }
    }
}
