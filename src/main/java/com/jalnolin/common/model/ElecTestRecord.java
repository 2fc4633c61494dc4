package com.jalnolin.common.model;

/**
 * One step of an electrical test's handling history (its work orders' processing records).
 */
public class ElecTestRecord extends TaskRecord<Long> {
}
