/*
 * Shows one inspection station record as a grouped list with sticky group headers, a side drawer
 * of groups, and a footer of start, save, finish and delete buttons whose visibility follows the
 * record's edit status. loadData passes the activity intent to the presenter, and setData receives
 * the record, builds a fresh InspectionRecordDetailsAdapter, and after the next layout asks the
 * presenter for the measure groups; notifyGroup puts those groups into the drawer. Save, finish,
 * delete, device-order update and check-in each subscribe to a presenter observable, disable their
 * button while it runs, and re-enable or leave the screen when the result arrives. recordAdapter,
 * isSort, sortView and isLocalFinish are shared between handlers, and onCreateOptionsMenu reads
 * them, so every handler that changes them calls invalidateOptionsMenu. Screens started from here
 * (scanner, defect add, check-in, member picker, image picker and browser) report back through
 * onActivityResult.
 */
package com.jalnolin.application.inspections.stationrecord

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife

import cn.bertsir.zbar.Qr.ScanResult
import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager

import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.ImageSelector
import com.jalnolin.application.app.RequestCodes
import kotlin.jvm.internal.Ref
import com.jalnolin.application.defect.add.DefectAddActivity
import com.jalnolin.application.defect.add.DefectAddFragment
import com.jalnolin.common.app.BaseActivity
import com.jalnolin.common.app.imageselector.utils.FileUtils
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.LoadingDialogView
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.OnGroupClickListener
import com.gavin.com.library.listener.PowerGroupListener
import com.google.zxing.integration.android.IntentIntegrator
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.videogo.util.ConnectionDetector
import com.zxing.activity.ScanActivity

import java.util.Calendar

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * The fragment is both the MVP view for InspectionRecordDetailsPresenterKt and the listener for
 * the search overlay's visibility and the host activity's back press; createPresenter only works
 * when the host is InspectionStationRecordDetailsActivity.
 */
