/*
 * Inflates a data-binding layout from the id each subclass supplies and exposes it as
 * viewDataBinding, while logging every lifecycle callback through Timber, tagged with the runtime
 * class name. Subclasses provide getLayoutResourceId and may use the binding only after
 * onCreateView has run.
 */
package com.zennedex.egloo.revision.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import timber.log.Timber

@Suppress("MemberVisibilityCanPrivate")
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    companion object {
        private const val TAG = "BaseFragment"
    }

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    /**
     * Being lateinit, reading this before onCreateView throws
     * UninitializedPropertyAccessException; after onDestroyView it still refers to the old
     * binding.
     */
    lateinit var viewDataBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("[${javaClass.simpleName}] onCreate ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.i("[${javaClass.simpleName}] onCreateView")

        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("[${javaClass.simpleName}] onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        Timber.i("[${javaClass.simpleName}] onResume")
    }

    override fun onStart() {
        super.onStart()
        Timber.i("[${javaClass.simpleName}] onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.i("[${javaClass.simpleName}] onStop")
    }

    override fun onPause() {
        super.onPause()
        Timber.i("[${javaClass.simpleName}] onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.i("[${javaClass.simpleName}] onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("[${javaClass.simpleName}] onDestroy")
    }
}
