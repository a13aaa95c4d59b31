/*
 * Opens a bundled asset file as a stream by its name.
 */
package com.torsaria.framework;

import java.io.IOException;
import java.io.InputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;
}
