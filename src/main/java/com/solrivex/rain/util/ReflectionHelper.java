package com.solrivex.rain.util;

import java.lang.reflect.Field;

/**
 * Sets a field by name, private ones and those of superclasses included; failures are ignored.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    public static void setFieldValue(Object target, String name, Object value) {
        // The search starts at the runtime class, so a subclass field shadows a superclass field
        // of the same name. Failures other than a missing field, such as a value of the wrong
        // type, are logged and end the search.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
        }
    }
}
