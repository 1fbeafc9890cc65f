/*
 * Enumerates alarm states, each pairing an id with a string name. read and find map a name to its
 * constant, and write maps a constant back to its name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum AlarmStatus {
  @JsonEnumDefaultValue DEFAULT(0, "DEFAULT"),
  RECENT_SET(1, "RECENT_SET"),
  RECENT_CALL(2, "RECENT_CALL"),
  ON_STATUS(3, "ON_STATUS"),
  OFF_STATUS(4, "OFF_STATUS");

  private String name;
  private int id;

  private AlarmStatus(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public static AlarmStatus find(String name) {
    for (AlarmStatus te : values()) {
      if (te.name.equals(name)) {
        return te;
      }
    }
    // Fallback for unmatched input: find("SNOOZE") or find(null) matches no name and returns
    // values()[0], which is DEFAULT.
    if (values().length > 0) {
      return values()[0];
    } else {
      return null;
    }
  }

  public static AlarmStatus read(String name) {
    return find(name);
  }

  public static String write(AlarmStatus alarmStatus) {
    return alarmStatus.getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
