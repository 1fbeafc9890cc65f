/*
 * Unwrapping counterpart of Jdk8OptionalBeanPropertyWriter, used when Jackson inlines a property's
 * own fields through a NameTransformer: null or _empty values are skipped unless a null serializer
 * is set, and everything else goes to UnwrappingBeanPropertyWriter.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.UnwrappingBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public class Jdk8UnwrappingOptionalBeanPropertyWriter extends UnwrappingBeanPropertyWriter {
    private static final long serialVersionUID = 1L;
    protected final Object _empty;

    public Jdk8UnwrappingOptionalBeanPropertyWriter(BeanPropertyWriter base, NameTransformer unwrapper, Object empty) {
        super(base, unwrapper);
        _empty = empty;
    }

    public Jdk8UnwrappingOptionalBeanPropertyWriter(Jdk8UnwrappingOptionalBeanPropertyWriter base,
                                                    NameTransformer unwrapper, SerializedString newName) {
        super(base, unwrapper, newName);
        _empty = base._empty;
    }

    @Override
    public UnwrappingBeanPropertyWriter _new(NameTransformer unwrapper, SerializedString newName) {
        // Jackson derives copies with a new transformer and name through this; each copy keeps
        // _empty so the skip still applies.
        return new Jdk8UnwrappingOptionalBeanPropertyWriter(this, unwrapper, newName);
    }

    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        if (_nullSerializer == null) {
            Object value = get(bean);
            // Returning writes nothing, so none of the value's unwrapped fields appear in the
            // enclosing object.
            if (value == null || value.equals(_empty)) {
                return;
            }
        }

        super.serializeAsField(bean, gen, prov);
    }
}
