/*
 * Keeps typed values and serialized objects in one private preference file, which prefs looks up
 * afresh on every call. Getters return the supplied default, or null or false, when a key is
 * absent. Setters use apply, which updates the in-memory values at once and writes to disk in the
 * background, so a get straight after a set already sees the new value. Objects become
 * Java-serialized bytes, then Base64 text stored as an ordinary string, and are decoded on the way
 * back.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings, kept in one SharedPreferences file. Objects are stored serialized.
 */
public class CaiboSetting {
    /**
     * Every method reads and writes this one file, so changing the name makes all earlier values
     * unreadable.
     */
    private static final String NAME = "caibo_setting";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or null when the key is absent. */
    public static String getStringAttr(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getStringAttr(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setStringAttr(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanAttr(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanAttr(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBooleanAttr(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntAttr(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setIntAttr(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Stores a Serializable object under its class name. */
    public static void setObject(Context context, Object object) {
        // The key is the runtime class's full name, so getObject(context, Class) finds the object
        // only when given that exact class; an instance of a subclass is stored under the
        // subclass's name.
        setObject(context, object, object.getClass().getName());
    }

    public static void setObject(Context context, Object object, String key) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes into the array, so it must come
            // before toByteArray.
            out.close();
            setStringAttr(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure, such as an object that is not Serializable, is only logged; nothing is
            // written, and the previous value under the key stays.
            LogUtils.LOGD("CaiboSetting", "setObject " + key + ": " + e);
        }
    }

    /** The object stored under key, or null; the second argument only names what is asked for. */
    public static Object getObject(Context context, Object object, String key) {
        String text = getStringAttr(context, key);
        // An absent key returns null without trying to decode.
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            // The caller gets an Object and must cast it; text that no longer decodes or
            // deserializes throws, which the catch turns into null.
            return in.readObject();
        } catch (Exception e) {
            LogUtils.LOGD("CaiboSetting", "getObject " + key + ": " + e);
            return null;
        }
    }

    public static Object getObject(Context context, Class<?> clazz) {
        // Uses the class's name as the key, the same key that setObject(context, object) writes
        // for an instance of exactly that class.
        return getObject(context, null, clazz.getName());
    }
}
