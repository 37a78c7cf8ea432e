// Stand-in for the vivo push SDK (not served): a list item that JsonArrayCodec writes as one string;
// its nested factory parses the string back.
package com.vivo.push.restructure.request.a.a;

public interface c {
    String a();

    interface a<T> {
        T a(String data);
    }
}
