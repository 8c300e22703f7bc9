/*
 * Builds a Swing panel that tests whether a host and port accept a socket connection, or whether a
 * URL's content can be fetched. Two radio buttons pick the mode, and setSelectedState enables only
 * the fields of the chosen mode. The owner calls addMenusForTab and addButtonsForTab to get a menu
 * item and a toolbar button. Both share one action listener, which runs the selected test through
 * UtilitiesConnect_ActionPerformed. Each test builds a new read-only text area and makes it the
 * output pane's view. Change listeners write status text to the ClientCheck taken from the first
 * add call; until then, status and cursor calls do nothing.
 */
package com.i2.ds.install.tools.client;

import com.i2.ds.core.sharedimages.XLImages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Closeable;
import java.net.Socket;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CCConnect extends CCPanel
{
	/**
	 * These fields hold keys passed to ClientCheckLocale.getLocaleString, not display text.
	 * sConnectAC also serves as the action command of both controls and as the key for their
	 * tooltip and status text.
	 */
	private String sConnect						= "CCC_Connect";
	private String sConnect_Mnemonic			= "CCC_Connect_Mnemonic";
	private String sConnectAC					= "CCC_ConnectAC";
	private String sReadyStatus					= "CC_ReadyStatus";
	private String sHostRadio					= "CCC_HostRadio";
	private String sHostRadioToolTipText		= "CCC_HostRadioToolTipText";
	private String sURLRadio					= "CCC_URLRadio";
	private String sURLRadioToolTipText			= "CCC_URLRadioToolTipText";
	private String sHostLabel					= "CCC_HostLabel";
	private String sHostLabelToolTipText		= "CCC_HostLabelToolTipText";
	private String sHostBoxToolTipText			= "CCC_HostBoxToolTipText";
	private String sPortLabel					= "CCC_PortLabel";
	private String sPortLabelToolTipText		= "CCC_PortLabelToolTipText";
	private String sPortBoxToolTipText			= "CCC_PortBoxToolTipText";
	private String sURLLabel					= "CCC_URLLabel";
	private String sURLLabelToolTipText			= "CCC_URLLabelToolTipText";
	private String sURLBoxToolTipText			= "CCC_URLBoxToolTipText";
	private String sInitialized					= "CCC_Initialized";
	private String sProvideHostname			= "CCC_ProvideHostname";
	private String sProvideURL					= "CCC_ProvideURL";
	private String sConnectSucceeded			= "CCC_ConnectSucceeded";
	private String sConnectFailed				= "CCC_ConnectFailed";
	private String sMakeSureInputs				= "CCC_MakeSureInputs";

	/**
	 * Used only to anchor the resource lookup, so connect.gif is resolved relative to the XLImages
	 * class.
	 */
	XLImages image								= null;
	ImageIcon connectIcon						= null;

	/**
	 * Created once here; the add methods configure and attach these same instances.
	 */
	JMenuItem menuUtilitiesConnect				= new JMenuItem();
	JButton buttonUtilitiesConnect  			= new JButton();

	/**
	 * The owner, taken from whichever add method runs first and never replaced afterwards. While
	 * it is null, the cursor and status helpers skip their work.
	 */
	ClientCheck clientCheck						= null;

	ConnectTabMenuChangeListener menuChangeListener		= new ConnectTabMenuChangeListener();
	ConnectTabButtonChangeListener buttonChangeListener	= new ConnectTabButtonChangeListener();
	/**
	 * One action listener instance serves both the menu item and the toolbar button, so both
	 * controls run the same dispatch.
	 */
	ConnectTabButtonActionListener actionListener		= new ConnectTabButtonActionListener();

	JRadioButton hostRadio						= null;
	JRadioButton URLRadio						= null;
	ButtonGroup radioGroup						= null;
	RadioItemListener radioItemListener			= null;
	JPanel connRadioPackPanel					= null;

	JLabel hostLabel							= null;
	CCComboBox hostComboBox						= null; 
	JLabel portLabel							= null;
	CCComboBox portComboBox						= null;
	JPanel connHostPackPanel					= null;

	JLabel URLLabel								= null;
	CCComboBox URLComboBox						= null;
	JPanel connURLPackPanel						= null;
	JPanel connInputPackPanel					= null;
	JPanel connInputPanel						= null;
	JTextArea connOutputTextArea				= null;
	JScrollPane connOutputPane					= null;
	JSplitPane connSplitPane					= null;

	/**
	 * Any exception from jbInit is printed and swallowed. A failure therefore still yields a
	 * panel, possibly with later fields left null.
	 */
	public CCConnect()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Nests the layout: the radio row, the host/port grid and the URL row are stacked in
	 * connInputPackPanel. That panel sits top-left in connInputPanel, which is the top half of a
	 * vertical split over the output pane. The final setSelectedState call makes the enabled
	 * fields match the initial host selection.
	 */
	private void jbInit() throws Exception
	{

		image						= new XLImages();

		connectIcon					= new ImageIcon(image.getClass().getResource("connect.gif"));

		connRadioPackPanel			= new JPanel();
		hostRadio					= new JRadioButton();
		String value				= ClientCheckLocale.getLocaleString(sHostRadio);
		hostRadio.setText(value);
		value						= ClientCheckLocale.getLocaleString(sHostRadioToolTipText);
		hostRadio.setToolTipText(value);
		// Host mode is the default. Adding both radios to radioGroup below makes them mutually
		// exclusive.
		hostRadio.setSelected(true);
		URLRadio					= new JRadioButton();
		value						= ClientCheckLocale.getLocaleString(sURLRadio);
		URLRadio.setText(value);
		value						= ClientCheckLocale.getLocaleString(sURLRadioToolTipText);
		URLRadio.setToolTipText(value);
		radioGroup					= new ButtonGroup();
		radioGroup.add(hostRadio);
		radioGroup.add(URLRadio);
		// The same listener instance goes on both radios. A switch fires item events for the
		// deselected and the selected button, so setSelectedState may run twice; that is harmless
		// because it only reads current selection.
		radioItemListener			= new RadioItemListener(this);
		hostRadio.addItemListener(radioItemListener);
		URLRadio.addItemListener(radioItemListener);

		GridBagLayout radioLayout					= new GridBagLayout();
		connRadioPackPanel.setLayout(radioLayout);
		GridBagConstraints radioConstraints			= new GridBagConstraints();

		radioConstraints.gridx						= 0;
		radioConstraints.gridy						= 0;
		radioConstraints.gridwidth					= 1;
		radioConstraints.gridheight					= 1;
		radioConstraints.weightx					= 0.0;
		radioConstraints.weighty					= 0.0;
		radioConstraints.anchor						= GridBagConstraints.WEST;
		radioConstraints.fill						= GridBagConstraints.NONE;
		radioConstraints.insets						= new Insets(4,4,4,4);
		radioConstraints.ipadx						= 0;
		radioConstraints.ipady						= 0;

		connRadioPackPanel.add(hostRadio, radioConstraints);
		radioConstraints.gridx						= 1;
		connRadioPackPanel.add(URLRadio, radioConstraints);

		connHostPackPanel			= new JPanel();

		hostLabel					= new JLabel();
		value						= ClientCheckLocale.getLocaleString(sHostLabel);
		hostLabel.setText(value);
		value						= ClientCheckLocale.getLocaleString(sHostLabelToolTipText);
		hostLabel.setToolTipText(value);
		// The combo height is the label's font line height plus 4 pixels, for example a 16-pixel
		// line gives 20. Widths are fixed at 300 for the host box, 100 for the port box and 500
		// for the URL box.
		int height					= hostLabel.getFontMetrics(hostLabel.getFont()).getHeight();
		height						= height + 4;

		hostComboBox				= new CCComboBox();
		hostComboBox.setMinimumSize(new Dimension(300, height));
		hostComboBox.setPreferredSize(new Dimension(300, height));
		hostComboBox.setExpand(true);
		hostComboBox.setLightWeightPopupEnabled(true);
		hostComboBox.setEditable(true);
		value						= ClientCheckLocale.getLocaleString(sHostBoxToolTipText);
		hostComboBox.setToolTipText(value);

		portLabel					= new JLabel();
		value						= ClientCheckLocale.getLocaleString(sPortLabel);
		portLabel.setText(value);
		value						= ClientCheckLocale.getLocaleString(sPortLabelToolTipText);
		portLabel.setToolTipText(value);
		height						= portLabel.getFontMetrics(portLabel.getFont()).getHeight();
		height						= height + 4;

		portComboBox				= new CCComboBox();
		portComboBox.setMinimumSize(new Dimension(100, height));
		portComboBox.setPreferredSize(new Dimension(100, height));
		portComboBox.setExpand(true);
		portComboBox.setLightWeightPopupEnabled(true);
		portComboBox.setEditable(true);
		value						= ClientCheckLocale.getLocaleString(sPortBoxToolTipText);
		portComboBox.setToolTipText(value);

		GridBagLayout hostLayout					= new GridBagLayout();
		connHostPackPanel.setLayout(hostLayout);
		GridBagConstraints hostConstraints			= new GridBagConstraints();

		hostConstraints.gridx						= 0;
		hostConstraints.gridy						= 0;
		hostConstraints.gridwidth					= 1;
		hostConstraints.gridheight					= 1;
		hostConstraints.weightx						= 0.0;
		hostConstraints.weighty						= 0.0;
		hostConstraints.anchor						= GridBagConstraints.WEST;
		hostConstraints.fill						= GridBagConstraints.NONE;
		hostConstraints.insets						= new Insets(4,4,4,4);
		hostConstraints.ipadx						= 0;
		hostConstraints.ipady						= 0;

		// The grid is two rows by two columns: labels in column 0 and combos in column 1 with
		// weight 1 to absorb extra space. Fill stays NONE for the combos, so they keep their fixed
		// preferred widths.
		connHostPackPanel.add(hostLabel, hostConstraints);
		hostConstraints.weightx						= 1.0;
		hostConstraints.weighty						= 1.0;
		hostConstraints.anchor						= GridBagConstraints.WEST;
		hostConstraints.gridx						= 1;
		connHostPackPanel.add(hostComboBox, hostConstraints);
		hostConstraints.weightx						= 0.0;
		hostConstraints.weighty						= 0.0;
		hostConstraints.anchor						= GridBagConstraints.WEST;
		// The port label alone uses horizontal fill, so it stretches to the column width set by
		// the wider of the two labels.
		hostConstraints.fill						= GridBagConstraints.HORIZONTAL;
		hostConstraints.gridx						= 0;
		hostConstraints.gridy						= 1;
		connHostPackPanel.add(portLabel, hostConstraints);
		hostConstraints.weightx						= 1.0;
		hostConstraints.weighty						= 1.0;
		hostConstraints.anchor						= GridBagConstraints.WEST;
		hostConstraints.fill						= GridBagConstraints.NONE;
		hostConstraints.gridx						= 1;
		hostConstraints.gridy						= 1;
		connHostPackPanel.add(portComboBox, hostConstraints);

		connURLPackPanel			= new JPanel();

		URLLabel					= new JLabel();
		value						= ClientCheckLocale.getLocaleString(sURLLabel);
		URLLabel.setText(value);
		value						= ClientCheckLocale.getLocaleString(sURLLabelToolTipText);
		URLLabel.setToolTipText(value);
		height						= URLLabel.getFontMetrics(URLLabel.getFont()).getHeight();
		height						= height + 4;

		URLComboBox					= new CCComboBox();
		URLComboBox.setMinimumSize(new Dimension(500, height));
		URLComboBox.setPreferredSize(new Dimension(500, height));
		URLComboBox.setExpand(true);
		URLComboBox.setLightWeightPopupEnabled(true);
		URLComboBox.setEditable(true);
		value						= ClientCheckLocale.getLocaleString(sURLBoxToolTipText);
		URLComboBox.setToolTipText(value);

		GridBagLayout URLLayout						= new GridBagLayout();
		connURLPackPanel.setLayout(URLLayout);
		GridBagConstraints URLConstraints			= new GridBagConstraints();

		URLConstraints.gridx						= 0;
		URLConstraints.gridy						= 0;
		URLConstraints.gridwidth					= 1;
		URLConstraints.gridheight					= 1;
		URLConstraints.weightx						= 0.0;
		URLConstraints.weighty						= 0.0;
		URLConstraints.anchor						= GridBagConstraints.WEST;
		URLConstraints.fill							= GridBagConstraints.HORIZONTAL;
		URLConstraints.insets						= new Insets(4,4,4,4);
		URLConstraints.ipadx						= 0;
		URLConstraints.ipady						= 0;

		// The URL label fills horizontally in its cell, while the combo beside it keeps its
		// 500-pixel preferred width.
		connURLPackPanel.add(URLLabel, URLConstraints);
		URLConstraints.weightx						= 1.0;
		URLConstraints.weighty						= 1.0;
		URLConstraints.anchor						= GridBagConstraints.WEST;
		URLConstraints.fill							= GridBagConstraints.NONE;
		URLConstraints.gridx						= 1;
		connURLPackPanel.add(URLComboBox, URLConstraints);

		// add the packPanels

		connInputPackPanel			= new JPanel();

		GridBagLayout inputPackLayout				= new GridBagLayout();
		connInputPackPanel.setLayout(inputPackLayout);
		GridBagConstraints inputPackConstraints		= new GridBagConstraints();

		inputPackConstraints.gridx					= 0;
		inputPackConstraints.gridy					= 0;
		inputPackConstraints.gridwidth				= 1;
		inputPackConstraints.gridheight				= 1;
		inputPackConstraints.weightx				= 0.0;
		inputPackConstraints.weighty				= 0.0;
		inputPackConstraints.anchor					= GridBagConstraints.NORTH;
		inputPackConstraints.fill					= GridBagConstraints.NONE;
		inputPackConstraints.insets					= new Insets(0,0,0,0);
		inputPackConstraints.ipadx					= 0;
		inputPackConstraints.ipady					= 0;

		// The empty JPanels at rows 0, 2 and 4 act as spacers between the radio row, the host grid
		// and the URL row.
		connInputPackPanel.add(new JPanel(), inputPackConstraints);
		inputPackConstraints.gridy					= 1;
		// The radio row keeps the NORTH anchor and so is centred horizontally, while the rows
		// below use NORTHWEST and align left.
		connInputPackPanel.add(connRadioPackPanel, inputPackConstraints);
		inputPackConstraints.gridy					= 2;
		inputPackConstraints.anchor					= GridBagConstraints.NORTHWEST;
		inputPackConstraints.fill					= GridBagConstraints.NONE;
		connInputPackPanel.add(new JPanel(), inputPackConstraints);
		inputPackConstraints.gridy					= 3;
		inputPackConstraints.anchor					= GridBagConstraints.NORTHWEST;
		inputPackConstraints.fill					= GridBagConstraints.NONE;
		connInputPackPanel.add(connHostPackPanel, inputPackConstraints);
		inputPackConstraints.gridy					= 4;
		inputPackConstraints.anchor					= GridBagConstraints.NORTHWEST;
		inputPackConstraints.fill					= GridBagConstraints.NONE;
		connInputPackPanel.add(new JPanel(), inputPackConstraints);
		inputPackConstraints.gridy					= 5;
		inputPackConstraints.fill					= GridBagConstraints.NONE;
		connInputPackPanel.add(connURLPackPanel, inputPackConstraints);

		connInputPanel				= new JPanel();

		GridBagLayout inputLayout					= new GridBagLayout();		
		connInputPanel.setLayout(inputLayout);
		GridBagConstraints inputConstraints			= new GridBagConstraints();

		inputConstraints.gridx						= 0;
		inputConstraints.gridy						= 0;
		inputConstraints.gridwidth					= 1;
		inputConstraints.gridheight					= 1;
		inputConstraints.weightx					= 1.0;
		inputConstraints.weighty					= 1.0;
		inputConstraints.anchor						= GridBagConstraints.NORTHWEST;
		inputConstraints.fill						= GridBagConstraints.NONE;
		inputConstraints.insets						= new Insets(0,0,0,0);
		inputConstraints.ipadx						= 0;
		inputConstraints.ipady						= 0;

		// Weight 1 with a NORTHWEST anchor and no fill keeps the packed inputs at their preferred
		// size in the top-left corner when the split pane gives more room.
		connInputPanel.add(connInputPackPanel, inputConstraints);

		// the output panel

		connOutputTextArea			= new JTextArea();
		// This text area shows the initial message only; each test installs a new text area in the
		// viewport in its place.
		value						= ClientCheckLocale.getLocaleString(sInitialized);
		connOutputTextArea.setText(value);
		connOutputTextArea.setEditable(false);
		connOutputPane				= new JScrollPane(connOutputTextArea);
		connSplitPane				= new JSplitPane();
		connSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// Resize weight 0 sends all extra height from a resize to the bottom output pane.
		connSplitPane.setResizeWeight(0.0);
		connSplitPane.setOneTouchExpandable(true);
		connSplitPane.setDividerLocation(0.5);
		connSplitPane.add(connInputPanel, JSplitPane.TOP);
		connSplitPane.add(connOutputPane, JSplitPane.BOTTOM);

		setLayout(new BorderLayout());
		add(connSplitPane, BorderLayout.CENTER);

		setSelectedState();
	}
	/**
	 * Refreshes the field enabling whenever either radio button changes selection.
	 */
	class RadioItemListener implements ItemListener
	{
		CCConnect ccConnect = null;
		public RadioItemListener(CCConnect ccConnect)
		{
			this.ccConnect = ccConnect;
		}
		public void itemStateChanged(ItemEvent e)
		{
			// The cast holds because this listener is registered only on the two radio buttons.
			JRadioButton button = (JRadioButton)e.getItem();

			if(button == hostRadio || button == URLRadio)
			{
				ccConnect.setSelectedState();
			}
		}
	}
	/**
	 * Enables the host and port label and combo pair only while the host radio is selected, and
	 * the URL pair only while the URL radio is selected. The two checks are independent of each
	 * other.
	 */
	public void setSelectedState()
	{
		if(hostRadio.isSelected() == true)
		{
			hostLabel.setEnabled(true);
			hostComboBox.setEnabled(true);
			portLabel.setEnabled(true);
			portComboBox.setEnabled(true);
		}
		else
		{
			hostLabel.setEnabled(false);
			hostComboBox.setEnabled(false);
			portLabel.setEnabled(false);
			portComboBox.setEnabled(false);
		}
		if(URLRadio.isSelected() == true)
		{
			URLLabel.setEnabled(true);
			URLComboBox.setEnabled(true);
		}
		else
		{
			URLLabel.setEnabled(false);
			URLComboBox.setEnabled(false);
		}
	}
	/**
	 * Configures the shared menu item and adds it to the given menu. The mnemonic key string must
	 * have at least one character, because only its first character is used.
	 */
	public void addMenusForTab(JMenu menu, ClientCheck inClientCheck)
	{
		if(clientCheck == null)
			clientCheck = inClientCheck;

		String value					= ClientCheckLocale.getLocaleString(sConnect);
		menuUtilitiesConnect.setText(value);
		menuUtilitiesConnect.setIcon(connectIcon);
		menuUtilitiesConnect.setActionCommand(sConnectAC);

		value							= ClientCheckLocale.getLocaleString(sConnect_Mnemonic);
		// The same first character becomes both the mnemonic and a Ctrl accelerator. In
		// getKeyStroke the char widens to the int key-code overload, so its value is taken as a
		// virtual key code.
		menuUtilitiesConnect.setMnemonic(value.charAt(0));
		KeyStroke accelerator			= KeyStroke.getKeyStroke(value.charAt(0), InputEvent.CTRL_MASK);
		menuUtilitiesConnect.setAccelerator(accelerator);
		
		// The change listener drives the status bar while the item is armed; the action listener
		// runs the test.
		menuUtilitiesConnect.addChangeListener(menuChangeListener);
		menuUtilitiesConnect.addActionListener(actionListener);

		menu.add(menuUtilitiesConnect);
	}
	/**
	 * Configures the shared toolbar button, which shows only the icon and no text. Its tooltip
	 * comes from the sConnectAC key, the same key the status listener resolves from the action
	 * command.
	 */
	public void addButtonsForTab(JToolBar toolBar, ClientCheck inClientCheck)
	{
		if(clientCheck == null)
			clientCheck = inClientCheck;

		String value					= ClientCheckLocale.getLocaleString(sConnect);
		buttonUtilitiesConnect.setIcon(connectIcon);
		buttonUtilitiesConnect.setActionCommand(sConnectAC);

		value							= ClientCheckLocale.getLocaleString(sConnect_Mnemonic);
		buttonUtilitiesConnect.setMnemonic(value.charAt(0));
		
		value							= ClientCheckLocale.getLocaleString(sConnectAC);
		buttonUtilitiesConnect.setToolTipText(value);
		buttonUtilitiesConnect.addChangeListener(buttonChangeListener);
		buttonUtilitiesConnect.addActionListener(actionListener);

		toolBar.add(buttonUtilitiesConnect);
	}
	/**
	 * Delegates to the owner; before any add method has supplied the owner, this does nothing.
	 */
	public void showWaitCursor()
	{
		if(clientCheck != null)
		{
			clientCheck.showWaitCursor();
		}
	}
	public void showDefaultCursor()
	{
		if(clientCheck != null)
		{
			clientCheck.showDefaultCursor();
		}
	}
	/**
	 * Reads the host and port, opens a socket and reports the result in a new text area that
	 * replaces the output view. An empty host skips the network step and shows only a prompt. An
	 * empty port falls back to 80, so host "server" with a blank port connects to server:80.
	 */
	public void UtilitiesConnectHostName()
	{
		String hostName = hostComboBox.getText();
		JTextArea textArea = new JTextArea();

		if (hostName != null && !hostName.equals(""))
		{
			String displayText = "";

			// The call runs on the thread that invoked it; from the action listener that is the
			// Swing event thread, so the window stays unresponsive until the connect attempt
			// returns. The default cursor is restored after both the success and failure paths.
			showWaitCursor();
			int portNumber = 80;

			try
			{
				String portStr = portComboBox.getText();
				if (portStr != null && !portStr.equals(""))
					portNumber = Integer.valueOf(portStr).intValue();

				// The constructor resolves the name and connects, blocking until it succeeds or
				// fails. A port that is not a number, unknown host, refusal, or a port outside 0
				// to 65535 all fall to the catch below.
				Socket sock = new Socket(hostName, portNumber);

				// The report takes the host name, IP address and port from the connected socket
				// rather than echoing the typed strings.
				displayText = ClientCheckLocale.getLocaleString(sConnectSucceeded);
				textArea.setText(displayText + "\n");
				textArea.append("==========================\n");
				displayText = "Host Name: ";
				displayText = displayText + sock.getInetAddress().getHostName() + "\n";
				textArea.append(displayText);
				displayText = "Host IP Address: ";
				displayText = displayText + sock.getInetAddress().getHostAddress() + "\n";
				textArea.append(displayText);
				displayText = "Host Port Number: ";
				displayText = displayText + sock.getPort() + "\n";
				textArea.append(displayText);
				try
				{
					sock.close();
				}
				catch (Exception closeErr)
				{
					// the connection test itself succeeded
				}
			}
			catch (Exception err)
			{
				// Every failure, from a non-numeric port to a refused connection, produces this
				// same message.
				displayText = ClientCheckLocale.getLocaleString(sConnectFailed);
				textArea.setText(displayText + "\n");
				textArea.append("=========================================\n");
				displayText = ClientCheckLocale.getLocaleString(sMakeSureInputs);
				textArea.append(displayText + "\n");
			}
			showDefaultCursor();
		}
		else
		{
			String displayText	= ClientCheckLocale.getLocaleString(sProvideHostname);
			textArea.setText(displayText + "\n");
		}
		// The common tail for all paths: wrap lines, put the caret at the start, make the area
		// read-only, install it, and scroll to the top-left so the first line is visible.
		textArea.setLineWrap(true);
		textArea.setCaretPosition(0);
	    textArea.setEditable(false);
		connOutputPane.setViewportView(textArea);
		connOutputPane.getViewport().scrollRectToVisible(new Rectangle(0, 0, 10, 10));
	}
	public void UtilitiesConnectURL()
	{
		String url = URLComboBox.getText();
		JTextArea textArea = new JTextArea();

		if (url != null && !url.equals(""))
		{
			String displayText = "";

			showWaitCursor();

			try
			{
				URL site = new URL(url);

				Object content = null;

				try
				{
					// The content is fetched only to prove the URL is reachable. The result is
					// discarded, and closed where it is a stream, which frees its connection.
					content = site.openConnection().getContent();
					if (content instanceof Closeable)
						((Closeable) content).close();

					// Reached only after the content was fetched without an exception, so the
					// report describes a URL that answered.
					displayText = ClientCheckLocale.getLocaleString(sConnectSucceeded);
					textArea.setText(displayText + "\n");
					textArea.append("==========================\n");
					displayText = "Protocol: ";
					displayText = displayText + site.getProtocol() + "\n";
					textArea.append(displayText);
					displayText = "Host: ";
					displayText = displayText + site.getHost() + "\n";
					textArea.append(displayText);
					displayText = "Path: ";
					displayText = displayText + site.getPath() + "\n";
					textArea.append(displayText);
					int port = site.getPort();
					// getPort returns -1 when the URL names no port; the protocol's default port
					// (80 for http, 443 for https) is displayed in that case.
					if (port == -1)
						port = site.getDefaultPort();
					displayText = "Port: ";
					displayText = displayText + port + "\n";
					textArea.append(displayText);
				}
				catch (Exception err)
				{
					displayText = ClientCheckLocale.getLocaleString(sConnectFailed);
					textArea.setText(displayText + "\n");
					textArea.append("=========================================\n");
					displayText = ClientCheckLocale.getLocaleString(sMakeSureInputs);
					textArea.append(displayText + "\n");
				}
			}
			catch (Exception err)
			{
				displayText = ClientCheckLocale.getLocaleString(sConnectFailed);
				textArea.setText(displayText + "\n");
				textArea.append("=========================================\n");
				displayText = ClientCheckLocale.getLocaleString(sMakeSureInputs);
				textArea.append(displayText + "\n");
			}
			showDefaultCursor();
		}
		else
		{
			String displayText	= ClientCheckLocale.getLocaleString(sProvideURL);
			textArea.setText(displayText + "\n");
		}
		textArea.setLineWrap(true);
		textArea.setCaretPosition(0);
	    textArea.setEditable(false);
		connOutputPane.setViewportView(textArea);
		connOutputPane.getViewport().scrollRectToVisible(new Rectangle(0, 0, 10, 10));
	}
	/**
	 * Runs the test that matches the selected radio; if neither radio is selected, nothing
	 * happens.
	 */
	public void UtilitiesConnect_ActionPerformed(ActionEvent e)
	{
		if (hostRadio.isSelected())
		{
			UtilitiesConnectHostName();
		}
		else if (URLRadio.isSelected())
		{
			UtilitiesConnectURL();
		}
	}
	/**
	 * Writes to the owner's status bar only when both the owner and its statusBar exist.
	 */
	public void setStatusText(String text)
	{
		if(clientCheck != null && clientCheck.statusBar != null)
		{
			clientCheck.statusBar.setText(text);
		}
	}
	/**
	 * While the menu item is armed, shows the text for its action command key, CCC_ConnectAC.
	 * Otherwise it restores the ready text.
	 */
	class ConnectTabMenuChangeListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			JMenuItem menuItem	= (JMenuItem)e.getSource(); 
			if(menuItem.isArmed() == true)
			{
				String menuItemACString = ClientCheckLocale.getLocaleString(menuItem.getActionCommand());
				setStatusText(menuItemACString);
			}
			else
			{
				String notArmed = ClientCheckLocale.getLocaleString(sReadyStatus);
				setStatusText(notArmed);
			}
		}
	}
	/**
	 * Any of the armed, rollover, pressed or selected states shows the button's action-command
	 * text. When none is left, the ready text returns.
	 */
	class ConnectTabButtonChangeListener implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			JButton button	= (JButton)e.getSource(); 
			ButtonModel model = button.getModel();
			if(model.isArmed() == true ||
				model.isRollover() == true ||
				model.isPressed() == true ||
				model.isSelected() == true)
			{
				String buttonACString = ClientCheckLocale.getLocaleString(button.getActionCommand());
				setStatusText(buttonACString);
			}
			else
			{
				String notPressedOrPushed = ClientCheckLocale.getLocaleString(sReadyStatus);
				setStatusText(notPressedOrPushed);
			}
		}
	}
	/**
	 * Acts only on the sConnectAC command, which both the menu item and the toolbar button carry;
	 * any other command is ignored.
	 */
	class ConnectTabButtonActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if(e.getActionCommand().equals(sConnectAC))
			{
				UtilitiesConnect_ActionPerformed(e);
			}
		}
	}
}
