/*
 * Station categories, each carrying its integer code in value.
 */
package com.jalnolin.common.model

enum class StationType(val value: Int) {
    Substation(1),
    Power(2),
    Photovoltaic(3),
    Wind(4),
    Property(5),
    Box(6),
    Ring(7),
    StreetLights(8),
    Water(9);
}
