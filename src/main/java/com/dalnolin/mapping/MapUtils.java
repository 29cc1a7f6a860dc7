/*
 * Typed getters over a `Map<String, Object>` of parsed data. Each returns a caller default, or a
 * fixed default of null, false, 0 or 0.0, when the key is missing, its value is null, its type
 * does not fit or a string fails to parse. Numeric getters accept both `Number` values and numeric
 * strings. The String, Boolean and List getters accept only values already of that type.
 */
package com.dalnolin.mapping;

import android.graphics.Color;

import java.util.List;
import java.util.Map;

public class MapUtils {

    public static String getString(Map<String, Object> dataMap, String key) {
        return getString(dataMap, key, null);
    }

    public static boolean getBoolean(Map<String, Object> dataMap, String key) {
        return getBoolean(dataMap, key, false);
    }

    /**
     * Only a real `Boolean` counts; a string such as "true" yields the default.
     */
    public static Boolean getBoolean(Map<String, Object> dataMap, String key, Boolean defaultvalue) {
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return defaultvalue;
    }

    /**
     * No conversion is done, so a `Number` value returns the default rather than its text.
     */
    public static String getString(Map<String, Object> dataMap, String key, String defaultvalue) {
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return defaultvalue;
    }

    /**
     * Only strings are read. A missing leading '#' is added first, so "ff0000" is parsed as
     * "#ff0000". Text that `Color.parseColor` rejects falls through to the default.
     */
    public static int getColor(Map<String, Object> dataMap, String key, int default_value) {
        String colorString;
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof String) {
                colorString = (String) value;
                if (!colorString.startsWith("#")) {
                    colorString = "#" + colorString;
                }
                try {
                    return Color.parseColor(colorString);
                } catch (IllegalArgumentException e) {
                    // unparsable color, fall back to the default
                }
            }
        }
        return default_value;
    }

    public static int getColor(Map<String, Object> dataMap, String key) {
        return getColor(dataMap, key, 0);
    }

    /**
     * The stored `List` instance itself is returned, untyped, so callers get the map's own list
     * object.
     */
    public static List getList(Map<String, Object> dataMap, String key, List defaultvalue) {
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof List) {
                return (List) value;
            }
        }
        return defaultvalue;
    }

    /**
     * Delegates to the `Integer` overload with a default of 0, so the unboxed result is never
     * null.
     */
    public static int getInt(Map<String, Object> dataMap, String key) {
        return getInt(dataMap, key, 0);
    }

    public static float getFloat(Map<String, Object> dataMap, String key) {
        return getFloat(dataMap, key, 0.0f);
    }

    /**
     * Every ':' in a string becomes '.', so "3:5" parses as 3.5f; a `Number` is converted with
     * `floatValue`.
     */
    public static float getFloat(Map<String, Object> dataMap, String key,float defaultValue) {
        float resultValue = defaultValue;
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else if (value instanceof String) {
                try {
                    return Float.valueOf(((String) value).replaceAll(":", "."));
                } catch (NumberFormatException e) {
                    resultValue = defaultValue;
                }
            }
        }
        return resultValue;
    }

    public static double getDouble(Map<String, Object> dataMap, String key) {
        return getDouble(dataMap, key, 0.0d);
    }

    /**
     * Strings are parsed as they are, without the ':' replacement that `getFloat` does.
     */
    public static double getDouble(Map<String, Object> dataMap, String key, double defaultValue) {
        double resultValue = defaultValue;
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            } else if (value instanceof String) {
                try {
                    return Double.valueOf(((String) value));
                } catch (NumberFormatException e) {
                    resultValue = defaultValue;
                }
            }
        }
        return resultValue;
    }

    /**
     * Numbers are truncated by `intValue`, so 2.9 gives 2, while the string "2.9" fails
     * `Integer.valueOf` and gives the default. A null default lets callers tell an absent value
     * from 0.
     */
    public static Integer getInt(Map<String, Object> dataMap, String key, Integer defaultvalue) {
        Integer resultValue = defaultvalue;
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else if (value instanceof String) {
                try {
                    return Integer.valueOf(((String) value));
                } catch (NumberFormatException e) {
                    resultValue = defaultvalue;
                }
            }
        }
        return resultValue;
    }

    public static long getLong(Map<String, Object> dataMap, String key) {
        return getLong(dataMap, key, 0);
    }

    /**
     * Strings go through `Long.valueOf`, so "12.0" is unparsable and yields the default.
     */
    public static long getLong(Map<String, Object> dataMap, String key, long defaultValue) {
        long resultValue = defaultValue;
        if (dataMap.containsKey(key) && dataMap.get(key) != null) {
            Object value = dataMap.get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            } else if (value instanceof String) {
                try {
                    return Long.valueOf(((String) value));
                } catch (NumberFormatException e) {
                    resultValue = defaultValue;
                }
            }
        }
        return resultValue;
    }

}
