/*
 * Gets a ViewModel from a ViewModelProvider built on the given owner and viewModelFactory. The
 * ViewModel class is either the one passed in or one found by reflection on the implementer's
 * generic superclasses. Both owner and factory must be non-null, or the !! throws.
 */
package com.xiaomi.fitness.baseui.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.xiaomi.fitness.baseui.AbsViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import kotlin.jvm.java

interface ViewModelCreator<VM : AbsViewModel> {

    val viewModelFactory: ViewModelProvider.Factory?

    fun initViewModel(owner: ViewModelStoreOwner?, vm: KClass<VM>? = null): VM {
        // An explicit vm always wins over the reflective lookup; if both yield null,
        // IllegalAccessException is thrown.
        val clazzVM = vm?.java ?: this.getVmClazz(this)

        return ViewModelProvider(owner!!, viewModelFactory!!)[clazzVM ?: throw IllegalAccessException(
            "必须在泛型中设置ViewModel的具体子类类型"
        )]
    }

    // 沿父类链查找名称以ViewModel或VM结尾的泛型参数
    private fun getVmClazz(obj: Any): Class<VM>? {
        var result: Class<VM>? = null
        var superClass: Class<*>? = obj.javaClass
        var index = 0
        // Checks at most five superclasses (index 0 to 4), taking the first type argument whose
        // name ends in ViewModel or VM; for class A : Base<MainViewModel, B>, the first pass
        // returns MainViewModel.
        while (true) {
            val genType = if (superClass != null) superClass.genericSuperclass else null
            superClass = superClass?.superclass
            if (genType is ParameterizedType) {
                for (i in genType.actualTypeArguments.indices) {
                    if (("" + genType.actualTypeArguments[i]).endsWith("ViewModel") || ("" + genType.actualTypeArguments[i]).endsWith(
                            "VM"
                        )
                    ) {
                        result = genType.actualTypeArguments[i] as Class<VM>
                        break
                    }
                }
            }
            if (result != null || index == 4) {
                break
            }
            ++index
        }
        return result
    }
}
