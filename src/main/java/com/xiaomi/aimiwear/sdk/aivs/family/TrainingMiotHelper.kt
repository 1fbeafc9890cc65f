package com.xiaomi.aimiwear.sdk.aivs.family

import com.xiaomi.aimiwear.sdk.aivs.imporvement.ServiceImprovementFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Smart-home (miot) authorisation switch on the assistant's server. The shared client's interceptor
 * sends the account token as the Authorization header.
 */
object TrainingMiotHelper {

    /**
     * Writes the switch and returns the state the server answers with; a failed call throws.
     */
    suspend fun setToggleStatus(authorization: String, check: Boolean): Boolean = withContext(Dispatchers.IO) {
        val response = ServiceImprovementFactory.provideService(SmartFamilyService::class.java)
            .setSmartFamilyStatus(SmartFamily(check)).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("miot auth status ${response.code()}")
        body.accreditSwitch
    }
}
