package app.wrappers;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private members of library classes that the dispatchers' library routes read, as
 * the libraries' own lambdas did.
 */
public final class Reflection {
    private Reflection() {
    }

    /** The value of the named field, declared in the target's class or one of its superclasses. */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " in " + target.getClass().getName());
    }

    /** Calls the named method, declared in the target's class or one of its superclasses. */
    public static Object call(Object target, String name, Class<?>[] types, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no method " + name + " in " + target.getClass().getName());
    }

    /** Calls the named one-argument void method as super.name(arg) does inside the owner class. */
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
