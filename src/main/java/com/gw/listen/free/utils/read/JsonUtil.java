/*
 * Null-tolerant accessors over org.json and Gson. Each getter checks for a null object and, in
 * most cases, the key's presence, catches JSONException or JsonSyntaxException, prints it and
 * returns a default (false, 0, null or the caller's def) instead of throwing. getMessage and
 * getSuccess read the fixed "message" and "success" keys through these getters.
 */
package com.gw.listen.free.utils.read;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static boolean getBoolean(JSONObject json, String key){
    	try {
			if(json != null && json.has(key)){
				// org.json also accepts the strings "true" and "false" here; any other value
				// throws and yields false.
				return json.getBoolean(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return false;
    }

    public static double getDouble(JSONObject json, String key) {
        try {
            if (json != null && json.has(key)) {
                return json.getDouble(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getInt(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    public static int getInt(JSONObject json, String key, int def) {
      try {
    	  if(json != null && json.has(key)){
    		  // org.json coerces numbers and numeric strings, e.g. 3.9 gives 3 and "7" gives 7; a
    		  // non-numeric value returns def.
    		  return json.getInt(key);
    	  }
      } catch (JSONException e) {
          e.printStackTrace();
      }
      return def;
    }

    public static String getString(JSONObject json, String key, String def) {
        try {
            if (json != null && json.has(key)) {
                // A present key whose value is JSON null passes has() and returns the string
                // "null", not def.
                return json.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return def;
    }

    public static String getString(JSONObject json, String key) {
        try {
            if (json != null && json.has(key)) {
                return json.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long getLong(JSONObject json, String key) {
        try {
            if (json != null && json.has(key)) {
                return json.getLong(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getString(JSONArray json,int index) {
      try {
        // Index must be below length: for length 3, indexes 0 to 2 are read and index 3 returns
        // null without throwing.
        if (json != null && json.length()>index) {
            return json.getString(index);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    public static String getJsontoString(String jsobJSonSubString, String str){
    	try {
    		// Unlike the other getters this parses the whole string and does not check the key
    		// first, so bad JSON or a missing key both end in JSONException and null.
    		JSONObject js = new JSONObject(jsobJSonSubString);
			return js.getString(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return null;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
      try {
        if (json != null && json.has(key)) {
            return json.getJSONObject(key);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    public static JSONObject getJSONObject(String key) {
      try {
          // Null, empty and the literal "null" are all treated as absent and return null without
          // parsing.
          if (key != null && !"".equals(key) && !"null".equals(key)) {
            return new JSONObject(key);
          }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    public static JSONArray getJSONArray(String key,String o) {
      try {
          // Parses o as a JSON array; a null or empty o returns null without parsing.
          if (o != null && !"".equals(o)) {
            return new JSONArray(o);
          }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        if(json != null){
            try {
                // There is no has() check here: a missing key throws JSONException inside
                // getJSONArray and is turned into null the same way.
                return json.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> String beanToJson(T t){
		return new Gson().toJson(t);
    }

    public static <T> T jsonToBean(String jsonStr,Class clazz){
		Gson json = new Gson();
		T t = null;
		try {
			// The cast to T is unchecked, so a T that differs from clazz fails with
			// ClassCastException at the caller's assignment; malformed JSON returns null.
			t = (T) json.fromJson(jsonStr, clazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return t;
    }

    public static <T> T jsonToBean(JSONObject jsonStr,Class clazz){
		Gson json = new Gson();
		T t = null;
		try {
			// Only JsonSyntaxException is caught, so a null JSONObject throws NullPointerException
			// to the caller.
			t = (T) json.fromJson(jsonStr.toString(), clazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return t;
    }

    public static String getMessage(JSONObject json) {
    	return JsonUtil.getString(json, "message");
    }

    /**
     * A missing or non-boolean "success" reads as false.
     */
    public static boolean getSuccess(JSONObject json) {
    	return JsonUtil.getBoolean(json, "success");
    }
}
