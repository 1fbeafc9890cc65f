/*
 * Lets the user pick a region from a searchable list with a letter index. It opens in one of two
 * modes, set by an intent flag. In guide mode a tap returns the chosen CountryInfo to the caller.
 * Otherwise a tap opens a confirmation dialog, and confirming asks the view model to switch
 * region. The list is loaded in onResume, and the search box narrows it through filter, which the
 * view model then displays.
 */
package com.xiaomi.fitness.login.region

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.xiaomi.fitness.account.api.bean.CountryInfo
import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.baseui.dialog.DialogCallback
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.login.R
import com.xiaomi.fitness.login.databinding.LoginRegionActivitySelectListBinding
import com.xiaomi.fitness.login.util.LoginUtil
import com.xiaomi.fitness.login.widget.QuickIndexView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RegionSelectListActivity :
    Hilt_RegionSelectListActivity<RegionSelectListViewModel, LoginRegionActivitySelectListBinding>() {
    @Inject
    lateinit var mAccountManager: AccountManager
    override fun getLayoutId(): Int =
        R.layout.login_region_activity_select_list
    override fun getViewModelId(): Int =
        BR.viewModel
    /**
     * Mode flag read from the intent in onCreate; the click listener and the title and label setup
     * branch on it.
     */
    private var isGuide = false
    private var currentCountryItem: CountryInfo? = null
    /**
     * Full region list from the view model, reloaded on every onResume; search clears back to it
     * and widens from it.
     */
    private var countryItemList: ObservableList<CountryInfo>? = null
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // 标记此页面从哪儿跳转过来
        isGuide = intent.getBooleanExtra(LoginUtil.GUID_SHOW, true)
        currentCountryItem = intent.getParcelableExtra(LoginUtil.CURRENT_COUNTRY_ITEM)
        mViewModel.setCurrentCountryItem(currentCountryItem)
        if (isGuide) {
            setTitle(R.string.login_region_country_select)
            setTitleBackground(R.color.login_white)
            mBinding.changeTipTv.visibility = View.GONE
            // 有推荐地区时显示推荐名称
            if (currentCountryItem?.name != null) {
                mBinding.recommendNameTv.visibility = View.VISIBLE
                val recommed = "${currentCountryItem?.country} ${getString(R.string.login_region_recommend_lable)}"
                mBinding.recommendNameTv.text = recommed
            } else mBinding.recommendNameTv.visibility = View.GONE
        } else {
            setTitle(R.string.login_common_region)
            // 提示页选择切换服务器，文字不同
            mBinding.changeTipTv.setVisibility(View.VISIBLE)
            mBinding.recommendNameTv.visibility = View.GONE
            mBinding.labelTv.visibility = View.GONE
        }
        // 判断设备的语言，仅中文或英文时显示快速索引
        if (Locale.getDefault().language == "zh" || Locale.getDefault().language == "en") mBinding.indexView.visibility =
            View.VISIBLE else mBinding.indexView.visibility =
            View.GONE
        mViewModel.adapter.setOnItemClickListener { t: CountryInfo, position: Int, itemView: View ->
            // 引导页直接返回所选地区，否则弹窗确认切换
            if (isGuide) {
                val intent = Intent()
                intent.putExtra(LoginUtil.COUNTRY_INFO, t)
                // Guide mode hands the choice back with result code 100 and the country under
                // LoginUtil.COUNTRY_INFO, then closes the page.
                setResult(100, intent)
                finish()
            } else {
                showSwitchDialog(t)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 获取全部地区列表
        countryItemList = mViewModel.getAllList()
        // Builds the letter-to-position table that getLetterPosition reads when an index letter is
        // picked.
        mViewModel.initLetterInDexs(countryItemList)

        // 快速索引表跳转
        mBinding.indexView.setOnLetterSelectListener(object : QuickIndexView.OnLetterSelectListener {
            override fun onSelect(letter: String?) {
                val pos: Int? = letter?.let { mViewModel.getLetterPosition(it) }
                if (pos != null) {
                    // The plain scroll only brings the row into view. The offset call below then
                    // pins it to the top, so the letter's first region heads the list.
                    mBinding.recyclerView.scrollToPosition(pos)
                }
                val layoutManager: LinearLayoutManager =
                    mBinding.recyclerView.layoutManager as LinearLayoutManager
                if (pos != null) {
                    layoutManager.scrollToPositionWithOffset(pos, 0)
                }
            }

            override fun onSelectOver() {
            }
        })

        // 监听搜索框的输入变化
        mBinding.keyEdt.addTextChangedListener(object : TextWatcher {
            var text: String? = null
            var lastText: String = ""
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Keeps the previous text so the next step can tell whether the query grew or
                // shrank.
                lastText = text ?: lastText
                text = editable.toString()
                val countryItems = countryItemList
                if (countryItems != null && countryItems.size > 0) {
                    // Clearing the box restores the full list instead of filtering with an empty
                    // key.
                    if (text != null && text!!.isEmpty()) {
                        // 关闭过滤
                        mViewModel.closeFilter(countryItems)
                    } else if (text != null && text!!.isNotEmpty()) {
                        // 需要进行过滤处理拿到之前已经过滤的列表，或者完整列表
                        var list = if (text!!.length > lastText.length) {
                            mViewModel.getCurrentList()
                        } else {
                            countryItemList
                        }
                        if (list != null) {
                            list = filter(list, editable.toString())
                            mViewModel.setFilter(list)
                        }
                    }

                }
            }
        })

    }


    /**
     * Returns a new list and leaves the input list unchanged; matching uses the upper-cased query.
     */
    private fun filter(
        countryItems: ObservableList<CountryInfo>,
        filerString: String,
    ): ObservableList<CountryInfo> {
        var filerString = filerString
        var key: Int
        // The query is upper-cased, but indexOf on the name and pinyin stays case-sensitive, so
        // only upper-case characters in them can match.
        filerString = filerString.uppercase(Locale.getDefault())
        var index: Int
        val newValues = ObservableArrayList<CountryInfo>()
        for (i in countryItems.indices) {
            // Reset for each item, so one item's result never carries over to the next.
            index = 0
            key = 0
            val countryItem = countryItems[i]
            val pyName = countryItem.pinyin
            val name = countryItem.country
            // 拼音和名字，其中一个包含搜索字符
            while (key < filerString.length) {
                if (name != null) {
                    // Looks in the name first and falls back to the pinyin only when the name
                    // misses.
                    index = name.indexOf(filerString[key])
                }
                if (index == -1 && pyName != null) {
                    index = pyName.indexOf(filerString[key])
                }
                if (index == -1) {
                    break
                }
                key++
            }
            // Reaching here with index -1 means the scan stopped on a character that was in
            // neither field.
            if (index > -1) {
                newValues.add(countryItem)
            }
        }
        return newValues
    }

    private fun showSwitchDialog(info: CountryInfo) {
        // The wrapped listener is kept so the positive branch can call clearOnWindowDetach on the
        // shown dialog.
        val listene = DialogClickWrapper.create(
            DialogInterface.OnClickListener { di, which ->
                onChangeOkClick(info)
            }
        )
        val dialog = CommonDialog.DialogBuilder("repeat")
            .setDialogTitle(R.string.login_region_change_service_title)
            .setDialogDescription(R.string.login_region_server_switch_des)
            .setNegativeText(R.string.cancel)
            .setPositiveText(R.string.login_region_change_ok)
            .create()

        dialog.addDialogCallback(object : DialogCallback() {
            override fun onDialogClick(dialogName: String, di: DialogInterface, which: Int) {
                super.onDialogClick(dialogName, di, which)
                // Other button codes fall through and leave the dialog open.
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        di.dismiss()
                    }

                    DialogInterface.BUTTON_POSITIVE -> {
                        // Asks for the switch before the dialog is dismissed.
                        onChangeOkClick(info)
                        listene.clearOnWindowDetach(di as Dialog?)
                        di.dismiss()
                    }
                }
            }
        })
        dialog.showIfNeed(supportFragmentManager)
    }

    private fun onChangeOkClick(info: CountryInfo) {
        // The activity is passed in, so the view model's switch step has a context to use.
        mViewModel.switchRegion(info, this@RegionSelectListActivity)
    }
}
