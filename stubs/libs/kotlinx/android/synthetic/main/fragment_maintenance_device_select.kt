// Stand-in for the kotlinx.android.synthetic properties of layout fragment_maintenance_device_select (a Gradle-only
// compiler plugin): each view of the layout that MaintenanceDeviceSelectFragment uses, found by its id in the
// fragment's view. Like the plugin's, a property is null while the view isn't there and fails only when used.
@file:JvmName("FragmentMaintenanceDeviceSelectViews")

package kotlinx.android.synthetic.main.fragment_maintenance_device_select

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.common.widget.recordlist.NormalRecordView

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.view(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.layoutBack: View get() = view(R.id.layoutBack)
val Fragment.layoutDone: View get() = view(R.id.layoutDone)
val Fragment.layoutStation: TextView get() = view(R.id.layoutStation)
val Fragment.layoutDeviceType: TextView get() = view(R.id.layoutDeviceType)
val Fragment.layoutDeviceSelectRecordView: NormalRecordView get() = view(R.id.layoutDeviceSelectRecordView)
