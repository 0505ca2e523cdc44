/*
 * Wraps an object so its public methods can be called by name with argument values. Each call
 * returns a new wrapper around the result, so calls can be chained. A method matches on name,
 * parameter count and each argument's type, with primitives compared through their boxed classes,
 * and the first match in getMethods order is invoked. A null target, no matching method, or a
 * checked failure gives a wrapper around null, while runtime exceptions and errors thrown by the
 * method pass through.
 */
package com.solrivex.rain.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls public methods of a host object by name, as the host's callbacks and item classes are
 * known only by their method names. A method that is missing is skipped.
 */
public class Reflector {

    private final Object target;

    private Reflector(Object target) {
        this.target = target;
    }

    public static Reflector wrap(Object target) {
        return new Reflector(target);
    }

    public Object get() {
        return target;
    }

    /** Calls the public method with this name and arity whose parameters take the arguments. */
    public Reflector callMethod(String name, Object... args) {
        if (target == null) {
            return wrap(null);
        }
        // A null varargs array, as from callMethod(name, (Object[]) null), is treated as one null
        // argument. It therefore matches one-parameter methods whose parameter is a reference
        // type.
        Object[] values = args == null ? new Object[] {null} : args;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), values)) {
                try {
                    method.setAccessible(true);
                    return wrap(method.invoke(target, values));
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    if (e.getCause() instanceof Error) {
                        throw (Error) e.getCause();
                    }
                    Logger.logException(e.getCause());
                    return wrap(null);
                } catch (IllegalAccessException e) {
                    Logger.logException(e);
                    return wrap(null);
                }
            }
        }
        return wrap(null);
    }

    private static boolean accepts(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            // A null argument fits any reference parameter but no primitive one. For example, an
            // Integer fits an int parameter through box, but a Long does not, since no widening is
            // done.
            if (values[i] == null ? types[i].isPrimitive() : !type.isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any primitive other than the seven tested maps to Character.
     */
    private static Class<?> box(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == long.class) return Long.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
