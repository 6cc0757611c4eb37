/*
 * Holds one static identifier, file_paths, and cannot be instantiated.
 */
package com.elrivia.zysmartbulter;

public final class R$xml {
	public static int file_paths = 2132017152;

	private R$xml() {}
}
