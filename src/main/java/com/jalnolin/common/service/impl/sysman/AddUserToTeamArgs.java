/*
 * The nested Body holds an int team and a long user, set only through setters; it has no getters.
 */
package com.jalnolin.common.service.impl.sysman;

/**
 * 把成员加入团队的请求体
 */
public class AddUserToTeamArgs {

    public static class Body {

        private int team;
        private long user;

        public void setTeam(int team) {
            this.team = team;
        }

        public void setUser(long user) {
            this.user = user;
        }
    }
}
