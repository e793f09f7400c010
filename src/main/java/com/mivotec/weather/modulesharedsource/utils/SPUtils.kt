/*
 * Reads and writes SharedPreferences, using the private file "zm_weather_sp" when no file name is
 * given. Writes choose the typed putter from the value's runtime type and go through
 * SharedPreferencesCompat, which prefers apply and falls back to commit. When a key is missing,
 * the getters return a fixed default: "", false, 0, 0f or 0L. Only getString and getBoolean accept
 * a null context; the other methods need a real one.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * @description：SharedPreference工具类
 */
object SPUtils {

    fun put(context: Context?, key: String, value: Any) {
        put(context, "zm_weather_sp", key, value, Context.MODE_PRIVATE)
    }

    @JvmOverloads
    fun put(context: Context?, storeFile: String, key: String, value: Any?, mode: Int = Context.MODE_PRIVATE) {
        // A null value or null context is ignored silently, so nothing is written.
        if (value == null || context == null) return
        val sp = context.getSharedPreferences(storeFile, mode)
        val editor = sp.edit()

        // Types other than these five are saved as text: a Double 1.5 is stored as the string
        // "1.5" and must be read back with getString.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value.toLong())
            // 这个类型条件需要放在 else 分支的上面
            else -> editor.putString(key, value.toString())
        }

        SharedPreferencesCompat.apply(editor)
    }

    fun getString(context: Context?, key: String): String {
        return getString(context, "zm_weather_sp", key, "", Context.MODE_PRIVATE)
    }

    fun getString(context: Context?, key: String, defaultValue: String): String {
        return getString(context, "zm_weather_sp", key, defaultValue, Context.MODE_PRIVATE)
    }

    fun getInt(context: Context, key: String): Int {
        return getInt(context, "zm_weather_sp", key)
    }

    fun getInt(context: Context, storeFile: String, key: String): Int {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        // Reading a key that was saved with a different type makes SharedPreferences throw
        // ClassCastException, so each getter must match the putter that wrote the key.
        return sp.getInt(key, 0)
    }

    fun getString(storeFile: String, key: String, context: Context?): String {
        return getString(context, storeFile, key, "", Context.MODE_PRIVATE)
    }

    fun getString(context: Context?, storeFile: String, key: String, defaultValue: String): String {
        return getString(context, storeFile, key, defaultValue, Context.MODE_PRIVATE)
    }

    /**
     * With a null context the result is "" even when another defaultValue is passed; for example,
     * getString(null, "k", "x") returns "".
     */
    fun getString(context: Context?, storeFile: String, key: String, defaultValue: String, mode: Int): String {
        // context为空时直接返回空串，避免空指针异常
        if (context == null) return ""

        val sp = context.getSharedPreferences(storeFile, mode)
        return if (sp.getString(key, defaultValue) != null) sp.getString(key, defaultValue)!! else ""
    }

    fun getBoolean(context: Context?, key: String): Boolean {
        return getBoolean(context, "zm_weather_sp", key, false)
    }

    fun getBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean {
        return getBoolean(context, "zm_weather_sp", key, defaultValue)
    }

    fun getBoolean(context: Context?, storeFile: String, key: String): Boolean {
        return getBoolean(context, storeFile, key, false)
    }

    /**
     * With a null context, false is returned even when defaultValue is true.
     */
    fun getBoolean(context: Context?, storeFile: String, key: String, defaultValue: Boolean): Boolean {
        // context为空时直接返回false，避免空指针异常
        if (context == null) return false

        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        return sp.getBoolean(key, defaultValue)
    }

    fun getFloat(context: Context, key: String): Float {
        return getFloat(context, "zm_weather_sp", key)
    }

    fun getFloat(context: Context, storeFile: String, key: String): Float {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        return sp.getFloat(key, 0f)
    }

    fun getLong(context: Context, key: String): Long {
        return getLong(context, "zm_weather_sp", key)
    }

    fun getLong(context: Context, storeFile: String, key: String): Long {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        return sp.getLong(key, 0L)
    }

    fun remove(context: Context, key: String) {
        remove(context, "zm_weather_sp", key)
    }

    fun remove(context: Context, storeFile: String, key: String) {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(key)
        SharedPreferencesCompat.apply(editor)
    }

    @JvmOverloads
    fun clear(context: Context, storeFile: String = "zm_weather_sp") {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        val editor = sp.edit()
        // Empties the whole file, not only the keys this object wrote.
        editor.clear()
        SharedPreferencesCompat.apply(editor)
    }

    fun contains(context: Context, key: String): Boolean {
        return contains(context, "zm_weather_sp", key)
    }

    fun contains(context: Context, storeFile: String, key: String): Boolean {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    @JvmOverloads
    fun getAll(context: Context, storeFile: String = "zm_weather_sp"): Map<String,*> {
        val sp = context.getSharedPreferences(storeFile, Context.MODE_PRIVATE)
        // Values come back in the types they were stored with, such as Integer or String.
        return sp.all
    }


    /**
     * Hour thresholds for classifying a time gap; 0 marks data that could not be read.
     */
    const val TIME_GAP_ERR = 0 // 数据获取异常
    const val TIME_GAP_ONE_HOUR = 1 // 小于一小时
    const val TIME_GAP_THREE_HOUR = 3 // 小于3小时
    const val TIME_GAP_SIX_HOUR = 6 // 小于6小时
    const val TIME_GAP_DAY_HOUR = 24 // 大于一天
    const val NO_NEW_VERSION = "VER_0"

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private object SharedPreferencesCompat {
        /**
         * Looked up once, when the object is first used; null when Editor has no apply method.
         */
        private val sApplyMethod = findApplyMethod()

        private fun findApplyMethod(): Method? {
            try {
                val cls = SharedPreferences.Editor::class.java
                return cls.getMethod("apply")
            } catch (e: NoSuchMethodException) {
            }
            return null
        }

        fun apply(editor: SharedPreferences.Editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, without returning a result.
                    sApplyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {

            } catch (e: IllegalAccessException) {

            } catch (e: InvocationTargetException) {

            }

            // Reached when apply was not found or its call threw one of the caught exceptions;
            // commit writes synchronously on the calling thread.
            editor.commit()
        }
    }
}
