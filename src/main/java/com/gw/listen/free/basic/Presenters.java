/*
 * Walks from the screen class up toward the base, stops at the first class whose generic
 * superclass is the base with type arguments, and builds the first argument with its no-argument
 * constructor.
 */
package com.gw.listen.free.basic;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes a screen's presenter from the type argument it gives its base (BaseActivity<P>...); none
 * for a screen that names no concrete presenter.
 */
final class Presenters {
    private Presenters() {
    }

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> screen, Class<?> base) {
        for (Class<?> c = screen; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable (Mid<P> extends BaseFragment<P>), a class that is not a
                // BasePresenter, or an abstract class gives no presenter rather than an error.
                if (!(arg instanceof Class) || !BasePresenter.class.isAssignableFrom((Class<?>) arg)
                        || Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                    return null;
                }
                try {
                    return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // A presenter without a usable no-argument constructor fails here instead of
                    // returning null.
                    throw new IllegalStateException("cannot make presenter " + arg, e);
                }
            }
        }
        // Reached by a screen that extends its base raw, since that superclass is a plain Class
        // and never a ParameterizedType.
        return null;
    }
}
