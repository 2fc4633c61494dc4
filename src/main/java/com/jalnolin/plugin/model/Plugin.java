/*
 * A serializable plain data record for one plugin, with public fields for its identity, display
 * text, launch details and owning user and company.
 */
package com.jalnolin.plugin.model;

import java.io.Serializable;

public class Plugin implements Serializable {
  public int id;
  public int type;
  public int appType;
  public int isDefault;//是否为默认的
  public String icon;
  public String name;
  public String text;
  public int badgeType;
  public String packageName;
  public String launcher;
  public String version;
  public String appId;
  public long userID; //用户ID
  public long company; //公司ID
  public int permission;
}
