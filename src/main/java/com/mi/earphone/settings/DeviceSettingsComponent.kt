/*
 * Creates the device-settings singletons and registers schema handlers at app startup, when the
 * component framework runs init. Reading each instance property is enough to construct that
 * object.
 */
package com.mi.earphone.settings

import com.mi.earphone.settings.report.GlobalReport
import com.mi.earphone.settings.scheme.MainSchemaHandler
import com.mi.earphone.settings.scheme.RecordSchemaHandler
import com.mi.earphone.settings.ui.notification.DeviceNotificationManager
import com.xiaomi.fitness.component.AppComponent
import com.xiaomi.fitness.component.ComponentTask
import com.xiaomi.fitness.schema.export.SchemaManager

@AppComponent(namespace = "device_settings")
class DeviceSettingsComponent {

    @ComponentTask(notEarlierThan = 3, notLaterThan = 3)
    fun init() {
        //消息通知控制器初始化
        DeviceNotificationManager.instance
        //数据上报
        GlobalReport.instance
        //注册Schema跳转
        SchemaManager.getInstance()?.registerHandler(MainSchemaHandler())
        // SchemaManager.getInstance() may return null, and the safe calls then skip registration
        // without any error.
        SchemaManager.getInstance()?.registerHandler(RecordSchemaHandler())
    }
}
