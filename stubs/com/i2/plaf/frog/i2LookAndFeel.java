package com.i2.plaf.frog;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Stand-in for the custom look and feel, which is outside code that can't be had. It is Swing's
 * Metal look and feel, except that combo boxes get i2ComboBoxUI.
 */
public class i2LookAndFeel extends MetalLookAndFeel
{
	protected void initClassDefaults(UIDefaults table)
	{
		super.initClassDefaults(table);
		table.put("ComboBoxUI", i2ComboBoxUI.class.getName());
	}
}
