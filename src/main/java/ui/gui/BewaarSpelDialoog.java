/*
 * Shows a modal dialog that lists the saved games read from DbData, takes a new save name in a
 * text field and offers save and cancel buttons. Either button closes the dialog, puts the typed
 * name (save) or an empty string (cancel) into Command.BEWAAR_SPEL, runs that command through
 * Gevechtsspel.voerUit and controleer, and then redraws the main frame. Because the dialog is
 * modal, the constructor does not return until a button handler has disposed it.
 */
package ui.gui;

import norrotec.Taal;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

import ui.Command;

public class BewaarSpelDialoog extends JDialog implements ActionListener
{
  private static final long serialVersionUID = 1L;

  private HoofdFrame hoofdframe;

  private JButton knopBewaar    = new JButton(Taal.getInstance().getString("MENU_SPEL_BEWAAR"));
  private JButton knopAnnuleren = new JButton(Taal.getInstance().getString("ANNULEREN"));

  private JTextField bewaarNaam = new JTextField(30);

  // ---------------------------------------------------------------------------------------------
  // Constructor
  // ---------------------------------------------------------------------------------------------

  public BewaarSpelDialoog(HoofdFrame hoofdframe)
  {
    // The final true makes the dialog modal, so the setVisible(true) at the end of this
    // constructor blocks until actionPerformed calls dispose.
    super(hoofdframe, Taal.getInstance().getString("MENU_SPEL_BEWAAR"), true);
    this.hoofdframe = hoofdframe;
    
    // InitiÃ«le instelling
    DbData.getInstance().inlezenSpelen();
    // The list is read again from DbData each time the dialog opens, so it shows the saves that
    // exist at that moment.
    List<SpelInfo> spelen = DbData.getInstance().getLijstSpelen();
    // Rows are the optional header, one label per game, a blank label, the name label, the field
    // and two buttons; with 2 games that fills all 8 rows, and with none 5 of the 6 rows are used.
    setLayout(new GridLayout(6 + spelen.size(), 1));

    // toon bestaande speleninformatie    
    if (spelen.size() > 0)
    {
    	add(new JLabel(Taal.getInstance().getString("BEWAARDE_SPELEN") +":"));
    	String spelInfo = "";
    	for(int i=0;i<spelen.size();i++){
    		// Numbers games from 1, e.g. 1: "naam" (SPELNIVEAU 2 - taalnaam NIVEAU 5), using
    		// localized words from Taal.
    		spelInfo = (i+1) +": "+"\""+ spelen.get(i).getSpelnaam() +"\" (" + Taal.getInstance().getString("SPELNIVEAU") + " " + spelen.get(i).getSpelniveau()+ " - " + spelen.get(i).getTaalNaam() + " " + Taal.getInstance().getString("NIVEAU") + " "+spelen.get(i).getHeldniveau()+")";
    		add(new JLabel(spelInfo));
    	}
    }
    
    // nieuwe naam ingeven
    add(new JLabel(""));
    add(new JLabel(Taal.getInstance().getString("BEWAAR_NAAM") + ":"));
    add(bewaarNaam);
    
    // actiebuttons
    add(knopBewaar);
    add(knopAnnuleren);
    knopAnnuleren.addActionListener(this);
    knopBewaar.addActionListener(this);
    
    // layout
    setSize(500, 20 + 30 * (spelen.size() + 6));
    setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
    setEnabled(true);
    setResizable(false);
    setVisible(true);
  }
  // ---------------------------------------------------------------------------------------------
  // actionPerformed
  // ---------------------------------------------------------------------------------------------

  public void actionPerformed(ActionEvent evt)
  {
	// Dispose first so that the blocked modal constructor can return before the save command runs.
	dispose();	
    // Command.BEWAAR_SPEL is a static field, so every dialog sets its parameter on the same shared
    // object.
    Command bewaarSpel = Command.BEWAAR_SPEL;

    if (evt.getSource() == knopBewaar)
    {
  	  bewaarSpel.setParam(bewaarNaam.getText());
    }
    
    if (evt.getSource() == knopAnnuleren)
    {
  	  bewaarSpel.setParam("");
    }
    
    // This runs on the event thread, so the save finishes before the frame is redrawn.
    Gevechtsspel.controleer(Gevechtsspel.voerUit(bewaarSpel));
    hoofdframe.hertekenUI();

  }
}
