/*
 * Music emotion labels, each pairing an id with a name that matches the constant's spelling. The
 * ids run 0 to 29 in declaration order, so id equals ordinal(); for example, SAD is 2. read and
 * write convert between a constant and its name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum MusicEmotion {
  @JsonEnumDefaultValue
DEFAULT(0, "DEFAULT"), NEGATIVE(1, "NEGATIVE"), SAD(2, "SAD"), IRRITATING(3, "IRRITATING"), ANXIOUS(4, "ANXIOUS"), TIRED(5, "TIRED"), ILLNESS(6, "ILLNESS"), ANNOYED(7, "ANNOYED"), DELIGHTED(8, "DELIGHTED"), AWKWARD(9, "AWKWARD"), SLEEPY(10, "SLEEPY"), EXCITED(11, "EXCITED"), INLOVE(12, "INLOVE"), BROKEUP(13, "BROKEUP"), POSITIVE(14, "POSITIVE"), RELAXED(15, "RELAXED"), HAPPY(16, "HAPPY"), UNTIRED(17, "UNTIRED"), COMFORTABLE(18, "COMFORTABLE"), FEARLESS(19, "FEARLESS"), UNANNOYED(20, "UNANNOYED"), UNLONELY(21, "UNLONELY"), UNAWKWARD(22, "UNAWKWARD"), FAVOURITE(23, "FAVOURITE"), TEMPERAMENTAL(24, "TEMPERAMENTAL"), POLITE(25, "POLITE"), UPSET(26, "UPSET"), FEARFUL(27, "FEARFUL"), LONELY(28, "LONELY"), DISGUSTING(29, "DISGUSTING");

  private int id;

  private String name;

  MusicEmotion(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Returns the first constant whose name matches exactly. Anything else, including null, falls
   * back to DEFAULT.
   */
  public static MusicEmotion find(String name) {
    for (MusicEmotion type : values()) {
      if (type.name.equals(name)) {
        return type;
      }
    }
    return values().length > 0 ? values()[0] : null;
  }

  public static MusicEmotion read(String name) {
    return find(name);
  }

  /**
   * Takes a non-null constant, since getName is called on it directly.
   */
  public static String write(MusicEmotion value) {
    return value.getName();
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
