/*
 * Base tab panel whose menu and toolbar hooks do nothing unless a subclass overrides them.
 */
package com.i2.ds.install.tools.client;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class CCPanel extends JPanel
{
	public void addMenusForTab(JMenu menu, ClientCheck inClientCheck)
	{
	}
	public void addButtonsForTab(JToolBar toolBar, ClientCheck inClientCheck)
	{
	}
}
