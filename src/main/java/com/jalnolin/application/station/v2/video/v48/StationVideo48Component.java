/*
 * Scope-annotated class with no members, marked with the per-fragment scope.
 */
package com.jalnolin.application.station.v2.video.v48;

import com.jalnolin.common.dagger.scopes.PerFragment;

@PerFragment
public class StationVideo48Component {
}
