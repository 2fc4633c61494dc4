package com.jalnolin.application.workorder.vehiclepicker;

import com.jalnolin.common.model.Vehicle;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface VehiclePickerView extends MvpLceView<List<Vehicle>> {
}
