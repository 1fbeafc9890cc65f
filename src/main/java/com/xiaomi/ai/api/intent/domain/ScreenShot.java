/*
 * Holds a screenshot intent with three optional slots: a full-screen flag, an app name and a
 * package name. read fills only the slots whose keys exist in the node, and write emits only the
 * slots that are present, so a round trip keeps the same set of keys. There is no entity-type
 * variant, and entityType builds a new general on each call.
 */
package com.xiaomi.ai.api.intent.domain;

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

public class ScreenShot<T extends EntityType> extends IntentionEntity<T, general> {

  /**
   * All three fields start empty, never null; the setters keep this by wrapping with
   * Optional.ofNullable, so setting null clears a slot.
   */
  private Optional<Slot<Boolean>> full_screen = Optional.empty();

  private Optional<Slot<String>> app_name = Optional.empty();

  private Optional<Slot<String>> package_name = Optional.empty();

  public static ScreenShot read(JsonNode entity, Optional<String> readContext) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException, JsonProcessingException {
    ScreenShot data = new ScreenShot();
    // has() also returns true for a key holding JSON null, so such a key still reaches readSlot.
    if (entity.has("full_screen")) {
      data.setFullScreen(IntentUtils.readSlot(entity.get("full_screen"), Boolean.class));
    }
    if (entity.has("app_name")) {
      data.setAppName(IntentUtils.readSlot(entity.get("app_name"), String.class));
    }
    if (entity.has("package_name")) {
      data.setPackageName(IntentUtils.readSlot(entity.get("package_name"), String.class));
    }
    return data;
  }

  public static JsonNode write(ScreenShot writeValue) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    ObjectNode node = IntentUtils.objectMapper.createObjectNode();
    if (writeValue.full_screen.isPresent()) {
      // The raw Slot cast drops the element type before writeSlot; each key written is the same
      // string read looks for.
      node.put("full_screen", IntentUtils.writeSlot((Slot) writeValue.full_screen.get()));
    }
    if (writeValue.app_name.isPresent()) {
      node.put("app_name", IntentUtils.writeSlot((Slot) writeValue.app_name.get()));
    }
    if (writeValue.package_name.isPresent()) {
      node.put("package_name", IntentUtils.writeSlot((Slot) writeValue.package_name.get()));
    }
    return node;
  }

  /**
   * Returns a new general per call, unchecked-cast to T.
   */
  @Override
  public T entityType() {
    return (T) new general();
  }

  public Optional<Slot<String>> getAppName() {
    return app_name;
  }

  public Optional<Slot<Boolean>> getFullScreen() {
    return full_screen;
  }

  public Optional<Slot<String>> getPackageName() {
    return package_name;
  }

  public ScreenShot setAppName(Slot<String> app_name) {
    this.app_name = Optional.ofNullable(app_name);
    return this;
  }

  public ScreenShot setFullScreen(Slot<Boolean> full_screen) {
    this.full_screen = Optional.ofNullable(full_screen);
    return this;
  }

  public ScreenShot setPackageName(Slot<String> package_name) {
    this.package_name = Optional.ofNullable(package_name);
    return this;
  }

}
