package com.torsaria.framework.impl;

import com.torsaria.framework.Screen;

/**
 * Screen driven by a GLGame: every lifecycle hook is an empty default, so a subclass overrides
 * only what it uses.
 */
public abstract class GLScreen extends Screen {
	public final GLGraphics glGraphics;
	public final GLGame glGame;

	/**
	 * Keeps the game with its GL type and fetches its graphics once, so both fields are fixed for
	 * the screen's lifetime.
	 */
	public GLScreen(GLGame glGame) {
		super(glGame);
		this.glGame = glGame;
		this.glGraphics = glGame.getGLGraphics();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	/** Called by GLGame.setScreen before resume, on the GL thread: (re)load what the screen draws. */
	public void assetsSet() {
	}

	/** Takes the ad out of the screen's layout for good (ad free bought). */
	public void removeAd() {
	}

	/**
	 * Default state for a screen that keeps none.
	 */
	public int getState() {
		return 0;
	}
}
