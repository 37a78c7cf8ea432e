/*
 * Registers the app's Glide module so Glide generates its request API; returning false stops Glide
 * from reading modules declared in the manifest.
 */
package com.selrovel.core.common.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：由它生成 GlideApp / GlideRequests / GlideRequest / GlideOptions
 */
@GlideModule
public final class XSBAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
