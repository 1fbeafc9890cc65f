/*
 * Activity that only sets the chat history layout as its content view.
 */
package com.xiaomi.aimiwear_ui.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xiaomi.aimiwear_ui.R

class ChatHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_history)
    }
}
