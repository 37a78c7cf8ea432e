/*
 * Returns one shared implementation per plugin interface, loading it by class name at run time so
 * this module never links against the modules that provide them. getPlugin reads the PLUGINS
 * cache, and on a miss it calls create, which looks the name up in IMPLEMENTATIONS, loads that
 * class and calls its no-argument constructor. Only non-null results are cached, so an absent
 * module is looked up again on every call.
 */
package com.lorvivan.base.pugin;

import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.base.pugin.imp.MVPPlugin;
import com.lorvivan.base.pugin.imp.MainPlugin;
import com.lorvivan.base.pugin.imp.MinePlugin;
import com.lorvivan.base.pugin.imp.SwitchPlugin;
import com.lorvivan.base.pugin.imp.TencentAdPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插件管理：按接口交出各模块的实现。实现在各自模块里，这里只记类名，
 * 第一次取时创建并缓存；模块未打包（或没有实现）时返回 null。
 */
public final class PluginManager {

    /**
     * Filled only in the static block and only read afterwards; an interface missing here makes
     * create return null.
     */
    private static final Map<Class<? extends Plugin>, String> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(ListenNewsPlugin.class, "com.lorvivan.listen_news.ListenNewsPluginImpl");
        IMPLEMENTATIONS.put(MVPPlugin.class, "com.pribevan.mvp.MVPPluginImpl");
        IMPLEMENTATIONS.put(SwitchPlugin.class, "com.pribevan.xsb.loginregister.SwitchPluginImpl");
        IMPLEMENTATIONS.put(MinePlugin.class, "com.pribevan.xsb_mine.MinePluginImpl");
        IMPLEMENTATIONS.put(DJChannelPlugin.class, "com.melnefen.torvitix.djh.DJChannelPluginImpl");
        IMPLEMENTATIONS.put(MainPlugin.class, "com.pribevan.xsb_main.MainPluginImpl");
        IMPLEMENTATIONS.put(TencentAdPlugin.class, "com.pribevan.xsb_splash.tencent.TencentAdPluginImpl");
    }

    private static final Map<Class<?>, Plugin> PLUGINS = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    public static <T extends Plugin> T getPlugin(Class<T> clazz) {
        Plugin plugin = PLUGINS.get(clazz);
        if (plugin == null) {
            plugin = create(clazz);
            if (plugin == null) {
                return null;
            }
            // Two threads that miss at once may each build an instance; putIfAbsent keeps the
            // first one stored, and every caller returns that one.
            Plugin previous = PLUGINS.putIfAbsent(clazz, plugin);
            if (previous != null) {
                plugin = previous;
            }
        }
        return clazz.cast(plugin);
    }

    public static Plugin get(Class<? extends Plugin> clazz) {
        return getPlugin(clazz);
    }

    private static Plugin create(Class<? extends Plugin> clazz) {
        String name = IMPLEMENTATIONS.get(clazz);
        if (name == null) {
            return null;
        }
        try {
            Class<?> implClass = Class.forName(name);
            // IllegalStateException is not a ReflectiveOperationException, so the catch below does
            // not wrap it.
            if (!clazz.isAssignableFrom(implClass)) {
                throw new IllegalStateException(name + " does not implement " + clazz.getName());
            }
            return (Plugin) implClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible no-argument constructor, or one that throws, ends here,
            // with the class name in the message.
            throw new IllegalStateException("cannot create " + name, e);
        }
    }
}
