package com.elrivia.zysmartbulter.vm.account

/**
 * Top-level const, so any file in this package can use it as a log tag.
 */
const val TAG = "AccountRepository"
