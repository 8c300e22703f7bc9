/*
 * Exercises the client check window end to end on the Swing event thread. setUp builds a fresh
 * ClientCheck before each test and tearDown disposes it, and every check reaches components
 * through the clientCheck and connect fields. Expected texts come from ClientCheckLocale through
 * text(), so the assertions follow whatever the bundle holds. Connection checks fill the combo
 * editors and click the toolbar's Connect button through connectTo, then read the result from the
 * output text area. The exit check runs in a separate JVM because File > Exit ends the process.
 */
package com.i2.ds.install.tools.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program as main builds it: the real bundle, look and feel and images, through its
 * menus, buttons and fields. Needs a display (xvfb-run where there is none).
 */
public class ClientCheckTest
{
	/**
	 * Replaced in setUp before every test, so no test sees another's typed text or output.
	 */
	private ClientCheck clientCheck = null;
	private CCConnect connect = null;

	@Before
	public void setUp() throws Throwable
	{
		// Swing components are built and read on the event thread, as every test here does through
		// onEdt.
		onEdt(() -> {
			clientCheck = new ClientCheck();
			connect = clientCheck.ccTab.connectPane;
		});
	}

	@After
	public void tearDown() throws Throwable
	{
		// Releases the window so each test's frame does not stay open alongside the next.
		onEdt(() -> clientCheck.dispose());
	}

	@Test
	public void startBuildsTheWindow() throws Throwable
	{
		onEdt(() -> {
			assertEquals(text("CC_Title"), clientCheck.getTitle());
			assertNotNull(clientCheck.getIconImage());
			assertEquals(text("CC_File"), clientCheck.menuFile.getText());
			assertSame(clientCheck.menuFileExit, clientCheck.menuFile.getItem(0));
			assertEquals(text("CC_Exit"), clientCheck.menuFileExit.getText());
			assertNotNull(clientCheck.menuFileExit.getIcon());
			assertEquals(text("CC_Utilities"), clientCheck.menuUtilities.getText());
			assertSame(connect.menuUtilitiesConnect, clientCheck.menuUtilities.getItem(0));
			assertEquals(text("CCC_Connect"), connect.menuUtilitiesConnect.getText());
			assertNotNull(connect.menuUtilitiesConnect.getIcon());
			assertEquals(2, clientCheck.toolBar.getComponentCount());
			assertSame(clientCheck.buttonFileExit, clientCheck.toolBar.getComponent(0));
			assertSame(connect.buttonUtilitiesConnect, clientCheck.toolBar.getComponent(1));
			assertNotNull(clientCheck.buttonFileExit.getIcon());
			assertNotNull(connect.buttonUtilitiesConnect.getIcon());
			assertEquals(text("CCT_Connect"), clientCheck.ccTab.getTitleAt(0));
			assertSame(connect, clientCheck.ccTab.getComponentAt(0));
			assertEquals(text("CC_ReadyStatus"), clientCheck.statusBar.getText());
			// Right after construction the output area holds only the initialized message.
			assertEquals(text("CCC_Initialized"), output());
		});
	}

	@Test
	public void hostTestReportsSuccessFailureAndMissingName() throws Throwable
	{
		// Port 0 picks a free port, and the socket is bound to loopback with a backlog of 1; it
		// never accepts, but the OS completes the TCP handshake, which is enough for a connect to
		// succeed.
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		try (ServerSocket server = new ServerSocket(0, 1, loopback))
		{
			String out = connectTo(connect.hostComboBox, "localhost", "" + server.getLocalPort());
			assertTrue(out, out.startsWith(text("CCC_ConnectSucceeded") + "\n"));
			assertTrue(out, out.contains("Host Name: localhost\n"));
			assertTrue(out, out.contains("Host IP Address: 127.0.0.1\n"));
			assertTrue(out, out.contains("Host Port Number: " + server.getLocalPort() + "\n"));
		}
		// The port is taken from a socket that is then closed, so nothing should be listening and
		// the connect is refused.
		int closedPort;
		try (ServerSocket server = new ServerSocket(0, 1, loopback))
		{
			closedPort = server.getLocalPort();
		}
		assertFailed(connectTo(connect.hostComboBox, "localhost", "" + closedPort));
		// a port that isn't a number fails the same way, and the wait cursor goes again
		assertFailed(connectTo(connect.hostComboBox, "localhost", "eighty"));
		// After the failures the wait cursor must be back to the default one.
		onEdt(() -> assertEquals(Cursor.DEFAULT_CURSOR, clientCheck.getCursor().getType()));

		// Connect's Ctrl+letter, typed in the host field, runs the test too.
		JTextField hostField = connect.hostComboBox.boxEditorComponent;
		// With the host empty, Ctrl plus the mnemonic's first character (passed as the key code)
		// should run the test and produce only the missing-host prompt.
		onEdt(() -> {
			hostField.setText("");
			type(hostField, KeyEvent.KEY_PRESSED, text("CCC_Connect_Mnemonic").charAt(0), InputEvent.CTRL_DOWN_MASK);
		});
		// Equality, not contains, shows the output is replaced on each run rather than appended.
		assertEquals(text("CCC_ProvideHostname") + "\n", output());
	}

