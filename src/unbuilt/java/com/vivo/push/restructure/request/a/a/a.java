/*
 * Keeps a JSONArray with a read cursor a and a limit b. Built empty, it is filled by the a(...)
 * overloads, which append ints, longs, strings, booleans or a counted list, and e returns the JSON
 * text. Built from a string, it is read back by a(), b(), c(), d() and the list reader, each
 * taking the next slot, so reads must follow the order the values were written.
 */
package com.vivo.push.restructure.request.a.a;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

// Sequential reader/writer over a JSON array; reads past the end return default values.
public final class a {
    private JSONArray c;
    private int a = 0;
    /**
     * a is the index of the next slot to read and b the number of readable slots; b stays 0 after
     * the no-argument constructor, so reads on a writer instance all return defaults.
     */
    private int b;

    public a() {
        this.c = new JSONArray();
    }

    public final void a(int i) {
        this.c.put(i);
    }

    /**
     * The cursor moves before getLong runs, so a slot that cannot be read as a long throws
     * JSONException and is still skipped.
     */
    public final long b() throws JSONException {
        if (this.a < this.b) {
            JSONArray array = this.c;
            int i = this.a;
            this.a = i + 1;
            return array.getLong(i);
        }
        return 0;
    }

    public final String c() throws JSONException {
        if (this.a < this.b) {
            JSONArray array = this.c;
            int i = this.a;
            this.a = i + 1;
            return array.getString(i);
        }
        return null;
    }

    public final boolean d() throws JSONException {
        if (this.a < this.b) {
            JSONArray array = this.c;
            int i = this.a;
            this.a = i + 1;
            return array.getBoolean(i);
        }
        return false;
    }

    public final String e() {
        return this.c != null ? this.c.toString() : "";
    }

    public final void a(long j) {
        this.c.put(j);
    }

    public final void a(String str) {
        this.c.put(str);
    }

    /**
     * Parses the whole string up front, so malformed text throws here rather than on a later read.
     */
    public a(String str) throws JSONException {
        this.c = new JSONArray(str);
        this.a = 0;
        this.b = this.c.length();
    }

    public final void a(boolean z) {
        this.c.put(z);
    }

    /**
     * Writes the list size, then one slot per element; a null list takes a single JSON null slot,
     * which the list reader consumes.
     */
    public final <T extends c_2> void a(List<T> list) {
        if (list != null) {
            this.c.put(list.size());
            for (T t : list) {
                this.c.put(t.a());
            }
            return;
        }
        this.c.put((Object) null);
    }

    public final int a() throws JSONException {
        if (this.a < this.b) {
            JSONArray array = this.c;
            int i = this.a;
            this.a = i + 1;
            return array.getInt(i);
        }
        return 0;
    }

    public final <T extends c_2> void a(c_2.a<T> factory, List<T> list) throws JSONException {
        // An exhausted array or a null slot consumes one slot and leaves the list unchanged.
        if (this.a >= this.b || this.c.isNull(this.a)) {
            this.a++;
            return;
        }
        int count = this.c.getInt(this.a);
        this.a++;
        // If the data ends early, the missing entries are added as null. Example: [3,"p"] reads
        // count 3, adds factory.a("p"), then adds null twice.
        for (int k = 0; k < count; k++) {
            T t = null;
            if (this.a < this.b) {
                JSONArray array = this.c;
                int index = this.a;
                this.a = index + 1;
                t = factory.a(array.getString(index));
            }
            list.add(t);
        }
    }
}
