/*
 * Plain data holder for a team: its id, name and company.
 */
package com.jalnolin.common.model;

public class Team {

    public long id;
    public String name;
    public long company;
}
