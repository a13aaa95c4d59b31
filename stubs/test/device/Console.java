/*
 * The start's session: one Robolectric run of the device stand-in, driven by standard input.
 */
package device;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Console {
	@Test
	public void run() throws Exception {
		Device device = new Device().start();
		System.out.println("started; commands: tap X Y, drag X1 Y1 X2 Y2, wait S, back, menu ID, press TEXT, show, shot FILE, restart, quit");
		System.out.flush();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			String answer = device.command(line);
			if (answer == null)
				break;
			System.out.println(answer.trim().isEmpty() ? "ok" : answer.trim());
			System.out.flush();
		}
	}
}
