/*
 * Empty abstract class that declares no fields or methods.
 */
package com.elrivia.zysmartbulter.util;

public abstract class StringUtilsBase {
}
