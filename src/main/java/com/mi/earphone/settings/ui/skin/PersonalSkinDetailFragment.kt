/*
 * Shows the detail page for one skin, received as a PersonalSKinItemData in the argument bundle
 * that start builds. onViewCreated sets the title and then calls initData, which fills the large
 * image, the name, and the language-dependent description and tag, and stores the SkinProperty in
 * mDetailData. It then calls initEvent, which wires the use button. Pressing the button checks the
 * device connection and the network, switches the button to its disabled "using" state, and posts
 * the skin id on the "skin_change" LiveDataBus channel. Apart from that button, the page does not
 * change after setup.
 */
package com.mi.earphone.settings.ui.skin

import android.content.Context
import android.os.Bundle
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentSkinDetailBinding
import com.mi.earphone.settings.model.SkinProperty
import com.xiaomi.fitness.baseui.common.CommonBaseViewModel
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.toastShort
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil
import app.fragment.PageNavigator
import util.DensityUtil
import java.util.Locale

class PersonalSkinDetailFragment :
    BaseBindingFragment<CommonBaseViewModel, DeviceSettingsFragmentSkinDetailBinding>(R.layout.device_settings_fragment_skin_detail) {

    /**
     * Set by initData and read by the use-button handler; it stays null when no skin argument
     * arrived, and the handler then posts 0.
     */
    private var mDetailData:SkinProperty? = null
    /**
     * A getter, so each access reads the active device again and the click check sees the current
     * device, not the one present when the page opened.
     */
    private val curDeviceModel
        get() = DeviceManager.getInstance().currentActiveDeviceModel
    companion object {
        private const val KEY_DATA = "skinData"

        /**
         * Opening the page through this method is what puts the item under KEY_DATA, where
         * initData looks for it.
         */
        fun start(context: Context,skin: PersonalSKinItemData){
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, skin)
            val fragment = FragmentParams.Builder()
                .setTargetClazz(PersonalSkinDetailFragment::class.java)
                .setBundle(bundle)
                .build()
            PageNavigator.getInstance().startFragment(context,fragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_skin_detail)
        initData()
        initEvent()
    }

    private fun initData(){
        // Without arguments the page keeps its layout defaults and mDetailData stays null.
        if (arguments == null) {
            return
        }
        val skinData = arguments?.getParcelable<PersonalSKinItemData>(KEY_DATA)
        if (skinData == null) {
            return
        }
        // An already selected skin opens with the same disabled "using" button that showSelectedUi
        // produces after a press.
        if (skinData.isSelected){
            mBinding.useSkin.text = getString(R.string.device_settings_skin_using)
            mBinding.useSkin.isEnabled = false
        }
        mDetailData = skinData.skinInfo
        val skinElements =mDetailData?.elements
        if (!skinElements.isNullOrEmpty()) {
            val radius = DensityUtil.dp(16)
            val imageView = mBinding.detailBigImage
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(skinElements[0].detail_big_url)
                .target(imageView)
                .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                .build()
            imageLoader.enqueue(request)
        }
        val skinName =mDetailData?.name
        if (!skinName.isNullOrEmpty()) {
            // The commas become spaces, so "A,B" is shown as "A B".
            mBinding.skinName.text=skinName.replace(",", " ")
        }
        // Only a "zh" language picks the cn fields; "en", "fr" or any other language uses the en
        // fields.
        mBinding.detailDesc.text =if (isCN()) mDetailData?.detail_cn else mDetailData?.detail_en
        val tag = if (isCN()) mDetailData?.tag_cn else mDetailData?.tag_en
        if (!tag.isNullOrEmpty()) {
            mBinding.detailTag.text=tag.replace(",", " ")
        }
    }

    private fun initEvent(){
        mBinding.useSkin.setOnClickListener {
            val deviceModel = curDeviceModel
            // The connection is checked before the network, so a disconnected device with no
            // network shows only the not-connected toast.
            if (deviceModel == null || !deviceModel.isDeviceConnected) {
                ToastUtil.showToast(R.string.device_settings_device_not_connected)
                return@setOnClickListener
            }
            if (!NetUtil.getNetWorkAvailable(requireContext())) {
                requireContext().toastShort(R.string.common_no_network)
                return@setOnClickListener
            }
            // The button is switched before the id is posted; a null skin or null id posts 0.
            showSelectedUi()
            LiveDataBus.get().with("skin_change", Int::class.java).value = mDetailData?.id?:0
        }
    }

    private fun isCN():Boolean{
        // Only the language code is compared, so every region of Chinese, such as zh_CN or zh_TW,
        // counts as CN.
        return Locale.getDefault().language == "zh"
    }

    private fun showSelectedUi(){
        mBinding.useSkin.text = getString(R.string.device_settings_skin_using)
        mBinding.useSkin.isEnabled = false
    }
}
