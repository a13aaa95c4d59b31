/*
 * Opens asset files for FileIO through the AssetManager it was given.
 */
package com.torsaria.framework.impl;

import android.content.res.AssetManager;

import com.torsaria.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

public class AndroidFileIO implements FileIO {
	private final AssetManager assets;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		// A missing file surfaces as the IOException from AssetManager.open, and the caller must
		// close the returned stream.
		return assets.open(fileName);
	}
}
