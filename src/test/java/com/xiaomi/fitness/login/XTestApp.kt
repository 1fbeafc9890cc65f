package com.xiaomi.fitness.login

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.xiaomi.fitness.baseui.BaseApplication
import com.xiaomi.fitness.baseui.BaseViewModel
import com.xiaomi.fitness.component.AppCallbackMediator
import com.xiaomi.fitness.component.ComponentConfigProvider
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Test application with a small hand-made graph in place of the generated one: one object answers
 * every entry point and component builder, builds each @Inject type once (interfaces through
 * [impls]) and fills @Inject fields by type.
 */
open class XTestApp : BaseApplication(), GeneratedComponentManager<Any> {
    val bindings = HashMap<Class<*>, Any>()
    val impls = HashMap<Class<*>, Class<*>>()
    var entryPoints: List<Class<*>> = emptyList()
        get() = field + com.xiaomi.fitness.net.BaseRequest.RequestPoint::class.java + com.xiaomi.fitness.net.extensions.HttpPoint::class.java +
            com.xiaomi.fitness.baseui.common.CommonBaseActivity_GeneratedInjector::class.java
    var viewModels: List<Class<out ViewModel>> = emptyList()

    init {
        impls[com.mi.earphone.login.export.RegionManager::class.java] = com.xiaomi.fitness.login.region.RegionManagerImpl::class.java
        impls[com.xiaomi.fitness.account.manager.AccountManager::class.java] = com.xiaomi.fitness.account.manager.AccountManagerImpl::class.java
        impls[com.xiaomi.fitness.account.manager.IMiAccountManager::class.java] = com.xiaomi.fitness.account.manager.MiAccountInternalManager::class.java
        impls[com.xiaomi.fitness.common.repository.Repository::class.java] = com.xiaomi.fitness.net.HttpRepository::class.java
        val client = okhttp3.OkHttpClient()
        bindings[okhttp3.OkHttpClient::class.java] = client
        bindings[retrofit2.Retrofit::class.java] = retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
        bindings[com.xiaomi.fitness.net.HttpConfig::class.java] = com.xiaomi.fitness.app.AppModule.provideHttpConfig()
    }

    override fun initWhenAttachBaseContext(base: Context) {
        AppCallbackMediator.init(object : ComponentConfigProvider {
            override fun constructSet() = setOf<com.xiaomi.fitness.component.ComponentConfiguration>(com.xiaomi.fitness.initialization.FitApp_ComponentConfiguration())
        })
    }

    override fun onCreate() {
        com.tencent.mmkv.MMKV.initialize(this, com.tencent.mmkv.MMKVLogLevel.LevelError)
        // The app's root binding mapper (the start's) lists every module; here the part's own are added.
        val root = androidx.databinding.DataBindingUtil::class.java.getDeclaredField("sMapper")
            .apply { isAccessible = true }.get(null) as androidx.databinding.MergedDataBinderMapper
        listOf(com.xiaomi.fitness.login.DataBinderMapperImpl(), com.xiaomi.fitness.webview.DataBinderMapperImpl(),
            com.xiaomi.fitness.privacy.DataBinderMapperImpl()).forEach { root.addMapper(it) }
        super.onCreate()
    }

    private fun hilt(name: String): Class<*> = Class.forName("dagger.hilt.android.$name")

    /** Component and builder nodes, each answering for the type it stands for. */
    private val nodes: Map<Class<*>, Any> by lazy {
        val n = HashMap<Class<*>, Any>()
        fun node(main: Class<*>, vararg more: Class<*>) { n[main] = node(arrayOf(main, *more)) }
        node(hilt("internal.builders.ActivityRetainedComponentBuilder"))
        node(hilt("components.ActivityRetainedComponent"),
            hilt("internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint"),
            hilt("internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint"))
        node(hilt("internal.builders.ActivityComponentBuilder"))
        node(hilt("components.ActivityComponent"),
            hilt("internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint"),
            hilt("internal.managers.FragmentComponentManager\$FragmentComponentBuilderEntryPoint"), *entryPoints.toTypedArray())
        node(hilt("internal.builders.FragmentComponentBuilder"))
        node(hilt("components.FragmentComponent"),
            hilt("internal.lifecycle.DefaultViewModelFactories\$FragmentEntryPoint"), *entryPoints.toTypedArray())
        node(hilt("internal.builders.ViewModelComponentBuilder"))
        node(hilt("components.ViewModelComponent"), hilt("internal.lifecycle.HiltViewModelFactory\$ViewModelFactoriesEntryPoint"))
        n
    }

    private val component: Any by lazy {
        node(arrayOf(hilt("internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"),
            *entryPoints.toTypedArray()))
    }

    private fun node(types: Array<Class<*>>): Any {
        lateinit var self: Any
        self = Proxy.newProxyInstance(classLoader, types + dagger.hilt.internal.GeneratedComponent::class.java) { _, method, args ->
            val type = method.returnType
            when {
                method.name == "getHiltInternalFactoryFactory" ->
                    DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors[0].run {
                        isAccessible = true
                        newInstance(viewModels.associateWith { true }, nodes[ViewModelComponentBuilder::class.java])
                    }
                method.name == "getHiltViewModelMap" ->
                    viewModels.associateWith { Provider<ViewModel> { create(it) as ViewModel } }
                method.name == "getHiltViewModelAssistedMap" -> emptyMap<Class<*>, Any>()
                method.name == "getActivityRetainedLifecycle" -> RetainedLifecycleImpl()
                method.name.startsWith("inject") -> { inject(args[0]); null }
                method.name == "toString" -> "XTestGraph"
                method.name == "hashCode" -> 0
                method.name == "equals" -> args[0] === self
                type.isInstance(self) -> self
                nodes.containsKey(type) -> nodes[type]
                type == Void.TYPE -> null
                else -> get(type)
            }
        }
        return self
    }

    override fun generatedComponent(): Any = component

    /** The one instance of [type]: bound, or built from its implementation and injected. */
    fun get(type: Class<*>): Any = bindings[type] ?: create(impls[type] ?: type).also { bindings[type] = it }

    private fun create(cls: Class<*>): Any {
        require(!cls.isInterface && !Modifier.isAbstract(cls.modifiers)) { "no binding for $cls" }
        val ctor = cls.declaredConstructors.minBy { it.parameterCount }.apply { isAccessible = true }
        val args = ctor.parameterTypes.map { if (it == Context::class.java) this else get(it) }
        return ctor.newInstance(*args.toTypedArray()).also { inject(it) }
    }

    /** Sets each field marked @Inject, taking a model's type from the view model's type argument. */
    fun inject(target: Any) {
        var cls: Class<*>? = target.javaClass
        while (cls != null && cls != Any::class.java) {
            for (f in cls.declaredFields) {
                if (f.annotations.none { it.annotationClass.simpleName == "Inject" }) continue
                f.isAccessible = true
                val type = if (cls == BaseViewModel::class.java) modelType(target) else f.type
                f.set(target, if (f.type == Gson::class.java) Gson() else get(type))
            }
            cls = cls.superclass
        }
    }

    private fun modelType(vm: Any): Class<*> {
        var t = vm.javaClass.genericSuperclass
        var c: Class<*>? = vm.javaClass
        while (t !is ParameterizedType) { c = c!!.superclass; t = c.genericSuperclass }
        return t.actualTypeArguments[0] as Class<*>
    }
}
