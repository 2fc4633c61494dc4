// Stand-in for the kotlinx.android.synthetic properties of layout fragment_maintenance_add (a Gradle-only compiler
// plugin): each view of the layout that MaintenanceAddFragment uses by name, found by its id in the fragment's view.
// Like the plugin's, a property is null while the view isn't there and fails only when used.
@file:JvmName("FragmentMaintenanceAddViews")

package kotlinx.android.synthetic.main.fragment_maintenance_add

import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.baidu.mapapi.map.MapView
import com.jalnolin.application.R
import com.jalnolin.common.widget.PhotoGridView
import com.jalnolin.common.widget.recordlist.DefectRecordView
import com.jalnolin.common.widget.recordlist.NormalRecordView

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.view(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.addPhotos: PhotoGridView get() = view(R.id.addPhotos)
val Fragment.editCustomerAddress: EditText get() = view(R.id.editCustomerAddress)
val Fragment.linear_customer_add: LinearLayout get() = view(R.id.linear_customer_add)
val Fragment.listDefects: DefectRecordView get() = view(R.id.listDefects)
val Fragment.listDevices: NormalRecordView get() = view(R.id.listDevices)
val Fragment.mapView: MapView get() = view(R.id.mapView)
