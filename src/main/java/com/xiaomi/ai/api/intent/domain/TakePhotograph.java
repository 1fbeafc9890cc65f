/*
 * Maps a photo-taking intent between a Jackson JsonNode and a typed entity holding two optional
 * slots: a shooting mode and a capture setting, each drawn from an enum nested here. The static
 * read builds an empty instance and fills a slot only when its key exists in the node. The static
 * write emits a key only when the matching Optional is present, so a key absent on input stays
 * absent on output. The entity type is not stored; entityType makes a new general on every call.
 * The nested enums turn wire names back into constants by a linear scan that falls back to the
 * first constant.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

public class TakePhotograph<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * Starts empty, so a node without a mode key, or an instance never given one, writes no mode
   * key.
   */
  private Optional<Slot<PhotoMode>> mode = Optional.empty();
  private Optional<Slot<PhotoSetting>> setting = Optional.empty();

  public TakePhotograph() {
  }

  @Override
  public T entityType() {
    // Returns a new general on each call through an unchecked cast to T; nothing is kept in a
    // field, so two calls give distinct objects.
    return (T) new general();
  }

  public static TakePhotograph read(JsonNode jsonNode, Optional<String> replacement)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException,
      JsonProcessingException {
    TakePhotograph result = new TakePhotograph();

    // Each key is tested with has first, so a missing key leaves the field at its empty default
    // instead of handing a missing node to readSlot.
    if (jsonNode.has("mode")) {
      result.setMode(IntentUtils.<PhotoMode>readSlot(jsonNode.get("mode"), PhotoMode.class));
    }
    if (jsonNode.has("setting")) {
      result.setSetting(IntentUtils.<PhotoSetting>readSlot(jsonNode.get("setting"), PhotoSetting.class));
    }
    return result;
  }

  public static JsonNode write(TakePhotograph data)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode result = IntentUtils.objectMapper.createObjectNode();

    // The raw Slot cast drops the generic type for writeSlot; absent slots add no key, so writing
    // a fresh instance yields {}.
    if (data.mode.isPresent()) {
      result.put("mode", IntentUtils.writeSlot((Slot) data.mode.get()));
    }
    if (data.setting.isPresent()) {
      result.put("setting", IntentUtils.writeSlot((Slot) data.setting.get()));
    }
    return result;
  }

  public enum PhotoMode {
    @JsonEnumDefaultValue Portrait(1, "Portrait"),
    Square(2, "Square"),
    Panoramic(3, "Panoramic"),
    Night(4, "Night"),
    Manual(5, "Manual"),
    Selfie(6, "Selfie"),
    Back(7, "Back"),
    Document(8, "Document"),
    Professional(9, "Professional"),
    Film(10, "Film"),
    Street(11, "Street"),
    ;
    private int id;
    private String name;
    PhotoMode(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Compares the stored name with equals, so matching is exact and case-sensitive: "Night" gives
     * Night, while "night", an unknown name or null gives Portrait, the first constant.
     */
    public static PhotoMode find(String name) {
      for (PhotoMode candidate : PhotoMode.values()) {
        if (candidate.name.equals(name)) {
          return candidate;
        }
      }
      // when no name matches, return the first constant as default
      return PhotoMode.values().length > 0 ? PhotoMode.values()[0] : null;
    }

    public static PhotoMode read(String data) {
      return PhotoMode.find(data);
    }

    /**
     * Returns the wire name, which equals the constant's own name for every constant here; a null
     * argument throws NullPointerException.
     */
    public static String write(PhotoMode data) {
      return data.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public enum PhotoSetting {
    @JsonEnumDefaultValue RightNow(1, "RightNow"),
    CountDown3s(2, "CountDown3s"),
    CountDown5s(3, "CountDown5s"),
    BackPhoto(4, "BackPhoto"),
    FrontPhoto(5, "FrontPhoto"),
    InSideCountDown5s(6, "InSideCountDown5s"),
    OutSideCountDown5s(7, "OutSideCountDown5s"),
    InSideRightNow(8, "InSideRightNow"),
    OutSideRightNow(9, "OutSideRightNow"),
    FrontOutSideRightNow(10, "FrontOutSideRightNow"),
    BackOutSideCountDown3s(11, "BackOutSideCountDown3s"),
    FrontOutSideCountDown3s(12, "FrontOutSideCountDown3s"),
    FrontPhotoRightNow(13, "FrontPhotoRightNow"),
    FrontCountDown3s(14, "FrontCountDown3s"),
    FrontCountDown5s(15, "FrontCountDown5s"),
    ;
    private int id;
    private String name;
    PhotoSetting(int id, String name) {
      this.id = id;
      this.name = name;
    }

    /**
     * Same exact-match scan as PhotoMode.find: "CountDown3s" gives CountDown3s, while any other
     * string, including "countdown3s", falls back to RightNow.
     */
    public static PhotoSetting find(String name) {
      for (PhotoSetting candidate : PhotoSetting.values()) {
        if (candidate.name.equals(name)) {
          return candidate;
        }
      }
      // when no name matches, return the first constant as default
      return PhotoSetting.values().length > 0 ? PhotoSetting.values()[0] : null;
    }

    public static PhotoSetting read(String data) {
      return PhotoSetting.find(data);
    }

    public static String write(PhotoSetting data) {
      return data.getName();
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }

  public Optional<Slot<PhotoMode>> getMode() {
    return mode;
  }

  public Optional<Slot<PhotoSetting>> getSetting() {
    return setting;
  }

  public TakePhotograph setMode(Slot<PhotoMode> value) {
    this.mode = Optional.ofNullable(value);
    return this;
  }

  public TakePhotograph setSetting(Slot<PhotoSetting> value) {
    this.setting = Optional.ofNullable(value);
    return this;
  }
}
