/*
 * Lists feedback categories in one of two modes fixed at construction: top-level FeedBackType
 * entries or their SubTypeItem children. isSubType picks which list getItemCount and
 * onBindViewHolder read. Every row uses one layout, and its arrow is hidden when isHideArrow is
 * set. bindData stores the bound object as the row's tag and shows wideTagContent or showContent
 * depending on the object's type. A click passes the view and the tag to the callback, which the
 * caller sets beforehand.
 */
package com.xiaomi.fitness.feedback.bugreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.feedback.R
import com.xiaomi.fitness.feedback.export.data.FeedBackModelData

class FeedbackTypesAdapter(context: Context?,isSubTYpe:Boolean,isHideArrow:Boolean) : RecyclerView.Adapter<FeedbackTypesAdapter.TypeHolder>(),
    View.OnClickListener {
    var mInflater: LayoutInflater? = LayoutInflater.from(context)
    var mListener: OnItemClickCallBack? = null
    val mainTypeData = arrayListOf<FeedBackModelData.FeedBackType>()
    val subTypeData = arrayListOf<FeedBackModelData.FeedBackType.SubTypeItem>()
    var isSubType = false
    var isHideArrow = false

    /**
     * Copies the constructor flags into the properties; isSubType is read on every count and every
     * bind.
     */
    init {
        isSubType = isSubTYpe
        this.isHideArrow = isHideArrow
    }



    override fun onBindViewHolder(holder: TypeHolder, pos: Int) {
        holder.bindData(if(isSubType)subTypeData[pos]else mainTypeData[pos])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FeedbackTypesAdapter.TypeHolder {
        val view = mInflater!!.inflate(R.layout.feedback_common_layout_item_right_arrow, viewGroup, false)
        view.setOnClickListener(this)
        return TypeHolder(view)
    }

    override fun getItemCount()= if(isSubType) subTypeData.size else mainTypeData.size

    override fun onClick(v: View) {
        mListener!!.onItemClick(v, v.tag)
    }

    fun setOnItemClickCallBack(mListener: OnItemClickCallBack?) {
        this.mListener = mListener
    }

    //title 主列表
    fun updateData(mainTypeData : List<FeedBackModelData.FeedBackType>){
        this.mainTypeData.clear()
        this.mainTypeData.addAll(mainTypeData)
        notifyDataSetChanged()
    }
    //二级子分类
    fun updateSubData(subTypeData : List<FeedBackModelData.FeedBackType.SubTypeItem>?){
        // A null list leaves the old sub items in place, but the view is still refreshed.
        subTypeData?.also {
            this.subTypeData.clear()
            this.subTypeData.addAll(subTypeData)
        }
        notifyDataSetChanged()
    }

    inner class TypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var typeNameTV: TextView = itemView.findViewById<TextView>(R.id.common_item_name_tv)
        var rightArrow: ImageView = itemView.findViewById<ImageView>(R.id.right_arrow)
        fun bindData(data: Any?) {
             // This tag is what onClick hands to the callback, so it has to hold the bound data
             // object.
             itemView.tag = data
            //把需要绑定的item数据绑定到holder
            if (data is FeedBackModelData.FeedBackType){
                typeNameTV.text = data.wideTagContent
            }else if (data is FeedBackModelData.FeedBackType.SubTypeItem){
                typeNameTV.text = data.showContent
            }
            rightArrow.visibility = if (isHideArrow) View.GONE else View.VISIBLE//根据页面决定是否需要显示右箭头
        }
    }
}
