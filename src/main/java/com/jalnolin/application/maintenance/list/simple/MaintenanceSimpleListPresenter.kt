/*
 * A presenter with no behaviour of its own; Dagger builds it through the empty constructor, and
 * view attach and detach come from MvpBasePresenter.
 */
package com.jalnolin.application.maintenance.list.simple

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import javax.inject.Inject

class MaintenanceSimpleListPresenter @Inject constructor() :
        MvpBasePresenter<MaintenanceSimpleListInject.MaintenanceSimpleListView>()
