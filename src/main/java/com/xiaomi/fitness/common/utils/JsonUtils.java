/*
 * Converts between JSON text and Java objects using Gson and org.json. Most Gson paths share the
 * lazily created static gson, while toJson and fromJsonParameterized build a fresh Gson on each
 * call. Failure handling differs by method: fromJson, fromJsonList and fromJsonArray return null,
 * and parseStringArray returns an empty array. parseStringMap, toStringList and
 * fromJsonParameterized let exceptions through to the caller. parameterizedType supplies the
 * runtime generic type that fromJsonParameterized needs.
 */
package com.xiaomi.fitness.common.utils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.fitness.common.log.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {
    public static final String TAG = "JSONUtil";

    /**
     * Created lazily and shared by the methods that null-check it. toJson and
     * fromJsonParameterized build their own instance instead.
     */
    public static Gson gson;

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    public static <T> String toJsonList(List<T> list) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(list);
    }

    @Nullable
    public static <T> List<T> fromJsonList(String json, Class<T> pojoClass) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // Builds the runtime type List<pojoClass> so Gson instantiates pojoClass elements
            // instead of generic maps; any failure is logged and becomes null.
            Type type = TypeToken.getParameterized(List.class, pojoClass).getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Logger.i(TAG, e.getMessage());
            return null;
        }
    }

    public static String[] parseStringArray(String stringArrayString) {
        // Wraps the array text as the value of one key so JSONTokener can read it as an object;
        // e.g. ["a","b"] becomes {key:["a","b"]} and yields {"a","b"}, while malformed or
        // non-array input gives an empty array.
        String jsonString = "{key:" + stringArrayString + "}";
        JSONTokener jsonParser = new JSONTokener(jsonString);

        try {
            JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
            JSONArray jsonArray = jsonObject.getJSONArray("key");

            int length = jsonArray.length();
            String[] stringArray = new String[length];
            for (int i = 0; i < length; i++) {
                stringArray[i] = jsonArray.getString(i);
            }
            return stringArray;
        } catch (JSONException e) {
            return new String[0];
        }
    }

    public static Map<String, String> parseStringMap(String jsonString) throws JSONException {
        Map<String, String> map = new HashMap<>();
        // Null or empty input yields an empty map; otherwise the text must be a JSON object, and
        // parse errors propagate as JSONException.
        if (jsonString != null && !jsonString.equals("")) {
            JSONTokener jsonParser = new JSONTokener(jsonString);

            JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
        }
        return map;
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> pojoClass) {
        // Null input or a null class returns null before any parsing; malformed JSON or a type
        // mismatch is turned into null by the catch below.
        if (json == null || pojoClass == null) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        try {
            return gson.fromJson(json, pojoClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deserializes into type<params> through parameterizedType, e.g. type Result with params User
     * targets Result<User>; parse errors are not caught here.
     */
    public static <T> T fromJsonParameterized(String json, Class<T> type, Class params) {
        Gson gson = new Gson();
        return gson.fromJson(json, parameterizedType(type, params));
    }

    @Nullable
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        if (json == null || clazz == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // Parses the text once into a tree and converts each element separately; a top level
            // that is not an array makes getAsJsonArray throw, which returns null.
            JsonElement element = new JsonParser().parse(json);
            JsonArray jsonElements = element.getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : jsonElements) {
                list.add(gson.fromJson(jsonElement, clazz));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    public static List<String> toStringList(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        // A null array yields an empty list instead of null, and only non-null strings from
        // getString are added.
        if (array == null) {
            return list;
        }

        for (int i = 0; i < array.length(); i++) {
            String s = array.getString(i);
            if (s != null) {
                list.add(s);
            }
        }

        return list;
    }

    /**
     * Builds the object text by hand, quoting each key and value exactly as stored; e.g. {a=1}
     * becomes {"a":"1"}, entries follow the map's iteration order, and a null map gives {}.
     */
    public static String mapToJson(Map<String, String> data) {
        if (data == null) {
            return "{}";
        }

        StringBuilder jsonString = new StringBuilder();
        jsonString.append("{");

        boolean bFirst = true;

        Iterator<Map.Entry<String, String>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();

            if (!bFirst) {
                jsonString.append(",");
            }

            jsonString.append("\"");
            jsonString.append(entry.getKey());
            jsonString.append("\":\"");
            jsonString.append(entry.getValue());
            jsonString.append("\"");

            bFirst = false;
        }

        jsonString.append("}");
        return jsonString.toString();
    }

    /**
     * Returns a minimal ParameterizedType with the given raw class and arguments and a null owner;
     * the same args array is handed back on every call.
     */
    public static ParameterizedType parameterizedType(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
