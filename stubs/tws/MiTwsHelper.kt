// Stand-in for the vendor OS TWS helper (tws.MiTwsHelper), which is not served; holds the context only.
package tws

import android.content.Context

class MiTwsHelper(val context: Context)
