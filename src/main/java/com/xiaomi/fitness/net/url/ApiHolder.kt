/*
 * Builds and caches service proxies whose base URL comes from @BaseUrl and whose encryption
 * settings come from @Secret, keeping those settings in a map keyed by request URL. getService
 * registers an interface and its super-interfaces through updateApi, then returns a
 * java.lang.reflect.Proxy. Each proxied call derives the full URL, refreshes that URL's secret
 * entry and forwards to the cached instance of the method's declaring interface. Callers read
 * entries with getSecret, and updateSecret(HttpUrl, HttpUrl?) moves an entry when a request URL is
 * rewritten.
 */
package com.xiaomi.fitness.net.url

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.net.extensions.appendPath
import com.xiaomi.fitness.net.response.ApiException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import org.aspectj.lang.JoinPoint
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

@Singleton
class ApiHolder @Inject constructor() {
    /**
     * One created instance per interface class, filled once by updateApi or getSingleApi and then
     * reused.
     */
    private val mApis: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()
    /**
     * Resolved base URL string per class, as written by updateApi.
     */
    private val mHosts: ConcurrentHashMap<Class<*>, String> = ConcurrentHashMap()
    private val mUrlDatas: ConcurrentHashMap<Class<*>, BaseUrlData?> = ConcurrentHashMap()
    /**
     * Keys are raw URL strings, such as host+path for a class or host+path+method path for a call.
     */
    private val mSecrets: MutableMap<String, SecretData?> = ConcurrentHashMap()

    private fun updateSecret(apiClass: Class<*>) {
        // Key is plain host+path concatenation, not the appendPath result used for mHosts.
        val url: String? = mUrlDatas[apiClass]?.let { it.host + it.path }

        if (url == null) {
            Logger.i("$apiClass's url is null")
            return
        }

        // An existing entry is never overwritten here, so only the first class-level @Secret read
        // for a URL is kept.
        if (mSecrets[url] == null) {
            if (apiClass.isAnnotationPresent(Secret::class.java)) {
                val secret = apiClass.getAnnotation(Secret::class.java)
                mSecrets[url] = SecretData(
                    secret.encryptResponse,
                    secret.pathPrefix,
                    secret.filterSignatureKeys,
                    secret.sid,
                    secret.loginPolicy
                )
            }
        }
    }

    fun getBaseUrl(apiClass: Class<*>): String {
        // getValue throws NoSuchElementException for a class that never went through updateApi.
        return mHosts.getValue(apiClass)
    }

    fun getSecret(url: String): SecretData? {
        // Exact-match lookup, so the caller must build the key the same way it was stored.
        return mSecrets[url]
    }

    private fun getBaseUrl(api: Class<*>, newDomain: String? = null): URL {
        val annotationUrl = getAnnotationUrl(api)
        // Precedence is explicit domain, then the hostOverride property, then the annotation host;
        // the annotation path is appended in every case.
        val baseUrl = newDomain ?: hostOverride ?: annotationUrl.host
        return URL(baseUrl.appendPath(annotationUrl.path))
    }

    fun getSecret(url: HttpUrl): SecretData? {
        return getSecret(
            "${url.scheme}://${url.host}${url.encodedPath}"
        )
    }

    companion object {
        /**
         * Setting "app.api.host" (e.g. http://127.0.0.1:8080/): when set, every service's host is
         * replaced by it and the annotated path kept, so the services reach a stand-in server.
         */
        @JvmStatic
        var hostOverride: String? = System.getProperty("app.api.host")

        /**
         * The body of getSecret(HttpUrl) as an around advice runs it (GetSecretClosure).
         */
        @JvmStatic
        fun getSecret_aroundBody0(holder: ApiHolder, url: HttpUrl, joinPoint: JoinPoint?): SecretData? {
            return holder.getSecret(url)
        }
    }

    @Synchronized
    fun updateSecret(url: HttpUrl, newUrl: HttpUrl?) {
        // Same key form as getSecret(HttpUrl): port and query are not part of it, so URLs
        // differing only there share an entry.
        val oldUrl = "${url.scheme}://${url.host}${url.encodedPath}"
        val newUrlStr = "${newUrl?.scheme}://${newUrl?.host}${newUrl?.encodedPath}"
        if (oldUrl == newUrlStr) {
            return
        }
        // Moves the entry, so afterwards a lookup by the old URL returns null and one by the new
        // URL returns the original settings.
        if (newUrl != null && mSecrets[oldUrl] != null) {
            mSecrets[newUrlStr] = mSecrets[oldUrl]
            mSecrets.remove(oldUrl)
        }
    }

