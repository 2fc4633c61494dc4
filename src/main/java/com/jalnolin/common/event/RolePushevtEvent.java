/*
 * Carries a mutable pushevt string, null until a sender sets it.
 */
package com.jalnolin.common.event;

public class RolePushevtEvent {

    public String pushevt;
}
