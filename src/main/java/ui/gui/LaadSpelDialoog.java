/*
 * Shows the saved games read from DbData as buttons in a modal dialog, or a notice when there are
 * none, plus a cancel button. Choosing game i sends Command.LAAD_SPEL with the 1-based number i +
 * 1 and marks the GUI as having a game, then sets the frame icon from the loaded hero's image and
 * runs ROL_ACTIEPUNTEN. Cancel runs LAAD_SPEL without these follow-up steps. The main frame is
 * redrawn in both cases.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.wezen.HeldExemplaar;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

import ui.Command;

public class LaadSpelDialoog extends JDialog implements ActionListener,
		WindowListener {
	private static final long serialVersionUID = 1L;

	private HoofdFrame hoofdframe;

	private JButton[] laadSpelbtn;

	private JButton knopAnnuleren = new JButton(
			Taal.getInstance().getString("ANNULEREN"));

	public LaadSpelDialoog(HoofdFrame hoofdframe) {
		super(hoofdframe, Taal.getInstance().getString("MENU_SPEL_LAAD"), true);
		this.hoofdframe = hoofdframe;

		// Initiele instelling
		DbData.getInstance().inlezenSpelen();
		List<SpelInfo> spelen = DbData.getInstance().getLijstSpelen();
		// Rows are a header or notice, one button per game, a blank label and cancel, so n games
		// fill n + 3 rows, and an empty list fills 3.
		setLayout(new GridLayout(3 + spelen.size(), 1));
		laadSpelbtn = new JButton[spelen.size()];

		// toon bestaande speleninformatie (indien die bestaat)
		if (spelen.size() > 0) {
			add(new JLabel(Taal.getInstance().getString("BEWAARDE_SPELEN")
					+ ":"));
			String spelInfo = "";
			for (int i = 0; i < spelen.size(); i++) {
				// Same text layout as the list in the save dialog, e.g. 2: "naam" (SPELNIVEAU 1 -
				// taalnaam NIVEAU 4).
				spelInfo = (i + 1)
						+ ": "
						+ "\""
						+ spelen.get(i).getSpelnaam()
						+ "\" ("
						+ Taal.getInstance().getString("SPELNIVEAU")
						+ " "
						+ spelen.get(i).getSpelniveau()
						+ " - "
						+ spelen.get(i).getTaalNaam()
						+ " "
						+ Taal.getInstance().getString("NIVEAU")
						+ " "
						+ spelen.get(i).getHeldniveau()
						+ ")";
				laadSpelbtn[i] = new JButton(spelInfo);
				laadSpelbtn[i].addActionListener(this);
				add(laadSpelbtn[i]);
			}
		} else
			// geen speleninformatie beschikbaar: dus ook geen knoppen
			add(new JLabel(Taal.getInstance().getMessage("GEEN_OPGESLAGEN_SPELEN")));

		// actiebuttons
		knopAnnuleren.addActionListener(this);

		// layout
		add(new JLabel(""));
		add(knopAnnuleren);
		// Height example: 4 saved games give 20 + 30 * 7 = 230 pixels.
		setSize(500, 20 + 30 * (spelen.size() + 3));
		setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
		addWindowListener(this);
		setEnabled(true);
		setResizable(false);
		setVisible(true);

	}

	public void actionPerformed(ActionEvent evt) {
		dispose();

		Command laadSpel = Command.LAAD_SPEL;
		// The bound is DbData's current list size, which matches the button array as long as the
		// list has not been reread since the constructor.
		for (int i = 0; i < DbData.getInstance().getLijstSpelen().size(); i++) {
			if (evt.getSource() == laadSpelbtn[i]) {
				// Games are passed 1-based, so the first button sends 1.
				laadSpel.setParam(i + 1);
				Gui.setSpel(true);
			}
			if (evt.getSource() == knopAnnuleren)
				laadSpel.setParam("");
		}

		Gevechtsspel.controleer(Gevechtsspel.voerUit(laadSpel));

		if (evt.getSource() != knopAnnuleren) {
			// Read after the load command has run, this cuts a 16 by 16 icon at (12,4) from the
			// hero image picked by the hero's spelId, so that image must be at least 28 by 20
			// pixels.
			hoofdframe.setIconImage(DbData
					.getInstance()
					.getImageHelden()[HeldExemplaar.getInstance().getSpelId()]
					.getSubimage(12, 4, 16, 16));
			// Run only after an actual load and not after cancel.
			Gevechtsspel.controleer(Gevechtsspel
					.voerUit(Command.ROL_ACTIEPUNTEN));
		}
		hoofdframe.hertekenUI();
	}

	/**
	 * Every WindowListener callback is empty; closing by the title bar just hides the dialog by
	 * JDialog's default and sends no command.
	 */
	@Override
	public void windowOpened(WindowEvent arg0) {
	}

	@Override
	public void windowClosing(WindowEvent arg0) {
	}

	@Override
	public void windowClosed(WindowEvent arg0) {
	}

	@Override
	public void windowIconified(WindowEvent arg0) {
	}

	@Override
	public void windowDeiconified(WindowEvent arg0) {
	}

	@Override
	public void windowActivated(WindowEvent arg0) {
	}

	@Override
	public void windowDeactivated(WindowEvent arg0) {
	}
}
