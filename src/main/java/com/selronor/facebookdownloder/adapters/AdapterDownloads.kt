/*
 * Binds a list of files to RecyclerView rows that show a Glide thumbnail, the file name and a size
 * in 1024-based units. Tapping the thumbnail starts PlayerActivity with the file path in the
 * "message" extra. Share and delete taps play a click animation. They then pass the row position
 * to the caller's OnDownloadClickListener, which does the actual work.
 */
package com.selronor.facebookdownloder.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selronor.facebookdownloder.R
import com.selronor.facebookdownloder.activities.PlayerActivity
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.log10
import kotlin.math.pow

class AdapterDownloads(val context: Context, private var listdata: ArrayList<File>, private var downloadClickListener: OnDownloadClickListener) : RecyclerView.Adapter<AdapterDownloads.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.item_download, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val myListData = listdata[position]
        // The image view is force-unwrapped here, while the other views use safe calls, so the row
        // layout must contain iv_file_image.
        Glide.with(context).load(myListData.absolutePath).into(holder.imageView!!)
        holder.tvFileName?.text = myListData.name
        holder.tvFileSize?.text = formatSize(myListData.length())

        holder.imageView?.setOnClickListener {
            val intent = Intent(context, PlayerActivity::class.java)
            // This looks the file up again by the position captured at bind time instead of
            // reusing myListData.
            val file: File = listdata[position]
            intent.putExtra("message", file.path)
            context.startActivity(intent)
        }

        holder.icShare?.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(context, R.anim.button_click)
            it?.startAnimation(animation)

            // From Android Q the listener receives File.path, and below Q it receives
            // absolutePath; both give the same string when the File was built from an absolute
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val filePath = myListData.path
                downloadClickListener.onShareClick(position, filePath)
            } else {
                val filePath = myListData.absolutePath
                downloadClickListener.onShareClick(position, filePath)
            }
        }

        holder.icDelete?.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(context, R.anim.button_click)
            it?.startAnimation(animation)
            // Only the position is passed, so removing the file and updating the list are left to
            // the listener.
            downloadClickListener.onDeleteClick(position)
        }
    }

    override fun getItemCount(): Int {
        return listdata.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = itemView.findViewById(R.id.iv_file_image)
        var tvFileName: TextView? = itemView.findViewById(R.id.tv_file_name)
        var tvFileSize: TextView? = itemView.findViewById(R.id.tv_file_size)
        var icShare: ImageView? = itemView.findViewById(R.id.ic_share)
        var icDelete: ImageView? = itemView.findViewById(R.id.ic_delete)
    }

    interface OnDownloadClickListener {
        fun onShareClick(position: Int, path: String)
        fun onDeleteClick(position: Int)
    }

    // Human-readable file size in 1024-based units
    @SuppressLint("SetTextI18n")
    private fun formatSize(size: Long): String {
        // Zero or negative sizes return "0" early, because log10 is undefined there; File.length()
        // also gives 0 for a missing file.
        if (size <= 0) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // This is the floor of the log base 1024 of the size: for 1,500,000 bytes, 6.176 / 3.010 ≈
        // 2.05 truncates to 2, which selects "MB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        // Continuing the example, 1,500,000 / 1,048,576 ≈ 1.43, and the pattern keeps at most one
        // decimal, giving "1.4 MB".
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }
}
