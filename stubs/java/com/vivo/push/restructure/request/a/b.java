// Stand-in for the vivo push SDK (not served): the factory CfToClientData.FACTORY, which reads a
// CfToClientData from its codec.
package com.vivo.push.restructure.request.a;

import com.vivo.push.restructure.request.a.a.JsonArrayCodec;

final class b implements com.vivo.push.restructure.request.a.a.b.a<CfToClientData> {
    @Override
    public CfToClientData a(JsonArrayCodec jsonArrayCodec) {
        return new CfToClientData(jsonArrayCodec);
    }
}
