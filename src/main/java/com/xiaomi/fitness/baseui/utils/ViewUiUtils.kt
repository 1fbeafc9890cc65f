/*
 * Puts an activity's or fragment's window into edge-to-edge layout and keeps chosen views clear of
 * the system bars by padding them from window insets. Both fitFullScreen extensions do the same
 * steps in the same order: let the window draw behind the bars, record each listed view's current
 * top and bottom padding, install one insets listener on the decor view, then set bar icon
 * appearance. The listener adds status-bar height to top padding and the larger of navigation-bar
 * and keyboard height to bottom padding. The recorded paddings stay the fixed baseline for every
 * later inset pass. reLayout separately pins a view to the bottom centre with a bottom margin.
 */
package com.xiaomi.fitness.baseui.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.xiaomi.fitness.common.utils.UIUtils
import kotlin.math.max

object ViewUiUtils {

    /**
     * A second call replaces the decor view's single insets listener and records paddings as they
     * are at that moment, including any inset already added.
     */
    @JvmStatic
    fun Activity.fitFullScreen(
        insertTopAndBottomViews: List<View> = emptyList(),
        insertTopPadingViews: List<View> = emptyList(),
        insertBottomPadingViews: List<View> = emptyList(),
        passInsert: Boolean = true,  // default true, 将Insert向子View传递
        lightStatusBarIcons: Boolean = !UIUtils.isNightMode(this)
    ) {
        // API 30 through 34 use the Window API to stop fitting system windows; older levels and 35
        // or higher take the else branch, which makes both bars transparent and sets the legacy
        // layout-fullscreen flags.
        if (Build.VERSION.SDK_INT in 30 until 35) {
            // android 11开始，废弃 systemuivisibility
            window.setDecorFitsSystemWindows(false)
        } else {
            window.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        // Baselines are read before any insets arrive, in the same concatenated order the listener
        // zips against, so each index pairs with the same view. Example: paddingTop 16 with a 24px
        // status bar gives 40 on every pass, never 64 after a second pass, because the listener
        // always adds to the stored 16.
        var originalTopPadings = (insertTopAndBottomViews + insertTopPadingViews).map { it.paddingTop }
        // Example: bottom baseline 8 with a 48px navigation bar gives 56; with a 300px keyboard
        // open, max picks 300 and the result is 308, returning to 56 when the keyboard hides.
        var originalBottomPadings = (insertTopAndBottomViews + insertBottomPadingViews).map { it.paddingBottom }

        // The lambda's view parameter goes unused; inside the loops, view names the list entry
        // being padded.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val imeBars = insets.getInsets(WindowInsetsCompat.Type.ime())
            (insertTopAndBottomViews + insertTopPadingViews).zip(originalTopPadings)
                .forEach { (view, originPadding) ->
                    view.setPadding(
                        view.paddingLeft,
                        systemBar.top + originPadding,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
            (insertTopAndBottomViews + insertBottomPadingViews).zip(originalBottomPadings)
                .forEach { (view, originPadding) ->
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        originPadding + max(navigationBars.bottom, imeBars.bottom)
                    )
                }

            // Returning the insets lets dispatch continue to child views, which can then apply
            // them as well; CONSUMED stops it at the decor view.
            if (passInsert) insets else WindowInsetsCompat.CONSUMED// 将insets设置为已消费掉，不再向子view传递
        }
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // One flag drives both status and navigation bar icons; by default light appearance,
        // meaning dark icons, is chosen whenever night mode is off.
        windowInsetsController.isAppearanceLightStatusBars = lightStatusBarIcons
        windowInsetsController.isAppearanceLightNavigationBars = lightStatusBarIcons
        // Bars hidden elsewhere reappear temporarily on a swipe from the screen edge.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Same steps as the Activity version, run against the host activity's window. Every window
     * access is null-safe, so without an activity those steps are skipped silently, but the
     * default lightStatusBarIcons calls requireContext, which throws if the fragment has no
     * context.
     */
    @JvmStatic
    fun Fragment.fitFullScreen(
        insertTopAndBottomViews: List<View> = emptyList(),
        insertTopPadingViews: List<View> = emptyList(),
        insertBottomPadingViews: List<View> = emptyList(),
        passInsert: Boolean = true,  // default true, 将Insert向子View传递
        lightStatusBarIcons: Boolean = !UIUtils.isNightMode(requireContext())
    ) {
        if (Build.VERSION.SDK_INT in 30..34) {
            // android 11开始，废弃 systemuivisibility
            activity?.window?.setDecorFitsSystemWindows(false)
        } else {
            activity?.window?.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        val originalTopPadings = (insertTopAndBottomViews + insertTopPadingViews).map { it.paddingTop }
        val originalBottomPadings = (insertTopAndBottomViews + insertBottomPadingViews).map { it.paddingBottom }
        // The listener goes on the host window's decor view rather than the fragment's view, so it
        // stays there after the fragment's view is gone, until something replaces it.
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val systemBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val imeBars = insets.getInsets(WindowInsetsCompat.Type.ime())
                (insertTopAndBottomViews + insertTopPadingViews).zip(originalTopPadings)
                    .forEach { (view, originPadding) ->
                        view.setPadding(
                            view.paddingLeft,
                            systemBar.top + originPadding,
                            view.paddingRight,
                            view.paddingBottom
                        )
                    }
                (insertTopAndBottomViews + insertBottomPadingViews).zip(originalBottomPadings)
                    .forEach { (view, originPadding) ->
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            originPadding + max(navigationBars.bottom, imeBars.bottom)
                        )
                    }

                if (passInsert) insets else WindowInsetsCompat.CONSUMED// 将insets设置为已消费掉，不再向子view传递
            }
        }
        // Window and decor view are both reached through activity, so the appearance step is
        // skipped entirely when the fragment has no activity.
        activity?.window?.let { window ->
            activity?.window?.decorView?.let { decorView ->
                val windowInsetsController =
                    WindowCompat.getInsetsController(window, decorView)
                windowInsetsController.isAppearanceLightStatusBars = lightStatusBarIcons
                windowInsetsController.isAppearanceLightNavigationBars = lightStatusBarIcons
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    // 重新布局为底部居中，并设置底部边距
    private fun reLayout(view: View, bottomMargin: Int) {
        // The typed branches change the existing params in place and assign them back, which makes
        // the view request a new layout; only these branches set gravity, because their params
        // carry it.
        val old = view.layoutParams
        when (old) {
            is CoordinatorLayout.LayoutParams -> {
                view.layoutParams = old.apply {
                    width = CoordinatorLayout.LayoutParams.WRAP_CONTENT
                    height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    setMargins(0, 0, 0, bottomMargin)
                }
            }

            is FrameLayout.LayoutParams -> {
                view.layoutParams = old.apply {
                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    setMargins(0, 0, 0, bottomMargin)
                }
            }

            is LinearLayout.LayoutParams -> {
                view.layoutParams = old.apply {
                    // FrameLayout's WRAP_CONTENT is the constant inherited from
                    // ViewGroup.LayoutParams, so LinearLayout params get the same value.
                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    setMargins(0, 0, 0, bottomMargin)
                }
            }

            else -> {
                // Any other params type is copied into MarginLayoutParams from the old width and
                // height before being overwritten; no gravity is set because this type has none,
                // so horizontal placement is left to the parent.
                view.layoutParams = ViewGroup.MarginLayoutParams(old).apply {
                    width = FrameLayout.LayoutParams.WRAP_CONTENT
                    height = FrameLayout.LayoutParams.WRAP_CONTENT
                    setMargins(0, 0, 0, bottomMargin)
                }
            }
        }
    }
}
