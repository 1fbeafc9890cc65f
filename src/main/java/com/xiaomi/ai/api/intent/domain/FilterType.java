/*
 * Lists the filter kinds, each with a numeric id and a string name. read and write convert between
 * a constant and its string name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum FilterType {
  @JsonEnumDefaultValue
  Default(0, "Default"),
  RecentSet(1, "RecentSet"),
  RecentCall(2, "RecentCall"),
  OnStatus(3, "OnStatus"),
  OffStatus(4, "OffStatus");
  private int id;
  private String name;

  FilterType(int id, String name) {

    this.id = id;
    this.name = name;
  }

  public static FilterType read(String in) {
    return find(in);
  }

  public static String write(FilterType in) {
    return in.getName();
  }

  /**
   * Scans for an exact, case-sensitive name match. An unknown name such as "on", or null, returns
   * values()[0], which is Default. "OnStatus" returns OnStatus, whose id is 3.
   */
  public static FilterType find(String name) {
    for (FilterType item : FilterType.values()) {
      if (item.name.equals(name)) return item;
    }
    return FilterType.values().length > 0 ? FilterType.values()[0] : null;
  }

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }
}
