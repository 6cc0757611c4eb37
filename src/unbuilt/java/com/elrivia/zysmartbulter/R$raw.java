/*
 * Holds int IDs for two raw resources in the app package.
 */
package com.elrivia.zysmartbulter;

public final class R$raw {
    public static int air_condition_off_loading = 0x7f100000;
    public static int air_condition_on_loading = 0x7f100001;

    private R$raw() {
    }
}
