/*
 * Pairs an event type string with an optional payload for EventBus delivery.
 */
package com.elrivia.zysmartbulter.ui.device.mqtt

class MQTTEvent constructor(val type: String, val data: Any? = null)
