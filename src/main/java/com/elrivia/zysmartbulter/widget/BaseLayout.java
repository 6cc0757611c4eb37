/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elrivia.zysmartbulter.widget;

public abstract class BaseLayout {
}
