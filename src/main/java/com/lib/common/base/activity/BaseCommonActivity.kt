/*
 * Base activity for screens with a data-binding layout and a view model. onCreate runs a fixed
 * setup sequence that subclasses fill in through abstract hooks: binding, child layout, view
 * model, view, data, listeners, then observers. The view model class is read by reflection from
 * the first type argument of the subclass's generic superclass.
 */
package com.lib.common.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lib.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 *  公共目录下面的基类
 * 不含loadding
 */
abstract class BaseCommonActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * The JVM getter is renamed to mDatabind so it does not clash with the explicit getMDatabind
     * accessor below.
     */
    @get:JvmName("mDatabind")
    lateinit var mDatabind: DB
        protected set

    /** The Java-style accessor some screens call. */
    fun getMDatabind(): DB = mDatabind

    //该类绑定的ViewModel
    @get:JvmName("mViewModel")
    lateinit var mViewModel: VM
        protected set

    /** The Java-style accessor some screens call. */
    fun getMViewModel(): VM = mViewModel

    protected lateinit var inflater: LayoutInflater

    /**
     * 初始化根布局
     */
    abstract fun initChildLayout()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun getViewBinding(): DB
    fun initDataBind() {
        // The binding is set before initChildLayout runs, so that hook can already use mDatabind.
        // Its lifecycle owner lets LiveData bound in the layout follow this activity.
        mDatabind = getViewBinding()
        mDatabind.lifecycleOwner = this
    }

    //数据 viewmodel 监听 view须在initView后
    abstract fun initData()

    //点击事件监听
    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = LayoutInflater.from(this)
        initDataBind()
        initChildLayout()
        // The view model is created after layout setup but before initView. Reading mViewModel in
        // an earlier hook throws UninitializedPropertyAccessException.
        createViewModel()
        initView(savedInstanceState)
        initData()
        initListener()
        createObserver()
    }

    //在onCreate方法调用后执行，创建view的观察者
    abstract fun createObserver()

    /**
     * 通过反射动态生成关联的viewmodel
     */
    private fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    /**
     * The runtime class must directly extend a parameterized type with the view model first, as in
     * X : BaseCommonActivity<MyVM, XBinding>. A subclass of X gets a plain Class as its
     * superclass, and the cast throws ClassCastException.
     */
    fun <VM> getVmClazz(obj: Any): VM {
        return (obj.javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
    }
}
