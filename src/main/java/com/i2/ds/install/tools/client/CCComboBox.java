/*
 * An editable combo box that adds the editor's text as a new item when Enter is released, unless
 * an equal item is already listed. It also reports the widest item's text width for sizing the
 * list. The constructor attaches a key listener to the editor's text field, and getText reads from
 * that same field.
 */
package com.i2.ds.install.tools.client;

import com.i2.plaf.frog.i2ComboBox;
import com.i2.plaf.frog.i2ComboBoxUI;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class CCComboBox extends i2ComboBox {
    JTextField boxEditorComponent = null;
    BoxKeyListener boxKeyListener =null;
	public CCComboBox() {
		super();
		try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
	private void jbInit() throws Exception {
		boxKeyListener=new BoxKeyListener(this);
		// Assumes the editor component is a JTextField. If the cast fails, the constructor only
		// prints the exception, leaving this field null and no listener attached.
		boxEditorComponent = (JTextField)this.getEditor().getEditorComponent();
    boxEditorComponent.addKeyListener(boxKeyListener);
	}
 
	// Width of the widest item text plus a fixed margin, or 0 when the box is empty.
	public int getListWidth()
                {
                    int itemCount =getItemCount();
			if ( itemCount == 0 ) return 0;
			int maxWidth = 0;
			String item = "";
			int width = 0;
			int space=10;
            for(int i=0;i<itemCount;i++)
                {
                    // Each item must be a String, or the cast throws.
                    item =(String)getItemAt(i);
                    width = ((i2ComboBoxUI)getUI()).getTextWidth (item);
                    if( maxWidth < width)
					{
				 		maxWidth = width;
					}
                }   
			return maxWidth+space;
        }   
	public String getText()
	{
		
		return boxEditorComponent.getText();
	}
    class BoxKeyListener implements KeyListener
	{
		CCComboBox ccComboBox=null;
		public BoxKeyListener(CCComboBox ccComboBox)
		{
			super();
			this.ccComboBox=ccComboBox;
	    }
        public void keyPressed(KeyEvent event) 
		{
		
		}
        public void keyTyped(KeyEvent event) 
		{
		
		}
        // On Enter in the editor, adds the typed text as an item unless it is already listed.
        public void keyReleased(KeyEvent event) 
		{		
            JTextField textField =( JTextField )event.getSource();
			if(textField == ccComboBox.boxEditorComponent)
			{
				if(event.getKeyCode() == KeyEvent.VK_ENTER)
				{
					int i=0;
					String item="";
					int count=ccComboBox.getItemCount();
					String newItemString=textField.getText();
					
					// An empty box needs no duplicate scan.
					if(count == 0)
					{
						ccComboBox.addItem(newItemString);
						return;
					}
					else
					{
						for(i=0; i<count; i++)
						{
							item=(String)ccComboBox.getItemAt(i);
							// The match is exact and case-sensitive, so with items "a" and "b",
							// typing "B" adds it.
							if(item.equals(newItemString))
							{
								return;
							}
						}
						// Reached only after scanning every item without a match, so i equals
						// count here.
						if(i == count)
						{
							ccComboBox.addItem(newItemString);
						}
						return;
					}
                }
            }
        }
    }
}
