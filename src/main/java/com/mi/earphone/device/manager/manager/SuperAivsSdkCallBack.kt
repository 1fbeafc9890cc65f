/*
 * Receives assistant SDK callbacks and forwards action, execute and set-property events to the
 * active earphone. Each is sent as a JSON string inside an Aivssetting command, with subtypes 1, 2
 * and 3 respectively. Action and set-property events are rebuilt as a JsonObject so that their
 * payload or value string is embedded as parsed JSON. Execute events are serialized whole. Voice
 * events instead call SuperAivsManager and start the input stream. Every device send goes through
 * sendEvent, and its results are only logged.
 */
package com.mi.earphone.device.manager.manager

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.instance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.function.aivs.Aivssetting
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import com.mi.earphone.superaivs.data.SuperAivsActionEvent
import com.mi.earphone.superaivs.data.SuperAivsExecuteEvent
import com.mi.earphone.superaivs.data.SuperAivsOutputAiEvent
import com.mi.earphone.superaivs.data.SuperAivsSetPropertyEvent
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventName
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventOutput
import com.mi.earphone.superaivs.di.IAivsCallBack
import com.mi.earphone.superaivs.di.ISuperAivs
import com.mi.earphone.superaivs.di.instance
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.log.Logger

class SuperAivsSdkCallBack: IAivsCallBack {
    //定义一个名为 SuperAivsSdkCallBack 的类，该类实现了 IAivsCallBack 接口。
    private val gson = Gson()

    override fun sendEventToApp(event: SuperAivsOutputAiEvent) {
    //当 SuperAivsSdkCallBack 类收到一个 SuperAivsOutputAiEvent 类型的事件时，该方法将被调用。
        Logger.d(TAG, "sendEventToApp")
    }

    override fun sendActionEventToDevice(event: SuperAivsActionEvent) {
    //实现了 IAivsCallBack 接口中的 sendActionEventToDevice() 方法，
    // 用于将 SuperAivsActionEvent 事件转换为 JSON 格式，并将其发送到设备上。
        Logger.i(TAG, "sendActionEventToDevice")
        // If the payload is not valid JSON, Gson throws, the catch below logs the message, and
        // nothing is sent.
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty(KEY_NAME, event.name)
            jsonObject.addProperty(KEY_EVENT_ID, event.eventId)
            // Parsing the payload string first nests it as real JSON. For example, a payload of
            // {"a":1} goes out as an object under payload rather than as an escaped string.
            jsonObject.add(
                KEY_PAYLOAD,
                gson.fromJson<JsonElement>(
                    event.payload,
                    object : com.google.gson.reflect.TypeToken<JsonElement>() {}.type
                )
            )
            // Subtype 1 separates action events from execute (2) and set-property (3) events in
            // the command built by sendEvent.
            sendEvent(
                type =  1,
                json =  gson.toJson(jsonObject)
            )
        } catch (e: Exception) {
            Logger.e(TAG, "sendActionEventToDevice parse error: ${e.message}")
        }
    }

    override fun sendExecuteEventToDevice(event: SuperAivsExecuteEvent) {
    //实现了 IAivsCallBack 接口中的 sendExecuteEventToDevice() 方法，
    // 用于将 SuperAivsExecuteEvent 事件转换为 JSON 格式，
    // 并将其发送到设备上。与上一段代码相似，也使用了 gson 库将事件对象转换为 JSON 格式。
        Logger.i(TAG, "sendExecuteEventToDevice")
        // The whole event is serialized from its fields, so its property names become the JSON
        // keys; no JsonObject is built here.
        sendEvent(
            type =  2,
            json =  gson.toJson(event)
        )
    }

    override fun sendSetPropertyEventToDevice(event: SuperAivsSetPropertyEvent) {
    //实现了 IAivsCallBack 接口中的 sendSetPropertyEventToDevice() 方法，
    // 用于将 SuperAivsSetPropertyEvent 事件转换为 JSON 格式，并将其发送到设备上。
    // 与上面的代码相似，也使用了 gson 库将事件对象转换为 JSON 格式。
        Logger.i(TAG, "sendSetPropertyEventToDevice")
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty(KEY_NAME, event.name)
            jsonObject.addProperty(KEY_EVENT_ID, event.eventId)
            // Uses the same nesting as the action payload, but under the key value.
            jsonObject.add(
                KEY_VALUE,
                gson.fromJson<JsonElement>(
                    event.value,
                    object : com.google.gson.reflect.TypeToken<JsonElement>() {}.type
                )
            )
            sendEvent(
                type =  3,
                json =  gson.toJson(jsonObject)
            )
        } catch (e: Exception) {
            Logger.e(TAG, "sendSetPropertyEventToDevice parse error: ${e.message}")
        }
    }

    override fun sendVoiceEventToDevice(aiEvent: SuperAivsVoiceEventOutput) {
    //实现了 IAivsCallBack 接口中的 sendVoiceEventToDevice() 方法，
    // 根据 SuperAivsVoiceEventOutput 事件名称的不同执行不同的操作
        if (aiEvent.name == SuperAivsVoiceEventName.START_LISTENING) {
            // Wake-up success is reported before the input stream is started.
            SuperAivsManager.sendWakeUpSuccess()
            Logger.d(TAG, "sendVoiceEventToDevice START_LISTENING")
            ISuperAivs.instance.startInputStream()
        }
        if (aiEvent.name == SuperAivsVoiceEventName.STOP_CAPTURE) {
            Logger.d(TAG, "sendVoiceEventToDevice STOP_CAPTURE")
            // Capture stops only through SuperAivsManager; this callback does not touch the input
            // stream.
            SuperAivsManager.sendStopAivs()
        }
    }

    /**
     * Needs both an active device model and its deviceInfo; if either is null, the event is
     * dropped without any log.
     */
    private fun sendEvent(type: Int, json: String) {
        //定义了一个名为 sendEvent() 的私有方法，用于将事件对象发送到设备上
        DeviceManager.instance.currentActiveDeviceModel?.let { deviceModel ->
            deviceModel.deviceInfo?.let {
                val aivsSetting = Aivssetting()
                // The event field is 2 for every call, and only subType changes between senders.
                aivsSetting.event = 2
                aivsSetting.subType = type
                aivsSetting.eventStr = json
                // The function config is looked up for the device on each send, then the setting
                // is applied to that same deviceInfo.
                IDeviceSetting.instance.getFunctionConfig(it)
                    .setDeviceConfig(it, aivsSetting, object :
                        ICmdSendResult {
                        // The result is only logged; nothing is retried or reported back to the
                        // SDK.
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            Logger.i(TAG, "sendEvent result ${result.result}")
                        }
                    })
            }
        }
    }

    companion object {
    //定义了一个用于日志输出的常量 TAG，
    // 以及用于 JSON 对象中键名的常量。这些常量用于方便地引用和标识程序中的不同字段。
        private const val TAG = "SuperAivsSdkCallBack"
        /**
         * These JSON keys are shared by the action and set-property builders; payload is used only
         * for actions and value only for set-property events.
         */
        private const val KEY_NAME = "name"
        private const val KEY_EVENT_ID = "eventId"
        private const val KEY_PAYLOAD = "payload"
        private const val KEY_VALUE = "value"
    }
}
