/*
 * Lists music-player sources, each with a numeric id and a wire name. read and write convert by
 * that name, and any unmatched name maps to Unknown.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MusicPlayer {
  /**
   * The Jackson annotation marks Unknown as the fallback when unknown-enum-as-default
   * deserialization is enabled.
   */
  @JsonEnumDefaultValue
  Unknown(-1, "Unknown"),
  QQ(0, "QQ"),
  Xiaomi(1, "Xiaomi"),
  Netease(2, "Netease"),
  Kuwo(3, "Kuwo"),
  Sogou(4, "Sogou"),
  Xiami(5, "Xiami"),
  Kugou(6, "Kugou");

  private int id;

  private String name;

  MusicPlayer(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public static MusicPlayer read(String name) {
    return find(name);
  }

  public static String write(MusicPlayer entityEnum) {
    return entityEnum.getName();
  }

  public static MusicPlayer find(String name) {
    for (MusicPlayer enumValue : values()) {
      // Matching is exact and case-sensitive on the name field. A null name matches nothing.
      if (enumValue.name.equals(name)) {
        return enumValue;
      }
    }
    // No match: fall back to the first constant
    return (values().length > 0) ? values()[0] : null;
  }

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }
}
