/*
 * Packs values into a JSON array by position and reads them back through a cursor. Writes append
 * to the end. Reads consume entries in order and return 0, 0L or null once the cursor reaches the
 * length captured when parsing. Callers must read back the same types in the same order they were
 * written.
 */
package com.vivo.push.restructure.request.a.a;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayCodec {
   private JSONArray array;
   private int cursor = 0;
   /**
    * Set only by the parsing constructor, so with the empty constructor it stays 0 and every read
    * returns its default.
    */
   private int length;

   public JsonArrayCodec() {
      this.array = new JSONArray();
   }

   public JsonArrayCodec(String jsonData) throws JSONException {
      this.array = new JSONArray(jsonData);
      this.cursor = 0;
      this.length = this.array.length();
   }

   public final int readInt() throws JSONException {
      // The cursor is advanced before getInt runs, so a non-numeric entry throws but still
      // consumes its slot.
      return this.cursor < this.length?this.array.getInt(this.cursor++):0;
   }

   public final long readLong() throws JSONException {
      return this.cursor < this.length?this.array.getLong(this.cursor++):0L;
   }

   public final String readString() throws JSONException {
      return this.cursor < this.length?this.array.getString(this.cursor++):null;
   }

   public final String toJsonString() {
      return this.array != null? this.array.toString() : "";
   }

   public final void writeInt(int value) {
      this.array.put(value);
   }

   public final void writeLong(long value) {
      this.array.put(value);
   }

   public final void writeString(String value) {
      this.array.put(value);
   }

   // A list is written as its size followed by its entries; a null list as a single null entry.
   public final <T extends c> void writeList(List<T> list) {
      if(list != null) {
         this.array.put(list.size());
         Iterator<T> iterator = list.iterator();

         while(iterator.hasNext()) {
            T item = iterator.next();
            // Each item is stored as the string returned by its a method.
            this.writeString(item.a());
         }
      } else {
         this.array.put((Object)null);
      }

   }

   /**
    * A null entry, or an exhausted array, consumes one slot and adds nothing. Otherwise it reads a
    * count and then that many strings, each built through the factory. For example, [2,"x"] adds
    * factory.a("x") followed by null, because entries beyond the end are added as null.
    */
   public final <T extends c> void readList(c.a<T> factory, List<T> list) throws JSONException {
      if(this.cursor < this.length?this.array.isNull(this.cursor):true) {
         ++this.cursor;
      } else {
         int count = this.array.getInt(this.cursor++);

         for(int i = 0; i < count; ++i) {
            T item = null;
            if(this.cursor < this.length) {
               item = factory.a(this.array.getString(this.cursor++));
            }

            list.add(item);
         }
      }

   }
}
