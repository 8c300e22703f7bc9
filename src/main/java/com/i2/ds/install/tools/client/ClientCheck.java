/*
 * Builds and shows a Swing frame with a File menu holding Exit, a Utilities menu, a toolbar with
 * an Exit button, a tab pane and a status bar. Every visible string comes from ClientCheckLocale,
 * looked up by the key strings held in the fields. Each tab panel adds its own Utilities menu
 * entries and toolbar buttons while the frame is being built. Change listeners show a hint in the
 * status bar while a control is highlighted, using the control's action command as a bundle key.
 * Exit through the menu, the button or closing the window ends the JVM.
 */
package com.i2.ds.install.tools.client;

import com.i2.ds.core.sharedimages.XLImages;
import com.i2.plaf.frog.i2LookAndFeel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>Title: ClientCheck</p>
 *
 * <p>Description: Client Side Checker Tool</p>
 */
public class ClientCheck extends JFrame
{
    /**
     * These fields hold resource bundle keys, not display text. sExitAC is also the action command
     * of both Exit controls, so the status listeners use it as a key for their hint text.
     */
    private String sTitle = "CC_Title";
    private String sFile = "CC_File";
    private String sFile_Mnemonic = "CC_File_Mnemonic";
    private String sExit = "CC_Exit";
    private String sExit_Mnemonic = "CC_Exit_Mnemonic";
    private String sExitAC = "CC_ExitAC";
    private String sUtilities = "CC_Utilities";
    private String sUtilities_Mnemonic = "CC_Utilities_Mnemonic";
    private String sReadyStatus = "CC_ReadyStatus";

    BorderLayout borderLayout1 = null;
    BorderLayout borderLayout2 = null;
    JMenuBar menuBar = null;
    JMenu menuFile = null;
    public JMenuItem menuFileExit = null;
    JMenu menuUtilities = null;
    JToolBar toolBar = null;
    JButton buttonFileExit = null;
    JPanel statusBarPanel = null;
    JLabel statusBar = null;
    /**
     * Frame width and height in pixels, also used to centre the frame on the screen.
     */
    private int nSizeX = 650;
    private int nSizeY = 540;
    public CCTab ccTab = null;
    ButtonChangeListener buttonChangeListener = null;
    MenuChangeListener menuChangeListener = null;
    ButtonActionListener actionListener = null;

