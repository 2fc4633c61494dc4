// Stand-in for the kotlinx.android.synthetic properties of layout fragment_maintenance_list_info (a Gradle-only
// compiler plugin): each view of the layout that MaintenanceInfoFragment uses by name, found by its id in the
// fragment's view. Like the plugin's, a property is null while the view isn't there and fails only when used.
@file:JvmName("FragmentMaintenanceListInfoViews")

package kotlinx.android.synthetic.main.fragment_maintenance_list_info

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.common.widget.AuditView
import com.jalnolin.common.widget.PhotoGridView
import com.jalnolin.common.widget.ProcessListView
import com.jalnolin.common.widget.docview.DocView
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.recordlist.DefectRecordView
import com.jalnolin.common.widget.recordlist.NormalRecordView

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.view(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.station_name: TextView get() = view(R.id.station_name)
val Fragment.lv_info: FullListView get() = view(R.id.lv_info)
val Fragment.layouthotos: PhotoGridView get() = view(R.id.layouthotos)
val Fragment.layout_doc_list: DocView get() = view(R.id.layout_doc_list)
val Fragment.layoutNormalRecordView: NormalRecordView get() = view(R.id.layoutNormalRecordView)
val Fragment.layoutDefectRecordView: DefectRecordView get() = view(R.id.layoutDefectRecordView)
val Fragment.layoutRecordList: ProcessListView get() = view(R.id.layoutRecordList)
val Fragment.layout_audit: AuditView get() = view(R.id.layout_audit)
val Fragment.layout_audit_btn: TextView get() = view(R.id.layout_audit_btn)
