/*
 * Writes a bean property as Jackson's BeanPropertyWriter does, except that when no null serializer
 * is set, a value that is null or equal to _empty produces no field at all; renamed copies and the
 * unwrapping variant carry _empty along.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public class Jdk8OptionalBeanPropertyWriter extends BeanPropertyWriter {
    private static final long serialVersionUID = 1L;
    protected final Object _empty;

    public Jdk8OptionalBeanPropertyWriter(BeanPropertyWriter base, Object empty) {
        super(base);
        _empty = empty;
    }

    public Jdk8OptionalBeanPropertyWriter(Jdk8OptionalBeanPropertyWriter base, PropertyName name) {
        super(base, name);
        _empty = base._empty;
    }

    @Override
    public BeanPropertyWriter _new(PropertyName newName) {
        return new Jdk8OptionalBeanPropertyWriter(this, newName);
    }

    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        // With a null serializer configured the check is skipped, so the base class writes nulls
        // through it.
        if (_nullSerializer == null) {
            Object value = get(bean);
            // With the marker Optional.empty(), an Optional holding no value is equal to it, so
            // neither name nor value is written.
            if (value == null || value.equals(_empty)) {
                return;
            }
        }

        super.serializeAsField(bean, gen, prov);
    }

    @Override
    public BeanPropertyWriter unwrappingWriter(NameTransformer unwrapper) {
        return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, unwrapper, _empty);
    }
}
