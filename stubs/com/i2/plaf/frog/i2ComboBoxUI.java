package com.i2.plaf.frog;

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Stand-in for the look and feel's combo box UI, which is outside code that can't be had. It
 * measures text in the combo box's font, and widens the drop-down list of an i2ComboBox whose
 * expand is on to its getListWidth().
 */
public class i2ComboBoxUI extends MetalComboBoxUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new i2ComboBoxUI();
	}
	public int getTextWidth(String text)
	{
		return comboBox.getFontMetrics(comboBox.getFont()).stringWidth(text);
	}
	protected ComboPopup createPopup()
	{
		return new BasicComboPopup(comboBox)
		{
			protected Rectangle computePopupBounds(int px, int py, int pw, int ph)
			{
				if (comboBox instanceof i2ComboBox && ((i2ComboBox) comboBox).isExpand())
					pw = Math.max(pw, ((i2ComboBox) comboBox).getListWidth());
				return super.computePopupBounds(px, py, pw, ph);
			}
		};
	}
}
