/*
 * View model base typed by its model class, which is normally injected. A reflective path can
 * instead read the model class from the subclass's generic argument.
 */
package com.xiaomi.fitness.baseui

import android.os.Bundle
import com.xiaomi.fitness.common.log.Logger
import javax.inject.Inject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseViewModel<M : BaseModel> : AbsViewModel() {

    /**
     * This is lateinit, so reading it before injection or initModel sets it throws.
     */
    @Inject
    lateinit var mModel: M
    private val TAG: String = "BaseViewModel"

    open fun getTAG(): String{
        return TAG

    }


    open override fun attach(savedInstanceState: Bundle?) {

    }



    /**
     * Creates the model from the first generic type argument of the class hierarchy.
     */
    private fun initModel() {

        // create Model
        var modelClass: Class<M>? = null
        // This walks up the class chain until a parameterized supertype is found. For FooViewModel
        // : BaseViewModel<FooModel>, it stops at once with BaseViewModel<FooModel>.
        var type: Type? = javaClass.genericSuperclass
        var clazz: Class<*>? = javaClass
        while (type !is ParameterizedType && clazz != null) {
            type = clazz.genericSuperclass
            clazz = clazz.superclass
        }

        type?.let {
            // Only the first type argument is used, so M must be declared first.
            modelClass = (it as ParameterizedType).actualTypeArguments[0] as Class<M>
        }

        Logger.i(getTAG(), "Initialize ${modelClass}")

        val mClz = modelClass
        // With no class found, or plain BaseModel, no model is built.
        if (mClz != null && mClz != BaseModel::class.java) {
            try {
                // newInstance needs an accessible no-arg constructor. If it fails, the error is
                // logged and mModel stays unset.
                mModel = mClz.newInstance()
            } catch (e: IllegalAccessException) {
                Logger.e(getTAG(), "Fail to initialize $mClz due to $e")
            } catch (e: InstantiationException) {
                Logger.e(getTAG(), "Fail to initialize $mClz due to $e")
            }
        } else {
            Logger.d(getTAG(), "Do not use Model")
        }
    }

}
