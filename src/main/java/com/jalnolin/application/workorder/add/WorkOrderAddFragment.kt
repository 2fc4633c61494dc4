package com.jalnolin.application.workorder.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnolin.common.user.BaseUserActivity
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

/**
 * Base of the pages that add or edit a work order of one kind: the page's layout, its presenter
 * from the work-order-add component, and whether the activity opened it to edit ("edit").
 */
abstract class WorkOrderAddFragment<CV : View, M, V : MvpLceView<M>, P : MvpPresenter<V>> : MvpLceFragment<CV, M, V, P>() {

    /**
     * One mode of a page (edit, add with data, add without).
     */
    interface IView {
        fun initView()
        fun loadData()
        fun setData(item: Any)
    }

    var mComponent: WorkOrderAddInject.WororderAddComponent? = null

    val mEdit: Boolean
        get() = activity?.intent?.getBooleanExtra("edit", false) ?: false

    abstract fun createMyPresenter(wororderAddComponent: WorkOrderAddInject.WororderAddComponent): P

    abstract fun getRootLayoutRes(): Int

    override fun createPresenter(): P {
        val component = (activity as BaseUserActivity).providerComponent().workorderAddComponent()
        mComponent = component
        return createMyPresenter(component)
    }

    /**
     * The pages read their views through a view that is there from onCreateView on.
     */
    override fun getView(): View = super.getView()!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getRootLayoutRes(), container, false)
    }
}
