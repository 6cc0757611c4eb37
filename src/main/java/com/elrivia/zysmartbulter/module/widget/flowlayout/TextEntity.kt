package com.elrivia.zysmartbulter.module.widget.flowlayout

/**
 * An item FlowLayout can show: text is the label drawn for it.
 */
interface TextEntity {
    val text: String
}
