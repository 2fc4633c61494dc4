/*
 * Carries a mutable unread count, 0 until a sender sets it.
 */
package com.jalnolin.common.event;

public class YunXinUnRead {

    public int unRead;
}
