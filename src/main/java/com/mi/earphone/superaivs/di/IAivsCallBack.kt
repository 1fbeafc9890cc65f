/*
 * Outbound event contract passed into ISuperAivs.initAivsSdk: four methods carry events toward the
 * device (voice, set-property, execute and action) and one carries an AI event to the app.
 */
package com.mi.earphone.superaivs.di

import com.mi.earphone.superaivs.data.SuperAivsActionEvent
import com.mi.earphone.superaivs.data.SuperAivsExecuteEvent
import com.mi.earphone.superaivs.data.SuperAivsOutputAiEvent
import com.mi.earphone.superaivs.data.SuperAivsSetPropertyEvent
import com.mi.earphone.superaivs.data.SuperAivsVoiceEventOutput

interface IAivsCallBack {
    fun sendVoiceEventToDevice(event: SuperAivsVoiceEventOutput)
    fun sendEventToApp(event: SuperAivsOutputAiEvent)
    fun sendSetPropertyEventToDevice(event: SuperAivsSetPropertyEvent)
    fun sendExecuteEventToDevice(event: SuperAivsExecuteEvent)
    fun sendActionEventToDevice(event: SuperAivsActionEvent)
}
