package com.jalnolin.common.data.trouble.local;

import javax.inject.Inject;

/**
 * Nothing of the troubles is kept on the device yet; the repository holds this source for that.
 */
public class TroubleLocalDataSource {

    @Inject
    public TroubleLocalDataSource() {
    }
}
