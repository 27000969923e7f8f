import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

public class ExitTest {

	@Test
	public void exitDestroysTheMIDlet() throws Exception {
		RunningMIDlet.start();
		// The host would end this JVM once the MIDlet is destroyed; here it opens its launcher instead.
		Field exitOnDestroy = Common.class.getDeclaredField("exitOnMIDletDestroy");
		exitOnDestroy.setAccessible(true);
		exitOnDestroy.setBoolean(MIDletBridge.getMicroEmulator(), false);

		RunningMIDlet.open(4);
		for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() == RunningMIDlet.midlet; i++) {
			Thread.sleep(25);
		}
		assertNotSame(RunningMIDlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
