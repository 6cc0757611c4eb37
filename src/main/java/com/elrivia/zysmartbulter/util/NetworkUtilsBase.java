/*
 * Abstract class with no members, so it adds no behaviour.
 */
package com.elrivia.zysmartbulter.util;

public abstract class NetworkUtilsBase {
}
