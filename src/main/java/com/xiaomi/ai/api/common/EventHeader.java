/*
 * Holds the header of an event message on top of the namespace and name kept by MessageHeader,
 * with setters that return the same instance so calls can be chained. Each optional field is
 * wrapped with Optional.ofNullable only when its setter runs.
 */
package com.xiaomi.ai.api.common;

import com.xiaomi.common.Optional;

public class EventHeader extends MessageHeader<EventHeader> {

    private String id;
    private Optional<Boolean> is_fetch_device_info;
    private Optional<Boolean> is_passive;
    private Optional<String> resource_id;

    public EventHeader() {
    }

    public EventHeader(String namespace, String name) {
        super(namespace, name);
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the field as stored, so this and the other optional getters read null until their
     * setter has run.
     */
    public Optional<Boolean> getIsFetchDeviceInfo() {
        return is_fetch_device_info;
    }

    public Optional<Boolean> getIsPassive() {
        return is_passive;
    }

    public Optional<String> getResourceId() {
        return resource_id;
    }

    public EventHeader setId(String id) {
        this.id = id;
        return this;
    }

    public EventHeader setIsFetchDeviceInfo(Boolean fetch) {
        this.is_fetch_device_info = Optional.ofNullable(fetch);
        return this;
    }

    public EventHeader setIsPassive(Boolean isPassive) {
        this.is_passive = Optional.ofNullable(isPassive);
        return this;
    }

    public EventHeader setResourceId(String resourceId) {
        this.resource_id = Optional.ofNullable(resourceId);
        return this;
    }

}
