/*
 * Models a company's structure as an owner id and a list of team beans, plus an AdapterBean row
 * type filled through setters with an id, name, type, owner, roles and owner flag. Bean has only
 * getters, so no code here assigns its private fields; they get values only from outside, such as
 * by reflection.
 */
package com.jalnolin.common.model;

import java.util.List;

/**
 * 公司的组织结构: 所有者和各个团队
 */
public class CompanyStructure {

    public long owner;

    public List<Bean> teams;

    public long getOwner() {
        return owner;
    }

    public List<Bean> getTeams() {
        return teams;
    }

    /**
     * 一个团队
     */
    public static class Bean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the name so a Bean renders as its name in text; null if never set.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * 组织结构列表中的一行: 公司、团队或成员
     */
    public static class AdapterBean {

        private int id;
        private String name;
        private int type;
        private long owner;
        private String roles;
        private boolean isowner;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getOwner() {
            return owner;
        }

        public void setOwner(long owner) {
            this.owner = owner;
        }

        /**
         * 以逗号分隔的角色代码, 如 "3,7"
         */
        public String getRoles() {
            return roles;
        }

        /**
         * Reads the isowner flag, separate from the owner field, which holds a long.
         */
        public boolean isowner() {
            return isowner;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public void setIsowner(boolean isowner) {
            this.isowner = isowner;
        }
    }
}
