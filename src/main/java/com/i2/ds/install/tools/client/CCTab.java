/*
 * Tabbed pane with a single tab holding a CCConnect panel, titled and tooltipped from locale keys.
 * The panel is exposed through the public connectPane field, and construction errors are printed
 * and swallowed.
 */
package com.i2.ds.install.tools.client;

import javax.swing.JTabbedPane;

public class CCTab extends JTabbedPane
{
	private String sConnect				= "CCT_Connect";
	private String sConnectToolTipText	= "CCT_ConnectToolTipText";

	public CCConnect connectPane		= null;
	public CCTab()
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
	private void jbInit() throws Exception
	{
		connectPane = new CCConnect();

		String connectString	= ClientCheckLocale.getLocaleString(sConnect);
		String tip				= ClientCheckLocale.getLocaleString(sConnectToolTipText);
		addTab(connectString, null, connectPane, tip);
	}
}
