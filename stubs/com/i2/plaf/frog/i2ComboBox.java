package com.i2.plaf.frog;

import javax.swing.JComboBox;

/**
 * Stand-in for the look and feel's combo box, which is outside code that can't be had. With
 * expand on, i2ComboBoxUI opens the drop-down list at least getListWidth() pixels wide.
 */
public class i2ComboBox extends JComboBox<Object>
{
	private boolean expand = false;

	public void setExpand(boolean expand)
	{
		this.expand = expand;
	}
	public boolean isExpand()
	{
		return expand;
	}
	/**
	 * The least width of the drop-down list when expand is on. Subclasses measure their items;
	 * 0 keeps the list as wide as the box.
	 */
	public int getListWidth()
	{
		return 0;
	}
}
