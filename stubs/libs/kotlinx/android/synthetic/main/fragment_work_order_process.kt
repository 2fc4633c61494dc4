// Stand-in for the kotlinx.android.synthetic properties of layout fragment_work_order_process (a Gradle-only
// compiler plugin): each view of the layout that WorkOrderProcessFragment uses, found by its id in the
// fragment's view. Like the plugin's, a property is null while the view isn't there and fails only when used.
@file:JvmName("FragmentWorkOrderProcessViews")

package kotlinx.android.synthetic.main.fragment_work_order_process

import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.common.widget.PhotoGridView

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.view(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.layouthotos: PhotoGridView get() = view(R.id.layouthotos)
val Fragment.et_process_stage: EditText get() = view(R.id.et_process_stage)
val Fragment.edit_remark: EditText get() = view(R.id.edit_remark)
val Fragment.btn_submit: TextView get() = view(R.id.btn_submit)
val Fragment.tv_station: TextView get() = view(R.id.tv_station)
val Fragment.tv_address: TextView get() = view(R.id.tv_address)
