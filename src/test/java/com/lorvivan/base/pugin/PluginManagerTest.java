package com.lorvivan.base.pugin;

import static org.junit.Assert.assertNull;

import com.lorvivan.base.pugin.imp.TencentAdPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    /** The Tencent ad module has no implementation in this app: callers get null and fall back. */
    @Test
    public void pluginWithoutImplementationIsNull() {
        assertNull(PluginManager.getPlugin(TencentAdPlugin.class));
        assertNull(PluginManager.get(TencentAdPlugin.class));
    }
}
