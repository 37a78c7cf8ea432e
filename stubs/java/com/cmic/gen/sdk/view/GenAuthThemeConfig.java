// Stand-in for com.cmic.gen.sdk.view.GenAuthThemeConfig (China Mobile one-click auth SDK, not
// served by any registry): the look of the carrier's auth page. The builder keeps every value it
// is given, under the SDK's own (obfuscated) setter name (see value()); the getters answer the
// SDK's defaults, since the stand-in never draws an auth page. Listeners are kept as plain objects.
package com.cmic.gen.sdk.view;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class GenAuthThemeConfig {
    final Map<String, Object[]> values;

    GenAuthThemeConfig(Map<String, Object[]> values) {
        this.values = new HashMap<>(values);
    }

    /** The first argument given to a builder setter, or null. */
    public Object value(String setter) {
        Object[] v = values.get(setter);
        return v == null || v.length == 0 ? null : v[0];
    }


    /**
     * Every getter here returns a fixed null, 0 or false and ignores what the builder stored,
     * unlike the SDK's own theme config, which answers the values set on its builder; in this
     * stub, only value() reads them.
     */
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public int c() {
        return 0;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public int f() {
        return 0;
    }

    public String g() {
        return null;
    }

    public int h() {
        return 0;
    }

    public String i() {
        return null;
    }

    public int j() {
        return 0;
    }

    public int k() {
        return 0;
    }

    public int l() {
        return 0;
    }

    public int m() {
        return 0;
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public String p() {
        return null;
    }

    public String q() {
        return null;
    }

    public String r() {
        return null;
    }

    public String s() {
        return null;
    }

    public String t() {
        return null;
    }

    public String u() {
        return null;
    }

    public String v() {
        return null;
    }

    public View w() {
        return null;
    }

    public int B() {
        return 0;
    }

    public String C() {
        return null;
    }

    public int D() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public int G() {
        return 0;
    }

    public int H() {
        return 0;
    }

    public String I() {
        return null;
    }

    public int J() {
        return 0;
    }

    public int K() {
        return 0;
    }

    public int L() {
        return 0;
    }

    public int M() {
        return 0;
    }

    public int N() {
        return 0;
    }

    public String O() {
        return null;
    }

    public ImageView.ScaleType P() {
        return null;
    }

    public int Q() {
        return 0;
    }

    public int R() {
        return 0;
    }

    public int S() {
        return 0;
    }

    public int T() {
        return 0;
    }

    public int U() {
        return 0;
    }

    public int V() {
        return 0;
    }

    public int W() {
        return 0;
    }

    public int X() {
        return 0;
    }

    public String Y() {
        return null;
    }

    public int a0() {
        return 0;
    }

    public int b0() {
        return 0;
    }

    public int c0() {
        return 0;
    }

    public int d0() {
        return 0;
    }

    public int e0() {
        return 0;
    }

    public int f0() {
        return 0;
    }

    public int g0() {
        return 0;
    }

    public String h0() {
        return null;
    }

    public int i0() {
        return 0;
    }

    public int j0() {
        return 0;
    }

    public int k0() {
        return 0;
    }

    public int l0() {
        return 0;
    }

    public int m0() {
        return 0;
    }

    public boolean o0() {
        return false;
    }

    public boolean p0() {
        return false;
    }

    public boolean q0() {
        return false;
    }

    public boolean r0() {
        return false;
    }

    public boolean s0() {
        return false;
    }

    public boolean t0() {
        return false;
    }

    public boolean u0() {
        return false;
    }

    public boolean v0() {
        return false;
    }

    public static class Builder {
        private final Map<String, Object[]> values = new HashMap<>();

        private Builder put(String name, Object... args) {
            values.put(name, args);
            return this;
        }

        public GenAuthThemeConfig a0() {
            return new GenAuthThemeConfig(values);
        }

        public Builder A0(String p0, String p1, int p2, int p3) {
            return put("A0", p0, p1, p2, p3);
        }

        public Builder B0(int p0) {
            return put("B0", p0);
        }

        public Builder C0(String p0) {
            return put("C0", p0);
        }

        public Builder D0(String p0) {
            return put("D0", p0);
        }

        public Builder E0(int p0, int p1) {
            return put("E0", p0, p1);
        }

        public Builder F0(int p0, String p1) {
            return put("F0", p0, p1);
        }

        public Builder G0(boolean p0) {
            return put("G0", p0);
        }

        public Builder H0(Object p0) {
            return put("H0", p0);
        }

        public Builder I0(Object p0) {
            return put("I0", p0);
        }

        public Builder J0(Object p0) {
            return put("J0", p0);
        }

        public Builder K0(int p0, int p1) {
            return put("K0", p0, p1);
        }

        public Builder L0(Object p0) {
            return put("L0", p0);
        }

        public Builder M0(String p0) {
            return put("M0", p0);
        }

        public Builder N0(int p0, int p1) {
            return put("N0", p0, p1);
        }

        public Builder O0(int p0) {
            return put("O0", p0);
        }

        public Builder P0(int p0) {
            return put("P0", p0);
        }

        public Builder Q0(String p0) {
            return put("Q0", p0);
        }

        public Builder R0(String p0, int p1, int p2, boolean p3) {
            return put("R0", p0, p1, p2, p3);
        }

        public Builder S0(int p0) {
            return put("S0", p0);
        }

        public Builder T0(int p0) {
            return put("T0", p0);
        }

        public Builder U0(int p0) {
            return put("U0", p0);
        }

        public Builder V0(int p0) {
            return put("V0", p0);
        }

        public Builder W0(int p0) {
            return put("W0", p0);
        }

        public Builder X0(int p0) {
            return put("X0", p0);
        }

        public Builder Y0(int p0) {
            return put("Y0", p0);
        }

        public Builder Z0(int p0) {
            return put("Z0", p0);
        }

        public Builder a1(int p0, boolean p1) {
            return put("a1", p0, p1);
        }

        public Builder b1(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
            return put("b1", p0, p1, p2, p3, p4, p5, p6, p7, p8);
        }

        public Builder d1(boolean p0) {
            return put("d1", p0);
        }

        public Builder e1(int p0, int p1) {
            return put("e1", p0, p1);
        }

        public Builder f1(int p0) {
            return put("f1", p0);
        }

        public Builder g1(int p0) {
            return put("g1", p0);
        }

        public Builder h1(boolean p0) {
            return put("h1", p0);
        }

        public Builder i1(int p0, int p1, int p2, boolean p3, boolean p4) {
            return put("i1", p0, p1, p2, p3, p4);
        }

        public Builder j1(int p0, boolean p1) {
            return put("j1", p0, p1);
        }

        public Builder k1(int p0) {
            return put("k1", p0);
        }

        public Builder l1(String p0) {
            return put("l1", p0);
        }

        public Builder m1(int p0) {
            return put("m1", p0);
        }

        public Builder s0(int p0) {
            return put("s0", p0);
        }

        public Builder t0(View p0) {
            return put("t0", p0);
        }

        public Builder u0(int p0) {
            return put("u0", p0);
        }

        public Builder v0(String p0, String p1) {
            return put("v0", p0, p1);
        }

        public Builder w0(String p0, String p1) {
            return put("w0", p0, p1);
        }

        public Builder x0(int p0, int p1) {
            return put("x0", p0, p1);
        }

        public Builder y0(int p0, int p1) {
            return put("y0", p0, p1);
        }

        public Builder z0(boolean p0) {
            return put("z0", p0);
        }

    }
}
