package ma

import android.view.View

/**
 * Click listener that drops clicks coming within [interval] ms of the last accepted click (of any
 * such listener), while [needAntiViolence] says so.
 */
class AntiViolenceClickListener(
    private val listener: (v: View) -> Unit,
    private val interval: Int = 600,
    private val needAntiViolence: () -> Boolean = { true }
) : View.OnClickListener {

    companion object {
        @JvmStatic
        var lastClickTime = 0L
    }

    override fun onClick(v: View) {
        if (needAntiViolence()) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime < interval) return
            lastClickTime = now
        }
        listener(v)
    }
}
