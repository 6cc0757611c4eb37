/*
 * Declares an empty InstructionAdapter class with no members or behaviour.
 */
package com.elrivia.zysmartbulter.ui.device.instructions

class InstructionAdapter
