/*
 * Empty event class with no payload beyond its type.
 */
package com.jalnolin.common.event;

public class ShowMenuEvent {
}
