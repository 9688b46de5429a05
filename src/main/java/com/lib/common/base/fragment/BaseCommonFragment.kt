/*
 * Fragment counterpart of the base activity. onCreateView builds the binding and gets the view
 * model. It then runs initView, initData, initListener and createObserver in that order and
 * returns the binding root as the fragment's view. mContext is set in onAttach, so it is null
 * before attachment.
 */
package com.lib.common.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lib.common.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseCommonFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    Fragment() {

    var mContext: Context? = null
        protected set // 注意此属性初始化的时机。

    lateinit var mDatabind: DB
        protected set

    protected var rootView: View? = null

    protected lateinit var inflater: LayoutInflater

    /**
     * 获取关联的ViewModel
     */
    protected lateinit var mViewModel: VM

    abstract fun getViewBinding(): DB

    abstract fun initView(savedInstanceState: Bundle?)

    //加载数据
    abstract fun initData()

    abstract fun initListener()


    /**
     * 数据监听，必须放到 view后面
     */
    abstract fun createObserver()

    fun initDataBind() {
        mDatabind = getViewBinding()
        rootView = mDatabind.root
        // The binding follows the view's lifecycle rather than the fragment's, so layout observers
        // stop when the view is destroyed while the fragment stays on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The field is built from the fragment's context; the passed inflater, which shadows it,
        // is not used.
        this.inflater = LayoutInflater.from(context)
        initDataBind()

        createViewModel()

        initView(savedInstanceState)
        initData()
        initListener()
        createObserver()

        // After the view is recreated, this path runs again: it rebuilds the binding and repeats
        // every hook against the same view model.
        return rootView
    }

    /**
     * 泛型实例化 拿到ViewModel
     */
    private fun createViewModel() {

        // Scoped to this fragment, so the view model survives view recreation and is not shared
        // with the host activity.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    /**
     * The same reflection rule as the activity: the fragment must directly extend a parameterized
     * type whose first argument is the view model class.
     */
    fun <VM> getVmClazz(obj: Any): VM {
        return (obj.javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
    }

}
