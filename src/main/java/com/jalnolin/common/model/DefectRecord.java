/*
 * A TaskRecord with Long as its type argument, adding nothing.
 */
package com.jalnolin.common.model;

public class DefectRecord extends TaskRecord<Long> {
}
