package com.xiaomi.aimiwear.sdk.aivs.imporvement

import gp.a_2
import gp.f
import gp.i_2
import gp.o_2
import gp.u_2

internal interface ServiceImprovementService {
    @f("/voiceassistant/privacy/status")
    suspend fun getServiceImprovementSwitch(
        @i_2("Authorization") token: String?,
        @u_2 querys: Map<String, String>
    ): ServiceImprovementBean.ServiceImprovementResult


    /**
     * Same path as the status query; only the HTTP method differs.
     */
    @o_2("/voiceassistant/privacy/status")
    suspend fun updateServiceImprovementSwitch(
        @i_2("Content-Type") contentType: String = "application/json;charset=utf-8",
        @i_2("Authorization") token: String?,
        @a_2 requestBody: ServiceImprovementBean.ServiceImprovementUpdateRequest
    ): ServiceImprovementBean.ServiceImprovementResult

}
