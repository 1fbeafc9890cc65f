/*
 * Collects the method names, Bundle keys and provider URIs shared by the bridge classes, so the
 * sending side and the provider agree on these strings. Method values go in the method argument of
 * ContentResolver.call, Key values name the extras, and Uri selects which provider receives the
 * call.
 */
package com.xiaomi.voiceassist.bridge.contentprovider

object ContentProviderConstant {

    object Method {
        const val GET_CONTEXT = "getContext"

        const val SEND_INSTRUCTION = "sendInstruction"
    }

    object Key {
        const val MESSENGER = "messenger"
        const val INSTRUCTION = "instruction"
        const val WINDOW_STATE = "windowState"
        /**
         * DeviceLink.sendInstruction sends this as a Boolean.
         */
        const val IS_TRACER = "is_tracer"
        const val FROM = "from"
        const val CATEGORY = "category"
        const val CONFIG = "config"
        const val CONFIG_IS_DEPENDENCE = "is_dependence"

        /**
         * Used as a value, not a key: DeviceLink puts it under FROM to mark its calls.
         */
        const val DEVICE_LINK = "device_link"
    }

    object Uri {
        // 常规CP，无签名校验，所在类：ContentProviderBridge
        const val GLOBAL_CONTENT_PROVIDER: String = "content://com.miui.voiceassist.contentprovider.GlobalContentProvider"

        // 带签名校验的ContentProvider，所在类：SignedBridge
        const val SIGNED_CONTENT_PROVIDER: String = "content://com.miui.voiceassist.contentprovider.SignedContentProvider"

        // 中台链路，所在类：DeviceLink
        const val LINK_CONTENT_PROVIDER: String = "content://com.miui.voiceassist.contentprovider.LinkContentProvider"
    }
}
