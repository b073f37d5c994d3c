/*
 * Kotlin property delegate backed by SharedPreferences. Every read and write opens the file named
 * after the package and uses the property's name as the key. Nothing is cached, so a value stored
 * under the same key elsewhere is seen on the next read.
 */
package com.ralrobex.scanlibrary.camera;

import android.content.Context;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** A Boolean kept in the app's shared preferences under the property's name; thisRef is a Context. */
public final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
    private final boolean defaultValue;

    public BooleanPreference(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        // A ClassCastException is thrown if the owner is not a Context.
        Context context = (Context) thisRef;
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(property.getName(), defaultValue);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        Context context = (Context) thisRef;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(property.getName(), value).apply();
    }
}
