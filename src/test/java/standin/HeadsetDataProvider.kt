// Stand-in for the phone's Bluetooth headset-data provider: lists the LE Audio earbuds the system's MMA service holds connected.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class HeadsetDataProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.android.bluetooth.ble.app.headsetdata.provider"
        /** The LE addresses of the earbuds connected now, with the classic address of their pair. */
        val connected = mutableMapOf<String, String>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("id", "deviceMac", "edrMac", "mmaType")).apply {
            connected.entries.forEachIndexed { i, (le, br) -> addRow(arrayOf("$i", le, br, "1")) }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
