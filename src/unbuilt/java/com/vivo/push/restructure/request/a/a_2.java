/*
 * Holds six values read positionally from the array reader and writes them back in the same order,
 * so a written instance reads back field for field.
 */
package com.vivo.push.restructure.request.a;

import com.vivo.push.util.t_2;

import org.json.JSONException;

public final class a_2 implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a<a_2> a = new b_2();

    private String b;
    private int c;
    private long e;
    private int f;
    private int d;
    private int g;

    /**
     * Reads a string, an int, a long, then three ints; a JSONException stops reading there, later
     * fields keep their defaults, and the error goes to t_2.a with the tag CFToClientDS.
     */
    protected a_2(com.vivo.push.restructure.request.a.a.a reader) {
        try {
            this.b = reader.c();
            this.c = reader.a();
            this.e = reader.b();
            this.f = reader.a();
            this.d = reader.a();
            this.g = reader.a();
        } catch (JSONException ex) {
            t_2.a("CFToClientDS", ex);
        }
    }

    public final int a() {
        return this.c;
    }

    public final int b() {
        return this.f;
    }

    public final int c() {
        return this.g;
    }

    @Override // com.vivo.push.restructure.request.a.a.b_2
    public final void a(com.vivo.push.restructure.request.a.a.a writer) {
        writer.a(this.b);
        writer.a(this.c);
        writer.a(this.e);
        writer.a(this.f);
        writer.a(this.d);
        writer.a(this.g);
    }
}
