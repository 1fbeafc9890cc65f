/*
 * Declares the PlaybackController instruction payloads. Six of them (Play, Pause, Stop, Next, Prev
 * and StartOver) carry no properties, so the class and its @NamespaceName are the whole message.
 * ContinuePlaying carries an optional scene, Seek carries a reference point with a millisecond
 * delta, and SetProperty carries a name and value pair. Each payload is built with a no-argument
 * constructor and filled through void setters.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.OpenPayload;
import com.xiaomi.common.Optional;

import java.util.List;

/**
 * Playback control of the music, radio and long audio the assistant plays.
 */
public class PlaybackController {

    @NamespaceName(name = "Play", namespace = "PlaybackController")
    public static class Play implements InstructionPayload {

        public Play() {
        }
    }
    @NamespaceName(name = "Pause", namespace = "PlaybackController")
    public static class Pause implements InstructionPayload {

        public Pause() {
        }
    }
    @NamespaceName(name = "Stop", namespace = "PlaybackController")
    public static class Stop implements InstructionPayload {

        public Stop() {
        }
    }
    @NamespaceName(name = "Next", namespace = "PlaybackController")
    public static class Next implements InstructionPayload {

        public Next() {
        }
    }
    @NamespaceName(name = "Prev", namespace = "PlaybackController")
    public static class Prev implements InstructionPayload {

        public Prev() {
        }
    }
    @NamespaceName(name = "StartOver", namespace = "PlaybackController")
    public static class StartOver implements InstructionPayload {

        public StartOver() {
        }
    }
    @NamespaceName(name = "ContinuePlaying", namespace = "PlaybackController")
    public static class ContinuePlaying implements InstructionPayload {
        /**
         * This uses the nested PlaybackController.SceneType, not Scene.SceneType. That type has
         * the same simple name but holds only UNKNOWN, so importing it here would lose MUSIC,
         * RADIO and LONG_AUDIO.
         */
        private Optional<SceneType> scene = Optional.empty();

        public ContinuePlaying() {
        }

        public Optional<SceneType> getScene() {
            return scene;
        }

        public void setScene(SceneType scene) {
            this.scene = Optional.ofNullable(scene);
        }
    }
    @NamespaceName(name = "Seek", namespace = "PlaybackController")
    public static class Seek implements InstructionPayload {
        /**
         * Not Optional, so it is null on a fresh Seek until setReference is called.
         */
        private ReferenceDef reference;
        /**
         * A signed long that defaults to 0, so an unset delta and an explicit 0 look the same;
         * negative values can be stored.
         */
        private long deltaInMs;

        public Seek() {
        }

        public ReferenceDef getReference() {
            return reference;
        }

        public void setReference(ReferenceDef reference) {
            this.reference = reference;
        }

        public long getDeltaInMs() {
            return deltaInMs;
        }

        public void setDeltaInMs(long deltaInMs) {
            this.deltaInMs = deltaInMs;
        }
    }
    @NamespaceName(name = "SetProperty", namespace = "PlaybackController")
    public static class SetProperty implements InstructionPayload {
        /**
         * Both strings are free-form and null by default, and nothing here checks name against a
         * known set or parses value.
         */
        private String name;
        private String value;

        public SetProperty() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    public enum SceneType {
        @JsonEnumDefaultValue
        UNKNOWN,
        MUSIC, RADIO, LONG_AUDIO;
    }
    public enum ReferenceDef {
        @JsonEnumDefaultValue
        UNKNOWN,
        BEGIN, CURRENT, END;
    }
}
