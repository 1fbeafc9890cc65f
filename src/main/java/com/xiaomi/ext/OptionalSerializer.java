/*
 * Adapts Jackson's ReferenceTypeSerializer to com.xiaomi.common.Optional: presence comes from
 * isPresent() and the contained value from get(). The base class calls these hooks to write the
 * inner value or to treat the reference as empty. withResolved and withContentInclusion return
 * copies that change either the resolved serializers and unwrapper or the inclusion rule, and keep
 * everything else.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.ReferenceTypeSerializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.util.NameTransformer;
import com.xiaomi.common.Optional;

public class OptionalSerializer extends ReferenceTypeSerializer<Optional<?>> {
    private static final long serialVersionUID = 1L;

    public OptionalSerializer(ReferenceType fullType, boolean staticTyping, TypeSerializer vts, JsonSerializer<Object> ser) {
        super(fullType, staticTyping, vts, ser);
    }

    @Override
    public Object _getReferenced(Optional<?> optional) {
        // get() throws NoSuchElementException on an empty Optional; the IfPresent variant below
        // returns null instead.
        return optional.get();
    }

    @Override
    public Object _getReferencedIfPresent(Optional<?> optional) {
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public boolean _isValuePresent(Optional<?> optional) {
        return optional.isPresent();
    }

    public OptionalSerializer(OptionalSerializer base, BeanProperty property, TypeSerializer vts,
                              JsonSerializer<?> valueSer, NameTransformer unwrapper, Object suppressableValue,
                              boolean suppressNulls) {
        super(base, property, vts, valueSer, unwrapper, suppressableValue, suppressNulls);
    }

    @Override
    public ReferenceTypeSerializer<Optional<?>> withResolved(BeanProperty property, TypeSerializer vts,
                                                             JsonSerializer<?> valueSer, NameTransformer unwrapper) {
        // Carries _suppressableValue and _suppressNulls forward so that resolving serializers
        // keeps the inclusion rule.
        return new OptionalSerializer(this, property, vts, valueSer, unwrapper, _suppressableValue,
                _suppressNulls);
    }

    @Override
    public ReferenceTypeSerializer<Optional<?>> withContentInclusion(Object suppressableValue, boolean suppressNulls) {
        // Keeps the property, serializers and unwrapper, replacing only the inclusion settings.
        return new OptionalSerializer(this, _property, _valueTypeSerializer, _valueSerializer,
                _unwrapper, suppressableValue, suppressNulls);
    }
}
