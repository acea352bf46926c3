package app.wrappers;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reaches private members of library classes for the dispatchers' library routes. */
public final class Reflection {
    private Reflection() {
    }

    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " in " + target.getClass().getName());
    }

    public static Object call(Object target, String name, Class<?>[] types, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no method " + name + " in " + target.getClass().getName());
    }

    public static void callSuper(Object target, Class<?> owner, String name, Class<?> type, Object arg) {
        try {
            MethodHandles.privateLookupIn(owner, MethodHandles.lookup())
                    .findSpecial(owner.getSuperclass(), name, MethodType.methodType(void.class, type), owner)
                    .invoke(target, arg);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
