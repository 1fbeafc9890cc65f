/*
 * Enumerates target properties, each with a numeric id and a wire name, and converts between that
 * wire name and the constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum TargetProperty {
  @JsonEnumDefaultValue LeftTime(0, "LeftTime"),
  ;
  private int id;
  private String name;
  TargetProperty(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * With LeftTime as the only constant, every input resolves to it: "LeftTime" by match, and "Foo"
   * or null through the first-constant fallback.
   */
  public static TargetProperty find(String name) {
    for (TargetProperty candidate : TargetProperty.values()) {
      if (candidate.name.equals(name)) {
        return candidate;
      }
    }
    // when no name matches, return the first constant as default
    return TargetProperty.values().length > 0 ? TargetProperty.values()[0] : null;
  }

  public static TargetProperty read(String data) {
    return TargetProperty.find(data);
  }

  public static String write(TargetProperty data) {
    return data.getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
