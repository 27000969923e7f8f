/*
 * Runs the sun-sign screen against local HTTP servers that the emulator reaches as its proxy. The
 * SunSignServer process serves ordinary downloads, an in-process server sends a response without a
 * length, and a socket drops every connection. Before the class, a free port is found, the server
 * process is started and polled until it accepts, and the MIDlet starts with the proxy set to it.
 * Tests that switch the proxy port put it back in a finally block, so later tests reach
 * SunSignServer again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class SunSignTest {
	static Process server;
	static String serverPort;

	@BeforeClass
	public static void startServerAndMIDlet() throws Exception {
		// Binding port 0 lets the system pick a free port. The socket is closed at once so the
		// server process can bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			serverPort = String.valueOf(free.getLocalPort());
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SunSignServer.java", serverPort).inheritIO().start();
		// Polls up to 300 times 100 ms, 30 seconds in all, for the server process to accept a
		// connection.
		for (int i = 0; i < 300; i++) {
			try (Socket s = new Socket("127.0.0.1", Integer.parseInt(serverPort))) {
				break;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		// The same setting as the README's start command: the stand-in is the emulator's HTTP proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", serverPort);
		RunningMIDlet.start();
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/**
	 * Three columns: cell 5, for example, lies in column 2 and row 1, at x = 2 × cell_wid and y =
	 * 1 × cell_hig.
	 */
	static void assertCell(sunSignCanvas grid, int cell) {
		assertEquals(cell, grid.cell_event);
		assertEquals(cell % 3 * grid.cell_wid, grid.rec_x);
		assertEquals(cell / 3 * grid.cell_hig, grid.rec_y);
	}

	@Test
	public void gridMovesSelectionAndReturns() throws Exception {
		RunningMIDlet.open(0);
		sunSignCanvas grid = RunningMIDlet.waitFor(sunSignCanvas.class);
		// Each pair is a key and the cell expected after it. Moves stop at cells 0 and 11, RIGHT
		// from the end of a row goes on to the start of the next, and DOWN adds 3.
		int[][] moves = {
			{Canvas.UP, 0}, {Canvas.RIGHT, 1}, {Canvas.RIGHT, 2}, {Canvas.RIGHT, 3}, {Canvas.LEFT, 2},
			{Canvas.DOWN, 5}, {Canvas.UP, 2}, {Canvas.DOWN, 5}, {Canvas.DOWN, 8}, {Canvas.DOWN, 11},
			{Canvas.DOWN, 11}, {Canvas.RIGHT, 11}, {Canvas.LEFT, 10},
		};
		for (int[] move : moves) {
			RunningMIDlet.press(move[0]);
			assertCell(grid, move[1]);
		}
		RunningMIDlet.command("Back");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
	}

	@Test
	public void okDownloadsTheSignsPrediction() throws Exception {
		Properties predictions = new Properties();
		try (Reader in = new FileReader("stubs/sunsigns.properties")) {
			predictions.load(in);
		}
		RunningMIDlet.open(0);
		RunningMIDlet.waitFor(sunSignCanvas.class);
		// From cell 0, four RIGHT presses select cell 4, whose download is expected to be the
		// prediction under the key Leo.
		for (int i = 0; i < 4; i++) {
			RunningMIDlet.press(Canvas.RIGHT);
		}
		RunningMIDlet.command("Ok");
		TextCanvas prediction = RunningMIDlet.waitFor(TextCanvas.class);
		assertEquals(predictions.getProperty("Leo"), prediction.textDetail[0]);
		assertEquals("Leo", prediction.getTicker().getString());
		RunningMIDlet.command("Ok");
		RunningMIDlet.waitFor(mainScreenCanvas.class);
	}

	@Test
	public void predictionSentWithoutLengthIsShownWholeWithItsLongWordBroken() throws Exception {
		// The run of letters after the first space is wider than a line. drawText ends the first
		// line before it and then breaks it at the line width on the next line.
		String text = "Aries: Extraordinarilyunconventionalopportunitiesarrive today.";
		HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		chunked.createContext("/", exchange -> {
			// Length 0 sends the body chunked, with no Content-Length.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(text.getBytes("UTF-8"));
			exchange.close();
		});
		chunked.start();
		System.setProperty("http.proxyPort", String.valueOf(chunked.getAddress().getPort()));
		try {
			RunningMIDlet.open(0);
			RunningMIDlet.waitFor(sunSignCanvas.class);
			RunningMIDlet.press(Canvas.FIRE);
			TextCanvas prediction = RunningMIDlet.waitFor(TextCanvas.class);
			assertEquals(text, prediction.textDetail[0]);
			// DOWN scrolls only if the last paint left text below the limit; stringLeft must still
			// be false after it, so the whole text was drawn.
			RunningMIDlet.press(Canvas.DOWN);
			assertFalse("the text fits the screen, so nothing is left below", prediction.stringLeft);
			RunningMIDlet.command("Ok");
			RunningMIDlet.waitFor(mainScreenCanvas.class);
		} finally {
			System.setProperty("http.proxyPort", serverPort);
			chunked.stop(0);
		}
	}

	@Test
	public void unreachableServerShowsNetworkError() throws Exception {
		// A closed port would not do: java.net then tries the real host directly. This one takes
		// each connection and drops it unanswered.
		ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// Accepts and closes each connection until the finally block closes the socket, whose
		// exception ends the thread.
		new Thread(() -> {
			try {
				while (true) {
					dropping.accept().close();
				}
			} catch (IOException closed) {
			}
		}).start();
		System.setProperty("http.proxyPort", String.valueOf(dropping.getLocalPort()));
		try {
			RunningMIDlet.open(0);
			RunningMIDlet.waitFor(sunSignCanvas.class);
			RunningMIDlet.press(Canvas.FIRE);
			Alert alert = RunningMIDlet.waitFor(Alert.class);
			assertEquals("Network Error. Pls. try again later.", alert.getString());
			// Sending the alert's dismiss command, as its soft key would, must lead back to the
			// main screen.
			RunningMIDlet.display.commandAction(Alert.DISMISS_COMMAND, alert);
			RunningMIDlet.waitFor(mainScreenCanvas.class);
		} finally {
			System.setProperty("http.proxyPort", serverPort);
			dropping.close();
		}
	}
}
