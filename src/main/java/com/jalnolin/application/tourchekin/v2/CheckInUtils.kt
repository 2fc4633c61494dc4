/*
 * Runs a station check-in flow. checkIn resolves the current company, loads its stations and keeps
 * those within RADIUS metres of the current Baidu location. It then lets the user pick one of them
 * in a list dialog and emits the chosen Station or null. intoCheckInSms turns that result into a
 * TourChecKInAdd, either tied to the station or as a no-station check-in at the current address,
 * and wraps it in an Intent for TourCheckInDetailActivity. The fields company, mLocation, station
 * and addrStr are written along this chain, so intoCheckInSms relies on values set earlier in the
 * same subscription.
 */
package com.jalnolin.application.tourchekin.v2

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailActivity
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.dagger.scopes.PerUser
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.data.station.StationsRepository
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.TourTrack
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.Rx

import java.util.LinkedList

import javax.inject.Inject

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@PerUser
class CheckInUtils @Inject constructor(
    val mUserCompanyManager: UserCompanyManager,
    val mStationsRepository: StationsRepository,
    val mLocationRepository: LocationRepository,
    @User val mSysUser: SysUser) {

  var mLogger = Logger.getLogger(this.javaClass)
  /**
   * Radius in metres used by checkIn; a station exactly 1000 m away still counts as in range.
   */
  val RADIUS = 1000.0
  var station: Station? = null
  /**
   * Set inside getStationsInRadius, and read by intoCheckInSms after checkIn emits, so it holds
   * the location from the same run.
   */
  var mLocation: BDLocation? = null
  var addrStr: String? = null
  /**
   * Filled in by checkIn from currentCompanyId before the stations are loaded; it stays 0 until
   * then.
   */
  var company: Long = 0;

  public fun intoCheckInSms(activity: Activity): Observable<Intent?> {
    return checkIn(activity).observeOn(Schedulers.io())
        .map {
          station = it
          addrStr = mLocation?.addrStr ?: ""
          // With no address text, the chain emits a null Intent instead of one for the detail
          // screen.
          if (TextUtils.isEmpty(addrStr)) {
            null
          } else {
            var isStation = false
            var checkInData: TourChecKInAdd
            // A null station means the user picked the trailing entry, cancelled the dialog, or no
            // station was in range; the check-in then stores the raw location and the address
            // joined with the location description.
            if (it == null) {
              checkInData = TourChecKInAdd()
              checkInData.track = TourTrack(mLocation, company,
                  mSysUser.id, 0)
              checkInData.setNoStationAdd(company,
                  mSysUser.id,
                  mSysUser.name,
                  mLocation?.addrStr + (mLocation?.locationDescribe ?: ""), checkInData.track.logitude,
                  checkInData.track.latitude, 0)
            } else {
              isStation = true
              var area = ""
              if (it.area > 0) {
                // Looks up the area name by blocking on io. An error or a missing name gives a
                // single space, and area stays empty when the station has no area.
                area = mStationsRepository.areaName(it.area)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { null }
                    .toBlocking().firstOrDefault(null) ?: " "
              }
              checkInData = TourChecKInAdd.getTourChecKInAddOfStation(mLocation, company,
                  mSysUser.id,
                  mSysUser.name, 0, it.id, it.name,
                  area)
            }
            val intent = Intent(activity, TourCheckInDetailActivity::class.java)
            intent.putExtra("key_member", mSysUser.id)
            intent.putExtra("check_in_add_data", checkInData)
            intent.putExtra("hasSataion", isStation)
            intent
          }
        }
  }

  public fun checkIn(activity: Activity): Observable<Station?> {
    return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap {
          company = it
          mStationsRepository.getStationListOfCompany(it, false,
              "id, name,latitude,logitude,addr,workspace,area")
        }
        .flatMap { getStationsInRadius(it, RADIUS) }
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { stations ->
          if (stations == null)
            Observable.just(null)
          else {
            if (stations.size == 0) {
              Observable.just(null)
            } else {
              // the last entry ("无") means checking in without a station
              val items = Array<CharSequence>(stations.size + 1, { _ -> "" })
              for (i in items.indices) {
                if (i == items.size - 1) {
                  items[i] = "无"
                } else {
                  items[i] = stations[i].name
                }
              }
              Rx.listDialogCancle(activity, "选择要签到的站点"
                  , items)
                  .map { pos ->
                    if (pos == null || pos == items.size - 1) {
                      null
                    } else {
                      stations[pos]
                    }
                  }
            }
          }
        }
  }

  /**
   * 获取当前位置radius半径内，包括<=radius的站点，注意会把百度坐标存储在站点里面
   *
   * @param stations
   * @param radius        单位是米
   */
  private fun getStationsInRadius(
      stations: List<Station>?,
      radius: Double): Observable<List<Station>> {
    // Takes the last location the repository emits, or null if it completes empty, and stores it
    // in mLocation as a side effect.
    return mLocationRepository.currentLocation
        .observeOn(AndroidSchedulers.mainThread())
        .lastOrDefault(null)
        .map {
          mLocation = it
          it
        }
        .observeOn(Schedulers.io())
        .map<List<Station>>({ location ->
          val returnStations = LinkedList<Station>()
          var distance = 0.0
          if (location == null || stations == null) {
            return@map returnStations
          }


          for (station in stations) {
            val ll_baidu: LatLng
            // Cached Baidu coordinates are reused when both are positive. Otherwise the WGS-84
            // values are converted and written back onto the station, so later calls skip the
            // conversion.
            if (station.latitude_bd > 0 && station.longitude_bd > 0) {
              ll_baidu = LatLng(station.latitude_bd, station.longitude_bd)
            } else {
              ll_baidu = CoordTransform.wgs84tobd09(station.latitude, station.logitude)
              station.latitude_bd = ll_baidu.latitude
              station.longitude_bd = ll_baidu.longitude
            }
            distance = DistanceUtil.getDistance(LatLng(ll_baidu.latitude, ll_baidu.longitude),
                LatLng(location.latitude, location.longitude))

            // A distance of -1.0 is skipped rather than compared against the radius.
            if (distance == -1.0) {
              continue
            } else if (distance <= radius) {
              returnStations.add(station)
            }
          }
          returnStations
        })

  }

  /**
   * Reads the check-in data and phone extras from the result Intent; the non-null assertion throws
   * if data is null.
   */
  public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    var checkInAdd = data!!.getParcelableExtra<TourChecKInAdd>("check_in_add_data")
    var phone = data!!.getStringExtra("check_in_phone")
  }

}
