/*
 * A plain support Fragment whose onCreate only defers to the superclass, so it adds no behaviour.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class StationVideoUIFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
