/*
 * Creates an object, by reflection, of a type that a subclass names as a generic argument of its
 * superclass.
 */
package com.cyberia.common.commonutils;

import java.lang.reflect.ParameterizedType;

public class TUtil {

    /**
     * A new instance of the i-th type argument of o's direct superclass, or null when o's class gives no type argument or the type cannot be instantiated.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            // For a class Home extending Base<HomeModel>, getT(home, 0) builds a HomeModel through
            // its no-argument constructor. Only the direct superclass counts, and an index past
            // its arguments throws an ArrayIndexOutOfBoundsException that is not caught.
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
