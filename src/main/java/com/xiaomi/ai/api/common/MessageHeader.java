/*
 * Holds the namespace and name of a message; subclasses bind T to themselves, so the setters,
 * which cast this to T, return the subclass in chained calls.
 */
package com.xiaomi.ai.api.common;

/**
 * Namespace and name of a message; setters return the concrete header so calls can be chained.
 */
public class MessageHeader<T extends MessageHeader<T>> {

    @Required
    private String namespace;
    @Required
    private String name;

    public MessageHeader() {
    }

    public MessageHeader(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the two parts with a dot, e.g. "Nlp" and "Request" give "Nlp.Request"; an unset part
     * prints as null.
     */
    public String getFullName() {
        return namespace + "." + name;
    }

    @SuppressWarnings("unchecked")
    public T setNamespace(String namespace) {
        this.namespace = namespace;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setName(String name) {
        this.name = name;
        return (T) this;
    }
}
