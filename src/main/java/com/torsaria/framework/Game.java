/*
 * Gives screens their input, files and audio, and lets them switch the active screen.
 */
package com.torsaria.framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
