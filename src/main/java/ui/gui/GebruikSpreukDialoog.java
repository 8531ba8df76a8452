/*
 * Offers the hero's spells as buttons in a modal dialog and turns a choice into a
 * Command.GEBRUIK_SPREUK with the spell's 0-based index. A click or a digit key stores the command
 * on the main frame and starts a worker thread that reads it back, runs it through Gevechtsspel
 * off the event thread, then checks level points and redraws through Gui.opEventThread. Cancel
 * sends index -1, and Escape only closes the dialog.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

import main.Gevechtsspel;

import ui.Command;

public class GebruikSpreukDialoog extends JDialog implements ActionListener, KeyListener
{
  private static final long serialVersionUID = 1L;

  private HoofdFrame hoofdframe;
  private JButton[] spreukenbtn;
  
  private JButton knopAnnuleren = new JButton(Taal.getInstance().getString("ANNULEREN"));
  private Command gebruikSpreuk = Command.GEBRUIK_SPREUK;
  /**
   * Each dialog owns one worker thread; it reads the command from hoofdframe when it runs, so
   * setCommand must come before start.
   */
  private Thread controleerGevecht = new Thread(new Runnable() {
    public void run() {
      		Gevechtsspel.controleer(Gevechtsspel.voerUit((hoofdframe.getCommand())));
      		// The level check and redraw change Swing state, so the worker hands them to the event
      		// thread and waits for them to finish.
      		Gui.opEventThread(() -> {
      			hoofdframe.checkLevelPunten();
      			hoofdframe.hertekenUI();
      		});
    }
  });

  public GebruikSpreukDialoog(HoofdFrame hoofdframe)
  {
    super(hoofdframe, Taal.getInstance().getString("WELKE_SPREUK"), true);
    this.hoofdframe = hoofdframe;
    
    // InitiÃ«le instelling
    WezenExemplaar aanvaller = HeldExemplaar.getInstance();
    List<Spreuk> spreuken = aanvaller.getSpreuken();
    // One row per spell plus one for the cancel button.
    setLayout(new GridLayout(1 + aanvaller.getSpreuken().size(), 1));

    // spreuken toevoegen
    String spreukstr = "";
    spreukenbtn = new JButton[spreuken.size()];

    for (int i = 0; i < spreuken.size(); i++)
    {
      // Label example: 1: naam (3MAGPUN,2ACTPUN, SCHADE: [4,9], BEREIK: 2), where the damage range
      // is taken from getSpreukSchade with the same index i.
      spreukstr = (i + 1) + ": " + spreuken.get(i).getTaalNaam() + " (" + spreuken.get(i).getMagiepunten() + Taal.getInstance().getString("MAGPUN") + ","+spreuken.get(i).getActiepunten() + Taal.getInstance().getString("ACTPUN") + ", " + Taal.getInstance().getString("SCHADE") + ": [" + aanvaller.getSpreukSchade(i)[0] + "," + aanvaller.getSpreukSchade(i)[1] + "], " + Taal.getInstance().getString("BEREIK") + ": " + spreuken.get(i).getBereik() + ")";
      spreukenbtn[i] = new JButton(spreukstr);
      spreukenbtn[i].addActionListener(this);
      // Key focus usually sits on a button, so the digit handler is added to every button as well
      // as to the dialog.
      spreukenbtn[i].addKeyListener(this);
      add(spreukenbtn[i]);
    }
    
    //actiebuttons toevoegen
    addKeyListener(this);
    knopAnnuleren.addKeyListener(this);
    knopAnnuleren.addActionListener(this);
    add(knopAnnuleren);
    
    // layout
    setSize(320, 100+30*spreuken.size());
    setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
    setEnabled(true);
    setResizable(false);
    setVisible(true);

  }

  public void actionPerformed(ActionEvent evt)
  {
    dispose();
    for (int i = 0; i < HeldExemplaar.getInstance().getSpreuken().size(); i++)
    {
      // Matches the clicked source against the buttons; the loop bound is the hero's current spell
      // count, which must not exceed the array built in the constructor.
      if (evt.getSource().equals(spreukenbtn[i]))
        gebruikSpreuk.setParam(i);
    }
    // A cancel click still sends the command, with -1 as the index.
    if (evt.getSource().equals(knopAnnuleren)) gebruikSpreuk.setParam(-1);
    hoofdframe.setCommand(gebruikSpreuk);
    // Started after dispose and setCommand, so the worker sees this choice and the combat runs
    // after the modal dialog has closed.
    controleerGevecht.start();
    hoofdframe.hertekenUI();
  }

  // commando met toetsen: als getal ingegeven wordt
  public void keyPressed(KeyEvent e)
  {
    int spreuknr = 0;
    try {
    	// A non-digit key leaves 0, which becomes -1 below and is ignored.
    	spreuknr = Integer.parseInt(e.getKeyChar()+"");
    } catch (NumberFormatException nfe){}
    spreuknr--; //gebruiker zal wellicht 1 t.e.m. n ingeven, wij willen een index 0 t.e.m. n-1
    // For example, key '3' gives index 2 and works only with at least 3 spells; '0' gives -1, and
    // only the first nine spells can be picked by key.
    if (spreuknr >= 0 && spreuknr < HeldExemplaar.getInstance().getSpreuken().size())
    {
      dispose();
      gebruikSpreuk.setParam(spreuknr);
      hoofdframe.setCommand(gebruikSpreuk);
      controleerGevecht.start();
      hoofdframe.hertekenUI();
    }
    // Escape closes without setting or running any command.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
  }

  public void keyTyped(KeyEvent e) {}

  public void keyReleased(KeyEvent arg0) {}

}