class InspectionRecordDetailsFragmentKt : MvpLceFragment<LinearLayout, InspectionStationRecordDetails,
        InspectionRecordDetailsViewKt, InspectionRecordDetailsPresenterKt>(), InspectionRecordDetailsViewKt,
        RecordSearchView.VisibleChange, BaseActivity.BackPressedCallback {

    /**
     * Adapter position the last move() targeted; RecyclerViewListener reads it while move is true
     * to align that item with the top.
     */
    private var mIndex:Int = 0         //跳到指定的position
    /**
     * Set only when smoothMoveToPosition targets an item below the visible range; the scroll
     * listener clears it on its first correction.
     */
    var move:Boolean = false    //移动

    var mLogger: Logger = Logger.getLogger(javaClass)
    /**
     * Null until setData or the edit menu action creates one; each of those replaces it with a new
     * instance instead of updating the old one.
     */
    var recordAdapter: InspectionRecordDetailsAdapter? = null    //inspection adapter
    /**
     * Reset to true on every onResume.
     */
    var blockClick: Boolean = true          //don't click next

    /**
     * Assigned in onViewCreated; calling notifyGroup before that throws because the lateinit
     * property is still uninitialized.
     */
    lateinit var drawLayoutAdapter: InspectionDrawLayoutAdapter
    /**
     * Kept as a field because scrollToPosition and the scroll helpers need its first and last
     * visible positions.
     */
    lateinit var mLayoutManager: LinearLayoutManager     //record list layoutManager
    /**
     * Kept so clearCache can drop cached header views after the check-in state changes.
     */
    var build: PowerfulStickyDecoration? = null         //StickyDecoration--线形布局
    /**
     * Set through setQrPosition and copied into each new adapter by setData, so a change only
     * shows after the next setData.
     */
    var mQrGroup: Int = 0          //group position selected by qr scan
    /**
     * Created on the first search, added to the activity's root layout and then reused; it is
     * hidden and never removed.
     */
    var mSearchView:RecordSearchView? = null    //inspection station search device from deviceList

    /**
     * Created on the first sort action, added to the drawer layout, and afterwards only shown or
     * hidden.
     */
    var sortView : LinearDeviceSort? = null     //recyclerview sort
    /**
     * True while the sort overlay is shown; the menu then hides defect add and scanning and swaps
     * the sort item for save.
     */
    var isSort : Boolean = false    //sort mode
    /**
     * Set when finishing succeeded while offline, so showFooter keeps the end button disabled for
     * this record.
     */
    var isLocalFinish: Boolean = false  //是否是本地完成的

    /**
     * Holds only the most recent loading dialog; every save or finish replaces it, and onDestroy
     * dismisses whichever is current.
     */
    var loadViewDialog : LoadingDialogView? = null
    /**
     * Looks the list up again on each access and throws when the fragment has no view.
     */
    val recyleView
        get() = view!!.findViewById<RecyclerView>(R.id.recyleview)

    companion object {
        // Mutable and shared by all instances; resultQrNew and the IntentIntegrator result both
        // branch on it, so with the value 1003 they always take the non-1001 branch.
        @JvmField
        var SCAN_MODEL_VALUE = 1003
    }

    /**
     * Callback from RecordSearchView. When the view becomes visible it clears hasChanged. On any
     * other value it hides the overlay and, for groupPosition 0 or above, converts the group to a
     * list position through the adapter (0 when there is no adapter) and jumps there. A negative
     * groupPosition only hides the overlay.
     */
    public override fun onVisibleChange(visible: Int, groupPosition: Int) {
        if (visible == View.VISIBLE) {
            if (mSearchView != null) {
                mSearchView!!.hasChanged = false
            }
        } else {
            if (mSearchView != null) {
                mSearchView!!.visibility = View.GONE
            }
            if (groupPosition >= 0) {
                scrollToPosition(if (recordAdapter != null) recordAdapter!!.getViewPosition(groupPosition) else 0)
            }
        }
    }

    /**
     * Converts the position through getRealPostion and jumps without animation so the item sits at
     * the very top (offset 0). The text clock is disabled only around the jump, and any open
     * drawer is closed afterwards. With no adapter it jumps to position 0.
     */
    override fun scrollToPosition(position: Int) {
        recordAdapter?.enableTextClock(false)
        mLayoutManager.scrollToPositionWithOffset(recordAdapter?.getRealPostion(position) ?: 0, 0)
        recordAdapter?.enableTextClock(true)
        view!!.findViewById<DrawerLayout>(R.id.root_layout).closeDrawers()
    }

    /**
     * Replaces the drawer adapter's data and enables the drawer layout, which onViewCreated
     * disabled. The adapter is returned to the caller.
     */
    fun notifyGroup(groupList: List<InspectionRecordMeasureView>) :InspectionDrawLayoutAdapter{
        drawLayoutAdapter.mData = groupList
        view!!.findViewById<DrawerLayout>(R.id.root_layout).isEnabled = true
        return drawLayoutAdapter
    }


    /**
     * Wires the footer buttons, builds the list with its sticky decoration, keeps the drawer
     * disabled, starts the remote load, attaches the drawer adapter and then requests local
     * records. The presenter must already exist because loadData and getInspectionMeasure use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        ButterKnife.bind(this, view)

        // The four footer buttons route to saveOrderView, clickDeleteView, clickStart and
        // clickFinishView; onRequestPermissionsResult and the sort action trigger the same
        // handlers with performClick.
        view.findViewById<TextView>(R.id.order_save).setOnClickListener{
            saveOrderView(it)
        }
        view.findViewById<TextView>(R.id.order_delete).setOnClickListener{
            clickDeleteView(it)
        }
        view.findViewById<TextView>(R.id.order_start_btn).setOnClickListener{
            clickStart(it)
        }
        view.findViewById<TextView>(R.id.order_end_btn).setOnClickListener {
            clickFinishView(it)
        }

        //侧栏遮罩颜色
        view.findViewById<DrawerLayout>(R.id.root_layout).setScrimColor(ContextCompat.getColor(context!!, R.color.trans_bg))

        // The layout manager goes into mLayoutManager before any scrolling code can run.
        val recyclerView = view.findViewById(R.id.recyleview) as RecyclerView
        mLayoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager

        //StickyDecoration--线形布局
        build = PowerfulStickyDecoration.Builder
                .init(CustomPowerGroupListener())
                .setGroupHeight(Utils.convertDpToPixel(38f, recyclerView.context).toInt())
                .setCacheEnable(true)
                .setOnClickListener(OnGroupClickListener { position, _ ->
                    mLogger.debug("sticky group click pos->$position")
                    // Clicking a sticky header scrolls to that header's position and opens the
                    // drawer so the user can jump to another group.
                    recyclerView.smoothScrollToPosition(position)
                    view.findViewById<DrawerLayout>(R.id.root_layout).openDrawer(Gravity.START)
                }).build()
        // The decoration asks CustomPowerGroupListener for names and views, so headers stay empty
        // until recordAdapter is set.
        recyclerView.addItemDecoration(build!!)
        // Needed by smoothMoveToPosition: it finishes a scroll to an off-screen target by aligning
        // the target with the top.
        recyclerView.addOnScrollListener(RecyclerViewListener())

        //关闭侧栏
        contentView.setOnClickListener {
            // A tap on the content area closes the start drawer when it is open and otherwise does
            // nothing.
            if (view.findViewById<DrawerLayout>(R.id.root_layout).isDrawerOpen(Gravity.START)) {
                view.findViewById<DrawerLayout>(R.id.root_layout).closeDrawer(Gravity.START)
            }
        }

        // Disabled until notifyGroup delivers the groups, so the drawer stays closed while it has
        // no data.
        view.findViewById<DrawerLayout>(R.id.root_layout).isEnabled = false

        // Starts the record load; the presenter reads the activity intent, including any id
        // restored by onViewStateRestored.
        loadData(false)

        val recyclerViewGroup = view.findViewById(R.id.recyle_group) as RecyclerView
        recyclerViewGroup.layoutManager = LinearLayoutManager(recyclerViewGroup.context, LinearLayoutManager.VERTICAL, false)
        recyclerViewGroup.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(recyclerViewGroup.context))
        // The drawer adapter is given this fragment.
        this@InspectionRecordDetailsFragmentKt.drawLayoutAdapter = InspectionDrawLayoutAdapter(this@InspectionRecordDetailsFragmentKt)
        recyclerViewGroup.adapter = drawLayoutAdapter

        //load local inspection records
        presenter.getLocalInspectionRecords()
    }

    /**
     * Request code for the fine-location request; onRequestPermissionsResult only acts on this
     * value.
     */
    val REQUEST_PERMISSION_SHOW_MY_LOCATION = 0x02

    /**
     * When the first permission in a request with this code is granted, the start button is
     * clicked again so clickStart runs with the permission in place. An empty result array, as
     * when the request is cancelled, is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && PackageManager.PERMISSION_DENIED != grantResults[0]
                && requestCode == REQUEST_PERMISSION_SHOW_MY_LOCATION) {
            view!!.findViewById<TextView>(R.id.order_start_btn).performClick()
        }

    }

    /**
     * On API 19 and later reads LOCATION_MODE and treats any mode except OFF as enabled; if the
     * setting is missing it logs and returns false. Older versions read the allowed-providers
     * string and treat null or empty as disabled, so "gps" gives true and "" gives false.
     */
    fun isLocationEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                val locationMode = Settings.Secure.getInt(activity?.contentResolver, Settings.Secure.LOCATION_MODE)
                return locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
        } else {
            val locationProviders = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return !TextUtils.isEmpty(locationProviders)
        }
    }


    /**
     * If the system says a rationale should be shown, an indefinite snackbar appears and the
     * request is sent only when its action is tapped; otherwise the request goes out at once. In
     * both cases the answer arrives in onRequestPermissionsResult with the same requestCode.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    internal fun requestPermission(requestCode: Int) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(contentView, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ok") { requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode) }.show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
        }
    }

    /**
     * Only stores the index; it reaches the list when setData next builds an adapter.
     */
    override fun setQrPosition(index: Int) {
        this.mQrGroup = index
    }

    //删除menu item查询和添加缺陷
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        // Called again after every invalidateOptionsMenu, so visibility is rebuilt each time from
        // presenter and adapter state.
        super.onCreateOptionsMenu(menu, inflater)
        inflater!!.inflate(R.menu.fragment_inspection_station_record, menu)

        val actionSearch = menu.findItem(R.id.action_search)
        val addDefect = menu.findItem(R.id.action_add)
        val edit = menu.findItem(R.id.action_menu_edit)
        val action_sort = menu.findItem(R.id.action_sort)
        val action_save = menu.findItem(R.id.action_save)
        val action_share = menu.findItem(R.id.action_share)
        val action_scanning = menu.findItem(R.id.action_scanning)

        // Without edit rights, defect add, sort, save and scanning are all hidden.
        if (presenter.canEdit) {
            // True only when not sorting and the adapter's status is neither LOOK_FINISH nor
            // NOT_START. With a null adapter both comparisons are false, so the result is just
            // !isSort.
            val isFinish = !isSort &&
                    !(recordAdapter?.getEditStatus() == InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value) &&
                    !(recordAdapter?.getEditStatus() == InspectionRecordDetailsAdapter.EditStatus.NOT_START.value)
            addDefect.isVisible = isFinish
            action_scanning.isVisible = isFinish

            // Sort and save need at least one device. Exactly one of them is visible: sort when
            // isSort is false, save when it is true.
            if (presenter.details?.device_info?.size ?: 0 > 0) {
                action_sort.isVisible = !isSort
                action_save.isVisible = isSort
            } else {
                action_sort.isVisible = false
                action_save.isVisible = false
            }
        } else {
            addDefect.isVisible = false
            action_sort.isVisible = false
            action_save.isVisible = false
            action_scanning.isVisible = false
        }

        // Edit shows only for a finished record the user may edit; share also needs
        // sharePermission.
        if (recordAdapter?.getEditStatus() == InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value
                && presenter.canEdit) {
            edit.isVisible = true
            action_share.isVisible = presenter.sharePermission
        } else {
            edit.isVisible = false
            action_share.isVisible = false
        }

        // Search is offered only when loaded details contain at least one device.
        actionSearch.isVisible =
                if (presenter.details == null) false
                else (presenter.details?.device_info?.size ?: 0 > 0)

    }

    /** menu Click **/
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item!! throws when the menu item is null.
        when (item!!.itemId) {
            R.id.action_search -> {
                // -1 means no preset filter, so the search text starts empty.
                addSearchView(-1)
                return true
            }
            R.id.action_add -> {
                // The new defect's id comes back through onActivityResult with
                // REQUEST_CODE_ADD_DEFECT_WITH_STATION and is appended to the record's defect
                // list. -1 is passed when the station id is unknown.
                DefectAddActivity.addDefectWithStation(this, RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION,
                        presenter.details?.station_name,
                        presenter.details?.station ?: -1L)
                return true
            }
            R.id.action_scanning -> {
                // The scanner is configured with 1003, the same value as the default
                // SCAN_MODEL_VALUE; the scanned text goes to resultQrNew.
                QrManager.getInstance().init(QrConfig.newBuilder()
                        .setScanModel(1003)
                        .setShowDevInfoTitle(getString(R.string.inspection_get_info))
                        .create()).startScan(activity, object: QrManager.OnScanResultCallback {
                    override fun onScanSuccess(result: ScanResult) {
                        val msg = result.content
                        resultQrNew(msg)
                    }
                }, ScanActivity::class.java)
                return true
            }
            R.id.action_sort -> {

                // Pending changes in the adapter or the sort view trigger the save button first.
                // Sort setup continues right after the click returns and does not wait for the
                // save result.
                if (recordAdapter != null && recordAdapter!!.isChanged) {
                    Toast.makeText(context, getString(R.string.msg_change_save), Toast.LENGTH_LONG).show()
                    view!!.findViewById<TextView>(R.id.order_save).performClick()
                } else {
                    if (sortView != null && sortView!!.isModed()) {
                        Toast.makeText(context, getString(R.string.msg_change_save), Toast.LENGTH_LONG).show()
                        view!!.findViewById<TextView>(R.id.order_save).performClick()
                    }
                }

                // Sorting is not entered without a network connection.
                if (!NetWorkUtils.IsNetWorkEnable(context)) {
                    Toast.makeText(context, context?.getString(R.string.net_is_abnormal), Toast.LENGTH_SHORT).show()
                    return true
                }

                // isSort is set before the try block, so it stays true even if the setup inside
                // the block throws, because the exception is swallowed.
                isSort = true
                try {
                    // Created once at full size inside the drawer layout; later sort actions reuse
                    // it.
                    if (sortView == null) {
                        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT)
                        sortView = LinearDeviceSort(context)
                        sortView?.setOrientation(LinearLayout.VERTICAL)
                        sortView?.layoutParams = params
                        view!!.findViewById<DrawerLayout>(R.id.root_layout).addView(sortView)
                    }

                    // The device list is reloaded from the current details every time sorting
                    // starts.
                    sortView?.setData( presenter.details?.device_info)
                    sortView?.visibility = View.VISIBLE

                    (activity as InspectionStationRecordDetailsActivity).supportActionBar?.setTitle(R.string.inspection_record_sort)


                    // Slides the overlay in from 200 px above its place to 0 over 500 ms.
                    sortView?.translationY = -200f
                    sortView?.animate()!!.translationY(0f).setDuration(500).start()

                    // Rebuilds the menu so save replaces sort.
                    activity?.invalidateOptionsMenu()
                } catch (e: Exception) {
                }
                return true
            }
            R.id.action_menu_edit -> {
                // Rebuilds the list with status EDIT_FINISH. Because that is neither LOOK_FINISH
                // nor NOT_START, the rebuilt menu hides edit and shows defect add and scanning.
                // Without details only the menu changes.
                if (presenter.details != null) {
                    this.recordAdapter = InspectionRecordDetailsAdapter(this)
                    val view = view!!.findViewById(R.id.recyleview) as RecyclerView
                    view.adapter = recordAdapter
                    recordAdapter!!.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.EDIT_FINISH.value)
                    recordAdapter!!.setDetails(presenter.details)
                }
                item.isVisible = false
                activity?.invalidateOptionsMenu()
                return true
            }
            R.id.action_save -> {

                // Returning false leaves the event to the default handling when no sort view
                // exists.
                if (sortView == null) {
                    return false
                }

                loadViewDialog = LoadingDialogView.Builder(context)
                        .builderLoadingView(R.string.save_work)

                // Sends the order taken from the sort view. Only a true result closes the overlay,
                // restores the title and reloads the record. order_save is re-enabled after any
                // result.
                presenter.updateDeviceOrder(context!!, sortView!!.getData())
                        .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                            override fun onNext(aBoolean: Boolean?) {

                                loadViewDialog?.dismissMsg(if (aBoolean == true) R.string.save_success else R.string.save_fail)

                                // aBoolean!! throws on a null result, after the dialog has already
                                // been dismissed.
                                if (aBoolean!!) {
                                    if (sortView != null) {
                                        sortView?.visibility = View.GONE
                                    }
                                    isSort = false
                                    sortView?.resetMode()
                                    activity?.invalidateOptionsMenu()
                                    (activity as InspectionStationRecordDetailsActivity).supportActionBar!!.setTitle(R.string.inspection_station_record)
                                    loadData(false)
                                }

                                view!!.findViewById<TextView>(R.id.order_save).isEnabled = true
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)

                                view!!.findViewById<TextView>(R.id.order_save).isEnabled = true
                                loadViewDialog?.dismissMsg(R.string.save_fail)
                            }
                        })
                return true
            }
            R.id.action_share -> {
                // The share item consumes the click.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Splits the scanned text on commas. In the 1001 model it needs at least four fields and a
     * third field other than "1000", then opens defect add with fields 2 and 3. Otherwise it needs
     * exactly four fields starting "FR" and "1". For "FR,1,7,42" it calls query_node(42). A
     * non-numeric fourth field makes Long.valueOf throw NumberFormatException. Empty text is
     * ignored.
     */
    fun resultQrNew(msg: String) {
        if (msg.isNotEmpty()) {
            val mData : List<String> = msg.split(",")
            if (SCAN_MODEL_VALUE == 1001) {
                if (mData.size < 4 || "1000" == mData[2]) {
                    Toast.makeText(context, getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show()
                } else {
                    val intent = Intent(context, DefectAddActivity::class.java)
                    intent.putExtra("obj_type", mData[2])
                    intent.putExtra("obj_id", mData[3])
                    intent.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_ADD)
                    intent.putExtra("MODEL_ADD_WITH_STATION", true)
                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION)
                }
            } else {
                if (mData.size == 4 && "FR" == mData[0] && "1" == mData[1]) {
                    presenter.query_node(java.lang.Long.valueOf(mData[3]))
                } else {
                    Toast.makeText(context, getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show()
                }
            }
        }

    }

    /** search View show **/
    private fun addSearchView(filtStr:Int) {
        // On first use builds the overlay, gives it a copy of the device list and the workspace (0
        // without details), adds it to the activity's root layout and registers this fragment for
        // visibility changes. Later calls only reset the text and filter again, so the overlay
        // keeps the device list from its creation.
        if (null == mSearchView) {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT)
            mSearchView = RecordSearchView(context)
            mSearchView!!.layoutParams = params
            mSearchView!!.initToolBar(activity!!)


            // A negative filtStr gives empty text; otherwise the overlay turns the number into its
            // display value.
            mSearchView!!.mSearchText = if (filtStr < 0) "" else mSearchView!!.getDisplayValue(filtStr)
            mSearchView!!.setData(presenter.details?.device_info?.toMutableList() ?: mutableListOf(), false, presenter.details?.workspace ?: 0)

            (activity as InspectionStationRecordDetailsActivity).rootLayout?.addView(mSearchView)

            // Registered after the view is added, so the fragment gets visibility changes from
            // then on.
            mSearchView!!.onVisibleChange = this
        } else {
            mSearchView?.mSearchText = if (filtStr < 0) "" else mSearchView!!.getDisplayValue(filtStr)
            mSearchView?.performFiltering()
        }
        // Both paths end with the overlay visible.
        mSearchView?.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.inspection_record_fragment_kt, container, false)
    }

    /**
     * The presenter comes from the host activity's component. Any other host throws, which stops
     * the fragment from being created.
     */
    override fun createPresenter(): InspectionRecordDetailsPresenterKt {
        if (activity is InspectionStationRecordDetailsActivity) {
            return (activity as InspectionStationRecordDetailsActivity).component.presenterInspectionDetailsKt()
        }

        throw Exception("InspectionRecordDetailsPresenterKt create error")

    }

    /**
     * Copies the edit texts into the record and, for records with id 1 or more, starts a save
     * whose result is only logged on failure. The id is stored under "save_state" so
     * onViewStateRestored can reload the same record.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setSaveData()
        if (presenter!=null && presenter.details != null && presenter.details!!.id >= 1) {
            presenter.saveData().subscribe(
                    Action1<Boolean> { },
                    Action1<Throwable> { e -> mLogger.error("save data failed", e) }
            )
            outState.putLong("save_state", presenter.details!!.id)
        }

    }

    /**
     * Copies a saved id of 1 or more into the activity intent under "date_id" before reloading,
     * because loadData passes that intent to the presenter. With a saved state but no valid id it
     * still reloads.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (null != savedInstanceState) {
            val id = savedInstanceState.getLong("save_state", 0L)
            if (id >= 1) {
                activity?.intent?.putExtra("date_id", id)
            }
            loadData(false)
        }
    }


    /**
     * Uses the exception's localized message and falls back to an empty string.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String = e?.localizedMessage ?: ""

    /**
     * Marks records that come from local storage by appending a fixed suffix to the activity
     * title. The endsWith check keeps repeated loads from adding it twice.
     */
    override fun setData(inspectionStationRecord: InspectionStationRecordDetails?) {


        if (inspectionStationRecord != null && inspectionStationRecord.isLocal) {
            activity?.let{
                val currentTitle = it.title?.toString() ?: ""
                if (!currentTitle.endsWith("[来自本地]")) {
                    it.title = currentTitle + "[来自本地]"
                }
            }
        }

        if (inspectionStationRecord?.status == 0) {
        }

        // A null record leaves the current adapter and list unchanged.
        inspectionStationRecord?.let {
            val inspectionRecordDetailsAdapter = InspectionRecordDetailsAdapter(this)
            val view = view!!.findViewById(R.id.recyleview) as RecyclerView
            view.adapter = inspectionRecordDetailsAdapter

            // The QR group is set before the status and details reach the adapter.
            inspectionRecordDetailsAdapter.setMQrGroup(mQrGroup)

            // Status 0 maps to NOT_START, 1 to START and 2 to LOOK_FINISH; any other value leaves
            // the adapter's default status.
            when (inspectionStationRecord.status) {
                0 -> inspectionRecordDetailsAdapter.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.NOT_START.value)
                1 -> inspectionRecordDetailsAdapter.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.START.value)
                2 -> inspectionRecordDetailsAdapter.setEditStatus(InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value)
            }
            inspectionRecordDetailsAdapter.setDetails(inspectionStationRecord)
            recordAdapter = inspectionRecordDetailsAdapter
        }

        //load the drawer groups once the layout is drawn
        view!!.findViewById<DrawerLayout>(R.id.root_layout).viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            // The listener removes itself on its first call, so each setData requests the measure
            // groups once, after the new adapter has been laid out.
            override fun onGlobalLayout() {
                if (view!!.findViewById<DrawerLayout>(R.id.root_layout) != null) {
                    view!!.findViewById<DrawerLayout>(R.id.root_layout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                presenter.getInspectionMeasure()

            }
        })

        // The menu depends on the new adapter's status, so it is rebuilt here.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Saves only when saveBefore returns false; with no adapter it returns false, so the save
     * still runs. The view parameter hides the fragment's view, which is why the button is reached
     * through this@.
     */
    internal fun saveOrderView(view: View) {
        if (!saveBefore()) {

            this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_save).isEnabled = false

            loadViewDialog = LoadingDialogView.Builder(context)
                    .builderLoadingView(R.string.save_work)

            presenter.saveData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        // Exceptions in this handler are swallowed, so a view that is gone when
                        // the result arrives does not crash the fragment.
                        override fun onNext(aBoolean: Boolean?) {
                            try {
                                if (aBoolean == true) {
                                    // Only a true result clears the changed state; the button is
                                    // re-enabled and a result toast is shown either way.
                                    saveSuccess()
                                }
                                this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_save).isEnabled = true
                                Toast.makeText(context, if (aBoolean == true) R.string.save_success else R.string.save_fail, Toast.LENGTH_SHORT).show()
                                loadViewDialog?.dismissMsg(if (aBoolean == true) R.string.save_success else R.string.save_fail)
                                // Saving can succeed while offline; the user then also sees the
                                // network-abnormal toast.
                                if (!ConnectionDetector.isNetworkAvailable(context)) {
                                    Toast.makeText(context, context?.getString(R.string.net_is_abnormal), Toast.LENGTH_SHORT).show()
                                }
                            }catch (e : Exception){}
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Uses safe calls because the view may be gone when the error arrives.
                            this@InspectionRecordDetailsFragmentKt.view?.findViewById<TextView>(R.id.order_save)?.isEnabled = true

                            loadViewDialog?.dismissMsg(R.string.save_fail)
                        }
                    })
        }
    }

    /**
     * Clears the adapter's changed flag, re-initializes its tag views and resets the sort view's
     * modified state, so later back presses and sort actions see no pending changes.
     */
    internal fun saveSuccess() {
        val inspectionRecordDetailsAdapter = recordAdapter
        if (inspectionRecordDetailsAdapter != null) {
            inspectionRecordDetailsAdapter.setHasChanged(false)
            inspectionRecordDetailsAdapter.initTagView()
        }
        if (sortView != null) {
            sortView?.resetMode()
        }
    }

    /**
     * Asks the adapter for its clear-save data; nothing happens without an adapter.
     */
    internal fun setClearSaveData() {
        val inspectionRecordDetailsAdapter = recordAdapter
        if (inspectionRecordDetailsAdapter != null) {
            inspectionRecordDetailsAdapter.getClearSaveData()
        }
    }

    /**
     * A delete runs only after the confirmation dialog returns true.
     */
    internal fun clickDeleteView(@Suppress("UNUSED_PARAMETER") view: View) {

        Rx.confirmationDialog(childFragmentManager, getString(R.string.confirm_delete))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(aBoolean: Boolean?) {
                        if (aBoolean!!) {
                            delete()
                        }
                    }
                })
    }

    /**
     * The delete button stays disabled during the request. Success finishes the activity with
     * status -1 through onBackIntent. A false result or an error re-enables the button.
     */
    internal fun delete() {
        view!!.findViewById<TextView>(R.id.order_delete).isEnabled = false

        presenter.deleteInspectionRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(aBoolean: Boolean?) {
                        if (aBoolean!!) {
                            Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show()
                            onBackIntent(-1)
                        } else {
                            view!!.findViewById<TextView>(R.id.order_delete).isEnabled = true
                            Toast.makeText(context, R.string.delete_failed, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.findViewById<TextView>(R.id.order_delete)?.isEnabled = true
                    }

                })
    }

    /**
     * Re-applies the footer each time the fragment resumes, using NOT_START while no adapter
     * exists.
     */
    override fun onResume() {
        super.onResume()
        this.showFooter(if (recordAdapter != null) recordAdapter!!.getEditStatus() else InspectionRecordDetailsAdapter.EditStatus.NOT_START.value)
        this.blockClick = true
    }

    /**
     * Runs only when an adapter exists and its startCheck returns false; with no adapter the tap
     * does nothing. The loading dialog and the fragment are handed to ClickStartSubscriber, the
     * dialog inside an ObjectRef holder.
     */
    internal fun clickStart(@Suppress("UNUSED_PARAMETER") view: View) {
        if (recordAdapter != null && !recordAdapter!!.startCheck()) {
            val loadingDialogView = LoadingDialogView.Builder(context)
                    .builderLoadingView(R.string.waiting_for_positioning)
            this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = false
            presenter.intoCheckInSms(activity!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClickStartSubscriber(Ref.ObjectRef<LoadingDialogView>().apply { element = loadingDialogView }, javaClass, this))
        }
    }


    /**
     * Called before every save, on back press and in onSaveInstanceState so the adapter's edit
     * texts reach the record first.
     */
    private fun setSaveData() {
        recordAdapter?.getWorkEditText()
    }

    /**
     * False with no adapter; otherwise the adapter's own check decides, and true stops the save or
     * finish that called it.
     */
    fun saveBefore(): Boolean {
        setSaveData()
        return if (recordAdapter != null) recordAdapter!!.saveBefore() else false
    }

    /**
     * Marks the adapter's record finished (status 2) and sets end_date in whole seconds only when
     * it is not set yet (below 1). Integer division truncates, so 12,345 ms becomes 12.
     */
    fun finishStatus() {
        val inspectionRecordDetailsAdapter = recordAdapter
        if (inspectionRecordDetailsAdapter != null) {
            val stationRecord = inspectionRecordDetailsAdapter.getDetails()
            if (stationRecord != null) {
                stationRecord.status = 2
                if (stationRecord.end_date < 1) {
                    val c = Calendar.getInstance()
                    stationRecord.end_date = c.timeInMillis / 1000
                }
            }
        }
    }

    /**
     * Saves the record's status and end date before finishStatus changes them, so a false result
     * or an error can restore them. For example status 1 and end 0 become 2 and now, and go back
     * to 1 and 0 if the request fails.
     */
    internal fun clickFinishView(@Suppress("UNUSED_PARAMETER") view: View) {
        if (!saveBefore()) {
            val finishRecord = recordAdapter?.getDetails()
            val oldStatus = finishRecord?.status
            val oldEndDate = finishRecord?.end_date
            finishStatus()
            this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_end_btn).isEnabled = false

            loadViewDialog = LoadingDialogView.Builder(context)
                    .builderLoadingView(R.string.save_work)

            presenter.finishInspection()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            loadViewDialog?.dismissMsg(if (aBoolean == true) R.string.save_success else R.string.save_fail)
                            if (aBoolean == true) {
                                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show()
                                // Online success leaves the screen with the new status. Offline
                                // success stays here and sets isLocalFinish, which keeps the end
                                // button disabled, also in later showFooter calls.
                                if (NetWorkUtils.IsNetWorkEnable(context)) {
                                    onBackIntent(if (presenter.details != null) presenter.details?.status else null)
                                } else {
                                    this@InspectionRecordDetailsFragmentKt.isLocalFinish = true
                                    this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_end_btn).isEnabled =
                                            !this@InspectionRecordDetailsFragmentKt.isLocalFinish
                                }
                            } else {
                                Toast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show()
                                if (finishRecord != null && oldStatus != null && oldEndDate != null) {
                                    finishRecord.status = oldStatus
                                    finishRecord.end_date = oldEndDate
                                }
                                this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_end_btn).isEnabled = true
                            }
                        }
                        override fun onError(e: Throwable) {
                            super.onError(e)

                            if (finishRecord != null && oldStatus != null && oldEndDate != null) {
                                finishRecord.status = oldStatus
                                finishRecord.end_date = oldEndDate
                            }
                            this@InspectionRecordDetailsFragmentKt.view!!.findViewById<TextView>(R.id.order_end_btn).isEnabled = true
                            loadViewDialog?.dismissMsg(R.string.save_fail)

                        }
                    })

        }
    }

    /**
     * Writes the status and the record id (-1 without details) into the activity's own intent,
     * sets it as an OK result and finishes the activity.
     */
    fun onBackIntent(status: Int? = -1) {
        val intent = activity?.intent
        intent?.putExtra("status", status)
        intent?.putExtra("record_id", presenter.details?.id ?: -1L)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    override fun setShare(sharePermission: Boolean) {

    }

    /**
     * The activity intent, possibly null, carries the record selection to the presenter.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, activity?.intent)
    }

    override fun setCanEdit(canEdit: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Same parsing as resultQrNew, used only when the result has no "qr_code" extra;
                // change both together. toLong throws on a non-numeric fourth field.
                IntentIntegrator.REQUEST_CODE -> {
                    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                    val qr_code: String? = data?.getStringExtra("qr_code")
                    if (result != null && qr_code == null) {
                        if (result.contents != null) {
                            val mQrCode = result.contents

                            val mData : List<String> = mQrCode.split(",")
                            if (SCAN_MODEL_VALUE == 1001) {
                                if (mData.size < 4 || "1000" == mData[2]) {
                                    Toast.makeText(context, getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show()
                                } else {
                                    val intent = Intent(context, DefectAddActivity::class.java)
                                    intent.putExtra("obj_type", mData[2])
                                    intent.putExtra("obj_id", mData[3])
                                    intent.putExtra("MODEL_DEFECT", DefectAddFragment.MODEL_DEFECT_ADD)
                                    intent.putExtra("MODEL_ADD_WITH_STATION", true)
                                    startActivityForResult(intent, RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION)
                                }
                            } else {
                                if (mData.size == 4 && "FR" == mData[0] && "1" == mData[1]) {
                                    presenter.query_node(mData[3].toLong())
                                } else {
                                    Toast.makeText(context, getString(R.string.dialog_qr_binding_4), Toast.LENGTH_LONG).show()
                                }
                            }

                        }
                    }
                }
                RequestCodes.CHECK_IN -> {
                    // data!! throws if the check-in screen returns OK without an intent. The phone
                    // list falls back to an empty string for the subscriber.
                    val addData = data!!.getParcelableExtra<TourChecKInAdd>("check_in_add_data")
                    val memberPhones = data.getStringExtra("check_in_phone")
                    presenter.startInspection(activity!! as Activity, addData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CheckInResultSubscriber(this, memberPhones ?: "", javaClass))
                }
                // Request code 10086 returns selected members. Ids and names are joined with
                // commas and no trailing comma, so ids 3 and 5 with names A and B give "3,5" and
                // "A,B". A null or empty list changes nothing.
                10086 -> {
                    val list = data!!.getParcelableArrayListExtra<SysUser>("member_list_bean")
                    if (list != null && list.size != 0) {
                        var ids = ""
                        var names = ""
                        val count = list.size
                        for (i in 0 until count) {
                            if (i == list.size - 1) {
                                ids += list[i].id
                                names += list[i].name
                            } else {
                                ids += list[i].id.toString() + ","
                                names += list[i].name + ","
                            }
                        }
                        if (presenter.details != null) {
                            presenter.details?.proc_user = ids
                        }
                        if (presenter.details != null) {
                            presenter.details?.proc_username = names
                        }
                        if (recordAdapter != null) {
                            recordAdapter!!.setProUser(names)
                        }
                    }
                }
                // Ignored when details are not loaded. Each compressed path goes through
                // addImagePath, which switches to the main thread.
                ImageSelector.IMAGE_REQUEST_CODE -> if (data != null) {
                    val details = presenter.details ?: return
                    FileUtils.compressFileList(data, activity)
                            .subscribe(object : SimpleSubscriber<List<String>>(details.javaClass) {
                                override fun onNext(paths: List<String>?) {
                                    paths?.forEach { addImagePath(it) }
                                }
                            })
                }
                RequestCodes.REQUEST_CODE_ADD_DEFECT_WITH_STATION -> {
                    // The defect id falls back to -1 when the extra is missing and is then handled
                    // like any other id.
                    val result = data!!.getLongExtra("defect_id", -1)
                    val details = presenter.details ?: return
                    //防止defect为出子合为空;将缺陷弄进去
                    details.defects = if (details.defects == null) "" else details.defects
                    // Appends the id only if it is not already in the comma list: "4,9" plus 12
                    // becomes "4,9,12", and "4,9" plus 9 stays the same. An empty list takes the
                    // id alone.
                    if (TextUtils.isEmpty(details.defects)) {
                        details.defects = result.toString()
                    } else {
                        val defects = details.defects!!.trim()
                        val defectIds = defects.split(",".toRegex()).toMutableList()
                        if (!defectIds.contains(result.toString()))
                            details.defects = details.defects + "," + result
                    }

                    // The edit texts are flushed first so the save includes them along with the
                    // new defect list.
                    setSaveData()
                    presenter.saveData()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SimpleSubscriber<Boolean>(details.javaClass) {
                                override fun onNext(aBoolean: Boolean?) {
                                    if (aBoolean == true) {
                                        saveSuccess()
                                    }
                                }
                            })
                }
                RequestCodes.CHOOSE_FILE -> {
                }
                RequestCodes.IMAGE_BROWSING -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // The returned keys replace the adapter's photo list.
                        val keys = data!!.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST")
                        data.getStringArrayListExtra("IMAGE_FINAL_KEYS_LIST_DELETE")
                        if (recordAdapter != null) {
                            recordAdapter!!.setPhotosStr(keys)
                        }
                    }
                }
                RequestCodes.REQUEST_CODE_CHECKIN -> {
                    val addData = if (data != null) data.getParcelableExtra<TourChecKInAdd>("check_in_add_data") else null
                    val memberPhones = if (data != null) data.getStringExtra("check_in_phone") else null
                    // Leaves without a request when the result has no check-in data.
                    val checKInAdd = addData ?: return
                    val loadingDialogView = LoadingDialogView.Builder(context)
                            .builderLoadingView(R.string.check_in_saving)
                    // A value above 0 from addTourCheck counts as success.
                    presenter.addTourCheck(checKInAdd).map { it > 0 }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                                override fun onNext(aBoolean: Boolean?) {
                                    loadingDialogView?.dismissMsg(if (aBoolean == true) R.string.save_success else R.string.save_fail)
                                    if (aBoolean == true) {
                                        // Success clears the cached headers and refreshes the list
                                        // so header location icons show the new check-in.
                                        clearCache()
                                        recordAdapter?.notifyDataSetChanged()
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    loadingDialogView?.dismissMsg(R.string.save_fail)
                                }
                            })
                }
            }
        }
    }

    /** 添加图片显示url
     * @param fileAbPath
     */
    override fun addImagePath(fileAbPath: String) {
        // Switches to the main thread because compressed paths can arrive from the compression
        // subscriber; empty paths are skipped.
        Observable.just(fileAbPath).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<String> { fileAbPath ->
                    if (!TextUtils.isEmpty(fileAbPath)) {
                        if (recordAdapter != null) {
                            recordAdapter!!.addPhoto(fileAbPath)
                        }
                    }
                }, Action1<Throwable> { it.printStackTrace() })
    }

    /** 添加图片显示Key
     * @param key
     */
    override fun addImageKey(key: String) {
        // Unlike addImagePath it runs on the caller's thread; empty keys and a missing adapter are
        // ignored.
        if (!TextUtils.isEmpty(key)) {
            if (recordAdapter != null) {
                recordAdapter!!.addPhoto(key)
            }
        }
    }

    /**
     * Shows the message resource as a long toast.
     */
    override fun showSnackbar(msg: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the record-lost-or-timed-out dialog through Rx.DeleteDialog.
     */
    override fun showDeleteDialogDialog() {
        Rx.DeleteDialog(activity, getString(R.string.record_lose_or_time_out))
    }

    /**
     * Sets the footer for each status. NOT_START: start is enabled unless the intent's CAN_CHANGE
     * is false, and save is shown but disabled. START: start is disabled, save is enabled, and end
     * is enabled unless isLocalFinish. LOOK_FINISH hides the whole footer and shadow. Any other
     * value, such as EDIT_FINISH, shows only delete and save, both enabled.
     */
    fun showFooter(editStatus: Int) {
        if (editStatus == InspectionRecordDetailsAdapter.EditStatus.NOT_START.value) {
            view!!.findViewById<TextView>(R.id.order_delete).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_start_btn).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = if (activity?.intent != null) activity?.intent?.getBooleanExtra("CAN_CHANGE", true) ?: true else true
            view!!.findViewById<TextView>(R.id.order_save).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_save).isEnabled = false
            view!!.findViewById<TextView>(R.id.order_end_btn).visibility = View.GONE

            view!!.findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.VISIBLE
        } else if (editStatus == InspectionRecordDetailsAdapter.EditStatus.START.value) {
            view!!.findViewById<TextView>(R.id.order_delete).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_start_btn).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_start_btn).setText(R.string.start_inspection_station)
            view!!.findViewById<TextView>(R.id.order_start_btn).isEnabled = false
            view!!.findViewById<TextView>(R.id.order_save).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_save).isEnabled = true
            view!!.findViewById<TextView>(R.id.order_end_btn).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_end_btn).isEnabled = if (isLocalFinish) false else true

            view!!.findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.VISIBLE
        } else if (editStatus == InspectionRecordDetailsAdapter.EditStatus.LOOK_FINISH.value) {
            view!!.findViewById<TextView>(R.id.order_delete).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_start_btn).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_save).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_end_btn).visibility = View.GONE

            view!!.findViewById<View>(R.id.view_shadow).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.order_delete).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_delete).isEnabled = true
            view!!.findViewById<TextView>(R.id.order_start_btn).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.order_save).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.order_save).isEnabled = true
            view!!.findViewById<TextView>(R.id.order_end_btn).visibility = View.GONE

            view!!.findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Saves pending changes first, swallowing any exception, and returns true in every path. While
     * sorting, it closes the overlay, asking first if the order changed. Offline, the activity
     * finishes without a result once the user confirms. Otherwise it finishes with the record's
     * status, or 0.
     */
    override fun onBackPressed(): Boolean {
        try {
            setSaveData()
            if (presenter.isChanged()) {
                view?.let {
                    // The auto-save starts here, but the branches below do not wait for its
                    // result.
                    saveOrderView(it)
                }
            }
        }catch (e :Exception){}
        if (isSort && null != sortView) {
            if (sortView!!.isModed()) {
                Rx.confirmationDialog(childFragmentManager, getString(R.string.dialog_had_change),
                        getString(R.string.common_cancle), getString(R.string.sure)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                            override fun onNext(aBoolean: Boolean?) {
                                if (aBoolean!!) {
                                    sortView?.visibility = View.GONE
                                    (activity as InspectionStationRecordDetailsActivity).supportActionBar!!.setTitle(R.string.inspection_station_record)
                                    isSort = false
                                    sortView?.resetMode()
                                    activity?.invalidateOptionsMenu()
                                }
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                            }
                        })
            } else {
                // With an unchanged order the overlay closes directly, without a dialog.
                sortView?.visibility = View.GONE
                (activity as InspectionStationRecordDetailsActivity).supportActionBar!!.setTitle(R.string.inspection_station_record)
                isSort = false
                sortView?.resetMode()
                activity?.invalidateOptionsMenu()
            }
        } else if (!ConnectionDetector.isNetworkAvailable(context)) {
            Rx.confirmationDialog(childFragmentManager, getString(R.string.confirmation_exist_without_net))
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean!!) {
                                activity?.finish()
                            }
                        }
                    })
        } else {
            onBackIntent(presenter.details?.status ?: 0)
        }
        return true
    }

    //finishes a scroll started by smoothMoveToPosition so the target item lands at the top
    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {

        /**
         * After smoothScrollToPosition a target below the screen usually stops at the bottom. The
         * first scroll event after that moves it to the top at once: with mIndex 40 and first
         * visible 35 it takes child 5, and if that child's top is 420 it scrolls by 420.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (move) {
                move = false
                val n = mIndex - mLayoutManager.findFirstVisibleItemPosition()
                if (n in 0 until view!!.findViewById<RecyclerView>(R.id.recyleview).childCount) {
                    val top = view!!.findViewById<RecyclerView>(R.id.recyleview).getChildAt(n).top

                    view!!.findViewById<RecyclerView>(R.id.recyleview).scrollBy(0, top)
                }
            }
        }

        /**
         * Does the same correction with a smooth scroll when scrolling stops. Both callbacks clear
         * move, so only the first one to run makes the correction.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false
                val n = mIndex - mLayoutManager.findFirstVisibleItemPosition()
                if (n in 0 until view!!.findViewById<RecyclerView>(R.id.recyleview).childCount) {
                    val top = view!!.findViewById<RecyclerView>(R.id.recyleview).getChildAt(n).top

                    view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollBy(0, top)
                }
            }
        }

    }

    //滚动到指定的position n, 再偏移 m 个item高度
    private fun move(n: Int, m: Int) {
        // Positions from 0 up to itemCount minus 1 are accepted; anything else, or any position
        // while there is no adapter, only shows a toast.
        if (n >= 0 && n < if (recordAdapter != null) recordAdapter!!.itemCount else 0) {
            mIndex = n
            view!!.findViewById<RecyclerView>(R.id.recyleview).stopScroll()
            smoothMoveToPosition(n, m)
        } else {
            Toast.makeText(context, "超出范围了", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each extra row counts as 35 dp for the offset m. With items 10 to 20 visible: for n=5 it
     * scrolls to 5 and then by m rows; for n=15 it scrolls by child 5's top plus m rows; for n=30
     * it scrolls to 30 and sets move so the listener aligns item 30 with the top.
     */
    private fun smoothMoveToPosition(n: Int, m: Int) {
        val firstItem = mLayoutManager.findFirstVisibleItemPosition()
        val lastItem = mLayoutManager.findLastVisibleItemPosition()

        val mHeight = Utils.convertDpToPixel(35f, context).toInt()//itemHeight

        if (n <= firstItem ) {
            view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollToPosition(n)
            view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollBy(0, m * mHeight)
        }else if ( n <= lastItem ){
            val top = view!!.findViewById<RecyclerView>(R.id.recyleview).getChildAt(n - firstItem).top
            view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollBy(0, m * mHeight + top)
        } else {
            view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollToPosition(n)
            view!!.findViewById<RecyclerView>(R.id.recyleview).smoothScrollBy(0, m * mHeight)
            move = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the last loading dialog so it is not left showing after the fragment is
        // destroyed.
        loadViewDialog?.dismiss()
    }

    //去掉滑动stickyTopview重影现象
    fun clearCache() {
        // Headers are cached, so without this, changed header content keeps the old images.
        build?.clearCache()
    }

    //sticky use
    inner class CustomPowerGroupListener : PowerGroupListener {
        /**
         * Returns an empty string when there is no adapter or it has no name for the position.
         */
        override fun getGroupName(position: Int): String {
            if (recordAdapter != null) {
                val groupName = recordAdapter!!.getGroupName(position)
                if (groupName != null) {
                    return groupName
                }
            }
            return ""
        }

        /**
         * A header for an inspection item with a device gets the filled location icon if the
         * device is in checkInIdsMap, the gray icon if not but the adapter is in edit mode, and no
         * icon otherwise. Other headers get no icon, and the header at position 0 is hidden.
         */
        override fun getGroupView(position: Int): View {
            val view: View = View.inflate(context, R.layout.inspection_stick_title_item, null)
            val textView = view.findViewById<TextView>(R.id.tv_title)
            textView?.text = recordAdapter?.getGroupName(position)

            if (null != recordAdapter && true == recordAdapter?.itemIsInspection(position)) {
                val deviceBeen = recordAdapter?.getGroupDevice(position)
                if (deviceBeen != null) {
                    if (!presenter.checkInIdsMap.containsKey(deviceBeen.deviceId)) {
                        if (null != recordAdapter && true == recordAdapter?.inspectionEdit()) {
                            textView?.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    ContextCompat.getDrawable(view.context, R.drawable.ic_current_location_gray),
                                    null)
                        } else {
                            textView?.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null)
                        }
                    } else {
                        textView?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(view.context, R.drawable.ic_current_location),
                                null)
                    }
                }

            } else {
                textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            view.visibility = if (position == 0) View.GONE else View.VISIBLE
            return view
        }
    }
}
