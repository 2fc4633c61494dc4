/*
 * A TaskRecord with Long as its type argument, adding nothing else.
 */
package com.jalnolin.common.model;

public class EventRecord extends TaskRecord<Long> {
}
