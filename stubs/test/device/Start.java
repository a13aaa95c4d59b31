/*
 * The start: runs the game on the device stand-in and reads commands from standard input, one a
 * line (see README). An uncaught exception ends it with exit code 1.
 */
package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("robolectric.logging", "stderr");
		Result result = JUnitCore.runClasses(Console.class);
		for (Failure failure : result.getFailures())
			failure.getException().printStackTrace();
		System.out.flush();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