    internal fun <T> getService(serviceClass: Class<T>, create: () -> Any): T {
        // Registers the class itself first, as create() looks up its host, then each
        // super-interface.
        updateApi(serviceClass, createApi = create)
        serviceClass.interfaces.forEach {
            updateApi(it, createApi = create)
        }

        // Callers get the proxy, not the created instance, so every call passes the secret
        // bookkeeping below.
        return createHolderApi(serviceClass, create = create)
    }

    private fun <T> createHolderApi(apiClass: Class<T>, create: () -> Any): T {
        return Proxy.newProxyInstance(apiClass.classLoader, arrayOf<Class<*>>(apiClass), {
            proxy, method, args ->

            val entireUrl: String = mUrlDatas[apiClass]?.let { it.host + it.path }!!

            val path = getPath(method)
            val currentUrl = entireUrl + path

            // An empty path (an @Url call) skips all secret bookkeeping.
            if (path.isNotEmpty()) {
                if (method.isAnnotationPresent(Secret::class.java)) {
                    if (mSecrets[currentUrl] == null) {
                        val secret = method.getAnnotation(Secret::class.java)
                        val curSecret = SecretData(
                            secret.encryptResponse,
                            secret.pathPrefix,
                            secret.filterSignatureKeys,
                            secret.sid,
                            secret.loginPolicy
                        )

                        if (mSecrets[currentUrl] != curSecret) {
                            mSecrets[currentUrl] = curSecret
                        }
                    }
                } else {
                    // Without a method @Secret, the call inherits the class entry stored under
                    // entireUrl; a class without @Secret has any entry for this URL removed.
                    if (apiClass.isAnnotationPresent(Secret::class.java)) {
                        if (mSecrets[currentUrl] == null) {
                            mSecrets[currentUrl] = mSecrets[entireUrl]
                        }
                    } else {
                        mSecrets.remove(currentUrl)
                    }
                }
            }

            // Routes to the instance for the interface that declares the method, which may be a
            // super-interface registered in getService.
            val api = getSingleApi(method.declaringClass, create)
            invokeApi(api, method, args)

        }) as T
    }

    private fun <T> getSingleApi(apiClass: Class<*>, create: () -> T): T {
        // Creates and caches an instance only when none is stored for the class yet.
        return (mApis[apiClass] ?: create().apply {
            mApis[apiClass] = this as Any
        }) as T
    }

    private fun getAnnotationUrl(cls: Class<*>): BaseUrlData {
        return mUrlDatas[cls] ?: (if (cls.isAnnotationPresent(BaseUrl::class.java)) {
            val url = cls.getAnnotation(BaseUrl::class.java)
            DefaultUrlData(url.host, url.path)
        } else {
            // Reached only without @BaseUrl, and it always throws, so the cache holds only
            // annotated classes.
            getUserBaseUrl(cls)
        }).also {
            mUrlDatas[cls] = it
        }
    }

    private fun getPath(method: Method): String {
        // @GET is checked before @POST; a method with both uses the @GET value.
        var path = when {
            method.isAnnotationPresent(GET::class.java) -> method.getAnnotation(GET::class.java)?.value
            method.isAnnotationPresent(POST::class.java) -> method.getAnnotation(POST::class.java)?.value
            else -> null
        }
        // An empty or missing @GET/@POST value is allowed only when a parameter carries @Url.
        if (path.isNullOrEmpty()) {
            val parameterAnnotations = method.parameterAnnotations
            for (parameterAnnotation in parameterAnnotations) {
                for (annotation in parameterAnnotation) {
                    if (annotation is Url) {
                        path = ""
                        break
                    }
                }
            }
        }
        // Null only when neither annotation is present and no parameter has @Url; an annotation
        // with an empty value returns "" instead.
        if (path == null) {
            throw ApiException("方法上必须添加注解（GET/POST）和path, 或方法中包含@Url 参数", -1)
        } else {
            return path
        }
    }

    private fun getUserBaseUrl(cls: Class<*>): BaseUrlData {
        throw IllegalArgumentException("需要添加BaseUrl注解")
    }

    @Throws(Throwable::class)
    private fun invokeApi(api: Any, method: Method, args: Array<Any?>?): Any {
        // Exceptions from the target arrive wrapped in InvocationTargetException, and a null
        // result makes !! throw.
        return (if (args != null) method.invoke(api, *args) else method.invoke(api))!!
    }

    private fun updateApi(apiClass: Class<*>, newDomain: String? = null, createApi: () -> Any) {
        val baseUrl = getBaseUrl(apiClass, newDomain).toString()
        val oBaseUrl = mHosts[apiClass]
        // The host is updated only on change, while the secret refresh below runs on every call.
        if (oBaseUrl != baseUrl) {
            mHosts[apiClass] = baseUrl
            // create the api only if none exists yet
            if (mApis[apiClass] == null) {
                mApis[apiClass] = createApi()
            }
        }
        updateSecret(apiClass)
    }
}
