/*
 * Supplies the banner pager with one full-size ImageView per banner. Binding loads the banner's
 * icon with Coil, rounds its corners and sets a click listener that either opens the banner link
 * in a web view or asks for login. setData must run before the pager creates views, because
 * onCreateViewHolder builds each ImageView from the stored context, which is null until then. The
 * list is held by reference, so a caller that changes it must call notifyDataSetChanged.
 */
package com.mi.earphone.settings.ui.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.mi.earphone.login.export.CheckerUserSettingManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.account.extensions.getInstance
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.common.utils.LocaleUtil
import com.xiaomi.fitness.common.utils.getDp
import com.xiaomi.fitness.webview.startWebView

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerVH>() {

    /**
     * Same list object as passed to setData, never copied.
     */
    private var mDataList: List<BannerBean>? = null

    private var mContext: Context? = null

    /**
     * With a null or empty list nothing is bound and the holder keeps its old image and listener.
     */
    override fun onBindViewHolder(holder: BannerVH, position: Int) {
        val bean = (if (mDataList.isNullOrEmpty()) {
            null
        } else {
            mDataList?.get(position)
        }) ?: return
        holder.bindData(bean)
        holder.onClick(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val view = ImageView(mContext)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerVH(view)
    }

    /**
     * A null list counts as zero items.
     */
    override fun getItemCount() = mDataList?.size ?: 0

    fun setData(context: Context, dataList: List<BannerBean>) {
        mDataList = dataList
        mContext = context
    }

    inner class BannerVH(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        fun bindData(bean: BannerBean) {
            // Item views are always ImageViews from onCreateViewHolder; the cast only guards
            // against a different view.
            val imageView = itemView as? ImageView ?: return
            val url = bean.icon
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .apply {
                    // getDp(16) gives the corner radius in pixels, applied to all four corners.
                    transformations(RoundedCornersTransformation(getDp(16).toFloat()))
                }
                .build()
            // Loads asynchronously and sets the image on the target when ready.
            imageLoader.enqueue(request)
        }

        fun onClick(data: BannerBean) {
            // A recycled holder gets a new listener on each bind, so the click always uses the
            // bean bound last.
            itemView.setOnClickListener {
                // Banners that require login open the page only for a logged-in user; otherwise login is requested
                if ((data.check_login && AccountManager.getInstance().isLogin())
                    || !data.check_login
                ) {
                    // The locale is added with '&', so a link such as "page?id=1" becomes
                    // "page?id=1&locale=" followed by the current locale.
                    startWebView(data.link + "&locale=" + LocaleUtil.getCurrentLocale())
                } else {
                    CheckerUserSettingManager.getInstance().accountLogin()
                }
            }

        }
    }
}
