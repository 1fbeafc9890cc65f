package com.xiaomi.fitness.app

import com.xiaomi.fitness.account.manager.AccountManager
import com.xiaomi.fitness.account.token.TokenManager
import com.xiaomi.fitness.net.response.ApiException
import com.xiaomi.fitness.net.url.ApiHolder
import com.xiaomi.fitness.net.url.Secret
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs requests to the APIs marked with [Secret] into the account: by the secret's login policy
 * the service token of its sid is sent as cookies (necessary: a request without a signed-in
 * account fails; maybe: sent when signed in; unnecessary: never). A redirect moves the secret to
 * the final URL.
 */
class CloudInterceptor @Inject constructor(
    private val apiHolder: ApiHolder,
    private val tokenManager: TokenManager,
    private val accountManager: AccountManager
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val secret = apiHolder.getSecret(request.url) ?: return chain.proceed(request)
        val builder = request.newBuilder()
        val policy = secret.loginPolicy
        if (policy == Secret.LOGIN_POLICY_NECESSARY ||
            (policy == Secret.LOGIN_POLICY_MEYBE && accountManager.isLogin())
        ) {
            val token = tokenManager.getServiceToken(secret.sid, false, policy)
            if (token != null && token.isLogin()) {
                builder.header("Cookie", "userId=${token.userId}; cUserId=${token.cUserId.orEmpty()}; serviceToken=${token.serviceToken}")
            } else if (policy == Secret.LOGIN_POLICY_NECESSARY) {
                throw ApiException("Token is null, may not be login", 40001)
            }
        }
        val response = chain.proceed(builder.build())
        apiHolder.updateSecret(request.url, response.request.url)
        return response
    }
}
