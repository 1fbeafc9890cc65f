/*
 * Looks up and calls methods and fields through reflection, and pairs parameter types with their
 * annotations. invokeMethod and invokeStaticMethod both find their target through findMethod, make
 * it accessible and call it, and any failure becomes a logged null. getCachedFields keeps public
 * field arrays in a shared static map keyed by class. The parameter helpers build ParameterInfo
 * lists from parallel type and annotation arrays, one entry per index.
 */
package com.xiaomi.fitness.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.fitness.common.log.Logger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 反射工具类
 */
final public class ReflectionUtils {

    /**
     * A Class argument is searched with getMethod, so only public methods, inherited ones
     * included, are found. Any other object is searched with getDeclaredMethod up its superclass
     * chain, which reaches private members but stops before Object. For example, for an instance
     * of B extending A with the method declared on A, the lookup on B throws and is logged, then A
     * returns the method; a method declared only on Object gives null.
     */
    public static Method findMethod(@NonNull Object obj, String methodName, Class<?>[] parameters) {
        Class<?> clazz;
        if (obj instanceof Class) {
            try {
                clazz = (Class<?>) obj;
                return clazz.getMethod(methodName, parameters);
            } catch (Exception e) {
                Logger.INSTANCE.e("findMethod failed, %s", e.getCause(), e);
                e.printStackTrace();
                return null;
            }
        } else {
            clazz = obj.getClass();
            while (clazz != null && clazz != Object.class) {
                try {
                    return clazz.getDeclaredMethod(methodName, parameters);
                } catch (Exception e) {
                    Logger.INSTANCE.e("Failed to get method %s with parameters %s on %s, error: %s", methodName, new Object[]{parameters, obj, e});
                    clazz = clazz.getSuperclass();
                }
            }
            return null;
        }
    }


    /**
     * Only fields declared on the class itself, of any visibility, are found. A missing field
     * gives null, while a null class or name throws NullPointerException from requireNonNull.
     */
    @Nullable
    public static Field findDeclaredField(@NonNull Class<?> clazz, @NonNull String name) {
        try {
            return Objects.requireNonNull(clazz).getDeclaredField(Objects.requireNonNull(name));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Finds a public field, inherited ones included, or returns null when none matches.
     */
    @Nullable
    public static Field findField(@NonNull Class<?> clazz, String name) {
        try {
            return Objects.requireNonNull(clazz).getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    // 保存 fields
    public static final Map<Class, Field[]> fieldsCache = new LinkedHashMap<>();

    /**
     * Returns getFields, so public fields only. The array is computed on the first request for a
     * class and that same array is reused afterwards; nothing removes entries, so every class
     * asked for stays in the map.
     */
    public static Field[] getCachedFields(@NonNull Class<?> clazz) {
        Field[] fields = fieldsCache.get(Objects.requireNonNull(clazz));
        if (fields != null) {
            return fields;
        }else {
            fields = clazz.getFields();
            fieldsCache.put(clazz, fields);
            return fields;
        }
    }

    /**
     * Null comes back when no method is found, when the call throws, or when the method is void,
     * so callers cannot tell these cases apart. When obj is a Class, that Class object is the
     * receiver, which a static method ignores; an instance method found this way fails and gives
     * null.
     */
    @Nullable
    public static Object invokeMethod(@NonNull Object obj, String methodName, Class<?>[] parameters, Object... values) {
        try {
            Method method = findMethod(Objects.requireNonNull(obj), methodName, parameters);
            if (method != null) {
                if (!method.isAccessible()) method.setAccessible(true);
                return method.invoke(obj, values);
            }
        } catch (Exception e) {
            Logger.INSTANCE.e("Failed to invoke %s on %s, with parameters %s - %s, error: %s", methodName, new Object[]{obj, values, values, e});
        }
        return null;
    }

    /**
     * Loads the class by its fully qualified name and passes the Class object to invokeMethod; an
     * unknown name is logged and gives null.
     */
    public static @Nullable Object invokeStaticMethod(@NonNull String clazz, String methodName, Class<?>[] parameters, Object... values) {
        Class<?> clz = null;
        try {
            clz = Class.forName(Objects.requireNonNull(clazz));
        } catch (ClassNotFoundException e) {
            Logger.INSTANCE.e("Class %s not found, %s", clazz, e);
        }
        if (clz != null) {
            return invokeMethod(clz, methodName, parameters, values);
        }
        return null;
    }

    /**
     * Index i of the type array is paired with index i of the annotation array; a constructor
     * without parameters gives an empty list.
     */
    public static List<ReflectionUtils.ParameterInfo> getConstructorParameters(Constructor<?> constructor) {
        Class<?>[] paramTypes = constructor.getParameterTypes();
        Annotation[][] paramAnnotations = constructor.getParameterAnnotations();
        List<ReflectionUtils.ParameterInfo> parameters = new ArrayList<>();
        int paramCount = paramTypes.length;
        for (int i = 0; i < paramCount; i++) {
            parameters.add(new ReflectionUtils.ParameterInfo(paramTypes[i], paramAnnotations[i]));
        }
        return parameters;
    }

    public static List<ReflectionUtils.ParameterInfo> getMethodParameters(Method method) {
        Class<?>[] paramTypes = method.getParameterTypes();
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        List<ReflectionUtils.ParameterInfo> parameters = new ArrayList<>();
        int paramCount = paramTypes.length;
        for (int i = 0; i < paramCount; i++) {
            parameters.add(new ReflectionUtils.ParameterInfo(paramTypes[i], paramAnnotations[i]));
        }
        return parameters;
    }

    // 将参数类型与对应注解组合成参数信息列表
    public static List<ReflectionUtils.ParameterInfo> getParameters(Class<?>[] paramTypes, Annotation[][] paramAnnotations) {
        ArrayList<ReflectionUtils.ParameterInfo> parameters = new ArrayList<>();
        // The loop is bounded by paramTypes, so paramAnnotations needs at least as many rows or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < paramTypes.length; i++) {
            parameters.add(new ReflectionUtils.ParameterInfo(paramTypes[i], paramAnnotations[i]));
        }
        return parameters;
    }

    /**
     * Holds one parameter's type and the annotation array exactly as passed to the constructor;
     * the fields and getters expose the same references.
     */
    public static class ParameterInfo {
        public final Class<?> type;
        public final Annotation[] annotations;

        public Annotation[] getAnnotations() {
            return annotations;
        }

        public Class<?> getType() {
            return type;
        }

        public ParameterInfo(Class<?> type, Annotation[] annotations) {
            this.type = type;
            this.annotations = annotations;
        }
    }
}
