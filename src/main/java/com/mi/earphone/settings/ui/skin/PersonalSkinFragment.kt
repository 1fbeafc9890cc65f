/*
 * Shows a two-column grid of skins for the active device, built from JSON held in one of its
 * device functions, and marks the skin whose id is stored for that device's vid and pid. Tapping a
 * cell opens the detail page for that item. A "skin_change" bus event moves the mark to the skin
 * with the posted id, redraws the grid and saves the id. onViewCreated runs initData before
 * initEvent, so the list and adapter are filled before the observer starts.
 */
package com.mi.earphone.settings.ui.skin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.R
import com.mi.earphone.settings.databinding.DeviceSettingsFragmentPersonalSkinBinding
import com.mi.earphone.settings.model.SkinIcon
import com.mi.earphone.settings.model.SkinProperty
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.common.FragmentParams
import com.xiaomi.fitness.baseui.recyclerview.decoration.GridItemSpace
import com.xiaomi.fitness.baseui.view.BaseBindingFragment
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.utils.getDp
import app.fragment.PageNavigator

class PersonalSkinFragment :
    BaseBindingFragment<PersonalSkinViewModel, DeviceSettingsFragmentPersonalSkinBinding>(
        R.layout.device_settings_fragment_personal_skin
    ) {

    /**
     * Stays null when initData returns early, so the event handler refreshes through ?. and does
     * nothing then.
     */
    private var mAdapter: PersonalSkinAdapter? = null
    /**
     * The adapter gets this list. The event handler changes its items in place rather than
     * replacing it.
     */
    private val mSkinList = arrayListOf<PersonalSKinItemData>()

    /**
     * 18 dp in pixels, used for both the row and column gaps.
     */
    private val itemDivider = getDp(18)
    private val itemDecoration: RecyclerView.ItemDecoration by lazy {
        GridItemSpace(itemDivider, itemDivider)
    }

    companion object {
        fun start(context: Context) {
            PageNavigator.getInstance().startFragment(
                context,
                FragmentParams.Builder().setTargetClazz(
                    PersonalSkinFragment::class.java
                ).build()
            )
        }
    }

    private fun getCurDeviceModel(): DeviceModel? {
        return DeviceManager.getInstance().currentActiveDeviceModel
    }

    /**
     * Returns early, leaving the grid without an adapter, when there is no device, no such
     * function or an empty list. A parse failure is only printed, so skinList stays null and the
     * empty check returns.
     */
    private fun initData() {
        var skinList: List<SkinProperty>? = null

        val deviceModel = getCurDeviceModel()
        // 3010: device function that carries the skin list as JSON
        val functionItem = deviceModel?.getDeviceFunction(3010) ?: return
        try {
            val skinIcon = Gson().fromJson(functionItem.extraInfo, SkinIcon::class.java)
            skinList = skinIcon.icon
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (skinList.isNullOrEmpty()) {
            return
        }
        // With no active device, vid and pid fall back to 0.
        val selectedSkinId = DeviceSettingsPreference.getSelectedSkinId(
            getCurDeviceModel()?.vid ?: 0, getCurDeviceModel()?.pid ?: 0
        )
        // Example: skin ids 1, 2, 3 with stored id 2 mark only the second item as selected.
        skinList.forEach {
            mSkinList.add(PersonalSKinItemData(it.id == selectedSkinId, it))
        }
        mAdapter = PersonalSkinAdapter(mSkinList, ::onClickListener)
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@PersonalSkinFragment.context, 2)
            addItemDecoration(itemDecoration)
            adapter = mAdapter
        }
    }

    private fun initEvent() {
        val data = LiveDataBus.get().with("skin_change", Int::class.java)
        // The observer is tied to the view lifecycle. The posted id is asserted non-null before it
        // is saved.
        data.observe(viewLifecycleOwner) { id ->
            mSkinList.forEach {
                it.isSelected = it.skinInfo.id == id
            }
            // The whole grid is redrawn, because the old and the new selected item can both
            // change.
            mAdapter?.notifyDataSetChanged()
            DeviceSettingsPreference.saveSelectedSkinId(
                getCurDeviceModel()?.vid ?: 0, getCurDeviceModel()?.pid ?: 0, id!!
            )
        }
    }

    private fun onClickListener(v: View, position: Int) {
        // Ignores positions past the end. With 4 items, position 4 returns here.
        if (position > mSkinList.size - 1) return
        val item = mSkinList[position]
        PersonalSkinDetailFragment.start(requireContext(), item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleBackground(R.color.page_white_bg)
        setTitle(R.string.device_settings_skin_title)
        initData()
        initEvent()
    }
}
