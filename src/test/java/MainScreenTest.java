/*
 * Drives the running MIDlet's main screen through MicroEmulator and checks four things: its
 * start-up delay, the sliding icon menu, the help and disclaimer text screens and the about
 * screen. All tests share one MIDlet started once before the class. Each test that leaves the main
 * screen returns to it, and open() slides from wherever the selection stands.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainScreenTest {

	@BeforeClass
	public static void startMIDlet() throws Exception {
		RunningMIDlet.start();
	}

	@Test
	public void startShowsStartCanvasThenMainScreen() {
		assertTrue(RunningMIDlet.startScreen instanceof mastro.AppCanvas);
		assertTrue("main screen after " + RunningMIDlet.mainScreenAfterMillis + " ms", RunningMIDlet.mainScreenAfterMillis >= 1500);
	}

	@Test
	public void menuSlidesBothWaysAndWraps() throws Exception {
		// Opening item 0 and backing out leaves the selection at 0 before the presses below,
		// whatever an earlier test left it at.
		SlideIconsMenu menu = RunningMIDlet.waitFor(mainScreenCanvas.class).slideMenu;
		RunningMIDlet.open(0);
		RunningMIDlet.waitFor(sunSignCanvas.class);
		RunningMIDlet.command("Back");
		RunningMIDlet.waitFor(mainScreenCanvas.class);

		RunningMIDlet.press(Canvas.RIGHT);
		assertEquals(1, menu.returnSelectedIndex());
		RunningMIDlet.press(Canvas.LEFT);
		RunningMIDlet.press(Canvas.LEFT);
		// With five items, LEFT from 0 wraps to (0 - 1 + 5) % 5 = 4, and RIGHT from 4 gives (4 + 1
		// + 5) % 5 = 0.
		assertEquals(4, menu.returnSelectedIndex());
		RunningMIDlet.press(Canvas.RIGHT);
		assertEquals(0, menu.returnSelectedIndex());
	}

	@Test
	public void helpAndDisclaimerScrollAndReturn() throws Exception {
		RunningMIDlet.open(1);
		TextCanvas help = RunningMIDlet.waitFor(TextCanvas.class);
		assertTrue(help.textDetail[4].contains("daily sunsign prediction"));
		assertNull(help.getTicker());
		RunningMIDlet.command("Ok");
		RunningMIDlet.waitFor(mainScreenCanvas.class);

		RunningMIDlet.open(3);
		TextCanvas disclaimer = RunningMIDlet.waitFor(TextCanvas.class);
		assertEquals(23, disclaimer.textDetail.length);
		// UP at the top must leave subtractY at 0. Each DOWN below must scroll by exactly one line
		// while the last paint left text below the limit. press waits for the repaint, so
		// stringLeft is current when the loop tests it.
		RunningMIDlet.press(Canvas.UP);
		assertEquals(0, disclaimer.subtractY);
		int lines = 0;
		while (disclaimer.stringLeft && lines < 500) {
			RunningMIDlet.press(Canvas.DOWN);
			lines++;
			assertEquals(lines * disclaimer.lineHeight, disclaimer.subtractY);
		}
		assertTrue(lines > 10);
		// Once nothing is left below, DOWN no longer scrolls. Then lines + 1 UP presses return to
		// the top, and the last one is ignored at 0.
		RunningMIDlet.press(Canvas.DOWN);
		assertEquals(lines * disclaimer.lineHeight, disclaimer.subtractY);
		for (int i = 0; i <= lines; i++) {
			RunningMIDlet.press(Canvas.UP);
		}
		assertEquals(0, disclaimer.subtractY);
		assertTrue(disclaimer.stringLeft);
		RunningMIDlet.command("Ok");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
	}

	@Test
	public void aboutReturnsOnFire() throws Exception {
		RunningMIDlet.open(2);
		RunningMIDlet.waitFor(mastro.aboutCanvas.class);
		RunningMIDlet.press(Canvas.FIRE);
		RunningMIDlet.waitFor(mainScreenCanvas.class);
	}
}
