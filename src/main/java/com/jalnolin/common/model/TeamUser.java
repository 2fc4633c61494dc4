/*
 * Plain data holder for a team's id and name and a list of user ids.
 */
package com.jalnolin.common.model;

import java.util.List;

public class TeamUser {

    public long id;
    public String name;
    public List<Long> users;
}
