// Stand-in for the speech SDK's certificate server address; the system property aivs.cert_url points it at a local stand-in server.
package com.xiaomi.ai.core

object CertServerConfig {
    @JvmStatic
    fun getCertUrl(env: Int): String = System.getProperty("aivs.cert_url")?.takeIf { it.isNotEmpty() }
        ?: if (env == 0) "https://aivs-cert.example/cert/refresh" else "https://aivs-cert-preview.example/cert/refresh"
}
