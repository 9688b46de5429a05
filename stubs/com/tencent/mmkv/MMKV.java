// Stand-in for MMKV (com.tencent.mmkv): the real store loads Android-only native code. This one
// keeps each store's values in memory and writes them through to one file per store under the
// directory given to initialize, so they survive a new instance and a restart.
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final Map<String, MMKV> OPEN = new HashMap<>();
    private static File root;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    /** Sets the directory the stores live in; stores opened after this read their files afresh. */
    public static String initialize(String rootDir) {
        synchronized (OPEN) {
            root = new File(rootDir);
            root.mkdirs();
            OPEN.clear();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        synchronized (OPEN) {
            if (root == null) throw new IllegalStateException("MMKV.initialize() has not been called");
            MMKV kv = OPEN.get(id);
            if (kv == null) {
                kv = new MMKV(new File(root, id));
                OPEN.put(id, kv);
            }
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private MMKV(File file) {
        this.file = file;
        if (!file.exists()) return;
        Properties stored = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            stored.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : stored.stringPropertyNames()) {
            String raw = stored.getProperty(key);
            String text = raw.substring(2);
            switch (raw.charAt(0)) {
                case 'b': values.put(key, Boolean.parseBoolean(text)); break;
                case 'i': values.put(key, Integer.parseInt(text)); break;
                case 'l': values.put(key, Long.parseLong(text)); break;
                case 'f': values.put(key, Float.parseFloat(text)); break;
                default: values.put(key, text);
            }
        }
    }

    /** Writes every value, each as its type's letter, a colon and the value, replacing the old file at once. */
    private void save() {
        Properties stored = new Properties();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            char type = value instanceof Boolean ? 'b' : value instanceof Integer ? 'i'
                    : value instanceof Long ? 'l' : value instanceof Float ? 'f' : 's';
            stored.setProperty(entry.getKey(), type + ":" + value);
        }
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            stored.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!temp.renameTo(file)) throw new UncheckedIOException(new IOException("cannot replace " + file));
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        save();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    /** Numbers stored under another integer or float type are read as an int too. */
    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    /** Removes every value of this store. */
    public synchronized MMKV clear() {
        values.clear();
        save();
        return this;
    }

    /** Values are written as they are encoded, so there is nothing left to write. */
    public boolean commit() {
        return true;
    }
}
