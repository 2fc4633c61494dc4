/*
 * A TaskRecord with Long as its type argument; it adds no members.
 */
package com.jalnolin.common.model;

public class TroubleRecord extends TaskRecord<Long> {
}
