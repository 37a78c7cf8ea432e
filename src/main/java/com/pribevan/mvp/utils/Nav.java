package com.pribevan.mvp.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.torvavel.router.Router;

import com.pribevan.mvp.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * The app's {@link Router}: routes with the app's own action, scheme and host, resolved through
 * the manifest (see {@link JumpUtils#activityJump}).
 */
public class Nav extends Router {

    public Nav(Context context) {
        super(context);
    }

    public Nav(Fragment fragment) {
        super(fragment);
    }

    /**
     * The app's web pages (/webFunction/..., /webDetails/...: JumpUtils' rules) open on its web site, the
     * route host over https.
     */
    @Override
    public boolean toPath(String path, int requestCode) {
        if (path != null && (path.startsWith("/webFunction/") || path.startsWith("/webDetails/")))
            return to("https://" + routeHost() + path, requestCode);
        return super.toPath(path, requestCode);
    }

    @Override
    protected String routeAction() {
        return XSBCoreApplication.getInstance().getString(R.string.xsb_action);
    }

    @Override
    protected String routeScheme() {
        return XSBCoreApplication.getInstance().getString(R.string.default_scheme);
    }

    @Override
    protected String routeHost() {
        return XSBCoreApplication.getInstance().getString(R.string.default_host);
    }
}
