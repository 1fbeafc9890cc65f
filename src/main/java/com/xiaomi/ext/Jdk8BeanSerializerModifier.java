/*
 * Adjusts Jackson bean serialization so that properties typed as com.xiaomi.common.Optional, or a
 * subtype, get a Jdk8OptionalBeanPropertyWriter whose empty marker is Optional.empty(); all other
 * property writers pass through untouched.
 */
package com.xiaomi.ext;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.xiaomi.common.Optional;

import java.util.List;

public class Jdk8BeanSerializerModifier extends BeanSerializerModifier {

    @Override
    public List<BeanPropertyWriter> changeProperties(
            SerializationConfig serializationConfig, BeanDescription beanDesc,
            List<BeanPropertyWriter> beanProperties) {

        for (int i = 0; i < beanProperties.size(); i++) {
            BeanPropertyWriter writer = beanProperties.get(i);
            if (writer.getType().isTypeOrSubTypeOf(Optional.class)) {
                Optional value = Optional.empty();
                // Replacing by index in the same list keeps property order and count unchanged.
                beanProperties.set(i, new Jdk8OptionalBeanPropertyWriter(writer, value));
            }
        }
        return beanProperties;
    }
}
