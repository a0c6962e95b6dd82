/*
 * Base fragment that inflates a data-binding layout chosen by each subclass through
 * layoutResourceId, and logs lifecycle callbacks together with the fragment's arguments.
 * viewDataBinding is a lateinit field assigned only in onCreateView, so reading it earlier throws.
 */
package com.zennedex.egloo.revision.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import timber.log.Timber

abstract class BaseFragment<T: ViewDataBinding> : Fragment() {

    lateinit var viewDataBinding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView() $arguments")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add the view twice.
        viewDataBinding = DataBindingUtil.inflate<T>(inflater, layoutResourceId, container, false)

        return viewDataBinding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() $arguments")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart() $arguments")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop() $arguments")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause() $arguments")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView() $arguments")
    }

    /**
     * This is read inside onCreateView, so a subclass must return a valid layout id by then.
     */
    abstract val layoutResourceId: Int
}
