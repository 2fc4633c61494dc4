/*
 * Shows per-company statistics as a grid of colored tiles using the Mosby loading, content and
 * error states. Once the view exists the fragment asks its presenter, taken from the hosting
 * activity's component, to load; the presenter calls setData with the result, which either
 * installs a grid adapter or, for an empty list, switches to the error state.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html

import com.jalnolin.application.R
import com.jalnolin.common.model.CompanyStatistic
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

/**
 * 机构数据监控显示(Native)
 */
class CompanyStatisticNativeFragment : MvpLceFragment<LinearLayout, Any, MvpLceView<Any>, CompanyStatisticNativePresenter>(), MvpLceView<Any> {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.company_statistic_native, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData(false)
    }

    override fun createPresenter(): CompanyStatisticNativePresenter {
        // Throws ClassCastException if the host activity does not implement IUserActivity.
        val activity = activity as IUserActivity
        return activity.providerComponent().companyStatisticNativeComponent().presenter()
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // Falls back to a fixed text when the error carries no message.
        return e?.message ?: "unknow"
    }

    override fun loadData(pullToRefresh: Boolean) {
        // The pullToRefresh flag is not passed on, so every load runs as a non-refresh load.
        presenter.loadData(false)
    }

    override fun setData(data: Any) {
        // The model arrives as Any; a model that is not a List fails this cast.
        if((data as List<CompanyStatistic>).isNotEmpty()){
            view?.findViewById<GridView>(R.id.layoutGridView)?.adapter = object : CommonAdapter<CompanyStatistic>(context, R.layout.item_company_statistic, data){
                override fun convert(viewHolder: ViewHolder?, item: CompanyStatistic?, position: Int) {
                    viewHolder?.run {
                        item?.let { itemData ->
                            setText(R.id.tv_title, itemData.title)
                            // The secondary value wins only when it has visible characters, so
                            // value2 = " " is blank and value is shown instead; whichever is
                            // chosen is parsed as HTML.
                            setText(R.id.tv_value, if (itemData.value2.isNullOrBlank()) Html.fromHtml(itemData.value) else Html.fromHtml(itemData.value2))
                            setText(R.id.tv_unit, if (itemData.unit2.isNullOrBlank()) itemData.unit else itemData.unit2)

                            val drawable = GradientDrawable()
                            drawable.gradientType = GradientDrawable.RECTANGLE
                            // getDimension returns pixels; the 5-pixel radius is used only when
                            // the fragment has no context.
                            drawable.cornerRadius = this@CompanyStatisticNativeFragment.context?.resources?.getDimension(R.dimen.common_radius) ?: 5F
                            // Color.parseColor throws IllegalArgumentException for a color string
                            // it cannot parse.
                            drawable.setColor(Color.parseColor(itemData.backgroundColor))
                            // A new drawable is built for each tile, so tile colors never share
                            // state.
                            convertView.findViewById<LinearLayout>(R.id.root).background = drawable
                        }
                    }
                }
            }
        }else{
            // An empty list is reported through the error state instead of showing an empty grid.
            showError(Exception("data is empty"),false)
        }
    }

}
