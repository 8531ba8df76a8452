/*
 * Builds the main Swing window of the turn-based game and turns mouse, keyboard, menu and button
 * input into Command values passed to Gevechtsspel.voerUit, whose Message results are passed to
 * Gevechtsspel.controleer, while toonMessage shows messages in the text area. hertekenUI is the
 * central refresh: it sizes the board, sidebar and text area, reapplies translated captions,
 * chooses between board mode and shop mode, and enables or disables controls from the suspended
 * and levelUp flags. The constructor builds the menu, sidebar, board, text area, shop and hover
 * labels before the first hertekenUI, because that refresh touches all of them. Turn ends run the
 * game commands on a worker thread and hand the final redraw back to the event thread.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.spel.Dobbelsteen;
import norrotec.spel.Spel;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;
import norrotec.winkel.Winkel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;

import main.Gevechtsspel;

import renrira.DbData;

import ui.Command;
import ui.Message;

/**
 * Het initializeren van het GUI en het opbouwen van de componenten.
 *
 * Evenals het afhandelen van de user input. Dit alles in HoofdFrame.
 */
public final class HoofdFrame extends JFrame implements KeyListener,
		MouseListener, MouseMotionListener, ActionListener, WindowListener {
	// algemene
	private static final long serialVersionUID = 1L;
	/**
	 * Set by suspendAction and cleared by continueAction; while true, key, mouse-move and
	 * board-click input is ignored, and each hertekenUI reapplies the disabled state instead of
	 * re-enabling controls.
	 */
	boolean suspended = false;
	/**
	 * Only read and written through getCommand and setCommand; nothing in this class acts on it.
	 */
	private Command command;
	/**
	 * While true, hertekenUI does not switch to shop mode and checkLevelPunten does not open a
	 * LevelUpDialoog.
	 */
	private boolean levelUp = false;
	// item: verschillende Menus aanmaken, toekennen aan het mainmenu
	// bijhorende items worden ook aangemaakt
	private JMenuBar menubalk;
	private JMenu menuSpel;
	private JMenu menuTaal;
	private JMenu menuHelp;
	private JMenuItem menuSpelNieuw;
	private JMenuItem menuSpelLaad;
	private JMenuItem menuSpelBewaar;
	private JMenuItem menuSpelVerwijder;
	private JMenuItem menuSpelHerstart;
	private JMenuItem menuSpelAfsluiten;
	private JMenuItem menuTaalNederlands;
	private JMenuItem menuTaalEngels;
	private JMenuItem menuTaalFrans;
	private JMenuItem menuHelpBeurten;
	private JMenuItem menuHelpAanvallen;
	private JMenuItem menuHelpWinkel;
	private JMenuItem menuHelpLevel;
	private JMenuItem menuHelpBewaren;
	// Het speelbord
	private Speelbord speelbord;
	// item: Extra objecten voor de shop
	private JLabel winkelWelkom;
	private JLabel winkelWapen;
	private JLabel winkelWapenHand;
	private JLabel winkelWapenBasisprijs;
	private JLabel winkelWapenToonBasisprijs;
	private JLabel winkelWapenVolPrijs;
	private JLabel winkelWapenSnelheid;
	private JLabel winkelWapenToonSnelheid;
	private JLabel winkelWapenVerbruik;
	private JLabel winkelWapenToonVerbruik;
	private JLabel winkelSpreukBereik;
	private JLabel winkelSpreukToonBereik;
	private JLabel winkelSpreukVerbruikMP;
	private JLabel winkelSpreukToonVerbruikMP;
	private JLabel winkelSpreukVerbruikAP;
	private JLabel winkelSpreukToonVerbruikAP;
	private JLabel winkelWapenToonVolPrijs;
	private JLabel winkelWapenSchade;
	private JLabel winkelWapenToonSchade;
	private JLabel winkelWapenLevel;
	private JLabel winkelWapenToonLevel;
	private JLabel winkelSpreuk;
	private JLabel winkelSpreukPrijs;
	private JLabel winkelSpreukToonPrijs;
	private JLabel winkelSpreukSchade;
	private JLabel winkelSpreukToonSchade;
	private JLabel winkelSpreukLevel;
	private JLabel winkelSpreukToonLevel;
	private JLabel winkelLevensDr;
	private JLabel winkelToonLevensDr;
	private JLabel winkelLevensDrPrijs;
	private JLabel winkelToonLevensDrPrijs;
	private JLabel winkelMagieDr;
	private JLabel winkelToonMagieDr;
	private JLabel winkelMagieDrPrijs;
	private JLabel winkelToonMagieDrPrijs;
	private JLabel winkelPantser;
	private JLabel winkelToonPantser;
	private JLabel winkelPantserPrijs;
	private JLabel winkelToonPantserPrijs;
	private JComboBox winkelWapenKeuze;
	private JComboBox winkelWapenHandKeuze;
	private JComboBox winkelSpreukKeuze;
	private JButton winkelWapenKoop;
	private JButton winkelSpreukKoop;
	private JButton winkelLevensDrKoop;
	private JButton winkelMagieDrKoop;
	private JButton winkelPantserKoop;
	private JButton winkelVerlaat;
	
	/**
	 * Board cell under the mouse, counted in 40-pixel cells; -1 in both means no cell is targeted,
	 * which makes setSelectedCells clear the target, the source and the path.
	 */
	private int mouseX = -1;
	private int mouseY = -1;
	/**
	 * Tracked from key events and from the mouse modifier mask; while true, the hover labels are
	 * hidden and setSelectedCells draws a path from the hero to the mouse cell.
	 */
	private boolean ctrlDown;
	/**
	 * Chooses the kind of path: setSelectedCells passes !shiftDown to Spel.getPath.
	 */
	private boolean shiftDown;
    /**
     * Overlay label next to the hovered creature with its name, life and magic; created in
     * initLabel and positioned in updateVijandLabel.
     */
    private JLabel wezenpos;
    /**
     * Second overlay placed under wezenpos with the distance to the hero and whether a straight
     * line of sight exists; hidden when the hero itself is hovered.
     */
    private JLabel wezenafstand;
	// item: zijbalk, objecten inhoud geven op het moment
    private JPanel sidebar;
	private JLabel sidebarNaam;
	private JLabel sidebarToonNaam;

	private JLabel sidebarLevel;
	private JLabel sidebarToonLevel;

	private JLabel sidebarErvaring;
	private JLabel sidebarToonErvaring;

	private JLabel sidebarLevenspunten;
	private JLabel sidebarToonLevenspunten;

	private JLabel sidebarMagiepunten;
	private JLabel sidebarToonMagiepunten;

	private JLabel sidebarBepantsering;
	private JLabel sidebarToonBepantsering;

	private JLabel sidebarKracht;
	private JLabel sidebarToonKracht;

	private JLabel sidebarNauwkeurigheid;
	private JLabel sidebarToonNauwkeurigheid;

	private JLabel sidebarRaakkans;
	private JLabel sidebarToonRaakkans;

	private JLabel sidebarGoud;
	private JLabel sidebarToonGoud;

	private JButton sidebarEindigBeurt;
	private JLabel sidebarActiepunten;
	private JLabel sidebarToonActiepunten;
	private JButton sidebarGebruikWapen;
	private JButton sidebarGebruikSpreuk;
	private JButton sidebarGebruikLevensdrankje;
	private JButton sidebarGebruikMagiedrankje;
	// item: tekstbak onder speel board
	/** tekstbak voor de message te weer te geven */
	private JTextArea textbar = new JTextArea(6, 50);

	// ------------------------------
	// CONSTRUCTOR
	// -------------------------------
	/**
	 * - Main frame wordt aangemaakt met methodes die in een bepaalde volgorde
	 * moeten opgeroepen worden
	 */
	public HoofdFrame() {
		// The window title starts as the translated game name; hertekenUI later appends the level
		// number and, in the shop, the shop suffix.
		super(Taal.getInstance().getString("GEVECHTSSPEL"));
		
		// Picks a random hero sprite as the window icon: rol(0, size-1) gives an index into the
		// hero image array, which therefore needs at least as many entries as the hero list, and
		// the 16x16 region at offset (12,4) is cut from that image.
		Dobbelsteen dobbel = new Dobbelsteen();
		setIconImage(DbData.getInstance().getImageHelden()[dobbel.rol(0, DbData.getInstance().getLijstHelden().size()-1)]
				.getSubimage(12, 4, 16, 16));
		
		// The frame registers itself as window listener, but every WindowListener method here is
		// empty; closing is handled by EXIT_ON_CLOSE.
		this.addWindowListener(this);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setEnabled(true);
		setVisible(true);
		

		
		// Tries the Windows look and feel first and then GTK; if both throw, the exception is
		// swallowed and the default look and feel stays.
		try {
		    UIManager.setLookAndFeel(
		        "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			try {
		        UIManager.setLookAndFeel(
		        "com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
				    } catch (Exception e1) {}
			
		}
		
		// Tahoma 11 becomes the default font for labels and buttons whose UI is installed after
		// these UIManager entries, which covers every component built below.
		Font defaultFont = new Font("Tahoma", Font.PLAIN, 11);
		
		UIManager.put("Label.font", defaultFont);
		UIManager.put("Button.font", defaultFont);

		// BorderLayout regions used below: board in CENTER, text area in SOUTH, sidebar in EAST.
		setLayout(new BorderLayout());
		// item: menu balk toevoegen
		initMenu();
		// item: sidebar rechts toevoegen
		initSidebar();
		// item: het grote centrum van de UI toevoegen
		initSpeelbord();
		// Key input is taken from the board, so the board must hold keyboard focus; the sidebar
		// buttons are made non-focusable and hertekenUI calls grabFocus on the board outside the
		// shop.
		speelbord.addKeyListener(this);
		// item: tekstbar toevoegen
		initTextbar();
		// Shop components and hover labels are created after the board and added with absolute
		// bounds; they all start hidden.
		initWinkel();
		initLabel();
		// item: alles toevoegen op het gegeven frame
			// 1. speelbord toevoegen
		add(speelbord, BorderLayout.CENTER);
			// 2. tekstbar toevoegen
		add(textbar, BorderLayout.SOUTH);
			// 3. sidebar add
		add(sidebar, BorderLayout.EAST);
			// 4. resize onmogelijk maken
		setResizable(false);
			// 5. ui hertekenen
		
		hertekenUI();
		
	}
	// item: methode zodat spel in ssuspended mode (inactief) komt (niks kan worden gedaan)
	public void suspendAction() {
		// Disables every turn action and the game-changing menu items; Afsluiten and the language
		// and help menus stay usable.
		suspended = true;
		sidebarEindigBeurt.setEnabled(false);
		sidebarGebruikLevensdrankje.setEnabled(false);
		sidebarGebruikMagiedrankje.setEnabled(false);
		sidebarGebruikWapen.setEnabled(false);
		sidebarGebruikSpreuk.setEnabled(false);
		menuSpelNieuw.setEnabled(false);
		menuSpelHerstart.setEnabled(false);
		menuSpelLaad.setEnabled(false);
		menuSpelBewaar.setEnabled(false);
		menuSpelVerwijder.setEnabled(false);
	}
	// item: spel opnieuw actief maken
	public void continueAction() {
		// Re-enables controls from the hero's current state: life potions only with at least one
		// in stock, spells only when the hero's magic maximum is above zero, magic potions only
		// with both. Example: 0 life potions and getMagie() 0 leave both potion buttons and the
		// spell button disabled while weapon and end turn are enabled.
		suspended = false;
		sidebarEindigBeurt.setEnabled(true);
		sidebarGebruikLevensdrankje.setEnabled(HeldExemplaar.getInstance()
				.getLevensdrankjes() > 0);
		boolean hasMagic = HeldExemplaar.getInstance().getMagie() > 0;
		sidebarGebruikMagiedrankje.setEnabled(hasMagic
				&& HeldExemplaar.getInstance().getMagiedrankjes() > 0);
		sidebarGebruikSpreuk.setEnabled(hasMagic);
		sidebarGebruikWapen.setEnabled(true);
		menuSpelNieuw.setEnabled(true);
		menuSpelHerstart.setEnabled(true);
		menuSpelLaad.setEnabled(true);
		menuSpelBewaar.setEnabled(true);
		menuSpelVerwijder.setEnabled(true);
	}
	// item: aanpassen van UI
	public void hertekenUI() {
		// The no-argument refresh always repacks the frame; handlers for frequent events call
		// hertekenUI(false) so pack runs only when the board size changes.
		hertekenUI(true);
	}
	
	// item: methode voor alle managers instellen, etc
	public void hertekenUI(boolean forceResize) {
		// Board size before forceRedraw, compared at the end to decide whether to pack; an unset
		// preferred size counts as 0x0.
		Dimension boardsize;
		if(!speelbord.isPreferredSizeSet()) {
			boardsize = new Dimension(0, 0);
		} else {
			boardsize = speelbord.getPreferredSize();
		}
		
		if(speelbord.isPreferredSizeSet() && !sidebar.isPreferredSizeSet()) {
		}
			
		// The board recomputes its preferred size here, and the sidebar and content pane are then
		// sized from it: sidebar 200 wide and as tall as the board, content as wide as board plus
		// sidebar. Example: a 400x360 board gives a 200x360 sidebar and a 600-pixel-wide content
		// pane.
		speelbord.forceRedraw(null);
		sidebar.setPreferredSize(new Dimension(200, speelbord.getPreferredSize().height));
		
		// The text area's preferred width is fixed only the first time this runs, to board width
		// plus sidebar width.
		if(!textbar.isPreferredSizeSet()) {
			textbar.setPreferredSize(new Dimension(speelbord.getPreferredSize().width+sidebar.getPreferredSize().width,0));
			textbar.setPreferredSize(textbar.getPreferredSize());
		}
		getContentPane().setPreferredSize(new Dimension(speelbord.getPreferredSize().width+sidebar.getPreferredSize().width, speelbord.getPreferredSize().height+textbar.getPreferredSize().height));

		
		// Pushes the current mouse cell and Ctrl state to the board before it repaints.
		setSelectedCells();
		speelbord.repaint();
		
		String titel = Taal.getInstance().getString("GEVECHTSSPEL");
		
		// Gui.isSpel() separates a running game from the start screen; the branches below set
		// controls, shop mode and hover labels from it.
		if (Gui.isSpel()) {
			titel = titel + " - " + Taal.getInstance().getString("NIVEAU")
					+ " " + Spel.getInstance().getSpelniveau();
			//menus aanpassen
			//suspend & continue action
			if(suspended) {
				suspendAction();
			} else {
				continueAction();
			}
			// winkel aanpassen en sidebar vullen --> indien je in shop bent buiten echte spelbord
			vulSidebar();
			// Shop mode is shown only when the game is in the shop and levelUp is false.
			// continueAction runs first to re-enable everything, and the lines after it switch off
			// restart, end turn, weapon and spell, so the potion buttons stay usable in the shop.
			if (Gevechtsspel.isWinkel() && !levelUp) {
				continueAction();
				titel = titel + " - " + Taal.getInstance().getString("WINKEL");
				wezenpos.setVisible(false);
				startWinkel();
				
				menuSpelHerstart.setEnabled(false);
				
				// speler mag dingen niet doen terwijl hij terug in shop is
				sidebarEindigBeurt.setEnabled(false);
				sidebarGebruikWapen.setEnabled(false);
				sidebarGebruikSpreuk.setEnabled(false);
			} else {
				// Outside the shop the shop components are hidden, the hover labels follow the
				// mouse cell, and focus returns to the board so arrow keys and hotkeys reach
				// keyPressed.
				stopWinkel();
				updateVijandLabel();
				speelbord.grabFocus();
			}
			
		} else {
		// als geen spel bezig is, menu's modden :)
		// item: hier alles op suspend zetten
			menuSpelHerstart.setEnabled(false);
			// Without a game there is nothing to save or restart; the sidebar is emptied and the
			// shop flag cleared, so shop mode cannot show without a game.
			menuSpelBewaar.setEnabled(false);
			wezenpos.setVisible(false);
			leegSidebar();
			Gevechtsspel.setWinkel(false);
			stopWinkel();
		}
		
		setTitle(titel);

		// All menu and sidebar captions are read from Taal on every refresh, so a language change
		// shows up on the next hertekenUI without rebuilding components.
		menuSpel.setText(Taal.getInstance().getString("MENU_SPEL"));
		menuSpelNieuw.setText(Taal.getInstance().getString("MENU_SPEL_NIEUW"));
		menuSpelLaad.setText(Taal.getInstance().getString("MENU_SPEL_LAAD"));
		menuSpelBewaar.setText(Taal.getInstance()
				.getString("MENU_SPEL_BEWAAR"));
		menuSpelVerwijder.setText(Taal.getInstance().getString(
				"MENU_SPEL_VERWIJDER"));
		menuSpelHerstart.setText(Taal.getInstance().getString(
				"MENU_SPEL_HERSTART"));
		menuSpelAfsluiten.setText(Taal.getInstance().getString(
				"MENU_SPEL_SLUITAF"));

		menuTaal.setText(Taal.getInstance().getString("MENU_TAAL"));
		menuTaalNederlands.setText(Taal.getInstance().getString(
				"MENU_TAAL_NEDERLANDS"));
		menuTaalEngels
				.setText(Taal.getInstance().getString("MENU_TAAL_ENGELS"));
		menuTaalFrans.setText(Taal.getInstance().getString("MENU_TAAL_FRANS"));

		menuHelp.setText(Taal.getInstance().getString("MENU_HELP"));
		menuHelpBeurten.setText(Taal.getInstance().getString(
				"MENU_HELP_BEURTEN"));
		menuHelpAanvallen.setText(Taal.getInstance().getString(
				"MENU_HELP_AANVALLEN"));
		menuHelpLevel
				.setText(Taal.getInstance().getString("MENU_HELP_LEVEL"));
		menuHelpWinkel.setText(Taal.getInstance()
				.getString("MENU_HELP_WINKEL"));
		menuHelpBewaren.setText(Taal.getInstance().getString(
				"MENU_HELP_BEWAREN"));

		sidebarNaam.setText(Taal.getInstance().getString("NAAM") + ":");
		sidebarLevel.setText(Taal.getInstance().getString("NIVEAU") + ":");
		sidebarErvaring.setText(Taal.getInstance()
				.getString("ERVARINGSPUNTEN")
				+ ":");
		sidebarGoud.setText(Taal.getInstance().getString("GOUD") + ":");
		sidebarLevenspunten.setText(Taal.getInstance().getString(
				"LEVENSPUNTEN")
				+ ":");
		sidebarMagiepunten.setText(Taal.getInstance().getString(
				"MAGIEPUNTEN")
				+ ":");
		sidebarBepantsering.setText(Taal.getInstance().getString(
				"BEPANTSERING")
				+ ":");
		sidebarKracht.setText(Taal.getInstance().getString("KRACHT") + ":");
		sidebarNauwkeurigheid.setText(Taal.getInstance().getString(
				"NAUWKEURIGHEID")
				+ ":");
		// This caption uses the ONTWIJKKANS text while vulSidebar fills its value with 100 minus
		// raakkans.
		sidebarRaakkans.setText(Taal.getInstance().getString("ONTWIJKKANS")
				+ ":");
		sidebarEindigBeurt.setText(Taal.getInstance().getCommand(
				"EINDIG_BEURT"));
		sidebarActiepunten.setText(Taal.getInstance().getString(
				"ACTIEPUNTEN")
				+ ":");
		sidebarGebruikWapen.setText(Taal.getInstance().getCommand(
				"GEBRUIK_WAPEN"));
		sidebarGebruikSpreuk.setText(Taal.getInstance().getCommand(
				"GEBRUIK_SPREUK"));
		
		Dimension newboardsize = speelbord.getPreferredSize();
		
		// pack() runs only when forced or when the board's preferred size changed, for example
		// from 400x360 to 480x360 after a larger level loads; the sidebar height is reset to the
		// new board height first.
		if(forceResize || boardsize.width != newboardsize.width || boardsize.height != newboardsize.height) {
			sidebar.setPreferredSize(new Dimension(200, speelbord.getPreferredSize().height));
			pack();
		}

		// 6. repaint
		repaint();
	}

	// ------------------------------
	// UPDATES TO FRAME
	// -------------------------------

	/**
	 * begin de winkel modus
	 */
	private void startWinkel() {
		// The first call after the shop components were hidden rebuilds the combo box lists and
		// shows every shop component; every call then refreshes captions and values, so a language
		// change or a purchase shows on the next refresh.
		Taal taal = Taal.getInstance();
		// update winkelknoppen
		if (!winkelWelkom.isVisible()) {
			// winkelWelkom is made visible before updateLijstenInfo runs, so a redraw triggered
			// while the combo boxes are refilled finds the shop already open and does not rebuild
			// the lists a second time.
			winkelWelkom.setVisible(true);
			// inhoud wapenlijsten updaten
			updateLijstenInfo();

			winkelWapen.setVisible(true);
			winkelWapenKeuze.setVisible(true);
			winkelWapenHand.setVisible(true);
			winkelWapenHandKeuze.setVisible(true);
			winkelWapenBasisprijs.setVisible(true);
			winkelWapenToonBasisprijs.setVisible(true);
			winkelWapenVolPrijs.setVisible(true);
			winkelWapenToonVolPrijs.setVisible(true);
			winkelWapenSchade.setVisible(true);
			winkelWapenToonSchade.setVisible(true);
			winkelWapenLevel.setVisible(true);
			winkelWapenToonLevel.setVisible(true);
			winkelWapenSnelheid.setVisible(true);
			winkelWapenToonSnelheid.setVisible(true);
			winkelWapenVerbruik.setVisible(true);
			winkelWapenToonVerbruik.setVisible(true);
			winkelWapenKoop.setVisible(true);

			winkelSpreuk.setVisible(true);
			winkelSpreukKeuze.setVisible(true);
			winkelSpreukPrijs.setVisible(true);
			winkelSpreukToonPrijs.setVisible(true);
			winkelSpreukBereik.setVisible(true);
			winkelSpreukToonBereik.setVisible(true);
			winkelSpreukSchade.setVisible(true);
			winkelSpreukToonSchade.setVisible(true);
			winkelSpreukLevel.setVisible(true);
			winkelSpreukToonLevel.setVisible(true);
			winkelSpreukVerbruikMP.setVisible(true);
			winkelSpreukToonVerbruikMP.setVisible(true);
			winkelSpreukVerbruikAP.setVisible(true);
			winkelSpreukToonVerbruikAP.setVisible(true);
			winkelSpreukKoop.setVisible(true);

			winkelLevensDr.setVisible(true);
			winkelToonLevensDr.setVisible(true);
			winkelLevensDrPrijs.setVisible(true);
			winkelToonLevensDrPrijs.setVisible(true);
			winkelLevensDrKoop.setVisible(true);

			winkelMagieDr.setVisible(true);
			winkelToonMagieDr.setVisible(true);
			winkelMagieDrPrijs.setVisible(true);
			winkelToonMagieDrPrijs.setVisible(true);
			winkelMagieDrKoop.setVisible(true);

			winkelPantser.setVisible(true);
			winkelToonPantser.setVisible(true);
			winkelPantserPrijs.setVisible(true);
			winkelToonPantserPrijs.setVisible(true);
			winkelPantserKoop.setVisible(true);
			winkelVerlaat.setVisible(true);
		}
		winkelWelkom.setText(taal.getMessage("IN_WINKEL"));
		winkelWapen.setText(taal.getString("WINKEL_WAPEN_KIES") + ":");
		winkelWapenHand.setText(taal.getString("WINKEL_WAPEN_HAND"));
		winkelWapenBasisprijs.setText(taal.getString("WINKEL_PRIJS"));
		winkelWapenSchade.setText(taal.getString("SCHADE"));
		winkelWapenLevel.setText(taal.getString("WINKEL_WAPEN_LEVEL"));
		winkelWapenSnelheid.setText(taal.getString("SNELHEID"));
		winkelWapenVerbruik.setText(taal.getString("WINKEL_VERBRUIK"));
		winkelWapenKoop.setText(taal.getString("WINKEL_WAPEN_KOOP"));
		winkelSpreuk.setText(taal.getString("WINKEL_SPREUK_KIES") + ":");
		winkelSpreukPrijs.setText(taal.getString("WINKEL_PRIJS"));
		winkelSpreukBereik.setText(taal.getString("BEREIK"));
		winkelSpreukSchade.setText(taal.getString("SCHADE"));
		winkelSpreukLevel.setText(taal.getString("WINKEL_SPREUK_LEVEL"));
		winkelSpreukVerbruikMP.setText(taal.getString("WINKEL_VERBRUIK") + " (" + 
				Taal.getInstance().getString("MAGPUN") + ")");
		winkelSpreukVerbruikAP.setText(taal.getString("WINKEL_VERBRUIK") + " (" + 
				Taal.getInstance().getString("ACTPUN") + ")");
		winkelSpreukKoop.setText(taal.getString("WINKEL_SPREUK_KOOP"));
		winkelLevensDr.setText(taal.getString("LEVENSDRANKJES") + ":");
		winkelLevensDrPrijs.setText(taal.getString("WINKEL_PRIJS") + ":");
		winkelLevensDrKoop.setText(taal.getString("WINKEL_LEVENSDRANKJE_KOOP"));
		winkelMagieDr.setText(taal.getString("MAGIEDRANKJES") + ":");
		winkelMagieDrPrijs.setText(taal.getString("WINKEL_PRIJS") + ":");
		winkelMagieDrKoop.setText(taal.getString("WINKEL_MAGIEDRANKJE_KOOP"));
		winkelPantser.setText(taal.getString("BEPANTSERING") + ":");
		winkelPantserPrijs.setText(taal.getString("WINKEL_PRIJS") + ":");
		winkelPantserKoop.setText(taal.getString("WINKEL_PANTSER_KOOP"));
		winkelVerlaat.setText(taal.getCommand("VERLAAT_WINKEL"));

		// update relevante waarden
		updateWapenInfo();
		// The detail labels are filled from the current combo box selections, so they run after
		// the lists are built.
		updateSpreukInfo();
		// Potion and armour prices come from Winkel, stock and armour from the hero; armour shows
		// as current/maximum, for example 3/10.
		winkelToonLevensDrPrijs.setText(Winkel.getInstance()
				.getPrijsLevensdrankje()
				+ "");
		winkelToonMagieDrPrijs.setText(Winkel.getInstance()
				.getPrijsMagiedrankje()
				+ "");
		winkelToonLevensDr.setText(HeldExemplaar.getInstance()
				.getLevensdrankjes()
				+ "");
		winkelToonMagieDr.setText(HeldExemplaar.getInstance()
				.getMagiedrankjes()
				+ "");
		winkelToonPantserPrijs.setText(Winkel.getInstance()
				.getPrijsBepantsering()
				+ "");
		winkelToonPantser.setText(HeldExemplaar.getInstance()
				.getBepantsering()
				+ "/"
				+ HeldExemplaar.getInstance().getMaxBepantsering());
		
		// geen magie? Textbox grijs => niet aklikkable zijn
		if (HeldExemplaar.getInstance().getMagie() == 0) {
			winkelSpreukKeuze.setEnabled(false);
			winkelSpreukKoop.setEnabled(false);
			winkelMagieDrKoop.setEnabled(false);
		} else {
			winkelSpreukKeuze.setEnabled(true);
			winkelSpreukKoop.setEnabled(true);
			winkelMagieDrKoop.setEnabled(true);
		}

	}
	// item: level-up dialoog tonen indien de held nog levelpunten heeft
	public void checkLevelPunten() {
		// Opens LevelUpDialoog only when the hero has level points left and levelUp is false.
		if (HeldExemplaar.getInstance().getLevelpunten() > 0 && !levelUp) {
			new LevelUpDialoog(this);
		}
	}

	/**
	 * inhoud van de comboboxen updaten
	 */
	private void updateLijstenInfo() {
		// wapens in de combobox updaten
		List<Handwapen> wapens = new ArrayList<>();
		// Combo box order must match list order: updateWapenInfo and the buy actions look the
		// selected index up again in getKoopbareWapens() and getLijstSpreuken().
		wapens = Winkel.getInstance().getKoopbareWapens();
		
		// behoud de geselecteerde hand
		int handIndex;
		// The hand choice survives a refresh only while the combo box is visible; on entering the
		// shop, or with no selection (-1), the first hand (index 0) is used.
		if (winkelWapenHandKeuze.isVisible()) {
			handIndex = winkelWapenHandKeuze.getSelectedIndex();
		} else {
			handIndex = 0;
		}
		if (handIndex == -1) {
			handIndex = 0;
		}

		// Two fixed entries: index 0 is the first weapon slot and index 1 the second, matching
		// getWapen1/getWapen2 and KOOP_WAPEN1/KOOP_WAPEN2.
		winkelWapenHandKeuze.removeAllItems();
		winkelWapenHandKeuze.addItem(Taal.getInstance()
				.getString("WINKEL_WAPEN_HAND1"));
		winkelWapenHandKeuze.addItem(Taal.getInstance()
				.getString("WINKEL_WAPEN_HAND2"));
		winkelWapenHandKeuze.setSelectedIndex(handIndex);

		// het wapen in de gekozen hand wordt standaard geselecteerd
		int index = -1;
		winkelWapenKeuze.removeAllItems();
		// Looks for the weapon the hero holds in the chosen hand among the buyable weapons and
		// preselects it; if it is not found, the first entry is preselected. Example: second hand
		// chosen and getWapen2() at position 3 gives index 3.
		for (int i = 0; i < wapens.size(); i++) {
			Handwapen wapen = wapens.get(i);
			String taalnaam = wapen.getTaalNaam();

			winkelWapenKeuze.addItem(taalnaam);
			
			// als het wapen in de gekozen hand zit, onthoud de positie
			if ((handIndex == 0 && wapen.equals(HeldExemplaar
					.getInstance().getWapen1()))
					|| (handIndex == 1 && wapen.equals(HeldExemplaar
							.getInstance().getWapen2()))) {
				index = i;
			}
		}
		// selecteer passend wapen (indien gevonden)
		if (index == -1) {
			index = 0;
		}
		winkelWapenKeuze.setSelectedIndex(index);
		
		
		
		// spreuken updaten
		List<Spreuk> spreuken = new ArrayList<>();
		// The spell list comes straight from DbData rather than Winkel; the previous spell index
		// is kept while the combo box is visible and reset to 0 otherwise.
		spreuken = DbData.getInstance()
				.getLijstSpreuken();

		if (winkelSpreukKeuze.isVisible()) {
			index = winkelSpreukKeuze.getSelectedIndex();
		} else {
			index = 0;
		}
		if (index == -1) {
			index = 0;
		}

		winkelSpreukKeuze.removeAllItems();
		for (Spreuk spreuk : spreuken) {
			winkelSpreukKeuze.addItem(spreuk.getTaalNaam());
		}
		winkelSpreukKeuze.setSelectedIndex(index);
	}

	private void updateSpreukInfo() {
		// Fills the spell details from the DbData entry at the selected index; with no selection
		// (-1) the labels keep their old text. Damage shows as min-max from getSchade()[0] and
		// [1], for example 4-9.
		int index = winkelSpreukKeuze.getSelectedIndex();
		if (index != -1) {
			Spreuk koopspreuk = DbData
					.getInstance().getLijstSpreuken().get(index);
			winkelSpreukToonPrijs.setText(koopspreuk.getPrijs() + "");
			winkelSpreukToonBereik.setText(koopspreuk.getBereik() + "");
			winkelSpreukToonSchade.setText(koopspreuk.getSchade()[0]
					+ "-"
					+ koopspreuk.getSchade()[1]);
			winkelSpreukToonLevel.setText(koopspreuk.getLevel() + "");
			winkelSpreukToonVerbruikMP
					.setText(koopspreuk.getMagiepunten() + Taal.getInstance().getString("MAGPUN"));
			winkelSpreukToonVerbruikAP
					.setText(koopspreuk.getActiepunten() + Taal.getInstance().getString("ACTPUN"));
		}
	}

	/**
	 * update de wapen informatie bij een nieuwe selectie
	 */
	private void updateWapenInfo() {
		Taal taal = Taal.getInstance();
		// Reads the selected buyable weapon and the weapon in the chosen hand and shows the net
		// price as buy price minus the held weapon's price. Example: 120 for the new weapon and 50
		// for the held one shows 70; a held weapon priced above the new one gives a negative
		// number.
		int index = winkelWapenKeuze.getSelectedIndex();
		if (index != -1) {
			Handwapen koopwapen = Winkel
					.getInstance().getKoopbareWapens().get(index);
			Handwapen handwapen;
			String hand;
			if (winkelWapenHandKeuze.getSelectedIndex() == 0) {
				handwapen = HeldExemplaar.getInstance().getWapen1();
				hand = Taal.getInstance()
						.getString("WINKEL_WAPEN_HAND1");
			} else {
				handwapen = HeldExemplaar.getInstance().getWapen2();
				hand = Taal.getInstance()
						.getString("WINKEL_WAPEN_HAND2");
			}

			// The caption names the held weapon and the hand by substituting both into the
			// WINKEL_WAPEN_PRIJS text with replaceParameters.
			winkelWapenVolPrijs.setText(Taal.getInstance().replaceParameters(
					taal.getString("WINKEL_WAPEN_PRIJS"), new String[] {
							handwapen.getTaalNaam(), hand }));
			winkelWapenToonBasisprijs.setText(koopwapen.getPrijs() + "");
			winkelWapenToonVolPrijs.setText(koopwapen.getPrijs()
					- handwapen.getPrijs() + "");
			winkelWapenToonSchade.setText(koopwapen.getSchade()[0]
					+ "-"
					+ koopwapen.getSchade()[1]);
			winkelWapenToonLevel.setText(koopwapen.getLevel() + "");
			winkelWapenToonSnelheid
					.setText(koopwapen.getTaalSnelheid());
			winkelWapenToonVerbruik.setText(koopwapen
					.getBenodigdeActiepunten()
					+ Taal.getInstance().getString("ACTPUN"));
		}
	}

	/**
	 * Stop de winkel modus
	 */
	private void stopWinkel() {
		// enkel iets doen indien de winkelmodus al opstond
		if (winkelWelkom.isVisible()) {
			// winkelWelkom's visibility serves as the marker for shop mode: startWinkel shows the
			// components only when it is hidden, and this hides them only when it is shown.
			winkelWelkom.setVisible(false);

			winkelWapen.setVisible(false);
			winkelWapenKeuze.setVisible(false);
			winkelWapenHand.setVisible(false);
			winkelWapenHandKeuze.setVisible(false);
			winkelWapenBasisprijs.setVisible(false);
			winkelWapenToonBasisprijs.setVisible(false);
			winkelWapenVolPrijs.setVisible(false);
			winkelWapenToonVolPrijs.setVisible(false);
			winkelWapenSchade.setVisible(false);
			winkelWapenToonSchade.setVisible(false);
			winkelWapenLevel.setVisible(false);
			winkelWapenToonLevel.setVisible(false);
			winkelWapenSnelheid.setVisible(false);
			winkelWapenToonSnelheid.setVisible(false);
			winkelWapenVerbruik.setVisible(false);
			winkelWapenToonVerbruik.setVisible(false);
			winkelWapenKoop.setVisible(false);

			winkelSpreuk.setVisible(false);
			winkelSpreukKeuze.setVisible(false);
			winkelSpreukPrijs.setVisible(false);
			winkelSpreukToonPrijs.setVisible(false);
			winkelSpreukBereik.setVisible(false);
			winkelSpreukToonBereik.setVisible(false);
			winkelSpreukSchade.setVisible(false);
			winkelSpreukToonSchade.setVisible(false);
			winkelSpreukLevel.setVisible(false);
			winkelSpreukToonLevel.setVisible(false);
			winkelSpreukVerbruikMP.setVisible(false);
			winkelSpreukToonVerbruikMP.setVisible(false);
			winkelSpreukVerbruikAP.setVisible(false);
			winkelSpreukToonVerbruikAP.setVisible(false);
			winkelSpreukKoop.setVisible(false);

			winkelLevensDr.setVisible(false);
			winkelToonLevensDr.setVisible(false);
			winkelLevensDrPrijs.setVisible(false);
			winkelToonLevensDrPrijs.setVisible(false);
			winkelLevensDrKoop.setVisible(false);

			winkelMagieDr.setVisible(false);
			winkelToonMagieDr.setVisible(false);
			winkelMagieDrPrijs.setVisible(false);
			winkelToonMagieDrPrijs.setVisible(false);
			winkelMagieDrKoop.setVisible(false);

			winkelPantser.setVisible(false);
			winkelToonPantser.setVisible(false);
			winkelPantserPrijs.setVisible(false);
			winkelToonPantserPrijs.setVisible(false);
			winkelPantserKoop.setVisible(false);

			winkelVerlaat.setVisible(false);
		}

	}

	// ------------------------------
	// UPDATES TO SIPEBAR
	// -------------------------------

	/**
	 * update zijbalk met huidige waarden
	 */
	public void vulSidebar() {
		// Copies hero values into the sidebar; pairs show current/maximum, for example life 12/20,
		// and the dodge value is 100 minus raakkans, so raakkans 35 shows 65%.
		HeldExemplaar held = HeldExemplaar.getInstance();
		sidebarToonNaam.setText(held.getTaalNaam());
		sidebarToonLevel.setText(held.getHeldniveau() + "");
		sidebarToonErvaring.setText(held.getErvaringspunten() + "");
		sidebarToonGoud.setText(held.getGoud() + "");
		sidebarToonLevenspunten.setText(held.getLevenspunten() + "/"
				+ held.getMaxLeven());
		sidebarToonMagiepunten.setText(held.getMagiepunten() + "/"
				+ held.getMagie());
		sidebarToonBepantsering.setText(held.getBepantsering() + "/"
				+ held.getMaxBepantsering());
		sidebarToonKracht.setText(held.getKracht() + "");
		sidebarToonNauwkeurigheid.setText(held.getNauwkeurigheid() + "%");
		sidebarToonRaakkans.setText((100 - held.getRaakkans()) + "%");
		sidebarToonActiepunten.setText(held.getActiepunten() + "");
		// End turn is re-enabled only when not suspended, so a refresh during a running turn end
		// leaves it off.
		if(!suspended) {
			sidebarEindigBeurt.setEnabled(true);}
		// The potion buttons carry the stock count in brackets; their enabled state is set by
		// continueAction and suspendAction, not here.
		sidebarGebruikLevensdrankje.setText(Taal.getInstance().getCommand("GEBRUIK_LEVENSDRANKJE") +
			" (" + held.getLevensdrankjes() + ")");
		sidebarGebruikMagiedrankje.setText(Taal.getInstance().getCommand("GEBRUIK_MAGIEDRANKJE") +
			" (" +held.getMagiedrankjes() + ")");

	}

	/**
	 * zijbalk terug leeg maken
	 */
	public void leegSidebar() {
		// Blanks every value and disables every action button for the no-game state; the potion
		// buttons keep their caption with a count of 0.
		sidebarToonNaam.setText("");
		sidebarToonLevel.setText("");
		sidebarToonErvaring.setText("");
		sidebarToonGoud.setText("");
		sidebarToonLevenspunten.setText("");
		sidebarToonMagiepunten.setText("");
		sidebarToonBepantsering.setText("");
		sidebarToonKracht.setText("");
		sidebarToonNauwkeurigheid.setText("");
		sidebarToonRaakkans.setText("");
		sidebarToonActiepunten.setText("");
		sidebarEindigBeurt.setEnabled(false);
		sidebarGebruikLevensdrankje.setText(Taal.getInstance().getCommand("GEBRUIK_LEVENSDRANKJE") +
			" (0)");
		sidebarGebruikLevensdrankje.setEnabled(false);
		sidebarGebruikMagiedrankje.setText(Taal.getInstance().getCommand("GEBRUIK_MAGIEDRANKJE") +
			" (0)");
		sidebarGebruikMagiedrankje.setEnabled(false);
		sidebarGebruikWapen.setEnabled(false);
		sidebarGebruikSpreuk.setEnabled(false);

	}

	// ------------------------------
	// TEXTBAR
	// -------------------------------
	public void checktekst() {
		if (textbar.getLineCount() > 5) {
			String text = textbar.getText();
			try {
				text = text.substring(textbar.getLineStartOffset(1),
						textbar.getLineEndOffset(5));
			} catch (BadLocationException e) {
			}

			textbar.setText(text);
		}
	}

	/**
	 * UI aanpassen volgens de gegeven message
	 * 
	 * @param message
	 *            Message te tonen bericht
	 */
	public void toonMessage(Message message) {
		// Only messages with a translation in the message map are shown; LEEG and BEWOGEN are
		// skipped entirely, including the follow-up actions below.
		if (Taal.getInstance().getMessageMap().containsKey(message)
				&& message != Message.LEEG
				&& message != Message.BEWOGEN) {
			// controlleer of er een message bezig is
			if (textbar.getText().length() != 0) {
				// controlleer de tekst als er meerdere message's zijn
				checktekst();
				// voeg een nieuwe regel toe aan de textbox
				textbar.append("\n");
			}
			textbar.append(Taal.getInstance().messagesToString(message));

			// Game over is flagged before the redraw, so hertekenUI takes the no-game branch,
			// emptying the sidebar and hiding the shop, before the dialog appears.
			if(message == Message.SPEL_UITGESPEELD) {
				Gui.setSpel(false);
			}
			if(message == Message.SPEL_UITGESPEELD || message == Message.GEEN_LEVELS) {
				hertekenUI();
				JOptionPane.showMessageDialog(this,
						Taal.getInstance().messagesToString(message), null,
						JOptionPane.INFORMATION_MESSAGE);
			}
			// On death the dialog combines the death text with the level-restart text;
			// hertekenUI(false) updates the window first without forcing a pack.
			if(message == Message.DOOD) {
				hertekenUI(false);
				JOptionPane.showMessageDialog(this,
						Taal.getInstance().messagesToString(message) + " " +
						Taal.getInstance().messagesToString(Message.LEVEL_HERSTART),
						Taal.getInstance().messagesToString(message), JOptionPane.INFORMATION_MESSAGE);
			}
			
			// A finished level freezes input with suspendAction; a finished game instead
			// re-enables the controls afterwards.
			if (message == Message.LEVEL_KLAAR) {				
				suspendAction();
			}
			
			if (message == Message.SPEL_UITGESPEELD) {
				continueAction();
			}
			
			// Messages that put a new map in place reset the board's map and redraw without
			// forcing pack; pack still runs if the new map changes the board size.
			if (message == Message.LEVEL_HERSTART
					|| message == Message.SPEL_GELADEN
					|| message == Message.NIEUW_SPEL_GEMAAKT
					|| message == Message.VOLGENDE_LEVEL_GESTART) {

				resetMap();
				hertekenUI(false);
			}
			
			// A new level or a new game starts with a roll of action points, and that result is
			// passed to controleer.
			if (message == Message.VOLGENDE_LEVEL_GESTART
					|| message == Message.NIEUW_SPEL_GEMAAKT) {
				
				message = Gevechtsspel.voerUit(Command.ROL_ACTIEPUNTEN);
				Gevechtsspel.controleer(message);
			}
		}
	}
	/*
	 * Alles wat met keyevents te maken heeft o.a. het werken met de
	 * pijltjestoetsen en de aanvalstoetsen
	 */
	/**
	 * opvangen keyevents volgens het toegewezen command en uitvoeren command
	 * daarna controle van de gegenereerde message
	 * 
	 */
	public void keyPressed(KeyEvent e) {
		
		// Keys act only during a game and outside the shop; F11 and F12 call writeMapImage with
		// false or true even while suspended, because the suspended check comes after them.
		if (Gui.isSpel() && !Gevechtsspel.isWinkel()) {
		
			boolean beurtBeeindigd;
			
			// The spell and weapon hotkeys are the first letter of the translated SPREUK and WAPEN
			// words, in lower and upper case, so they follow the chosen language.
			char spreuk = Taal.getInstance().getString("SPREUK")
					.toLowerCase().toCharArray()[0];
			char spreukUp = Taal.getInstance().getString("SPREUK")
					.toUpperCase().toCharArray()[0];
			char wapen = Taal.getInstance().getString("WAPEN")
					.toLowerCase().toCharArray()[0];
			char wapenUp = Taal.getInstance().getString("WAPEN")
					.toUpperCase().toCharArray()[0];
			// The end-turn key is the space character.
			char beurt = ' ';
			
			switch (e.getKeyCode()) {

			case KeyEvent.VK_F11:
				speelbord.writeMapImage(false);
				break;
				
			case KeyEvent.VK_F12:
				speelbord.writeMapImage(true);
				break;
				
			default:
				break;
			}
		
			if (suspended) {
				return;
			} else {
				Message message = Message.LEEG;
				beurtBeeindigd = false;
	
				switch (e.getKeyCode()) {
				// Pressing Ctrl only redraws so the path preview appears; it returns early, so no
				// move, attack or turn-end check follows.
				case KeyEvent.VK_CONTROL:
					// controlkey toggled pathfinding en drawing
					ctrlDown = true;
					hertekenUI(false);
					return;
				// Shift changes the path type, so it redraws only while Ctrl already shows a path;
				// otherwise handling continues below.
				case KeyEvent.VK_SHIFT:
					shiftDown = true;
					if (ctrlDown) { // allleen indien de user control ingedrukt heeft
						hertekenUI(false);
						return;
					}
					break;
					// item: pijltjes nemen in keyevent
				case KeyEvent.VK_LEFT:
					message = Gevechtsspel.voerUit(Command.BEWEEG_WEST);
					break;
				case KeyEvent.VK_UP:
					message = Gevechtsspel.voerUit(Command.BEWEEG_NOORD);
					break;
				case KeyEvent.VK_RIGHT:
					message = Gevechtsspel.voerUit(Command.BEWEEG_OOST);
					break;
				case KeyEvent.VK_DOWN:
					message = Gevechtsspel.voerUit(Command.BEWEEG_ZUID);
					break;
				}
				if (e.getKeyChar() == spreuk
						|| e.getKeyChar() == spreukUp) {
					// With no active fight, probeerAanTeVallen looks for an enemy within the
					// hero's longest spell range and starts a fight with it; it returns true when
					// there is still no fight, which shows the error dialog. If a fight already
					// exists, or one just started, the spell dialog opens.
					if (Spel.getInstance().getGevecht() == null
							&& probeerAanTeVallen(HeldExemplaar.getInstance()
									.getVersteSpreukBereik())) {

						JOptionPane
								.showMessageDialog(
										this,
										Taal.getInstance().messagesToString(
												Message.GEEN_GEVECHT)
												+ "\n\n"
												+ Taal.getInstance().getString(
														"HELP_AANVALLEN2"),
										Taal.getInstance().messagesToString(
												Message.FOUT),
										JOptionPane.ERROR_MESSAGE);

					} else {
						new GebruikSpreukDialoog(this);
						// After the dialog, if autoRolTest holds the turn ends; beurtBeeindigd
						// stops the check at the end of the method from ending the same turn
						// twice.
						if (autoRolTest()) {
							beurtBeeindigd = true;
							eindigBeurt();
						}
					}
	
				} else if (e.getKeyChar() == wapen // indien een ander char,
													// wapendialog
						|| e.getKeyChar() == wapenUp) {
					// Weapon attacks search only range 1 for an enemy to start a fight with.
					if (Spel.getInstance().getGevecht() == null
							&& probeerAanTeVallen(1)) {
						JOptionPane
								.showMessageDialog(
										this,
										Taal.getInstance().messagesToString(
												Message.GEEN_GEVECHT)
												+ "\n\n"
												+ Taal.getInstance().getString(
														"HELP_AANVALLEN2"),
										Taal.getInstance().messagesToString(
												Message.FOUT),
										JOptionPane.ERROR_MESSAGE);
					} else {
						new GebruikWapenDialoog(this);
						if (autoRolTest()) {
							beurtBeeindigd = true;
							eindigBeurt();
						}
					}
				}
				// The move's result is handled first, then space or a spent last point ends the turn.
				if (message != Message.LEEG) {
					Gevechtsspel.controleer(message);
				}
				// space beeindigd beurt
				if (e.getKeyChar() == beurt
						|| (!beurtBeeindigd && autoRolTest())) {
					// This check also runs after moves, so a move that spends the last action
					// point ends the turn automatically.
					eindigBeurt();
				}
			}
		}
	}
	public void keyTyped(KeyEvent e) { // niet gebruikt, vereist door KeyListener
	}
	/**
	 * Releasing Ctrl hides the path preview; releasing Shift redraws only while Ctrl is still
	 * held. While suspended a release is ignored, and ctrlDown keeps its value until a mouse move
	 * or exit reads the modifier mask again.
	 */
	public void keyReleased(KeyEvent e) {	
		if(Gui.isSpel() && !suspended && !Gevechtsspel.isWinkel()) {
			switch (e.getKeyCode()) {	
			case KeyEvent.VK_CONTROL:
				ctrlDown = false;
				hertekenUI(false);
			break;
			case KeyEvent.VK_SHIFT:
				shiftDown = false;
				if (ctrlDown) // allleen indien de user control ingedrukt heeft
					hertekenUI(false);
			break;
			}
		}
	}
	
	/**
	 * An automatic turn end applies only when action points are 0, no level points wait to be
	 * spent, the hero is outside the shop and Spel reports the hero cannot be attacked. Example: 0
	 * action points but 1 level point returns false, so the turn waits.
	 */
	private boolean autoRolTest() {
		HeldExemplaar held = HeldExemplaar.getInstance();
		return held.getActiepunten() == 0 && held.getLevelpunten() == 0
				&& !Gevechtsspel.isWinkel()
				&& !Spel.getInstance().heldKanAangevallenWorden();
	}

	/**
	 * beeindig de beurt in een aparte thread en rol nieuwe actiepunten
	 */
	private void eindigBeurt() {
		// Controls are disabled on the event thread before the worker starts, so the end-turn
		// button, hotkeys and board clicks cannot trigger another action while EINDIG_BEURT and
		// ROL_ACTIEPUNTEN run.
		suspendAction();
		new Thread(new Runnable() {
			public void run() {
				// The game state is checked again inside the worker; the game commands run off the
				// event thread, and only the final redraw is handed back with Gui.opEventThread.
				if(Gui.isSpel() && !Gevechtsspel.isWinkel()) {
					// roep command eindigbeurt op van gevechtsspel
					Message message = Gevechtsspel
							.voerUit(Command.EINDIG_BEURT);

					// controleer de message
					Gevechtsspel.controleer(message);

					message = Gevechtsspel.voerUit(Command.ROL_ACTIEPUNTEN);
					Gevechtsspel.controleer(message);	
				}
				Gui.opEventThread(() -> hertekenUI(false));
			}
		}).start();

	}

	/**
	 * gebruikt om aan te vallen
	 * 
	 * @param reikwijdte
	 *            afstand
	 * @return false wanneer het lukt zo ja true
	 */
	private boolean probeerAanTeVallen(int reikwijdte) {
		// Looks for an enemy within reikwijdte of the hero; if one is found, its map id is set as
		// the START_GEVECHT parameter and the command is run and checked. Returns true when
		// afterwards no fight is active, whether no enemy was found or the fight did not start.
		WezenExemplaar vijand = Spel.getInstance().getVijandRondHeld(
				HeldExemplaar.getInstance(), reikwijdte);

		if (vijand != null) { // vijand gevonden: start het gevecht
			// setParam writes onto the Command.START_GEVECHT object itself, so the parameter is
			// set right before each use.
			Command startgevecht = Command.START_GEVECHT;
			startgevecht.setParam(vijand.getMapId());
			Message message = Gevechtsspel.voerUit(startgevecht);
			Gevechtsspel.controleer(message);
		}
		return Spel.getInstance().getGevecht() == null;
	}

	// ------------------------------
	// MOUSE RELATED
	// -------------------------------
	/*
	 * muisklik op het speelbord
	 */
	public void mousePressed(MouseEvent evt) {
		// held aanvallen met musklik op vijand
		if (evt.getSource() == speelbord && Gui.isSpel() && !suspended && !Gevechtsspel.isWinkel()) {
			
			// vijand op klikpositie
			WezenExemplaar vijand = Spel.getInstance().getLevel().getVijandOpMap(evt.getX()/40, evt.getY()/40);
			
			// Click coordinates were divided by 40 to get the map cell, for example pixel (130,
			// 85) is cell (3, 2). A left click on an enemy the hero can attack starts a fight, one
			// out of reach reports MONSTERS_TE_VER, and any click on an enemy redraws.
			if (vijand != null) {
				// indien er een vijand is, kan deze aangevallen worden
				if (evt.getButton() == MouseEvent.BUTTON1) {
					// kan de held deze vijand aanvallen?
					if (HeldExemplaar.getInstance().kanAanvallen(vijand)) {
						Command startgevecht = Command.START_GEVECHT;
						startgevecht.setParam(vijand.getMapId());
						
						Message message = Gevechtsspel.voerUit(startgevecht);
						Gevechtsspel.controleer(message);
					} else {
						Gevechtsspel.controleer(Message.MONSTERS_TE_VER);
					}
					
				}
				hertekenUI(false);
			}
		}
	}

	/**
	 * Registered on sidebarGoud in initSidebar and on the board; only a double click on the gold
	 * caption has an effect.
	 */
	public void mouseClicked(MouseEvent evt) {
		// dubbelklik op goud wisselt de namen
		if (evt.getSource() == sidebarGoud && evt.getClickCount() == 2) {
			Gevechtsspel.switchWeirdNames();
		}
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {}

	/**
	 * Work is done only when the mouse enters a new 40-pixel cell: pixels (85, 40) and (119, 79)
	 * both map to cell (2, 1), so moving between them does nothing.
	 */
	@Override
	public void mouseMoved(MouseEvent evt) {
		// enkel reageren op muis boven speelbord gevechtsspel, dit dient voor pathfinding en drawing
		if (evt.getSource() == speelbord && Gui.isSpel() && !suspended && !Gevechtsspel.isWinkel()) {
			
			
			int posX = evt.getX() / 40;
			int posY = evt.getY() / 40;
			
			// enkel alles doen wanneer een nieuw target wordt geselecteerd op de map
			if(posX != mouseX || posY != mouseY) {
				// enkel een selectedcell als deze zich op de map bevindt
				boolean[][] map = Spel.getInstance().getLevel().getMap();
				// Cells outside the map reset the mouse cell to -1, which clears the target and
				// the hover labels on the redraw.
				if(posX <= map[0].length && posY <= map.length && posX >= 0 && posX >= 0) {	
					// positie muis
					mouseX = posX;
					mouseY = posY;
					
				} else {
					mouseX = -1;
					mouseY = -1;
				}
				
				// check pressed control
				int mask = evt.getModifiersEx();
		        // Ctrl state is taken from the event's extended modifiers: OR-ing in
		        // CTRL_DOWN_MASK leaves the mask unchanged exactly when that bit is already set.
		        ctrlDown = (mask | InputEvent.CTRL_DOWN_MASK) == mask;
				
				hertekenUI(false);
			}
		}
	}

	public void mouseDragged(MouseEvent evt) {
	}

	// als muis uit speelbord is, gebaseerd op locatie
	public void mouseExited(MouseEvent evt) {
		// indien niet speelbord, return
		if(evt.getSource() != speelbord) return;
			
		// positie muis en geselecteerde cel resetten
		if (Gui.isSpel() && !suspended && !Gevechtsspel.isWinkel()) {
			// Leaving the board hides the hover label, clears the mouse cell and reads Ctrl from
			// the mask before redrawing, so no old target stays drawn.
			wezenpos.setVisible(false);
			mouseX = -1;
			mouseY = -1;
			
			// check voor control via bitmasker
			int mask = evt.getModifiersEx();
	        ctrlDown = (mask | InputEvent.CTRL_DOWN_MASK) == mask;
	        
			hertekenUI(false);
		}
	}

	/**
	 * wanneer de muis het speelbord binnenkomt
	 */
	public void mouseEntered(java.awt.event.MouseEvent evt) {
		// muis positie en selected cells updaten (drawing, pathfinding, etc)
		mouseMoved(evt);
	}
	
	/**
	 * toont info over het wezen onder de muis
	 */
	public void updateVijandLabel() {
		// Shows the hover labels for the creature in the mouse cell, or for the hero when the
		// mouse is on the hero's own cell; with Ctrl held or nothing there, both labels are
		// hidden. The labels sit one cell to the right: a creature at cell (3, 2) puts wezenpos at
		// pixel (160, 80).
		HeldExemplaar held = HeldExemplaar.getInstance();
		
		WezenExemplaar vijand = null;
		// vul het label met de informatie van het te selecteren object
		if (held.getPosX() == mouseX && held.getPosY() == mouseY) { // held altijd te bereiken
			vijand = held;
		} else {
			vijand = Spel.getInstance().getLevel().getVijandOpMap(mouseX, mouseY);
		}
		if (vijand != null && !ctrlDown) {
			FontMetrics fm = wezenpos.getFontMetrics(wezenpos.getFont());
			
			// string voor het opgeven van de informatie van de vijand die data bevat	
			String labelText = " "
				+ vijand.getTaalNaam()
				+ " - "
				+ vijand.getLevenspunten() + "/" + vijand.getMaxLeven()
				+ Taal.getInstance().getString("LEVPUN")
				+ " - "
				+ vijand.getMagiepunten() + "/" + vijand.getMagie()
				+ Taal.getInstance().getString("MAGPUN")
				+ " ";
			
			int width = fm.stringWidth(labelText);
			// Height is the font height plus 2 but at least 20 pixels; width is the measured text
			// width.
			int height = Math.max(20,fm.getHeight() + 2);
			
			wezenpos.setBounds((vijand.getPosX()+1)*40, vijand.getPosY()*40, width, height);
			
			wezenpos.setText(labelText);
			
			wezenpos.setVisible(true);
			
			boolean zichtbaar = false;
			
			// tweede label: afstand tot de held en of er een rechte zichtlijn is
			if (!vijand.equals(held)) {
				// For a creature other than the hero, a second label goes directly below the
				// first, and both take the larger of the two widths so they line up as one block.
				fm = wezenafstand.getFontMetrics(wezenafstand.getFont());
				// Spel.isRechteLijn decides whether the label shows the ZICHTBAAR or the
				// ONZICHTBAAR text.
				zichtbaar = Spel.isRechteLijn(Spel.getInstance().getLevel(),
						held, vijand);
				
				labelText = " "  
					+ Taal.getInstance().getString("AFSTAND")
					+ ": "
					+ vijand.afstand(held)
					+ " - ";
				
				if (zichtbaar) {
					labelText += Taal.getInstance().getString("ZICHTBAAR") + " ";
				} else {
					labelText += Taal.getInstance().getString("ONZICHTBAAR") + " ";
				}

				width = Math.max(fm.stringWidth(labelText),wezenpos.getWidth());
				height = Math.max(20, fm.getHeight() + 2);
				wezenafstand.setBounds((vijand.getPosX()+1)*40,vijand.getPosY()*40+wezenpos.getHeight(), width,
						height);

				wezenpos.setBounds(wezenpos.getX(),wezenpos.getY(), width,wezenpos.getHeight());
				
				wezenafstand.setText(labelText);
				wezenafstand.setVisible(true);
			} else {
				wezenafstand.setVisible(false);
			}
		} else { // geen wezen onder de muis of ctrl ingedrukt => labels verbergen
			wezenpos.setVisible(false);
			wezenafstand.setVisible(false);
		}
	}
	
	/**
	 * Row van Map set als geselecteerd indien ctrl ingedrukt is
	 */
	private void setSelectedCells() {
		// we werken met int cellen die van 0 tot map width/40 ; height/40 oplopen.
		if(mouseX >= 0 && mouseY >= 0) {
			
			// The mouse cell is always the board's target; with Ctrl held the hero cell becomes
			// the source and the path from Spel.getPath the selected cells, otherwise path and
			// source are cleared. With no mouse cell (-1), target, source and path are all
			// cleared.
			speelbord.setTargetCell(new int[] {mouseX, mouseY});
			
			if (ctrlDown) {
				// pad van de held naar de muispositie, shift bepaalt het padtype
				HeldExemplaar held = HeldExemplaar.getInstance();
				List<int[]> path = Spel.getPath(Spel.getInstance().getLevel(), 
						held.getPosX(), held.getPosY(), mouseX, mouseY, !shiftDown);
				
				speelbord.setSourceCell(new int[] {held.getPosX(), held.getPosY()});
				speelbord.setSelectedCells(path);
		
			} else { // indien geen ctrl ingedrukt is reset geselecteerde cells
				speelbord.resetSelectedCells();
				
				speelbord.setSourceCell(null);
			}
		} else {
			speelbord.resetSelectedCells();
			speelbord.setTargetCell(null);
			speelbord.setSourceCell(null);
		}
	}
	// ------------------------------
	// MENUS BAR
	// -------------------------------
	/**
	 * ActionListener methode
	 */
	public void actionPerformed(ActionEvent evt) { // klassieke actionlistener
		// One listener handles menu items, sidebar buttons, shop buttons and shop combo boxes by
		// comparing the event source. Branches that leave output as LEEG skip controleer, and
		// every event ends with a forced hertekenUI, including combo box selection changes, which
		// match no branch.
		Message output = Message.LEEG;

		// check welke knop/optie er geklikt wordt
		if (evt.getSource() == menuSpelNieuw) {
			// nieuw spel aanmaken
			new NieuwSpelDialoog(this);
			// menu item stop het spel => afsluiten
		} else if (evt.getSource() == menuSpelAfsluiten) {
			// Quitting ends the game, disables all three menus and redraws the empty state; a
			// separate thread then waits one second before System.exit, leaving the event thread
			// free to repaint during that time.
			Gui.setSpel(false);
			menuSpel.setEnabled(false);
			menuTaal.setEnabled(false);
			menuHelp.setEnabled(false);
			hertekenUI();
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					System.exit(0);
				}
			}).start();

		} else if (evt.getSource() == menuSpelLaad) {
			// laad spel optie
			new LaadSpelDialoog(this);
			// verwijder spel,
		} else if (evt.getSource() == menuSpelVerwijder) {
			new VerwijderSpelDialoog(this);
			// bewaar spel
		} else if (evt.getSource() == menuSpelBewaar) {
			new BewaarSpelDialoog(this);
			// herstart level opnieuw
		} else if (evt.getSource() == menuSpelHerstart) {
			// The restart result is checked here; the action-point roll that follows is left in
			// output and checked at the end.
			output = Gevechtsspel.voerUit(Command.HERSTART_LEVEL);
			Gevechtsspel.controleer(output);
			output = Gevechtsspel.voerUit(Command.ROL_ACTIEPUNTEN);
			// toggle het thema en taal van spel
		} else if (evt.getSource() == menuTaalNederlands) {
			// Language ids 1, 2 and 3 are passed as the VERANDER_TAAL parameter for the Dutch,
			// English and French items. In the shop the combo boxes are refilled, because their
			// entries are translated names that hertekenUI does not rebuild.
			Command taal = Command.VERANDER_TAAL;
			taal.setParam(1);
			output = Gevechtsspel.voerUit(taal);
			if (Gevechtsspel.isWinkel()) {
				updateLijstenInfo();
			}
		} else if (evt.getSource() == menuTaalEngels) {
			Command taal = Command.VERANDER_TAAL;
			taal.setParam(2);
			output = Gevechtsspel.voerUit(taal);
			if (Gevechtsspel.isWinkel()) {
				updateLijstenInfo();
			}
		} else if (evt.getSource() == menuTaalFrans) {
			Command taal = Command.VERANDER_TAAL;
			taal.setParam(3);
			output = Gevechtsspel.voerUit(taal);
			if (Gevechtsspel.isWinkel()) {
				updateLijstenInfo();
			}
		// item: opvragen van help junk
		} else if (evt.getSource() == menuHelpBeurten) {
			JOptionPane.showMessageDialog(this,
					Taal.getInstance().getString("HELP_BEURTEN") + "\n\n",
					Taal.getInstance().getString("MENU_HELP_BEURTEN"),
					JOptionPane.INFORMATION_MESSAGE);
		} else if (evt.getSource() == menuHelpAanvallen) {
			JOptionPane.showMessageDialog(this,
					Taal.getInstance().getString("HELP_AANVALLEN") + "\n\n",
					Taal.getInstance().getString("MENU_HELP_AANVALLEN"),
					JOptionPane.INFORMATION_MESSAGE);
		} else if (evt.getSource() == menuHelpLevel) {
			JOptionPane.showMessageDialog(this,
					Taal.getInstance().getString("HELP_LEVEL") + "\n\n",
					Taal.getInstance().getString("MENU_HELP_LEVEL"),
					JOptionPane.INFORMATION_MESSAGE);
		} else if (evt.getSource() == menuHelpWinkel) {
			JOptionPane.showMessageDialog(this,
					Taal.getInstance().getString("HELP_WINKEL") + "\n\n",
					Taal.getInstance().getString("MENU_HELP_WINKEL"),
					JOptionPane.INFORMATION_MESSAGE);
		} else if (evt.getSource() == menuHelpBewaren) {
			JOptionPane.showMessageDialog(this,
					Taal.getInstance().getString("HELP_BEWAREN") + "\n\n",
					Taal.getInstance().getString("MENU_HELP_BEWAREN"),
					JOptionPane.INFORMATION_MESSAGE);
			
			
		// item: Sidebar actions indien spel actief is
		} else if (evt.getSource() == sidebarEindigBeurt) {
				// The sidebar end-turn button goes through the same worker-thread path as the
				// space key.
				eindigBeurt();
		} else if (evt.getSource() == sidebarGebruikWapen) {
				// Unlike the keyboard hotkey, the sidebar weapon button never starts a fight
				// itself: with no active fight it only shows the error.
				if (Spel.getInstance().getGevecht() == null) {
	
					JOptionPane
							.showMessageDialog(
									this,
									Taal.getInstance().messagesToString(
											Message.GEEN_GEVECHT)
											+ "\n\n"
											+ Taal.getInstance().getString(
													"HELP_AANVALLEN2"),
									Taal.getInstance().messagesToString(
											Message.FOUT),
									JOptionPane.ERROR_MESSAGE);
	
				} else {
					new GebruikWapenDialoog(this);
					if (autoRolTest()) {
						eindigBeurt();
					}
				}
		} else if (evt.getSource() == sidebarGebruikSpreuk) {
			if (Spel.getInstance().getGevecht() == null) {

				JOptionPane
						.showMessageDialog(
								this,
								Taal.getInstance().messagesToString(
										Message.GEEN_GEVECHT)
										+ "\n\n"
										+ Taal.getInstance().getString(
												"HELP_AANVALLEN2"),
								Taal.getInstance().messagesToString(
										Message.FOUT),
								JOptionPane.ERROR_MESSAGE);

			} else {
				new GebruikSpreukDialoog(this);
				if (autoRolTest()) {
					eindigBeurt();
				}
			}
		} else if (evt.getSource() == sidebarGebruikLevensdrankje) {
			// The life potion result is checked immediately; the magic potion result is checked
			// through output at the end, so both reach controleer.
			Gevechtsspel.controleer(Gevechtsspel.voerUit(Command.GEBRUIK_LEVENSDRANKJE));
		} else if (evt.getSource() == sidebarGebruikMagiedrankje) {
			output = Gevechtsspel.voerUit(Command.GEBRUIK_MAGIEDRANKJE);
			////////////// WINKEL PERFORMACTION
		} else if (evt.getSource() == winkelWapenKoop) {

				// Hand index 0 buys into the first weapon slot and any other index into the
				// second; updateWapenInfo refreshes the price labels before the id of the weapon
				// at the selected index in getKoopbareWapens() becomes the command parameter.
				int index = winkelWapenHandKeuze.getSelectedIndex();
				Command koopWapen;
				if (index == 0) {
					koopWapen = Command.KOOP_WAPEN1;
				} else {
					koopWapen = Command.KOOP_WAPEN2;
				}

				updateWapenInfo();
				koopWapen.setParam(Winkel.getInstance()
						.getKoopbareWapens().get(winkelWapenKeuze
						.getSelectedIndex()).getId());
				output = Gevechtsspel.voerUit(koopWapen);
		} else if (evt.getSource() == winkelSpreukKoop) {

				Command koopSpreuk = Command.KOOP_SPREUK;
				// The spell id is looked up by the selected index in DbData's spell list, the same
				// list updateLijstenInfo filled the combo box from.
				koopSpreuk.setParam(DbData
						.getInstance().getLijstSpreuken().get(
								winkelSpreukKeuze.getSelectedIndex()).getId());
				output = Gevechtsspel.voerUit(koopSpreuk);
		} else if (evt.getSource() == winkelLevensDrKoop) {

				output = Gevechtsspel.voerUit(Command.KOOP_LEVENSDRANKJE);
		} else if (evt.getSource() == winkelMagieDrKoop) {
				output = Gevechtsspel.voerUit(Command.KOOP_MAGIEDRANKJE);
	
		} else if (evt.getSource() == winkelPantserKoop) {
				output = Gevechtsspel.voerUit(Command.KOOP_BEPANTSERING);
	
		} else if (evt.getSource() == winkelVerlaat) {
				// Leaving the shop returns a message for controleer; the forced hertekenUI below
				// then chooses the mode again from Gevechtsspel.isWinkel().
				output = Gevechtsspel.voerUit(Command.VERLAAT_WINKEL);
		}
		
		// geef eventuele output door aan gevechtsspel controleer
		if (output != Message.LEEG) {
			Gevechtsspel.controleer(output);
		}

		hertekenUI();
	}

	// ---------------------------------------------------------------------------------
	// ------------------------------------WINDOWLISTENERS
	// ----------------------------------------
	// ---------------------------------------------------------------------------------
	@Override
	public void windowOpened(WindowEvent arg0) {}
	
	@Override
	public void windowActivated(WindowEvent arg0) {}
	
	@Override
	public void windowClosing(WindowEvent arg0) {}
	
	@Override
	public void windowClosed(WindowEvent arg0) {}
	
	@Override
	public void windowIconified(WindowEvent arg0) {}
	
	@Override
	public void windowDeiconified(WindowEvent arg0) {}
	
	@Override
	public void windowDeactivated(WindowEvent arg0) {}

	/**
	 * Initialisatie van de menubalk
	 */
	public void initMenu() {
		// initialize menu balk
		menubalk = new JMenuBar();
		// Builds the three menus with empty captions, which hertekenUI fills from Taal; save and
		// restart start disabled because no game is loaded yet.
		setJMenuBar(menubalk);

		// tab spel
		menuSpel = new JMenu();
		menubalk.add(menuSpel);
		menuSpelNieuw = new JMenuItem();
		menuSpel.add(menuSpelNieuw);
		menuSpelHerstart = new JMenuItem();
		menuSpel.add(menuSpelHerstart);
		menuSpelLaad = new JMenuItem();
		menuSpel.add(menuSpelLaad);
		menuSpelBewaar = new JMenuItem();
		menuSpel.add(menuSpelBewaar);
		menuSpelVerwijder = new JMenuItem();
		menuSpel.add(menuSpelVerwijder);
		menuSpelAfsluiten = new JMenuItem();
		menuSpel.add(menuSpelAfsluiten);
			// bewaren van spel uitschakelen bij het opstarten
			menuSpelBewaar.setEnabled(false);
			// actionlisteners toevoegen
		menuSpelNieuw.addActionListener(this);
		menuSpelLaad.addActionListener(this);
		menuSpelBewaar.addActionListener(this);
		menuSpelVerwijder.addActionListener(this);
			// herstarten uitschakelen bij het opstarten
			menuSpelHerstart.setEnabled(false);
		menuSpelHerstart.addActionListener(this);
		menuSpelAfsluiten.addActionListener(this);
		
		// tab taal
		menuTaal = new JMenu();
		menubalk.add(menuTaal);
		// item: menutaal heeft volgende menuproperties:
		menuTaalNederlands = new JMenuItem();
		menuTaal.add(menuTaalNederlands);
		menuTaalEngels = new JMenuItem();
		menuTaal.add(menuTaalEngels);
		menuTaalFrans = new JMenuItem();
		menuTaal.add(menuTaalFrans);
		// item: actionlisteners toevoegen
		menuTaalNederlands.addActionListener(this);
		menuTaalEngels.addActionListener(this);
		menuTaalFrans.addActionListener(this);
		
		// tab help
		menuHelp = new JMenu();
		menubalk.add(menuHelp);
		// item: menuhelp heeft volgende menuproperties:
		menuHelpBeurten = new JMenuItem();
		menuHelp.add(menuHelpBeurten);
		menuHelpAanvallen = new JMenuItem();
		menuHelp.add(menuHelpAanvallen);
		menuHelpLevel = new JMenuItem();
		menuHelp.add(menuHelpLevel);
		menuHelpBewaren = new JMenuItem();
		menuHelp.add(menuHelpBewaren);
		menuHelpWinkel = new JMenuItem();
		menuHelp.add(menuHelpWinkel);
			// item: actionlisteners toevoegen
		menuHelpBeurten.addActionListener(this);
		menuHelpAanvallen.addActionListener(this);
		menuHelpLevel.addActionListener(this);
		menuHelpBewaren.addActionListener(this);
		menuHelpWinkel.addActionListener(this);
	}
	
	/**
	 * Initialisatie van de sidebar
	 */
	public void initSidebar() {
		// Null layout: every sidebar component is placed with setBounds. Value rows are 20 pixels
		// high but 15 apart, with captions at x 10 and values at x 110.
		sidebar = new JPanel();
			// item: layout van de sidebar
			sidebar.setLayout(null);
		// item: maak alle properties van de sidebar
		sidebarNaam = new JLabel();
		sidebarToonNaam = new JLabel();

		sidebarLevel = new JLabel();
		sidebarToonLevel = new JLabel();

		sidebarErvaring = new JLabel();
		sidebarToonErvaring = new JLabel();

		sidebarGoud = new JLabel();
		sidebarToonGoud = new JLabel();

		sidebarLevenspunten = new JLabel();
		sidebarToonLevenspunten = new JLabel();

		sidebarMagiepunten = new JLabel();
		sidebarToonMagiepunten = new JLabel();

		sidebarBepantsering = new JLabel();
		sidebarToonBepantsering = new JLabel();

		sidebarKracht = new JLabel();
		sidebarToonKracht = new JLabel();

		sidebarNauwkeurigheid = new JLabel();
		sidebarToonNauwkeurigheid = new JLabel();

		sidebarRaakkans = new JLabel();
		sidebarToonRaakkans = new JLabel();
		
		// item: add mouselistener naar goud (voor naamveranderen)
		sidebarGoud.addMouseListener(this);

		// set de juiste waarden aan de componenten
		int i = 0;
		sidebarNaam.setBounds(10, i, 100, 20);
		sidebarToonNaam.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarLevel.setBounds(10, i, 100, 20);
		sidebarToonLevel.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarErvaring.setBounds(10, i, 100, 20);
		sidebarToonErvaring.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarGoud.setBounds(10, i, 100, 20);
		sidebarToonGoud.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarLevenspunten.setBounds(10, i, 100, 20);
		sidebarToonLevenspunten.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarMagiepunten.setBounds(10, i, 100, 20);
		sidebarToonMagiepunten.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarBepantsering.setBounds(10, i, 100, 20);
		sidebarToonBepantsering.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarKracht.setBounds(10, i, 100, 20);
		sidebarToonKracht.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarNauwkeurigheid.setBounds(10, i, 100, 20);
		sidebarToonNauwkeurigheid.setBounds(110, i, 60, 20);
		i = i + 15;
		sidebarRaakkans.setBounds(10, i, 100, 20);
		sidebarToonRaakkans.setBounds(110, i, 60, 20);
		// After the ten stat rows, the last at y 135, a 30-pixel gap puts end turn at y 165,
		// action points at 190, and the four action buttons at 220, 250, 280 and 310.
		i = i + 30;

		// voeg alle componentnen bij op het sidebarpaneel
		sidebar.add(sidebarNaam);
		sidebar.add(sidebarToonNaam);
		sidebar.add(sidebarLevel);
		sidebar.add(sidebarToonLevel);
		sidebar.add(sidebarErvaring);
		sidebar.add(sidebarToonErvaring);
		sidebar.add(sidebarGoud);
		sidebar.add(sidebarToonGoud);
		sidebar.add(sidebarLevenspunten);
		sidebar.add(sidebarToonLevenspunten);
		sidebar.add(sidebarMagiepunten);
		sidebar.add(sidebarToonMagiepunten);
		sidebar.add(sidebarBepantsering);
		sidebar.add(sidebarToonBepantsering);
		sidebar.add(sidebarKracht);
		sidebar.add(sidebarToonKracht);
		sidebar.add(sidebarNauwkeurigheid);
		sidebar.add(sidebarToonNauwkeurigheid);
		sidebar.add(sidebarRaakkans);
		sidebar.add(sidebarToonRaakkans);
		
		// acties voor spelverloop plaatsen
		sidebarEindigBeurt = new JButton();
			// actionlisteners toevogen
		sidebarEindigBeurt.addActionListener(this);
			// positie
		sidebarEindigBeurt.setBounds(10, i, 180, 25);
		i = i + 25;
			// Het is volgens mij logisch om deze knop niet te focussen
		sidebarEindigBeurt.setFocusable(false);
		
		sidebarActiepunten = new JLabel();
		sidebarActiepunten.setBounds(10, i, 100, 25);
		sidebarToonActiepunten = new JLabel();
		sidebarToonActiepunten.setBounds(110, i, 60, 25);
		i = i + 30;
		
		sidebar.add(sidebarEindigBeurt);
		sidebar.add(sidebarActiepunten);
		sidebar.add(sidebarToonActiepunten);
		
		// The action buttons start disabled and are not focusable, so clicking them leaves
		// keyboard focus on the board for the hotkeys; their initial captions are replaced in
		// hertekenUI.
		sidebarGebruikWapen = new JButton("Gebruik wapen");
		sidebarGebruikWapen.addActionListener(this);
		sidebarGebruikWapen.setBounds(10, i, 180, 25);
		i = i + 30;
		sidebarGebruikWapen.setEnabled(false);
		sidebarGebruikWapen.setFocusable(false);
		
		sidebarGebruikSpreuk = new JButton("gebruik spreuk");
		sidebarGebruikSpreuk.addActionListener(this);
		sidebarGebruikSpreuk.setBounds(10, i, 180, 25);
		i = i + 30;
		sidebarGebruikSpreuk.setEnabled(false);
		sidebarGebruikSpreuk.setFocusable(false);
		
		sidebarGebruikLevensdrankje = new JButton();
		sidebarGebruikLevensdrankje.addActionListener(this);
		sidebarGebruikLevensdrankje.setBounds(10, i, 180, 25);
		i = i + 30;
		sidebarGebruikLevensdrankje.setEnabled(false);
		sidebarGebruikLevensdrankje.setFocusable(false);
		
		sidebarGebruikMagiedrankje = new JButton();
		sidebarGebruikMagiedrankje.addActionListener(this);
		sidebarGebruikMagiedrankje.setBounds(10, i, 180, 25);
		i = i + 30;
		sidebarGebruikMagiedrankje.setEnabled(false);
		sidebarGebruikMagiedrankje.setFocusable(false);
		
		sidebar.add(sidebarGebruikWapen);
		sidebar.add(sidebarGebruikSpreuk);
		sidebar.add(sidebarGebruikLevensdrankje);
		sidebar.add(sidebarGebruikMagiedrankje);
	}

	/**
	 * Initialisatie van de textbar
	 */
	public void initTextbar() {
		// item: rand rond de tekstbar
		// Tekstbereik moet niet bewerkbaar zijn
		textbar.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
		// Read-only; its text changes only through toonMessage and checktekst.
		textbar.setEditable(false); 
	}
	
	/**
	 * Initialisatie van de speelwereld
	 */
	public void initSpeelbord() {
		// speelbord
		speelbord = new Speelbord(this);
		
		// zet lay out afm van speelbord
		speelbord.setBounds(0, 0, 400, 360);

		// Het is ook een goede optie om het lay-outtype op null in te stellen,
		// wat betekent dat
		// de componenten zich in een absolute positie in het container bevinden
		speelbord.setLayout(null);

		
		// The frame listens for clicks and motion on the board; the handlers compare the event
		// source with speelbord.
		speelbord.addMouseListener(this);
		speelbord.addMouseMotionListener(this);
	}
	
	/**
	 * Winkel
	 */
	public void initWinkel() {
		// item: creatie alle componenten in de winkel, maar hou ze eerst
		// onzichtbaar
		setForeground(Color.white);
		// winkel elementen ===--------------------------------------------
		winkelWelkom = new JLabel();
		// wapen opties
		winkelWapen = new JLabel();
		// Combo boxes hold translated names only; the objects behind them are found again by index
		// in updateWapenInfo, updateSpreukInfo and the buy actions.
		winkelWapenKeuze = new JComboBox<String>();
		winkelWapenHand = new JLabel();
		winkelWapenHandKeuze = new JComboBox<String>();
		winkelWapenBasisprijs = new JLabel();
		winkelWapenToonBasisprijs = new JLabel();
		winkelWapenVolPrijs = new JLabel();
		winkelWapenToonVolPrijs = new JLabel();
		// info van gekozen wapen/spreuk
		winkelWapenSchade = new JLabel();
		winkelWapenToonSchade = new JLabel();
		winkelWapenLevel = new JLabel();
		winkelWapenToonLevel = new JLabel();
		winkelWapenSnelheid = new JLabel();
		winkelWapenToonSnelheid = new JLabel();
		winkelWapenVerbruik = new JLabel();
		winkelWapenToonVerbruik = new JLabel();
		winkelWapenKoop = new JButton();
		// spreuk opties
		winkelSpreuk = new JLabel();
		winkelSpreukKeuze = new JComboBox<String>();
		winkelSpreukPrijs = new JLabel();
		winkelSpreukToonPrijs = new JLabel();
		// info van gekozen wapen/spreuk
		winkelSpreukBereik = new JLabel();
		winkelSpreukToonBereik = new JLabel();
		winkelSpreukSchade = new JLabel();
		winkelSpreukToonSchade = new JLabel();
		winkelSpreukLevel = new JLabel();
		winkelSpreukToonLevel = new JLabel();
		winkelSpreukVerbruikMP = new JLabel();
		winkelSpreukToonVerbruikMP = new JLabel();
		winkelSpreukVerbruikAP = new JLabel();
		winkelSpreukToonVerbruikAP = new JLabel();
		winkelSpreukKoop = new JButton();

		// levendrankje opties
		winkelLevensDr = new JLabel();
		winkelToonLevensDr = new JLabel();
		winkelLevensDrPrijs = new JLabel();
		winkelToonLevensDrPrijs = new JLabel();
		winkelLevensDrKoop = new JButton();

		winkelMagieDr = new JLabel();
		winkelToonMagieDr = new JLabel();
		winkelMagieDrPrijs = new JLabel();
		winkelToonMagieDrPrijs = new JLabel();
		winkelMagieDrKoop = new JButton();

		// bepantsering opties
		winkelPantser = new JLabel();
		winkelToonPantser = new JLabel();
		winkelPantserPrijs = new JLabel();
		winkelToonPantserPrijs = new JLabel();
		winkelPantserKoop = new JButton();

		winkelVerlaat = new JButton();

		// componenten en properties bepalen
		// algemene velden
		winkelWelkom.setForeground(Color.white);

		winkelWelkom.setFont(new Font("SansSerif", Font.PLAIN, 20));

		// info over wapens
		winkelWapen.setForeground(Color.white);

		winkelWapenHand.setForeground(Color.white);

		winkelWapenBasisprijs.setForeground(Color.white);

		winkelWapenToonBasisprijs.setForeground(Color.white);
		winkelWapenToonBasisprijs.setHorizontalAlignment(JLabel.RIGHT);

		winkelWapenVolPrijs.setForeground(Color.white);

		winkelWapenToonVolPrijs.setForeground(Color.white);
		winkelWapenToonVolPrijs.setHorizontalAlignment(JLabel.RIGHT);

		winkelWapenSchade.setForeground(Color.white);

		winkelWapenToonSchade.setForeground(Color.white);
		winkelWapenToonSchade.setHorizontalAlignment(JLabel.RIGHT);

		winkelWapenLevel.setForeground(Color.white);

		winkelWapenToonLevel.setForeground(Color.white);
		winkelWapenToonLevel.setHorizontalAlignment(JLabel.RIGHT);

		winkelWapenSnelheid.setForeground(Color.white);

		winkelWapenToonSnelheid.setForeground(Color.white);
		winkelWapenToonSnelheid.setHorizontalAlignment(JLabel.RIGHT);

		winkelWapenVerbruik.setForeground(Color.white);

		winkelWapenToonVerbruik.setForeground(Color.white);
		winkelWapenToonVerbruik.setHorizontalAlignment(JLabel.RIGHT);

		// info over spreuken
		winkelSpreuk.setForeground(Color.white);

		winkelSpreukPrijs.setForeground(Color.white);

		winkelSpreukToonPrijs.setForeground(Color.white);
		winkelSpreukToonPrijs.setHorizontalAlignment(JLabel.RIGHT);

		winkelSpreukBereik.setForeground(Color.white);

		winkelSpreukToonBereik.setForeground(Color.white);
		winkelSpreukToonBereik.setHorizontalAlignment(JLabel.RIGHT);

		winkelSpreukSchade.setForeground(Color.white);

		winkelSpreukToonSchade.setForeground(Color.white);
		winkelSpreukToonSchade.setHorizontalAlignment(JLabel.RIGHT);

		winkelSpreukLevel.setForeground(Color.white);

		winkelSpreukToonLevel.setForeground(Color.white);
		winkelSpreukToonLevel.setHorizontalAlignment(JLabel.RIGHT);

		winkelSpreukVerbruikMP.setForeground(Color.white);

		winkelSpreukToonVerbruikMP.setForeground(Color.white);
		winkelSpreukToonVerbruikMP.setHorizontalAlignment(JLabel.RIGHT);

		winkelSpreukVerbruikAP.setForeground(Color.white);

		winkelSpreukToonVerbruikAP.setForeground(Color.white);
		winkelSpreukToonVerbruikAP.setHorizontalAlignment(JLabel.RIGHT);

		// info over levensdranken
		winkelLevensDr.setForeground(Color.white);

		winkelToonLevensDr.setForeground(Color.white);
		winkelToonLevensDr.setHorizontalAlignment(JLabel.RIGHT);

		winkelLevensDrPrijs.setForeground(Color.white);

		winkelToonLevensDrPrijs.setForeground(Color.white);
		winkelToonLevensDrPrijs.setHorizontalAlignment(JLabel.RIGHT);

		// info over magiedranken
		winkelMagieDr.setForeground(Color.white);

		winkelToonMagieDr.setForeground(Color.white);
		winkelToonMagieDr.setHorizontalAlignment(JLabel.RIGHT);

		winkelMagieDrPrijs.setForeground(Color.white);

		winkelToonMagieDrPrijs.setForeground(Color.white);
		winkelToonMagieDrPrijs.setHorizontalAlignment(JLabel.RIGHT);

		// info over bepantseringen
		winkelPantser.setForeground(Color.white);

		winkelToonPantser.setForeground(Color.white);
		winkelToonPantser.setHorizontalAlignment(JLabel.RIGHT);

		winkelPantserPrijs.setForeground(Color.white);

		winkelToonPantserPrijs.setForeground(Color.white);
		winkelToonPantserPrijs.setHorizontalAlignment(JLabel.RIGHT);

		// Absolute positions: the weapon and spell columns both start at y 80 (x 30 and 370) and
		// both put their buy button at y 250; potions and armour then share a row at y 310 in
		// columns at x 30, 240 and 450, and the leave button sits at y 430.
		int y = 30; // y positie dat dient voor offset verticale elementen
		int x = 30; // x positie dat dient voor offset horizontale elementen

		winkelWelkom.setBounds(x, y, 300, 20);
		y = y + 50;

		// wapens
		x = 30;
		int newi = y;
		winkelWapen.setBounds(x, y, 170, 20);
		y = y + 20;
		winkelWapenKeuze.setBounds(x, y, 100, 20);
		winkelWapenHand.setBounds(x + 110, y, 100, 20);
		winkelWapenHandKeuze.setBounds(x + 150, y, 110, 20);
		y = y + 20;
		winkelWapenBasisprijs.setBounds(x, y, 190, 20);
		winkelWapenToonBasisprijs.setBounds(x + 210, y, 45, 20);
		y = y + 20;
		winkelWapenVolPrijs.setBounds(x, y, 250, 20);
		winkelWapenToonVolPrijs.setBounds(x + 210, y, 45, 20);
		y = y + 20;
		winkelWapenSchade.setBounds(x, y, 190, 20);
		winkelWapenToonSchade.setBounds(x + 210, y, 45, 20);
		y = y + 20;
		winkelWapenLevel.setBounds(x, y, 190, 20);
		winkelWapenToonLevel.setBounds(x + 210, y, 45, 20);
		y = y + 20;
		winkelWapenSnelheid.setBounds(x, y, 110, 20);
		winkelWapenToonSnelheid.setBounds(x + 210, y, 45, 20);
		y = y + 20;
		winkelWapenVerbruik.setBounds(x, y, 110, 20);
		winkelWapenToonVerbruik.setBounds(x + 210, y, 45, 20);
		y = y + 20 + 10;
		winkelWapenKoop.setBounds(x, y, 160, 20);
		y = y + 60;

		// spreuken
		y = newi;
		x = 370;
		winkelSpreuk.setBounds(x, y, 170, 20);
		y = y + 20;
		winkelSpreukKeuze.setBounds(x, y, 140, 20);
		y = y + 20;
		winkelSpreukPrijs.setBounds(x, y, 190, 20);
		winkelSpreukToonPrijs.setBounds(x + 140, y, 45, 20);
		y = y + 20;
		winkelSpreukBereik.setBounds(x, y, 190, 20);
		winkelSpreukToonBereik.setBounds(x + 140, y, 45, 20);
		y = y + 20;
		winkelSpreukSchade.setBounds(x, y, 190, 20);
		winkelSpreukToonSchade.setBounds(x + 140, y, 45, 20);
		y = y + 20;
		winkelSpreukLevel.setBounds(x, y, 190, 20);
		winkelSpreukToonLevel.setBounds(x + 140, y, 45, 20);
		y = y + 20;
		winkelSpreukVerbruikMP.setBounds(x, y, 190, 20);
		winkelSpreukToonVerbruikMP.setBounds(x + 140, y, 45, 20);
		y = y + 20;
		winkelSpreukVerbruikAP.setBounds(x, y, 190, 20);
		winkelSpreukToonVerbruikAP.setBounds(x + 140, y, 45, 20);
		y = y + 20 + 10;
		winkelSpreukKoop.setBounds(x, y, 160, 20);
		y = y + 60;

		// drankjes & bepantsering
		// oplevensdrank
		x = 30;
		newi = y;
		winkelLevensDr.setBounds(x, y, 150, 20);
		winkelToonLevensDr.setBounds(x + 112, y, 40, 20);
		y = y + 20;
		winkelLevensDrPrijs.setBounds(x, y, 40, 20);
		winkelToonLevensDrPrijs.setBounds(x + 112, y, 40, 20);
		y = y + 20 + 10;

		winkelLevensDrKoop.setBounds(x, y, 160, 20);
		y = y + 60;

		x = 240;
		y = newi;
		// opmagiedrank
		winkelMagieDr.setBounds(x, y, 150, 20);
		winkelToonMagieDr.setBounds(x + 112, y, 40, 20);
		y = y + 20;
		winkelMagieDrPrijs.setBounds(x, y, 40, 20);
		winkelToonMagieDrPrijs.setBounds(x + 112, y, 40, 20);
		y = y + 20 + 10;

		winkelMagieDrKoop.setBounds(x, y, 160, 20);
		y = y + 60;

		x = 450;
		y = newi;
		// bepantsering
		winkelPantser.setBounds(x, y, 150, 20);
		winkelToonPantser.setBounds(x + 112, y, 40, 20);
		y = y + 20;
		winkelPantserPrijs.setBounds(x, y, 40, 20);
		winkelToonPantserPrijs.setBounds(x + 112, y, 40, 20);
		y = y + 20 + 10;

		winkelPantserKoop.setBounds(x, y, 160, 20);
		y = y + 60;

		y = 430; // creatie verlaat
		x = 30;
		winkelVerlaat.setBounds(x, y, 150, 20);

		// item: maak initieel alle componenten onzichtbaar en voeg ze toe op het
		// hoofdpaneel
		winkelWelkom.setVisible(false);

		// All shop components start hidden; startWinkel and stopWinkel toggle them together, using
		// winkelWelkom as the marker.
		winkelWapen.setVisible(false);
		winkelWapenKeuze.setVisible(false);
		winkelWapenHand.setVisible(false);
		winkelWapenHandKeuze.setVisible(false);
		winkelWapenBasisprijs.setVisible(false);
		winkelWapenToonBasisprijs.setVisible(false);
		winkelWapenVolPrijs.setVisible(false);
		winkelWapenToonVolPrijs.setVisible(false);
		winkelWapenSchade.setVisible(false);
		winkelWapenToonSchade.setVisible(false);
		winkelWapenLevel.setVisible(false);
		winkelWapenToonLevel.setVisible(false);
		winkelWapenSnelheid.setVisible(false);
		winkelWapenToonSnelheid.setVisible(false);
		winkelWapenVerbruik.setVisible(false);
		winkelWapenToonVerbruik.setVisible(false);
		winkelWapenKoop.setVisible(false);

		winkelSpreuk.setVisible(false);
		winkelSpreukKeuze.setVisible(false);
		winkelSpreukPrijs.setVisible(false);
		winkelSpreukToonPrijs.setVisible(false);
		winkelSpreukBereik.setVisible(false);
		winkelSpreukToonBereik.setVisible(false);
		winkelSpreukSchade.setVisible(false);
		winkelSpreukToonSchade.setVisible(false);
		winkelSpreukLevel.setVisible(false);
		winkelSpreukToonLevel.setVisible(false);
		winkelSpreukVerbruikMP.setVisible(false);
		winkelSpreukToonVerbruikMP.setVisible(false);
		winkelSpreukVerbruikAP.setVisible(false);
		winkelSpreukToonVerbruikAP.setVisible(false);
		winkelSpreukKoop.setVisible(false);

		winkelLevensDr.setVisible(false);
		winkelToonLevensDr.setVisible(false);
		winkelLevensDrPrijs.setVisible(false);
		winkelToonLevensDrPrijs.setVisible(false);
		winkelLevensDrKoop.setVisible(false);

		winkelMagieDr.setVisible(false);
		winkelToonMagieDr.setVisible(false);
		winkelMagieDrPrijs.setVisible(false);
		winkelToonMagieDrPrijs.setVisible(false);
		winkelMagieDrKoop.setVisible(false);

		winkelPantser.setVisible(false);
		winkelToonPantser.setVisible(false);
		winkelPantserPrijs.setVisible(false);
		winkelToonPantserPrijs.setVisible(false);
		winkelPantserKoop.setVisible(false);

		winkelVerlaat.setVisible(false);

		add(winkelWelkom);

		add(winkelWapen);
		add(winkelWapenKeuze);
		add(winkelWapenHand);
		add(winkelWapenHandKeuze);
		add(winkelWapenBasisprijs);
		add(winkelWapenToonBasisprijs);
		add(winkelWapenVolPrijs);
		add(winkelWapenToonVolPrijs);
		add(winkelWapenSchade);
		add(winkelWapenToonSchade);
		add(winkelWapenLevel);
		add(winkelWapenToonLevel);
		add(winkelWapenSnelheid);
		add(winkelWapenToonSnelheid);
		add(winkelWapenVerbruik);
		add(winkelWapenToonVerbruik);
		add(winkelWapenKoop);

		add(winkelSpreuk);
		add(winkelSpreukKeuze);
		add(winkelSpreukPrijs);
		add(winkelSpreukToonPrijs);
		add(winkelSpreukBereik);
		add(winkelSpreukToonBereik);
		add(winkelSpreukSchade);
		add(winkelSpreukToonSchade);
		add(winkelSpreukLevel);
		add(winkelSpreukToonLevel);
		add(winkelSpreukVerbruikMP);
		add(winkelSpreukToonVerbruikMP);
		add(winkelSpreukVerbruikAP);
		add(winkelSpreukToonVerbruikAP);
		add(winkelSpreukKoop);

		add(winkelLevensDr);
		add(winkelToonLevensDr);
		add(winkelLevensDrPrijs);
		add(winkelToonLevensDrPrijs);
		add(winkelLevensDrKoop);

		add(winkelMagieDr);
		add(winkelToonMagieDr);
		add(winkelMagieDrPrijs);
		add(winkelToonMagieDrPrijs);
		add(winkelMagieDrKoop);

		add(winkelPantser);
		add(winkelToonPantser);
		add(winkelPantserPrijs);
		add(winkelToonPantserPrijs);
		add(winkelPantserKoop);

		add(winkelVerlaat);

		// actionlisteners toevoegen
		winkelWapenKeuze.addActionListener(this);
		// Selection changes on the three combo boxes reach actionPerformed, which has no branch
		// for them and only runs hertekenUI, so the detail labels refresh through startWinkel.
		winkelWapenHandKeuze.addActionListener(this);
		winkelSpreukKeuze.addActionListener(this);

		winkelWapenKoop.addActionListener(this);
		winkelSpreukKoop.addActionListener(this);
		winkelLevensDrKoop.addActionListener(this);
		winkelMagieDrKoop.addActionListener(this);
		winkelPantserKoop.addActionListener(this);

		winkelVerlaat.addActionListener(this);

	}

	public void initLabel() {
		// Both hover labels are opaque white-on-black and start hidden; updateVijandLabel sets
		// their bounds and text.
		wezenpos = new JLabel();
		wezenpos.setVisible(false);
        wezenpos.setBounds(0, 0, 100, 25);
		wezenpos.setBackground(Color.BLACK);
		wezenpos.setForeground(Color.WHITE);
        wezenpos.setOpaque(true); // maak label opaque zodat background zichtbaar is
		add(wezenpos);
        
		wezenafstand = new JLabel();
		wezenafstand.setVisible(false);
		wezenafstand.setBounds(0, 0, 100, 25);
		wezenafstand.setBackground(Color.BLACK);
		wezenafstand.setForeground(Color.WHITE);
		wezenafstand.setOpaque(true);
		add(wezenafstand);
	}


	// //getters en setters
	// ----------------------------------------------------------------
	//
	public Command getCommand() {return command;}
	public void setCommand(Command command) {this.command = command;}
	public boolean isLevelUp() {return levelUp;}
	/**
	 * Setting levelUp suppresses shop mode in hertekenUI and blocks checkLevelPunten until it is
	 * cleared.
	 */
	public void setLevelUp(boolean levelUp) {this.levelUp = levelUp;}
	/**
	 * Resets the board map only during a game; toonMessage calls this when a level restarts, a
	 * game is loaded, or a new level or new game starts.
	 */
	public void resetMap() {if (Gui.isSpel()) {speelbord.resetMap();}}
}