	@Test
	public void urlTestReportsSuccessFailureAndMissingURL() throws Throwable
	{
		// A backlog of 0 lets the server use the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/check", exchange -> {
			exchange.getResponseHeaders().add("Content-Type", "text/plain");
			// The length 2 matches the two bytes of "ok" written below.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		try
		{
			int port = server.getAddress().getPort();
			// URL mode must be chosen first, since host mode disables the URL controls.
			onEdt(() -> connect.URLRadio.doClick());
			String out = connectTo(connect.URLComboBox, "http://127.0.0.1:" + port + "/check", null);
			assertTrue(out, out.startsWith(text("CCC_ConnectSucceeded") + "\n"));
			assertTrue(out, out.contains("Protocol: http\nHost: 127.0.0.1\nPath: /check\nPort: " + port + "\n"));
			// a page the server doesn't have fails in the fetch, a malformed URL before it
			assertFailed(connectTo(connect.URLComboBox, "http://127.0.0.1:" + port + "/missing", null));
			// Without a scheme the text is not a well-formed URL, so it fails before any fetch.
			assertFailed(connectTo(connect.URLComboBox, "127.0.0.1:" + port + "/check", null));
			// A null port leaves the port box as it was.
			assertEquals(text("CCC_ProvideURL") + "\n", connectTo(connect.URLComboBox, "", null));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void radiosSwitchBetweenHostAndURLControls() throws Throwable
	{
		onEdt(() -> {
			connect.URLRadio.doClick();
			assertTrue(connect.URLLabel.isEnabled() && connect.URLComboBox.isEnabled());
			assertFalse(connect.hostLabel.isEnabled() || connect.hostComboBox.isEnabled());
			assertFalse(connect.portLabel.isEnabled() || connect.portComboBox.isEnabled());
			connect.hostRadio.doClick();
			assertFalse(connect.URLLabel.isEnabled() || connect.URLComboBox.isEnabled());
			assertTrue(connect.hostLabel.isEnabled() && connect.hostComboBox.isEnabled());
			assertTrue(connect.portLabel.isEnabled() && connect.portComboBox.isEnabled());
		});
	}

	@Test
	public void enterKeepsTypedTextOnce() throws Throwable
	{
		// Entering 8080 a second time adds nothing, and the first-entered order stays: 8080, then
		// 8081.
		CCComboBox box = connect.portComboBox;
		onEdt(() -> {
			pressEnter(box, "8080");
			pressEnter(box, "8081");
			pressEnter(box, "8080");
			assertEquals(2, box.getItemCount());
			assertEquals("8080", box.getItemAt(0));
			assertEquals("8081", box.getItemAt(1));
		});
	}

	@Test
	public void dropDownIsAsWideAsTheWidestEntry() throws Throwable
	{
		CCComboBox box = connect.hostComboBox;
		// Eighty characters, far wider than the box is laid out.
		String wide = "localhost.".repeat(8);
		onEdt(() -> {
			assertEquals(0, box.getListWidth());
			box.addItem("localhost");
			box.addItem(wide);
			// The list width is the widest entry's text width plus 10, e.g. a 500-pixel string
			// gives 510.
			assertEquals(box.getFontMetrics(box.getFont()).stringWidth(wide) + 10, box.getListWidth());
			assertTrue(box.getListWidth() > box.getWidth());
			box.showPopup();
		});
		// Checked in a later event-thread task so the events queued by showPopup run first.
		onEdt(() -> {
			// The basic combo UI exposes its popup as accessible child 0.
			BasicComboPopup popup = (BasicComboPopup) box.getUI().getAccessibleChild(box, 0);
			assertTrue(popup.isShowing());
			assertEquals(box.getListWidth(), popup.getList().getVisibleRect().width);
			box.hidePopup();
		});
	}

	@Test
	public void menuAndToolbarHelpShowsInTheStatusBar() throws Throwable
	{
		onEdt(() -> {
			// Each model setter is passed as a Consumer<Boolean>, so assertHelp can switch the
			// hover state on and off.
			assertHelp(connect.menuUtilitiesConnect.getModel()::setArmed, "CCC_ConnectAC");
			assertHelp(connect.buttonUtilitiesConnect.getModel()::setRollover, "CCC_ConnectAC");
			assertHelp(clientCheck.menuFileExit.getModel()::setArmed, "CC_ExitAC");
			assertHelp(clientCheck.buttonFileExit.getModel()::setRollover, "CC_ExitAC");
		});
	}

	/**
	 * Turns the hover state on, then off, checking the status bar's text each time.
	 */
	private void assertHelp(Consumer<Boolean> hover, String key)
	{
		hover.accept(true);
		assertEquals(text(key), clientCheck.statusBar.getText());
		hover.accept(false);
		assertEquals(text("CC_ReadyStatus"), clientCheck.statusBar.getText());
	}

	@Test
	public void exitEndsTheProgramWithStatusZero() throws Exception
	{
		// The child uses the same java binary and classpath as this test run.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
										   ExitFromMenu.class.getName()).inheritIO().start();
		// On timeout the child is killed so it doesn't outlive the test, and the following
		// assertion then fails.
		boolean ended = child.waitFor(60, TimeUnit.SECONDS);
		if (!ended)
			child.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, child.exitValue());
	}

