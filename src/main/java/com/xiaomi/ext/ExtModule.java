/*
 * Registers a Jackson module so that a custom Optional type is read and written the way Jackson
 * handles its own reference types. setupModule first runs SimpleModule's setup, then adds four
 * hooks. A type modifier rewrites a plain Optional<T> into a ReferenceType over T, and the
 * serializer and deserializer lookups then recognise that reference type. A bean serializer
 * modifier is added last. The nested deserializer wraps decoded content with Optional.ofNullable
 * and unwraps it for Jackson's reference handling.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;
import com.fasterxml.jackson.databind.deser.std.ReferenceTypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.Serializers;
import com.fasterxml.jackson.databind.type.ReferenceType;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.type.TypeModifier;
import com.xiaomi.common.Optional;

import java.lang.reflect.Type;

/**
 * Jackson support for com.xiaomi.common.Optional: the type is read as a reference type, written
 * through OptionalSerializer (absent properties left out by Jdk8BeanSerializerModifier), and JSON
 * null or a missing value reads back as an empty Optional.
 */
public class ExtModule extends SimpleModule {
    public ExtModule() {
        super("ExtModule");
    }

    @Override
    public void setupModule(SetupContext context) {
        // SimpleModule's own setup runs first, so anything it registers is in place before the
        // Optional hooks are added.
        super.setupModule(context);
        context.addTypeModifier(new TypeModifier() {
            @Override
            public JavaType modifyType(JavaType type, Type jdkType, TypeBindings bindings, TypeFactory typeFactory) {
                // The type passes through unchanged if it is already a reference type (avoiding a
                // second wrap), a container, or any class other than exactly Optional. For
                // example, Optional<String> becomes a ReferenceType with String as content, and a
                // raw Optional gets an unknown content type.
                if (type.isReferenceType() || type.isContainerType() || type.getRawClass() != Optional.class) {
                    return type;
                }
                return ReferenceType.upgradeFrom(type, type.containedTypeOrUnknown(0));
            }
        });
        context.addSerializers(new Serializers.Base() {
            @Override
            public JsonSerializer<?> findReferenceSerializer(SerializationConfig config, ReferenceType type,
                    BeanDescription beanDesc, TypeSerializer contentTypeSerializer, JsonSerializer<Object> contentValueSerializer) {
                // Returning null lets Jackson keep looking for other serializers. isAssignableFrom
                // also accepts subclasses of Optional.
                if (!Optional.class.isAssignableFrom(type.getRawClass())) {
                    return null;
                }
                // Static typing applies only when no polymorphic type serializer is present and
                // the mapper enables USE_STATIC_TYPING.
                boolean staticTyping = contentTypeSerializer == null && config.isEnabled(MapperFeature.USE_STATIC_TYPING);
                return new OptionalSerializer(type, staticTyping, contentTypeSerializer, contentValueSerializer);
            }
        });
        context.addDeserializers(new Deserializers.Base() {
            @Override
            public JsonDeserializer<?> findReferenceDeserializer(ReferenceType refType, DeserializationConfig config,
                    BeanDescription beanDesc, TypeDeserializer contentTypeDeserializer, JsonDeserializer<?> contentDeserializer) {
                // Unlike the serializer lookup, this matches the raw class exactly. The value
                // instantiator starts as null.
                return refType.hasRawClass(Optional.class)
                        ? new OptionalDeserializer(refType, null, contentTypeDeserializer, contentDeserializer) : null;
            }
        });
        context.addBeanSerializerModifier(new Jdk8BeanSerializerModifier());
    }

    static class OptionalDeserializer extends ReferenceTypeDeserializer<Optional<?>> {
        OptionalDeserializer(JavaType fullType, ValueInstantiator inst, TypeDeserializer typeDeser, JsonDeserializer<?> deser) {
            super(fullType, inst, typeDeser, deser);
        }

        @Override
        protected OptionalDeserializer withResolved(TypeDeserializer typeDeser, JsonDeserializer<?> valueDeser) {
            // Jackson calls this once the content deserializers are resolved; the full type and
            // instantiator carry over unchanged.
            return new OptionalDeserializer(_fullType, _valueInstantiator, typeDeser, valueDeser);
        }

        @Override
        public Optional<?> getNullValue(DeserializationContext ctxt) {
            return Optional.empty();
        }

        @Override
        public Object getEmptyValue(DeserializationContext ctxt) {
            return Optional.empty();
        }

        @Override
        public Optional<?> referenceValue(Object contents) {
            // Null content decoded from JSON becomes an empty Optional rather than a null
            // reference.
            return Optional.ofNullable(contents);
        }

        @Override
        public Object getReferenced(Optional<?> reference) {
            // An empty Optional is reported as null content, the inverse of referenceValue.
            return reference.isPresent() ? reference.get() : null;
        }

        @Override
        public Optional<?> updateReference(Optional<?> reference, Object contents) {
            // The previous reference is ignored; a fresh Optional is built from the new contents,
            // with null giving empty.
            return Optional.ofNullable(contents);
        }
    }
}
