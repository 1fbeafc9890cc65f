/*
 * View model for the web view screen; it restores nothing from saved state.
 */
package com.xiaomi.fitness.webview

import android.os.Bundle
import com.xiaomi.fitness.baseui.AbsViewModel

class WebViewVM : AbsViewModel() {

    override fun attach(savedInstanceState: Bundle?) {}
}
