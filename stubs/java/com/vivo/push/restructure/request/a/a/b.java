// Stand-in for the vivo push SDK (not served): a value written to and read from a positional JSON
// array (JsonArrayCodec); its nested factory reads one back.
package com.vivo.push.restructure.request.a.a;

public interface b {
    void a(JsonArrayCodec jsonArrayCodec);

    interface a<T> {
        T a(JsonArrayCodec jsonArrayCodec);
    }
}
