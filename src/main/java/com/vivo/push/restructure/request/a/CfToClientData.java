/*
 * Decodes a payload string and five numeric fields from a positional JSON array, and encodes them
 * back in the same layout. The constructor reads fields in a fixed order and the method a writes
 * them in that same order, so the two sequences must change together or stored data will be read
 * into the wrong fields.
 */
package com.vivo.push.restructure.request.a;

import com.vivo.push.restructure.request.a.a.JsonArrayCodec;
import com.vivo.push.util.u;

import org.json.JSONException;

public final class CfToClientData implements com.vivo.push.restructure.request.a.a.b {
   public static final com.vivo.push.restructure.request.a.a.b.a<CfToClientData> FACTORY = new b();
   private String payload;
   private int type;

   /**
    * If any read throws, the error is logged and every field not yet read keeps its default (null
    * or 0). Reads past the end of the array also yield 0 or null rather than failing.
    */
   protected CfToClientData(JsonArrayCodec jsonArrayCodec) {
      try {
         this.payload = jsonArrayCodec.readString();
         this.type = jsonArrayCodec.readInt();
         this.timestamp = jsonArrayCodec.readLong();
         this.flags = jsonArrayCodec.readInt();
         this.count = jsonArrayCodec.readInt();
         this.status = jsonArrayCodec.readInt();
      } catch (JSONException e) {
         u.a("CFToClientDS", e);
      }
   }

  private long timestamp;
  private int flags;
  private int count;
  private int status;

   public final int getType() {
      return this.type;
   }

  public final int getFlags() {
    return this.flags;
  }

   public final int getStatus() {
      return this.status;
   }

   @Override
   public final void a(JsonArrayCodec jsonArrayCodec) {
      // The write order must match the read order in the constructor exactly.
      jsonArrayCodec.writeString(this.payload);
      jsonArrayCodec.writeInt(this.type);
      jsonArrayCodec.writeLong(timestamp);
      jsonArrayCodec.writeInt(flags);
      jsonArrayCodec.writeInt(count);
      jsonArrayCodec.writeInt(status);
   }
}
