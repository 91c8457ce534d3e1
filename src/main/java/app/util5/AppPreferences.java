/*
 * Persists simple values in a private SharedPreferences file named after the app package, and
 * arbitrary objects by Java serialization into app-private files named filePrefix plus the given
 * name. getters fall back to a default when a key is missing. getObject returns null when the file
 * is missing or unreadable. clearAll wipes both stores, while remove drops one name from both. One
 * shared instance comes from getInstance, though the public constructor also allows separate ones
 * over the same storage.
 */
package app.util5;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppPreferences {
    /**
     * Created by the first getInstance call and kept for the process, together with the Context
     * passed to that call.
     */
    private static AppPreferences instance;
    private Context context;
    private SharedPreferences preferences;
    private String filePrefix = "";

    public AppPreferences(Context context) {
        this.context = context;
        // The preference file name is the package name, and MODE_PRIVATE limits access to this
        // app.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private Boolean fileExists(String fileName) {
        // getFileStreamPath resolves the name inside the app's files directory, the same place
        // openFileInput and openFileOutput use.
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. The context passed in
     * later calls is ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void clearPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // call does not wait for the write.
        editor.apply();
    }

    public void clearAll() {
        clearPreferences();
        deleteAllFiles();
    }

    /**
     * Same as clearAll: drops every preference and every stored object file (on logout).
     */
    public void clear() {
        clearAll();
    }

    /**
     * Only names listed by fileList and starting with filePrefix are deleted. Any exception is
     * printed and ends the loop, leaving the remaining files in place.
     */
    public void deleteAllFiles() {
        try {
            String[] fileList = context.fileList();
            for (int i = 0; i < fileList.length; i++) {
                String filePath = context.getFilesDir().getAbsolutePath() + "/" + fileList[i];
                File file = new File(filePath);
                if (file.exists()) {
                    // Files whose name starts with the prefix are stored objects and are deleted
                    if (fileList[i].startsWith(filePrefix)) {
                        context.deleteFile(fileList[i]);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getString(String tag) {
        // A missing key yields an empty string rather than null.
        return getStringDefault(tag, "");
    }

    public String getStringDefault(String tag, String defaultValue) {
        return preferences.getString(tag, defaultValue);
    }

    public String getString(String tag, String defaultValue) {
        return getStringDefault(tag, defaultValue);
    }

    public boolean getBoolean(String tag) {
        return getBooleanDefault(tag, false);
    }

    public boolean getBooleanDefault(String tag, boolean defaultValue) {
        return preferences.getBoolean(tag, defaultValue);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        return getBooleanDefault(tag, defaultValue);
    }

    public Object getObject(String fileName) {
        return getObjectPrefixed(fileName, true);
    }

    /**
     * With prefix true, the name gets filePrefix, matching what putObject writes. With false, the
     * name is used exactly as given. An IOException or ClassNotFoundException is printed and the
     * method returns null, as it also does for a missing file.
     */
    public Object getObjectPrefixed(String fileName, boolean prefix) {
        if (prefix) {
            fileName = filePrefix + fileName;
        }
        Object obj = null;
        if (fileExists(fileName)) {
            try {
                FileInputStream fi = context.openFileInput(fileName);
                ObjectInputStream ois = new ObjectInputStream(fi);
                obj = ois.readObject();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public int getInt(String tag) {
        // A missing key returns -1, so a stored -1 cannot be told apart from no value. getLong
        // behaves the same way.
        return getIntDefault(tag, -1);
    }

    public int getIntDefault(String tag, int defaultValue) {
        return preferences.getInt(tag, defaultValue);
    }

    public long getLong(String tag) {
        return getLongDefault(tag, -1);
    }

    public long getLongDefault(String tag, long defaultValue) {
        return preferences.getLong(tag, defaultValue);
    }

    /**
     * Uses the name as given, with no filePrefix added. Objects saved by putObject therefore need
     * the prefixed name here.
     */
    public void removeFile(String fileName) {
        File file = context.getFileStreamPath(fileName);
        if (file.exists()) {
            context.deleteFile(fileName);
        }
    }

    /**
     * Drops the value stored under the name: the preference key and the object file putObject
     * writes (with filePrefix).
     */
    public void remove(String tag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(tag);
        editor.apply();
        removeFile(filePrefix + tag);
    }

    public void putInt(String tag, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(tag, value);
        editor.apply();
    }

    public void putLong(String tag, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(tag, value);
        editor.apply();
    }

    public void putString(String tag, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(tag, value);
        editor.apply();
    }

    public void putBoolean(String tag, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(tag, value);
        editor.apply();
    }

    /**
     * openFileOutput in MODE_PRIVATE replaces any existing file with that name. A non-serializable
     * object makes writeObject throw NotSerializableException, an IOException, which is printed
     * rather than thrown.
     */
    public void putObject(String fileName, Object object) {
        try {
            fileName = filePrefix + fileName;
            FileOutputStream fo = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fo);
            oos.writeObject(object);
            oos.close();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as putObject.
     */
    public void save(String fileName, Object object) {
        putObject(fileName, object);
    }
}
