package com.valsarex.system.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences file [preferenceName] under [key] (the property's name when
 * no key is given). Boolean, Int, Long, Float, String and Set<String> values are stored as they
 * are; any other type needs a parser and a serializer, which store it as a string. Writing null
 * removes the key, and reads give the default until something is stored.
 */
class PrefDelegate<T>(
    private val context: Context,
    default: T? = null,
    private val preferenceName: String? = null,
    private val key: String? = null,
    parser: ((String) -> T)? = null,
    serializer: ((T) -> String)? = null,
    deserializer: ((String) -> T)? = null,
    formatter: ((T) -> String)? = null,
    deserializeOperator: ((String) -> T)? = null,
    serializeOperator: ((T) -> String)? = null,
    defaultValue: T? = null,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    private val defaultValue: T = (default ?: defaultValue) as T
    private val parse: ((String) -> T)? = parser ?: deserializer ?: deserializeOperator
    private val serialize: ((T) -> String)? = serializer ?: formatter ?: serializeOperator

    private fun prefs(property: KProperty<*>): SharedPreferences =
        context.getSharedPreferences(preferenceName ?: key ?: property.name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key ?: property.name
        val prefs = prefs(property)
        if (!prefs.contains(name)) return defaultValue
        val stored = prefs.all[name]
        val parse = parse
        return if (parse != null && stored is String) parse(stored) else stored as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        val editor = prefs(property).edit()
        val serialize = serialize
        when {
            value == null -> editor.remove(name)
            serialize != null -> editor.putString(name, serialize(value))
            value is Boolean -> editor.putBoolean(name, value)
            value is Int -> editor.putInt(name, value)
            value is Long -> editor.putLong(name, value)
            value is Float -> editor.putFloat(name, value)
            value is String -> editor.putString(name, value)
            value is Set<*> -> editor.putStringSet(name, value as Set<String>)
            else -> throw IllegalArgumentException("No serializer for ${property.name}")
        }
        editor.apply()
    }
}