    /**
     * Any exception from jbInit is only printed, so the frame may be left partly built. One such
     * exception is the MissingResourceException that ResourceBundle.getString throws for an absent
     * key.
     */
    public ClientCheck()
    {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        /**
         * SET THE LOOK AND FEEL
         */
        LookAndFeel lastLNF = null;

        // The current look and feel is kept so it can be restored if i2LookAndFeel fails to
        // install. If restoring it also fails, the process exits with status 1.
        lastLNF = UIManager.getLookAndFeel();
        try {
            UIManager.setLookAndFeel(new i2LookAndFeel());
        } catch (Exception ex) {
            try {
                UIManager.setLookAndFeel(lastLNF);
            } catch (Exception exc) {
                exc.printStackTrace();
                System.exit(1);
            }
        }

        //********************************************************* IMAGES ******************************************
        XLImages image = new XLImages();
        // Images are resolved relative to the XLImages class, so they must sit in that class's
        // package on the classpath.
        ImageIcon frameIcon = new ImageIcon(image.getClass().getResource("explore.gif"));
        ImageIcon exitIcon = new ImageIcon(image.getClass().getResource("exit16.gif"));

        // SET THE FRAMES ICON IMAGE
        this.setIconImage(frameIcon.getImage());

        // *********************************** LAYOUT MANAGERS ************************************************
        borderLayout1 = new BorderLayout();
        this.getContentPane().setLayout(borderLayout1);


        // ********************************** LISTENERS *******************************************************
        // STATUS BAR LISTENERS
        buttonChangeListener = new ButtonChangeListener();
        menuChangeListener = new MenuChangeListener();
        actionListener = new ButtonActionListener();


        // ******************************* MENUBAR, MENUS and MENUITEMS ****************************************
        menuBar = new JMenuBar();
        menuFile = new JMenu();
        menuFileExit = new JMenuItem();
        menuUtilities = new JMenu();

        // ******************************** TOOLBAR and BUTTONS **********************************************
        toolBar = new JToolBar();
        buttonFileExit = new JButton();

        // ********************************** MENUS and MENUITEMS ***********************************************
        // FILE MENU
        String menuText = ClientCheckLocale.getLocaleString(sFile);
        menuFile.setText(menuText);

        String menuMnemonic = ClientCheckLocale.getLocaleString(sFile_Mnemonic);
        // Only the first character of the localized mnemonic is used. An empty string would throw
        // StringIndexOutOfBoundsException and abort jbInit.
        menuFile.setMnemonic(menuMnemonic.charAt(0));

        // EXIT ITEM
        menuText = ClientCheckLocale.getLocaleString(sExit);
        menuFileExit.setText(menuText);
        menuFileExit.setIcon(exitIcon);
        menuFileExit.setActionCommand(sExitAC);

        // EXIT MNEMONIC
        menuMnemonic = ClientCheckLocale.getLocaleString(sExit_Mnemonic);
        menuFileExit.setMnemonic(menuMnemonic.charAt(0));
        // The Exit mnemonic character is reused to build the Ctrl accelerator.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(menuMnemonic.charAt(0), InputEvent.CTRL_MASK);
        menuFileExit.setAccelerator(keyStroke);

        menuFileExit.addChangeListener(menuChangeListener);
        menuFileExit.addActionListener(actionListener);

        // EXIT BUTTON
        buttonFileExit.setIcon(exitIcon);
        buttonFileExit.setActionCommand(sExitAC);
        // menuMnemonic still holds the Exit mnemonic here, so this line must stay before
        // menuMnemonic is reassigned for the Utilities menu.
        buttonFileExit.setMnemonic(menuMnemonic.charAt(0));
        // The tooltip text is looked up with the same key that the status bar uses while the
        // button is highlighted.
        menuText = ClientCheckLocale.getLocaleString(sExitAC);
        buttonFileExit.setToolTipText(menuText);
        buttonFileExit.addChangeListener(buttonChangeListener);
        buttonFileExit.addActionListener(actionListener);

        // UTILITIES MENU
        menuText = ClientCheckLocale.getLocaleString(sUtilities);
        menuUtilities.setText(menuText);
        menuMnemonic = ClientCheckLocale.getLocaleString(sUtilities_Mnemonic);
        menuUtilities.setMnemonic(menuMnemonic.charAt(0));

        // ********************************* ADD MENUS/ITEMS to MENUBAR **********************************
        menuFile.add(menuFileExit);
        menuBar.add(menuFile);
        menuBar.add(menuUtilities);


        //  **************************** BUTTONS/TOOLBARS **************************************************
        // EXIT
        toolBar.add(buttonFileExit);
        this.getContentPane().add(toolBar, BorderLayout.NORTH);

        //  ***************************** ADD MENUBAR to FRAME **********************************************
        this.setJMenuBar(menuBar);

        //  ******************************* TAB PANE ****************************************************

        ccTab = new CCTab();

        // Each tab panel contributes its own menu items and toolbar buttons
        for (int i = 0; i < ccTab.getTabCount(); i++) {
            // Every tab component is cast to CCPanel, so a component of another type would throw
            // ClassCastException. The loop runs after the Exit button is added, so panel buttons
            // follow it on the toolbar. It also runs before statusBar is created.
            CCPanel ccPanel = (CCPanel) ccTab.getComponentAt(i);

            if (ccPanel != null) {
                ccPanel.addMenusForTab(menuUtilities, this);
                ccPanel.addButtonsForTab(toolBar, this);
            }
        }

        ccTab.setBorder(BorderFactory.createEtchedBorder());

        //  **************************** ADD TAB PANE to FRAME *************************************************
        this.getContentPane().add(ccTab, BorderLayout.CENTER);

        //  **************************** STATUS BAR (JLabel) *************************************************
        borderLayout2 = new BorderLayout();
        statusBar = new JLabel();
        menuText = ClientCheckLocale.getLocaleString(sReadyStatus);
        statusBar.setText(menuText);
        statusBarPanel = new JPanel();
        statusBarPanel.setBorder(BorderFactory.createEtchedBorder());
        statusBarPanel.setLayout(borderLayout2);
        statusBarPanel.add(statusBar, BorderLayout.CENTER);

        this.getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        // ******************************** MAIN FRAME  **********************************************
        this.setTitle(ClientCheckLocale.getLocaleString(sTitle));

        addWindowCloseListener();

        this.setSize(new Dimension(nSizeX, nSizeY));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // This centres the frame. For example, on a 1280x1024 screen the location is (640-325,
        // 512-270) = (315, 242).
        this.setLocation(screenSize.width / 2 - nSizeX / 2, screenSize.height / 2 - nSizeY / 2);
        // The frame becomes visible inside the constructor, so main needs only to construct it.
        this.setVisible(true);
    }

