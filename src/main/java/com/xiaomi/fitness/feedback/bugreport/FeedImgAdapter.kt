/*
 * Drives a list of up to three picked images plus a trailing add tile. mList holds image Uris,
 * with the newest at index 0. While fewer than MAX_COUNT are held, getItemCount adds one extra
 * slot of view type 0 that inflates the add layout; otherwise every slot is an image. Each row's
 * tag holds its Uri (null on the add tile). Clicks pass the view and the tag to the callback,
 * which setOnItemClickCallBack must supply before any tap.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.xiaomi.fitness.common.utils.FileUtils
import com.xiaomi.fitness.feedback.R
import java.io.File

class FeedImgAdapter(context: Context?) : RecyclerView.Adapter<FeedImgAdapter.ImgHolder>(),
    View.OnClickListener {
    private val mList: ArrayList<Uri> = ArrayList()
    private var mInflater: LayoutInflater? = LayoutInflater.from(context)
    private var mListener: OnItemClickCallBack? = null
    private val MAX_COUNT = 3
    private val TYPE_IMG = 17

    override fun onBindViewHolder(holder: ImgHolder, pos: Int) {
        if (getItemViewType(pos) != TYPE_IMG) {
            holder.itemView.tag = null
        } else {
            holder.itemView.tag = mList[pos]
            val imgView = holder.itemView.findViewById<ImageView>(R.id.feedback_imgview)
            imgView.load(mList[pos])
        }
    }

    /**
     * The parameter is the view type, and the layout is chosen from it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FeedImgAdapter.ImgHolder {
        val type = i
        val view =
            mInflater!!.inflate(
                if (type == TYPE_IMG) R.layout.feedback_img_item else R.layout.feedback_img_add,
                viewGroup,
                false
            )
        view.setOnClickListener(this)
        return ImgHolder(view)
    }

    private fun isAddIcon(pos: Int): Boolean {
        // Example: with 2 Uris the count is 3, so position 2 is the add tile; with 3 Uris there is
        // no add tile.
        return pos == itemCount - 1 && mList.size < MAX_COUNT
    }

    fun addData(path: Uri?) {
        path?.also {
            mList.add(0, it)
            // Reaching three also removes the add tile, so a single insert notice would not match
            // the list, and the whole set is refreshed instead.
            if (mList.size < MAX_COUNT) {
                notifyItemInserted(0)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mList.size < MAX_COUNT) {
            mList.size + 1
        } else MAX_COUNT
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddIcon(position)) 0 else TYPE_IMG
    }

    override fun onClick(v: View) {
        mListener!!.onItemClick(v, v.tag)
    }

    fun removeData(path: Uri?, destPath: String?) {
        path?.also {
            val index = mList.indexOf(it)
            if (index >= 0) {
                // Removing from a full list brings the add tile back, so a full refresh is needed
                // here as well; the file at destPath is deleted along with the entry.
                val wasFull = mList.size >= MAX_COUNT
                mList.remove(it)
                FileUtils.deleteFile(File(destPath))
                if (wasFull) notifyDataSetChanged() else notifyItemRemoved(index)
            }
        }
    }

    fun setOnItemClickCallBack(listener: OnItemClickCallBack) {
        this.mListener = listener
    }

    class ImgHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
