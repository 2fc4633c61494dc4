package com.jalnolin.application.company.roleEdit;

/**
 * A page of the role editor that hands back the permissions chosen on it.
 */
public interface UpdatePermission {
    /**
     * The chosen ids, comma separated.
     */
    String getNewPermission();
}
