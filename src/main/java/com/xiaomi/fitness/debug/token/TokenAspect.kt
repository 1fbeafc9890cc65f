/*
 * AspectJ aspect that rewrites the sid argument of account init and service-token calls through
 * the Switcher key table filled in init. initAccount first initializes EnvironmentManager.
 * serviceToken passes synchronous calls through unchanged and replaces an empty sid with
 * "miwear-tws".
 */
package com.xiaomi.fitness.debug.token

import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.debug.Switcher
import com.xiaomi.fitness.debug.env.EnvironmentManager
import com.xiaomi.fitness.debug.http.Sid
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

@Aspect
class TokenAspect : Switcher() {
    init {
        // The two known sids are registered here; getRealKey looks up a sid against these entries.
        mKeys["miwear-tws"] = Sid("miwear-tws", "miwear-tws-staging")
        mKeys["plato-toapp-api"] = Sid("plato-toapp-api", "platform2app")
    }

    private fun getSid(sid: String): String {
        val newSid = getRealKey(sid)
        // An unknown sid is logged and passed through unchanged, so the call still proceeds.
        if (newSid == null) {
            Logger.e("cannot find right sid with $sid")
            return sid
        } else {
            return newSid
        }
    }

    @Around(value = "execution(* com.xiaomi.fitness.account.manager.AccountManagerImpl.init(String))")
    @Throws(Throwable::class)
    fun initAccount(point: ProceedingJoinPoint) {
        EnvironmentManager.instance.init()
        val args = point.args
        var sid = args[0] as String
        args[0] = getSid(sid)
        point.proceed(args)
    }

    @Around(value = "execution(* com.xiaomi.fitness.account.token.TokenManagerImpl.getServiceToken(..))")
    @Throws(Throwable::class)
    fun serviceToken(point: ProceedingJoinPoint): Any? {
        val args = point.args
        // The third argument is cast to Int; a value of 1 proceeds with the original arguments and
        // no sid mapping.
        val isSync = args[2] as Int
        if (isSync == 1) {
            return point.proceed();
        }
        var sid = args[0] as String?
        if (sid.isNullOrEmpty()) {
            // A null or empty sid, e.g. "", becomes "miwear-tws" before mapping.
            sid = "miwear-tws"
        }
        args[0] = getSid(sid)
        return point.proceed(args)
    }
}
