/*
 * Carries a mutable auth string, null until the sender assigns it.
 */
package com.jalnolin.common.event;

public class RoleAuthEvent {

    public String auth;
}
