/*
 * Adds nothing to Event; it only gives those events a distinct type.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.model.msg.Event;

public class HisEvent extends Event {
}
