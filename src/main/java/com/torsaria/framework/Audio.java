/*
 * Factory for music streams and short sound effects loaded by file name.
 */
package com.torsaria.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
