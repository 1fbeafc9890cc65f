/*
 * Maps five dialog acts to and from their name strings, with Request as the fallback both for
 * Jackson and for find.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * 对话行为
 **/
public enum UserDialogAct {

  /** 请求 */
  @JsonEnumDefaultValue
  Request(1, "Request"),

  /** 通知 */
  Inform(2, "Inform"),

  /** 取消 */
  Cancel(3, "Cancel"),

  /** 确认 */
  Confirm(4, "Confirm"),

  /** 选择 */
  Select(5, "Select");

  private int id;
  private String name;

  private UserDialogAct(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Linear, case-sensitive scan by name; "request" or null matches nothing and returns
   * values()[0], which is Request.
   */
  public static UserDialogAct find(String name) {
    for (UserDialogAct item : UserDialogAct.values()) {
      if (item.name.equals(name)) {
        return item;
      }
    }
    return (UserDialogAct.values().length > 0 ? UserDialogAct.values()[0]
      : null);
  }

  public static UserDialogAct read(String value) {
    return UserDialogAct.find(value);
  }

  /**
   * Throws NullPointerException on a null value.
   */
  public static String write(UserDialogAct value) {
    return value.getName();
  }

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

}
