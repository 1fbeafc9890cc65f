/*
 * Defines three Network instruction payloads, TurnOn, TurnOff and Switch, which share one shape: a
 * single @Required NetworkType target. The target is null after the no-argument constructor and is
 * set either by the one-argument constructor or by the chained setter. NetworkType lists the kinds
 * of network, each with an explicit numeric id kept separate from its ordinal.
 */
package com.xiaomi.ai.api;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;

public class Network {
    @NamespaceName(name = "TurnOn", namespace = "Network")
    public static class TurnOn implements InstructionPayload {

        @Required
        private NetworkType target;

        public TurnOn() {
        }

        public TurnOn(NetworkType target) {
            this.target = target;
        }

        @Required
        public NetworkType getTarget() {
            return target;
        }

        @Required
        public TurnOn setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    @NamespaceName(name = "TurnOff", namespace = "Network")
    public static class TurnOff implements InstructionPayload {

        @Required
        private NetworkType target;

        public TurnOff() {
        }

        public TurnOff(NetworkType target) {
            this.target = target;
        }

        @Required
        public NetworkType getTarget() {
            return target;
        }

        @Required
        public TurnOff setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    @NamespaceName(name = "Switch", namespace = "Network")
    public static class Switch implements InstructionPayload {

        @Required
        private NetworkType target;

        public Switch() {
        }

        public Switch(NetworkType target) {
            this.target = target;
        }

        @Required
        public NetworkType getTarget() {
            return target;
        }

        @Required
        public Switch setTarget(NetworkType target) {
            this.target = target;
            return this;
        }
    }

    /**
     * Every id is one less than the constant's ordinal: for example, WIFI has ordinal 1 but id 0,
     * and DATA_5G has ordinal 7 but id 6. Callers needing the numeric id must use getId rather
     * than ordinal().
     */
    public enum NetworkType {
        /**
         * Jackson maps an unrecognized name to UNKNOWN when reading unknown enum values as the
         * default is enabled; otherwise such input fails to deserialize.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        WIFI(0),
        /**
         * 移动网络数据流，具体代数由指定 DATAX
         */
        DATA(1),
        HOTSPOT(2),
        /**
         * 以下定义了具体的网络代数，包括 2G 到 5G
         */
        DATA_2G(3),
        DATA_3G(4),
        DATA_4G(5),
        DATA_5G(6);
        ;

        private int id;

        NetworkType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
