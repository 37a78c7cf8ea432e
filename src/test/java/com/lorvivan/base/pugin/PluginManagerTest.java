package com.lorvivan.base.pugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorvivan.base.pugin.imp.TencentAdPlugin;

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

    /** Each module's implementation is made once and handed to every caller. */
    @Test
    public void implementationIsCreatedOnceAndShared() {
        TencentAdPlugin first = PluginManager.getPlugin(TencentAdPlugin.class);
        assertSame(first, PluginManager.getPlugin(TencentAdPlugin.class));
        assertSame(first, PluginManager.get(TencentAdPlugin.class));
    }
}
