package com.jalnolin.application.inspections.stationrecord;

import com.jalnolin.common.model.InspectionStationRecordDetails;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * A station inspection record (InspectionStationRecordDetailsFragment): the record, its station's customer lines,
 * photos uploaded, and what the user may do.
 */
public interface InspectionStationRecordDetailsView extends MvpLceView<InspectionStationRecordDetails> {

    void notifyCustomer(List<InfoList> customerList);

    /** A photo uploaded, under its storage key. */
    void addImageKey(String key);

    void showSnackbar(int res_id);

    void setCanEdit(Boolean canEdit);

    /** The record is gone. */
    void showDeleteDialogDialog();

    void setShare(Boolean sharePermission);
}
