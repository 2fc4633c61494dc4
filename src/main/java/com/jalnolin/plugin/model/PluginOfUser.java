/*
 * Links one plugin ID to a user and company under an app type, using package-private fields.
 */
package com.jalnolin.plugin.model;

public class PluginOfUser {
  int appType;
  long company;// 公司ID
  long user;// 用户ID
  int plugin; // 插件ID

  public PluginOfUser(int mAppType, long company, long user, int plugin) {
    this.appType = mAppType;
    this.company = company;
    this.user = user;
    this.plugin = plugin;
  }
}
