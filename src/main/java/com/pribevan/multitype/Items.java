package com.pribevan.multitype;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The item list of a {@link MultiTypeAdapter}: items of any registered type.
 */
public class Items extends ArrayList<Object> {
    public Items() {
        super();
    }

    public Items(Collection<?> collection) {
        super(collection);
    }
}
