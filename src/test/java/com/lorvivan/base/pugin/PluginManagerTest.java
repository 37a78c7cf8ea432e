package com.lorvivan.base.pugin;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    /** a module interface no implementation is known for */
    interface UnknownPlugin extends Plugin {
    }

    /** A module with no implementation in this app: callers get null and fall back. */
    @Test
    public void pluginWithoutImplementationIsNull() {
        assertNull(PluginManager.getPlugin(UnknownPlugin.class));
        assertNull(PluginManager.get(UnknownPlugin.class));
    }
}
