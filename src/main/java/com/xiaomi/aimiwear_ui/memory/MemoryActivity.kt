/*
 * Hosts the memory feature by inflating its layout in onCreate, and its companion object holds the
 * string keys for intent extras plus the entry-page values those extras may carry.
 */
package com.xiaomi.aimiwear_ui.memory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xiaomi.aimiwear_ui.R

/**
 * 回忆功能入口 Activity
 */
class MemoryActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_ENTRY_PAGE = "entry_page"
        
        const val ENTRY_LIST = "list"
        const val ENTRY_DETAIL = "detail"
        
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val ENTRY_IMAGE = "image"
        const val ENTRY_EDIT = "edit"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, so the activity base class is set up first.
        setContentView(R.layout.aimiwear_activity_memory)
    }

}
