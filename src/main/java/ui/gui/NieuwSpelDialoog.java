/*
 * Shows a modal dialog with one icon button per hero type from DbData plus a cancel button, and
 * starts a new game with the chosen type. actionPerformed closes the dialog, puts the chosen index
 * (or -1 for cancel) into the NIEUW_SPEL command and runs it through Gevechtsspel.voerUit. On
 * success Gui is marked as having a game and the main frame gets a new icon and resumes its
 * action; the resulting message is shown either way. Arrow keys cycle focus through the hero
 * buttons and cancel.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.wezen.Wezen;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import main.Gevechtsspel;

import renrira.DbData;

import ui.Command;
import ui.Message;

/**
 * Klasse die het venster om het wezentype van een nieuw spel te kiezen
 * representeert
 * 
 */
public class NieuwSpelDialoog extends JDialog implements ActionListener, KeyListener {

  private static final long serialVersionUID = 1L;
  private HoofdFrame hoofdframe;

  /**
   * Index i of both arrays matches index i of helden and of DbData's hero image array.
   */
  private JButton[] heldKnoppen;
  private JLabel[] heldNamen;
  private JButton knopAnnuleren = new JButton(Taal.getInstance().getString("ANNULEREN"));
  private List<Wezen> helden;

  public NieuwSpelDialoog(HoofdFrame hoofdframe) {

    super(hoofdframe, Taal.getInstance().getString("WELKE_KLASSE"), true);

    this.hoofdframe = hoofdframe;

    helden = DbData.getInstance().getLijstHelden();

    setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();

    heldNamen = new JLabel[helden.size()];
    heldKnoppen = new JButton[helden.size()];

    for (int i = 0; i < helden.size(); i++) {
      // The image array is read at the same index as the hero list, so it must hold at least as
      // many images, in the same order.
      Icon heldIcon = new ImageIcon(DbData.getInstance().getImageHelden()[i]);
      heldKnoppen[i] = new JButton(heldIcon);
      heldKnoppen[i].setMaximumSize(new Dimension(40, 40));
      heldNamen[i] = new JLabel(helden.get(i).getTaalNaam());
      heldNamen[i].setHorizontalTextPosition(SwingConstants.CENTER);

      // Buttons go in row 0, one column per hero, with 10-pixel insets; the names follow in row 1
      // under the same columns.
      c.ipady = 10;
      c.insets = new Insets(10, 10, 10, 10);
      c.gridx = i;
      c.gridwidth = 1;
      c.gridy = 0;
      add(heldKnoppen[i], c);
      heldKnoppen[i].addActionListener(this);
      heldKnoppen[i].addKeyListener(this);
    }

    for (int i = 0; i < helden.size(); i++) {
      c.gridx = i;
      c.gridwidth = 1;
      c.gridy = 1;
      add(heldNamen[i], c);
    }

    // Cancel sits in row 2, column 1, so it lies under the second hero.
    c.anchor = GridBagConstraints.PAGE_END;
    c.gridx = 1;
    c.gridy = 2;
    add(knopAnnuleren, c);
    knopAnnuleren.addActionListener(this);
    knopAnnuleren.addKeyListener(this);

    setSize(320, 200);
    setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
    setEnabled(true);
    setResizable(false);
    setVisible(true);
  }

  /**
   * Deze methode reageert op acties, namelijk dat de speler op een knop drukt
   */
  @Override
  public void actionPerformed(ActionEvent evt) {

    // Closed before the command runs, so the message shown afterwards appears with the dialog
    // already gone.
    dispose();

    Command nieuwspel = Command.NIEUW_SPEL;

    // Example: clicking the second hero button sets param 1.
    for (int i = 0; i < helden.size(); i++) {
      if (evt.getSource() == heldKnoppen[i]) {
        nieuwspel.setParam(i);
      }
    }

    if (evt.getSource() == knopAnnuleren) {
      nieuwspel.setParam(-1);
    }

    Message m = Gevechtsspel.voerUit(nieuwspel);

    if (m.equals(Message.NIEUW_SPEL_GEMAAKT)) {
      Gui.setSpel(true);
      // The frame icon is the 16x16 region at (12,4) of the chosen hero's image, picked with the
      // same param.
      hoofdframe.setIconImage(DbData.getInstance().getImageHelden()[nieuwspel.getParam()].getSubimage(12, 4, 16, 16));
      hoofdframe.continueAction();
    }

    hoofdframe.toonMessage(m);
  }

  @Override
  public void keyTyped(KeyEvent e) {
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // With three heroes max is 2: right from hero 2 goes to cancel, right from cancel to hero 0,
    // and left from hero 0 back to cancel. Escape closes the dialog without running any command.
    int max = helden.size() - 1;
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      dispose();
    } else if (e.getKeyCode() == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_DOWN) {
      if (e.getSource() == knopAnnuleren) {
        heldKnoppen[0].requestFocusInWindow();
      } else {
        for (int i = 0; i <= max; i++) {
          if (e.getSource() == heldKnoppen[i]) {
            if (i == max) {
              knopAnnuleren.requestFocusInWindow();
            } else {
              heldKnoppen[i + 1].requestFocusInWindow();
            }
          }
        }
      }
    } else if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_UP) {
      if (e.getSource() == knopAnnuleren) {
        heldKnoppen[max].requestFocusInWindow();
      } else {
        for (int i = 0; i <= max; i++) {
          if (e.getSource() == heldKnoppen[i]) {
            if (i == 0) {
              knopAnnuleren.requestFocusInWindow();
            } else {
              heldKnoppen[i - 1].requestFocusInWindow();
            }
          }
        }
      }
    }
  }

  /**
   * Dummy methode
   */
  @Override
  public void keyReleased(KeyEvent e) {
  }

}
