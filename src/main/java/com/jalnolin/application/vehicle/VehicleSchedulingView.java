/*
 * Load, content and error view whose data is the list of vehicles.
 */
package com.jalnolin.application.vehicle;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.Vehicle;

import java.util.List;

public interface VehicleSchedulingView extends MvpLceView<List<Vehicle>> {
}
