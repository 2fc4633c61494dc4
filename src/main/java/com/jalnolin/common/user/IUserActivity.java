package com.jalnolin.common.user;

/**
 * 所有需要实现UserComponent的都应该实现这个接口
 * see {@link BaseUserActivity}
 *
 */
public interface IUserActivity {
    /**
     * Returns the UserComponent this activity exposes for injecting user-scoped objects.
     */
    UserComponent providerComponent();
}