	/**
	 * The child JVM of the exit test: builds the program and chooses File > Exit.
	 */
	public static class ExitFromMenu
	{
		public static void main(String[] args) throws Exception
		{
			// If the Exit click ends the JVM with status 0, the exit(1) below never runs; reaching
			// it makes the test see 1.
			SwingUtilities.invokeAndWait(() -> new ClientCheck().menuFileExit.doClick());
			System.exit(1);
		}
	}

	private static String text(String key)
	{
		return ClientCheckLocale.getLocaleString(key);
	}

	private static void onEdt(Runnable r) throws Throwable
	{
		try
		{
			// Unwrapping the cause lets an assertion failure inside the task surface as itself
			// rather than as an InvocationTargetException.
			SwingUtilities.invokeAndWait(r);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
	}

	private static void type(JTextField field, int id, int keyCode, int modifiers)
	{
		// Pressed and released events carry a key code, not a character, hence CHAR_UNDEFINED.
		field.dispatchEvent(new KeyEvent(field, id, System.currentTimeMillis(), modifiers, keyCode,
										 KeyEvent.CHAR_UNDEFINED));
	}

	private static void pressEnter(CCComboBox box, String typed)
	{
		box.boxEditorComponent.setText(typed);
		// Both press and release are sent, as a real Enter keystroke would produce.
		type(box.boxEditorComponent, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0);
		type(box.boxEditorComponent, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, 0);
	}

	private String output()
	{
		// The output text area is the view inside the scroll pane's viewport.
		return ((JTextArea) connect.connOutputPane.getViewport().getView()).getText();
	}

	/**
	 * Fills the box (and the port box, where port isn't null) and clicks the toolbar's Connect.
	 */
	private String connectTo(CCComboBox box, String value, String port) throws Throwable
	{
		// A one-element array carries the result out of the lambda, which can only capture
		// effectively final locals.
		String[] out = new String[1];
		onEdt(() -> {
			box.boxEditorComponent.setText(value);
			if (port != null)
				connect.portComboBox.boxEditorComponent.setText(port);
			connect.buttonUtilitiesConnect.doClick();
			// doClick runs the action handlers synchronously, so the output is read after the test
			// has finished.
			out[0] = output();
		});
		return out[0];
	}

	private static void assertFailed(String out)
	{
		// The whole output must be exactly the failure message, a rule line and the hint to check
		// the inputs.
		assertEquals(text("CCC_ConnectFailed") + "\n" + "=========================================\n"
					 + text("CCC_MakeSureInputs") + "\n", out);
	}
}
