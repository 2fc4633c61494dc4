package com.jalnolin.common.widget.AreaPicker;

import com.jalnolin.common.data.datadictionary.DataDictRepository;

import javax.inject.Inject;

/**
 * The area picker's source of addresses: the data dictionary, which the application component
 * injects.
 */
public class DefaultAddressProvider {
    @Inject
    DataDictRepository mDataDictRepository;
}
