/*
 * Holds the wearable control payloads: two instructions (Execute, SetProperty) and one context
 * (ControlDeviceState) reporting headset and glasses state. Execute names a single action from
 * DirectiveType, and SetProperty carries a list of name and value pairs. ControlDeviceState nests
 * ControlHeadSetState and ControlGlassesState, the latter with a GlassLens that lists current and
 * supported lens settings. Only the three annotated classes can be looked up from a header; the
 * rest exist only as their parts.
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
 * Control of the worn device: directives, properties and the state it reports.
 */
public class WearableController {

    @NamespaceName(name = "Execute", namespace = "WearableController")
    public static class Execute implements InstructionPayload {
        /**
         * Null when the payload omits directive and UNKNOWN for a name not listed, so both cases
         * can reach a handler.
         */
        private DirectiveType directive;

        public Execute() {
        }

        public DirectiveType getDirective() {
            return directive;
        }

        public void setDirective(DirectiveType directive) {
            this.directive = directive;
        }
    }
    /**
     * Shares its simple name with Sys.SetProperty; payloadClass tells them apart by namespace,
     * which both picks the outer class and must equal this annotation.
     */
    @NamespaceName(name = "SetProperty", namespace = "WearableController")
    public static class SetProperty implements InstructionPayload {
        /**
         * Starts empty and is written as [] when nothing is added; the setter keeps the caller's
         * list object.
         */
        private List<Property> properties = new java.util.ArrayList<>();

        public SetProperty() {
        }

        public List<Property> getProperties() {
            return properties;
        }

        public void setProperties(List<Property> properties) {
            this.properties = properties;
        }
    }
    public static class Property {
        private PropertyName name;
        /**
         * Typed as Object, so the class does not tie a value's type to its property name; a reader
         * must check the type itself.
         */
        private Optional<Object> value = Optional.empty();

        public Property() {
        }

        public PropertyName getName() {
            return name;
        }

        public void setName(PropertyName name) {
            this.name = name;
        }

        public Optional<Object> getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = Optional.ofNullable(value);
        }
    }
    public enum PropertyName {
        @JsonEnumDefaultValue
        UNKNOWN,
        LENS_COLOR, LENS_TRANSMITTANCE, VOLUME, BRIGHTNESS;
    }
    public enum DirectiveType {
        @JsonEnumDefaultValue
        UNKNOWN,
        TAKE_A_PICTURE, START_VIDEO, STOP_VIDEO, TAKE_A_VOICE, END_VOICE, SEND, CANCEL;
    }
    /**
     * Either part may stay null and is then left out when written, so one context can describe a
     * headset, glasses or both.
     */
    @NamespaceName(name = "ControlDeviceState", namespace = "WearableController")
    public static class ControlDeviceState implements ContextPayload {
        private ControlHeadSetState headSet;
        private ControlGlassesState glasses;

        public ControlDeviceState() {
        }

        public ControlHeadSetState getHeadSet() {
            return headSet;
        }

        public void setHeadSet(ControlHeadSetState headSet) {
            this.headSet = headSet;
        }

        public ControlGlassesState getGlasses() {
            return glasses;
        }

        public void setGlasses(ControlGlassesState glasses) {
            this.glasses = glasses;
        }
    }
    /**
     * The three charge levels are ints starting at 0, so a level that was never reported reads the
     * same as a reported 0.
     */
    public static class ControlHeadSetState {
        private int leftElectricity;
        private int rightElectricity;
        private int caseElectricity;
        /**
         * Null if absent; a wear state not listed reads as UNKNOWN.
         */
        private HeadWearState wearState;

        public ControlHeadSetState() {
        }

        public int getLeftElectricity() {
            return leftElectricity;
        }

        public void setLeftElectricity(int leftElectricity) {
            this.leftElectricity = leftElectricity;
        }

        public int getRightElectricity() {
            return rightElectricity;
        }

        public void setRightElectricity(int rightElectricity) {
            this.rightElectricity = rightElectricity;
        }

        public int getCaseElectricity() {
            return caseElectricity;
        }

        public void setCaseElectricity(int caseElectricity) {
            this.caseElectricity = caseElectricity;
        }

        public HeadWearState getWearState() {
            return wearState;
        }

        public void setWearState(HeadWearState wearState) {
            this.wearState = wearState;
        }
    }
    public static class ControlGlassesState {
        private int remainingElectricity;
        private GlassLens lens;

        public ControlGlassesState() {
        }

        public int getRemainingElectricity() {
            return remainingElectricity;
        }

        public void setRemainingElectricity(int remainingElectricity) {
            this.remainingElectricity = remainingElectricity;
        }

        public GlassLens getLens() {
            return lens;
        }

        public void setLens(GlassLens lens) {
            this.lens = lens;
        }
    }
    public static class GlassLens {
        private int currentTransmittance;
        /**
         * Both lists start empty, are written as [] when unset, and their setters store the given
         * list itself.
         */
        private List<Integer> supportTransmittance = new java.util.ArrayList<>();
        private int currentColor;
        private List<Integer> supportColors = new java.util.ArrayList<>();

        public GlassLens() {
        }

        public int getCurrentTransmittance() {
            return currentTransmittance;
        }

        public void setCurrentTransmittance(int currentTransmittance) {
            this.currentTransmittance = currentTransmittance;
        }

        public List<Integer> getSupportTransmittance() {
            return supportTransmittance;
        }

        public void setSupportTransmittance(List<Integer> supportTransmittance) {
            this.supportTransmittance = supportTransmittance;
        }

        public int getCurrentColor() {
            return currentColor;
        }

        public void setCurrentColor(int currentColor) {
            this.currentColor = currentColor;
        }

        public List<Integer> getSupportColors() {
            return supportColors;
        }

        public void setSupportColors(List<Integer> supportColors) {
            this.supportColors = supportColors;
        }
    }
    public enum HeadWearState {
        @JsonEnumDefaultValue
        UNKNOWN,
        DUAL_WEARING, LEFT_WEARING, RIGHT_WEARING, NO_WEARING;
    }
}
