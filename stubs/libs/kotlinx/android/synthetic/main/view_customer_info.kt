// Stand-in for the kotlinx.android.synthetic properties of layout view_customer_info (a Gradle-only compiler
// plugin): each view of the layout that CustomInfoView uses, found by its id. Like the plugin's, a property
// is null while the view isn't there (CustomInfoView checks mapView for that) and fails only when used.
@file:JvmName("ViewCustomerInfoViews")

package kotlinx.android.synthetic.main.view_customer_info.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.jalnolin.application.R

@Suppress("UNCHECKED_CAST")
private fun <T> View.view(id: Int): T = findViewById<View>(id) as T

val View.checkCustomerInfo: CheckBox get() = view(R.id.checkCustomerInfo)
val View.linearCustomerInfo: LinearLayout get() = view(R.id.linearCustomerInfo)
val View.mapView: MapView get() = view(R.id.mapView)
val View.imgContact: ImageView get() = view(R.id.imgContact)
val View.tvPhoneExplain: TextView get() = view(R.id.tvPhoneExplain)
val View.editPhone: EditText get() = view(R.id.editPhone)
val View.editCustomerAddress: EditText get() = view(R.id.editCustomerAddress)
val View.imgCustomerAddress: ImageView get() = view(R.id.imgCustomerAddress)
