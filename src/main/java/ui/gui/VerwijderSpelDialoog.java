/*
 * Lists the saved games as one button each, and deleting one runs a delete command for that game's
 * name after a yes/no confirmation. The constructor reloads the list, builds the grid and shows
 * the dialog modally. actionPerformed then either closes on cancel or matches the clicked button
 * back to its game by index. The main frame is redrawn after a cancel or a confirmed delete.
 */
package ui.gui;

import norrotec.Taal;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

import ui.Command;

/**
 * Toont een dialoog om een gevechtsspel te verwijderen
 */
public class VerwijderSpelDialoog extends JDialog implements ActionListener, WindowListener {
    private static final long serialVersionUID = 1L;
    private HoofdFrame hoofdframe;
	private JButton[] verwijderSpelbtn;
	private List<SpelInfo> spelen;
	private JButton knopAnnuleren = new JButton(Taal.getInstance().getString("ANNULEREN"));

	/**
	 * @param hoofdframe		het hoofdframe
	 */
	public VerwijderSpelDialoog(HoofdFrame hoofdframe) {
		super(hoofdframe, Taal.getInstance().getString("MENU_SPEL_VERWIJDER"), true);
		this.hoofdframe = hoofdframe;
		
		
        // The list is reloaded first, so the buttons reflect what is stored right now.
        DbData.getInstance().inlezenSpelen();
        spelen = DbData.getInstance().getLijstSpelen();
        
		// The rows are the header label, one button per game, an empty spacer and cancel: 2 games
		// give 5 rows. With no games, the message label, spacer and cancel fill the 3 rows.
		setLayout(new GridLayout(spelen.size()+3, 1));
		verwijderSpelbtn = new JButton[spelen.size()];

		if (spelen.size() > 0) {
			add(new JLabel(Taal.getInstance().getString("BEWAARDE_SPELEN")+":"));
			
			String spelInfo = "";
			for (int i=0; i<spelen.size(); i++) {
				spelInfo = (i+1)+": " +
					"\"" + spelen.get(i).getSpelnaam() +  "\"" + " " + 
					"(" + Taal.getInstance().getString("SPELNIVEAU") + " " + spelen.get(i).getSpelniveau() + " - " + 
					spelen.get(i).getTaalNaam() + " " +
					Taal.getInstance().getString("NIVEAU") + " " + spelen.get(i).getHeldniveau() + ")";
				verwijderSpelbtn[i] = new JButton(spelInfo);
				verwijderSpelbtn[i].addActionListener(this);
				add(verwijderSpelbtn[i]);
			}
		}
		else add(new JLabel(Taal.getInstance().getMessage("GEEN_OPGESLAGEN_SPELEN")));
		
		
		knopAnnuleren.addActionListener(this);
		add(new JLabel(""));
		add(knopAnnuleren);

		// The height is 30 px per grid row plus 20, so 2 games give 20+30*5 = 170.
		setSize(500, 20+30*(spelen.size()+3));
		setLocation(hoofdframe.getX()+50, hoofdframe.getY()+100);
		addWindowListener(this);
		setEnabled(true);
		setResizable(false);
		// The dialog is modal, so this call blocks until the dialog is disposed.
		setVisible(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		// The command is a static member, so its parameter is cleared here and a name from an
		// earlier use is not carried over.
		Command verwijderSpel = Command.VERWIJDER_SPEL;
		verwijderSpel.setParam("");

        //welk spel willen we verwijderen?
        if (evt.getSource() == knopAnnuleren) {
        	dispose();
        	hoofdframe.hertekenUI();
        }
        else {
			for (int i=0; i < DbData.getInstance().getLijstSpelen().size(); i++) {
				// Button i was built from spelen.get(i), so the matching index yields that game's
				// name.
				if (evt.getSource() == verwijderSpelbtn[i]) verwijderSpel.setParam(spelen.get(i).getSpelnaam());
	        }
	        
			String confirmmessage = Taal.getInstance().getString("VERWIJDER_BEVESTIG");
			confirmmessage = "\"" + verwijderSpel.getParamStr() + "\"\n" + confirmmessage + "\n\n";
			
			String confirmtitel = Taal.getInstance().getString("MENU_SPEL_VERWIJDER");
			int confirm = JOptionPane.showConfirmDialog(this, confirmmessage, confirmtitel, JOptionPane.YES_NO_OPTION);
			// On No the dialog stays open for another choice.
			if (confirm == JOptionPane.YES_OPTION) {
		        dispose();
		        
		        Gevechtsspel.controleer(Gevechtsspel.voerUit(verwijderSpel));
				hoofdframe.hertekenUI();
			}
			
		}
	}

	@Override
	public void windowOpened(WindowEvent arg0) {}
	@Override
	public void windowClosing(WindowEvent arg0) {}
	@Override
	public void windowClosed(WindowEvent arg0) {}
	@Override
	public void windowIconified(WindowEvent arg0) {}
	@Override
	public void windowDeiconified(WindowEvent arg0) {}
	@Override
	public void windowActivated(WindowEvent arg0) {}
	@Override
	public void windowDeactivated(WindowEvent arg0) {}
}
