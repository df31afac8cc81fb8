/*
 * Writes Serializable objects with Java serialization to files named by a key in the app's private
 * files directory, and reads them back. Errors never propagate: saving reports false and reading
 * reports null, so callers must treat a null read as "no cache".
 */
package com.ralteno.wukongcar.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 数据缓存：对象序列化到应用私有目录
 */
public class CacheManager {

    /**
     * Overwrites the file named key under getFilesDir. A null context makes getFilesDir throw,
     * which the catch turns into false. Any I/O or serialization error also returns false after
     * printing the stack trace.
     */
    public static boolean saveObject(Context context, Serializable ser, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(ser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the context is null, when the file is missing, or when the stored object
     * cannot be read or cast to Serializable. Callers must still cast the result to the type they
     * saved.
     */
    public static Serializable readObject(Context context, String key) {
        if (!isExistDataCache(context, key)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), key)))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExistDataCache(Context context, String key) {
        // The null check comes first because it lets readObject return null instead of throwing
        // for a null context.
        return context != null && new File(context.getFilesDir(), key).exists();
    }
}
