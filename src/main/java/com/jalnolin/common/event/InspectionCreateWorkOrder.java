/*
 * Carries one mutable flag, hasWorkOrder, false until a sender sets it.
 */
package com.jalnolin.common.event;

public class InspectionCreateWorkOrder {

    public boolean hasWorkOrder;
}
