package com.mi.earphone.settings.translate

import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.translate.translatehistory.TranslateHistoryVM
import com.mi.earphone.settings.ui.translate.TypeDes
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.awaitMain
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class TranslateHistoryTest {
    private fun device(address: String?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceModel::class.java)) { _, m, _ ->
        if (m.name == "getAddress") address else null
    } as DeviceModel

    private fun history(address: String?, type: TypeDes): List<AudioRecordData> {
        TranslateUtil.currentDeviceModel = device(address)
        val vm = TranslateHistoryVM()
        vm.loadData(type)
        awaitMain(3000) { vm.dataChanged.value != null }
        return vm.dataChanged.value!!
    }

    @Test
    fun historyListsTheSavedSessionsOfOneModeAndDeviceNewestFirst() {
        runBlocking {
            DeviceSettingsDatabase.getInstance().audioRecordDao.insert(
                AudioRecordData(1L, "H1", 1, "face 1", null, scene = 2),
                AudioRecordData(3L, "H1", 1, "face 2", null, scene = 2),
                AudioRecordData(2L, "H1", 1, "simultaneous", null, scene = 1),
                AudioRecordData(4L, "H2", 1, "other device", null, scene = 2),
                AudioRecordData(5L, "H1", 1, "recording", null),
            )
        }
        assertEquals(listOf("face 2", "face 1"), history("H1", TypeDes.FACETOFACE).map { it.title })
        assertEquals(listOf("simultaneous"), history("H1", TypeDes.SIMULTANEOUS).map { it.title })
        assertEquals(emptyList<String>(), history("H1", TypeDes.CALLCONFERENCE).map { it.title })
        assertEquals(emptyList<String>(), history(null, TypeDes.FACETOFACE).map { it.title })
    }
}
