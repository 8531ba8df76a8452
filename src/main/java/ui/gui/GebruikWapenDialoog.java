/*
 * Lets the hero attack with weapon 1 or weapon 2 through a modal three-button dialog, by click or
 * with the keys '1' and '2'. A choice disposes the dialog, sets Command.GEBRUIK_WAPEN to 1 or 2,
 * stores it on the main frame and starts a worker thread that reads the command back, runs it
 * through Gevechtsspel, and then checks level points and redraws on the event thread. A cancel
 * click and the Escape key only close the dialog.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.wapen.Handwapen;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;

import main.Gevechtsspel;

import ui.Command;

public class GebruikWapenDialoog extends JDialog implements ActionListener, KeyListener
{
  private static final long serialVersionUID = 1L;

  private HoofdFrame hoofdframe;
  private JButton wapen1but;
  private JButton wapen2but;
  
  private JButton knopAnnuleren = new JButton(Taal.getInstance().getString("ANNULEREN"));
  /**
   * Created with the dialog and started by a choice handler; it reads hoofdframe.getCommand at run
   * time, so the command must be set first.
   */
  private Thread controleerGevecht = new Thread(new Runnable() {
      public void run() {
             	Gevechtsspel.controleer(Gevechtsspel.voerUit((hoofdframe.getCommand())));
             	// Swing changes go through Gui.opEventThread because this code runs off the event
             	// thread.
             	Gui.opEventThread(() -> {
             		hoofdframe.checkLevelPunten();
             		hoofdframe.hertekenUI();
             	});
      }
    });

    // Constructor

    public GebruikWapenDialoog(HoofdFrame hoofdframe)
    {
      super(hoofdframe, Taal.getInstance().getString("WELK_WAPEN"), true);
      this.hoofdframe = hoofdframe;
      
      // Initiele instelling
      setLayout(new GridLayout(3, 1));
      // Always three rows: weapon 1, weapon 2 and cancel.
      WezenExemplaar aanvaller = HeldExemplaar.getInstance();
      
      // wapens uit de interface halen
      Handwapen wapen1 = aanvaller.getWapen1();
      Handwapen wapen2 = aanvaller.getWapen2();
      // Weapons are numbered 1 and 2 here, and getWapenSchade takes those same numbers to give the
      // [min,max] damage shown.
      String strWapen1 = "1: " + wapen1.getTaalNaam() + " (" + wapen1.getBenodigdeActiepunten() + Taal.getInstance().getString("ACTPUN") + ", " + Taal.getInstance().getString("SCHADE") + ": [" + aanvaller.getWapenSchade(1)[0] + "," + aanvaller.getWapenSchade(1)[1] + "], " + wapen1.getTaalSnelheid() + ")";
      String strWapen2 = "2: " + wapen2.getTaalNaam() + " (" + wapen2.getBenodigdeActiepunten() + Taal.getInstance().getString("ACTPUN") + ", " + Taal.getInstance().getString("SCHADE") + ": [" + aanvaller.getWapenSchade(2)[0] + "," + aanvaller.getWapenSchade(2)[1] + "], " + wapen2.getTaalSnelheid() + ")";
      wapen1but = new JButton(strWapen1);
      wapen2but = new JButton(strWapen2);
      
      //actiebuttons toevoegen
      wapen1but.addActionListener(this);
      wapen2but.addActionListener(this);
      knopAnnuleren.addActionListener(this);
      
      // The listener sits on the dialog and on every button, because whichever has focus receives
      // the key events.
      addKeyListener(this);
      wapen1but.addKeyListener(this);
      wapen2but.addKeyListener(this);
      knopAnnuleren.addKeyListener(this);
      add(wapen1but);
      add(wapen2but);
      add(knopAnnuleren);
      
      // layout
      setSize(320, 160);
      setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
      setEnabled(true);
      setResizable(false);
      setVisible(true);
    }

  public void actionPerformed(ActionEvent evt)
  {
	// Disposed for every source; a cancel click matches neither branch below, so no command is
	// sent.
	dispose();
	Command gebruikWapen = Command.GEBRUIK_WAPEN;
	  
    if (evt.getSource().equals(wapen1but))
    {
      gebruikWapen.setParam(1);
      // setCommand must happen before start, because the worker reads the command back from
      // hoofdframe.
      hoofdframe.setCommand(gebruikWapen);
      controleerGevecht.start();
      hoofdframe.hertekenUI();
    }

    if (evt.getSource().equals(wapen2but))
    {
      gebruikWapen.setParam(2);
      hoofdframe.setCommand(gebruikWapen);
      controleerGevecht.start();
      hoofdframe.hertekenUI();
    }
  }

  // commando met toetsen: enkel als 1 of 2 ingegeven wordt
  public void keyPressed(KeyEvent e)
  {
    Command gebruikWapen = Command.GEBRUIK_WAPEN;
	// Only the characters '1' and '2' pick a weapon; all other keys fall through the switch.
	switch (e.getKeyChar())
    {
      case '1':
        dispose();
        gebruikWapen.setParam(1);
        hoofdframe.setCommand(gebruikWapen);
        controleerGevecht.start();
        hoofdframe.hertekenUI();
        break;
      case '2':
        dispose();
        gebruikWapen.setParam(2);
        hoofdframe.setCommand(gebruikWapen);
        controleerGevecht.start();
        hoofdframe.hertekenUI();
        break;
    }
    // Escape closes the dialog without running a command.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
  }

  public void keyTyped(KeyEvent e) {}

  public void keyReleased(KeyEvent arg0) {}

}
