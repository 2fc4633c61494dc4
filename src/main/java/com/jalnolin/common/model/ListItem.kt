/*
 * Holds a title and text pair that cannot change after construction.
 */
package com.jalnolin.common.model

class ListItem (
        val title :String,
        val text :String
) {
}
