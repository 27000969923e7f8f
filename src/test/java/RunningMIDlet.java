import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs mastro in MicroEmulator's Headless host in this JVM and sends it keys and
 * commands as the emulator does.
 */
class RunningMIDlet {
	static mastro midlet;
	static DisplayAccess display;
	/** The first screen seen, and how long after it the main screen came. */
	static Displayable startScreen;
	static long mainScreenAfterMillis;

	static void start() throws Exception {
		new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "mastro"})).start();
		long deadline = System.currentTimeMillis() + 10000;
		while (startScreen == null && System.currentTimeMillis() < deadline) {
			MIDletAccess access = MIDletBridge.getCurrentMIDlet() instanceof mastro ? MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()) : null;
			if (access != null && access.getDisplayAccess() != null && access.getDisplayAccess().getCurrent() != null) {
				midlet = (mastro) access.midlet;
				display = access.getDisplayAccess();
				startScreen = display.getCurrent();
			}
			Thread.sleep(10);
		}
		long seen = System.currentTimeMillis();
		waitFor(mainScreenCanvas.class);
		mainScreenAfterMillis = System.currentTimeMillis() - seen;
	}

	static Displayable current() {
		return display.getCurrent();
	}

	static <T> T waitFor(Class<T> screen) throws InterruptedException {
		for (int i = 0; i < 200 && !screen.isInstance(current()); i++) {
			Thread.sleep(25);
		}
		assertTrue("expected " + screen.getName() + " but was " + current(), screen.isInstance(current()));
		return screen.cast(current());
	}

	/** Presses the key of a game action on the current canvas and waits until it is handled and painted. */
	static void press(int gameAction) throws InterruptedException {
		display.keyPressed(((Canvas) current()).getKeyCode(gameAction));
		CountDownLatch handled = new CountDownLatch(1);
		display.getDisplay().callSerially(handled::countDown);
		handled.await(5, TimeUnit.SECONDS);
		// A destroyed MIDlet's display paints no more.
		if (MIDletBridge.getCurrentMIDlet() == midlet) {
			display.serviceRepaints();
		}
	}

	/** Sends the command with this label that the current screen carries, as its soft key does. */
	static void command(String label) {
		for (Object ui : display.getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) ui).getCommand();
			if (c.getLabel().equals(label)) {
				display.commandAction(c, current());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + current());
	}

	/** Slides the main screen's menu to the item and opens it with FIRE. */
	static void open(int item) throws InterruptedException {
		mainScreenCanvas main = waitFor(mainScreenCanvas.class);
		for (int i = 0; i < 5 && main.slideMenu.returnSelectedIndex() != item; i++) {
			press(Canvas.RIGHT);
		}
		press(Canvas.FIRE);
	}
}
