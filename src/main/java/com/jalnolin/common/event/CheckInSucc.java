/*
 * Empty event class whose type alone is the message sent.
 */
package com.jalnolin.common.event;

public class CheckInSucc {
}
