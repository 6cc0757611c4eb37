/*
 * Shared intent key for the third-party login type, named BindPhoneActivityKt for Java callers.
 */
@file:JvmName("BindPhoneActivityKt")

package com.elrivia.zysmartbulter.ui.user.login

const val TYPE = "type"
