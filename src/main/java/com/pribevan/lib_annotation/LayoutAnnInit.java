/*
 * Lays out an activity or fragment by reflection. findLayoutAnn walks up the target's class chain
 * to the first generated binder class, findConstructor picks a public constructor by parameter
 * shape, and newInstance runs it. bind builds a two-argument binder for activities; inflate builds
 * a three-argument one and reads its public view field. With no binder or no matching constructor,
 * both fall back to the target's layoutId.
 */
package com.pribevan.lib_annotation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Runs the generated {@code <Class>_LayoutAnn} binder of an activity or fragment. The binder of
 * the nearest class in the hierarchy is used; a class without one falls back to its
 * {@link LayoutAnnInterface#layoutId()} (nothing is set when that is 0).
 */
public class LayoutAnnInit {

    /**
     * Stops at the first class with a binder, so a subclass's binder wins over its parent's;
     * reaching Object without one gives null.
     */
    private static Class<?> findLayoutAnn(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return Class.forName(c.getName() + "_LayoutAnn", true, c.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }

    private static Constructor<?> findConstructor(Class<?> annClass, Object target, int paramCount) {
        for (Constructor<?> constructor : annClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            // Matches arity, a first parameter accepting the target, an int second and a ViewGroup
            // third; the first match wins, in getConstructors order, which that API leaves
            // unspecified.
            if (types.length == paramCount && types[0].isInstance(target)
                    && (paramCount < 2 || types[1] == int.class)
                    && (paramCount < 3 || ViewGroup.class.isAssignableFrom(types[2]))) {
                return constructor;
            }
        }
        return null;
    }

    /**
     * Activities: sets the content view (inside the swipe-back container) and the title view with
     * id titleId.
     */
    public static void bind(LayoutAnnInterface target, int titleId) {
        Class<?> annClass = findLayoutAnn(target);
        // A binder lacking a two-argument constructor is treated like no binder.
        Constructor<?> constructor = annClass == null ? null : findConstructor(annClass, target, 2);
        if (constructor != null) {
            newInstance(constructor, target, titleId);
            return;
        }
        int layoutId = target.layoutId();
        // With 0 the method returns before setting content or title.
        if (layoutId == 0)
            return;
        // A null from createSwipeBackView falls back to setting the raw layout id.
        View view = target.createSwipeBackView(layoutId);
        if (view != null) {
            target.setContentView(view);
        } else {
            target.setContentView(layoutId);
        }
        // Runs after setContentView so findViewById can see the title; a missing id passes null to
        // setTitleView.
        target.setTitleView(target.findViewById(titleId));
    }

    /**
     * Fragments and dialogs: inflates the layout into parent (not attached) and returns it.
     */
    public static View inflate(LayoutAnnInterface target, ViewGroup parent, int titleId) {
        Class<?> annClass = findLayoutAnn(target);
        Constructor<?> constructor = annClass == null ? null : findConstructor(annClass, target, 3);
        if (constructor != null) {
            Object ann = newInstance(constructor, target, titleId, parent);
            try {
                // Binder constructors return nothing, so the built view is read from the public
                // view field; a missing field becomes IllegalStateException.
                Field field = annClass.getField("view");
                return (View) field.get(ann);
            } catch (Exception e) {
                throw new IllegalStateException(annClass.getName() + " has no view", e);
            }
        }
        int layoutId = target.layoutId();
        if (layoutId == 0)
            return null;
        // With no parent, contextOf throws IllegalArgumentException for a target that is neither
        // Context nor Fragment.
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : contextOf(target));
        // attachToRoot is false: parent only supplies layout params, so the caller adds the view.
        View view = inflater.inflate(layoutId, parent, false);
        View title = view.findViewById(titleId);
        // Unlike bind, setTitleView is skipped when the title id is absent.
        if (title != null)
            target.setTitleView(title);
        return view;
    }

    private static android.content.Context contextOf(Object target) {
        if (target instanceof android.content.Context)
            return (android.content.Context) target;
        if (target instanceof androidx.fragment.app.Fragment)
            return ((androidx.fragment.app.Fragment) target).requireContext();
        throw new IllegalArgumentException("no context for " + target);
    }

    private static Object newInstance(Constructor<?> constructor, Object... args) {
        try {
            return constructor.newInstance(args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A runtime exception from the binder's constructor is rethrown as is; checked causes
            // and reflection errors become IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
