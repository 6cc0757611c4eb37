/*
 * Holds four values that are written to and read from the array reader in the fixed order b, c, d,
 * e.
 */
package com.vivo.push.restructure.request.a;

import org.json.JSONException;

public final class c_2 implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a<c_2> a = new d_2();

    private String b;
    private int c;
    private long d;
    private int e;

    /**
     * b comes from the package name returned through a_2.a().b(), and d is 356 for every instance
     * built here.
     */
    public c_2(int first, int second) {
        this.b = com.vivo.push.restructure.a_2.a().b().getPackageName();
        this.c = first;
        this.d = 356L;
        this.e = second;
    }

    @Override // com.vivo.push.restructure.request.a.a.b_2
    public final void a(com.vivo.push.restructure.request.a.a.a writer) {
        writer.a(this.b);
        writer.a(this.c);
        writer.a(this.d);
        writer.a(this.e);
    }

    /**
     * Reads in the same order that a(writer) writes; on a JSONException the stack trace is printed
     * and the remaining fields keep their defaults.
     */
    protected c_2(com.vivo.push.restructure.request.a.a.a reader) {
        try {
            this.b = reader.c();
            this.c = reader.a();
            this.d = reader.b();
            this.e = reader.a();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
