/*
 * The nested Body keeps team and user as longs, set only through setters; it has no getters.
 */
package com.jalnolin.common.service.impl.sysman;

/**
 * 把成员移出团队的请求体
 */
public class DeleteMemberFromTeamArgs {

    public static class Body {

        private long team;
        private long user;

        public void setTeam(long team) {
            this.team = team;
        }

        public void setUser(long user) {
            this.user = user;
        }
    }
}