    /**
     * Closing the window ends the JVM with status 0, the same as choosing Exit.
     */
    public void addWindowCloseListener()
    {
        this.addWindowListener(
                         new WindowAdapter()
                         {
                             public void windowClosing(WindowEvent e)
                             {
                                 System.exit(0);
                             }

                         });
    }

    /**
     * This sets a wait cursor on the frame. Nothing here restores it, so callers must follow it
     * with showDefaultCursor.
     */
    public void showWaitCursor()
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public void showDefaultCursor()
    {
        setCursor(Cursor.getDefaultCursor());
    }

    void fileExit_ActionPerformed(ActionEvent e)
    {
        System.exit(0);
    }

    /**
     * While a button is armed, rolled over, pressed or selected, the status bar shows the text for
     * its action command. Otherwise it shows the Ready text. Any button this is attached to must
     * be a JButton whose action command is a bundle key, or the cast or the lookup throws when the
     * event fires.
     */
    class ButtonChangeListener implements ChangeListener
    {
        public void stateChanged(ChangeEvent e)
        {
            JButton jButton = (JButton) e.getSource();
            ButtonModel model = jButton.getModel();

            if (model.isArmed() ||
                model.isRollover() ||
                model.isPressed() ||
                model.isSelected()) {
                String statusText = ClientCheckLocale.getLocaleString(jButton.getActionCommand());
                statusBar.setText(statusText);
            } else {
                String statusText = ClientCheckLocale.getLocaleString(sReadyStatus);
                statusBar.setText(statusText);
            }
        }
    }


    /**
     * For menu items only the armed state counts, which is set while the item is highlighted by
     * mouse or keyboard. As with buttons, the action command must be a valid bundle key.
     */
    class MenuChangeListener implements ChangeListener
    {
        public void stateChanged(ChangeEvent e)
        {
            JMenuItem jMenuItem = (JMenuItem) e.getSource();

            if (jMenuItem.isArmed()) {
                String statusText = ClientCheckLocale.getLocaleString(jMenuItem.getActionCommand());
                statusBar.setText(statusText);
            } else {
                String statusText = ClientCheckLocale.getLocaleString(sReadyStatus);
                statusBar.setText(statusText);
            }
        }
    }

    /**
     * Shared by the Exit menu item and the Exit button. It dispatches on the action command.
     */
    class ButtonActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
           // Only sExitAC is handled; any other command reaching this listener is ignored.
           if (e.getActionCommand().equals(sExitAC))
            {
                fileExit_ActionPerformed(e);
            }
        }

    }

    public static void main(String[] args)
    {
        new ClientCheck();
    }


}
