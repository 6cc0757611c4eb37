/*
 * Contract for anything that supplies one title string to display.
 */
package com.elrivia.zysmartbulter.net.bean;

public interface ITitle {
    String getTitle();
}
