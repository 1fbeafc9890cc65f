/*
 * Registers four Jackson hooks when the module is set up: a type modifier that turns Optional into
 * a reference type, a serializer lookup and a deserializer lookup that claim only that type, and a
 * bean-property modifier for @Required. The nested serializer and deserializer only unwrap and
 * wrap the value. Jackson then applies its usual reference-type handling of inclusion, nulls and
 * polymorphic typing, as it does for any reference type.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.ser.std.ReferenceTypeSerializer;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.fasterxml.jackson.databind.util.NameTransformer;
import com.xiaomi.common.Optional;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Jackson support of the message classes: com.xiaomi.common.Optional is a reference type (an empty
 * one is left out, a missing or null value reads as empty), and a @Required field that is null
 * fails the write through NullValueSerializer.
 */
class OptionalModule extends SimpleModule {

    OptionalModule() {
        super("OptionalModule");
    }

    @Override
    public void setupModule(SetupContext context) {
        // The SimpleModule base registers its own serializers and deserializers first.
        super.setupModule(context);
        context.addTypeModifier(new TypeModifier() {
            @Override
            public JavaType modifyType(JavaType type, Type jdkType, TypeBindings bindings, TypeFactory typeFactory) {
                // Types already upgraded and container types pass through unchanged. So does any
                // raw class other than Optional itself, subclasses included.
                if (type.isReferenceType() || type.isContainerType() || type.getRawClass() != Optional.class) {
                    return type;
                }
                // The content type is the first type parameter, or unknown for a raw Optional. For
                // example, Optional<String> becomes a reference to String.
                return ReferenceType.upgradeFrom(type, type.containedTypeOrUnknown(0));
            }
        });
        context.addSerializers(new Serializers.Base() {
            @Override
            public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType refType,
                    BeanDescription beanDesc, TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer) {
                // Returning null tells Jackson to ask the next provider, so other reference types
                // keep their own serializers.
                if (refType.getRawClass() != Optional.class) {
                    return null;
                }
                // The content serializer may still be null here; Jackson supplies the resolved one
                // later through withResolved.
                return new OptionalSerializer(refType, contentTypeSerializer, contentValueSerializer);
            }
        });
        context.addDeserializers(new Deserializers.Base() {
            @Override
            public JsonDeserializer<?> findReferenceDeserializer(ReferenceType refType, DeserializationConfig config,
                    BeanDescription beanDesc, TypeDeserializer contentTypeDeserializer, JsonDeserializer<?> contentDeserializer) {
                if (refType.getRawClass() != Optional.class) {
                    return null;
                }
                // No value instantiator is passed; values are built by referenceValue.
                return new OptionalDeserializer(refType, null, contentTypeDeserializer, contentDeserializer);
            }
        });
        context.addBeanSerializerModifier(new BeanSerializerModifier() {
            @Override
            public List<BeanPropertyWriter> changeProperties(SerializationConfig config, BeanDescription beanDesc,
                    List<BeanPropertyWriter> beanProperties) {
                for (BeanPropertyWriter writer : beanProperties) {
                    // getAnnotation finds @Required on the field or the accessor. A writer that
                    // already has a null serializer keeps it.
                    if (writer.getAnnotation(Required.class) != null && !writer.hasNullSerializer()) {
                        // A null value of such a property is then written through
                        // NullValueSerializer instead of as a JSON null.
                        writer.assignNullSerializer(new NullValueSerializer());
                    }
                }
                return beanProperties;
            }
        });
    }

    static class OptionalSerializer extends ReferenceTypeSerializer<Optional<?>> {

        OptionalSerializer(ReferenceType fullType, TypeSerializer vts, JsonSerializer<Object> ser) {
            // Passing false means the content is not statically typed, so the runtime class of the
            // held value picks its serializer.
            super(fullType, false, vts, ser);
        }

        /**
         * Copy constructor used by the contextual steps to change the property, the serializers or
         * the inclusion settings.
         */
        private OptionalSerializer(OptionalSerializer base, BeanProperty property, TypeSerializer vts,
                JsonSerializer<?> valueSer, NameTransformer unwrapper, Object suppressableValue, boolean suppressNulls) {
            super(base, property, vts, valueSer, unwrapper, suppressableValue, suppressNulls);
        }

        @Override
        protected ReferenceTypeSerializer<Optional<?>> withResolved(BeanProperty prop, TypeSerializer vts,
                JsonSerializer<?> valueSer, NameTransformer unwrapper) {
            // Must return this subclass, or the copy would lose the Optional accessors below. The
            // current suppression settings are carried over.
            return new OptionalSerializer(this, prop, vts, valueSer, unwrapper, _suppressableValue, _suppressNulls);
        }

        @Override
        public ReferenceTypeSerializer<Optional<?>> withContentInclusion(Object suppressableValue, boolean suppressNulls) {
            // Keeps the resolved property and serializers and changes only which content values
            // are suppressed.
            return new OptionalSerializer(this, _property, _valueTypeSerializer, _valueSerializer, _unwrapper,
                    suppressableValue, suppressNulls);
        }

        @Override
        protected boolean _isValuePresent(Optional<?> value) {
            // An empty Optional counts as absent, which the inclusion settings use to leave the
            // property out.
            return value.isPresent();
        }

        @Override
        protected Object _getReferenced(Optional<?> value) {
            return value.get();
        }

        @Override
        protected Object _getReferencedIfPresent(Optional<?> value) {
            // Empty unwraps to null, so content inclusion treats it like a null value.
            return value.isPresent() ? value.get() : null;
        }
    }

    static class OptionalDeserializer extends ReferenceTypeDeserializer<Optional<?>> {

        OptionalDeserializer(JavaType fullType, ValueInstantiator inst, TypeDeserializer typeDeser, JsonDeserializer<?> deser) {
            super(fullType, inst, typeDeser, deser);
        }

        /**
         * Keeps the full type and the instantiator while swapping in the resolved content
         * deserializers.
         */
        @Override
        protected ReferenceTypeDeserializer<Optional<?>> withResolved(TypeDeserializer typeDeser, JsonDeserializer<?> valueDeser) {
            return new OptionalDeserializer(_fullType, _valueInstantiator, typeDeser, valueDeser);
        }

        @Override
        public Optional<?> getNullValue(DeserializationContext ctxt) {
            // A JSON null reads as an empty Optional, never as a null reference.
            return Optional.empty();
        }

        @Override
        public Object getEmptyValue(DeserializationContext ctxt) {
            // A missing or empty value also reads as empty.
            return Optional.empty();
        }

        @Override
        public Optional<?> referenceValue(Object contents) {
            // Null contents still yield an empty Optional rather than a null.
            return Optional.ofNullable(contents);
        }

        @Override
        public Optional<?> updateReference(Optional<?> reference, Object contents) {
            // The old reference is not reused; an update always builds a new Optional from the
            // contents.
            return Optional.ofNullable(contents);
        }

        @Override
        public Object getReferenced(Optional<?> reference) {
            // Empty unwraps to null.
            return reference.isPresent() ? reference.get() : null;
        }
    }
}
