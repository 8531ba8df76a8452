/*
 * Shows a modal dialog in which the hero's level points are spent one at a time on six stats. Each
 * "+" button maps to a Command that actionPerformed passes to Gevechtsspel.voerUit. Afterwards the
 * labels are refreshed from the HeldExemplaar singleton or, once no points remain, the dialog
 * closes. toon and sluit bracket the dialog's lifetime by switching the main frame's level-up flag
 * and pausing or resuming its action. Arrow keys cycle focus through the six buttons.
 */
package ui.gui;

import norrotec.Taal;
import norrotec.wezen.HeldExemplaar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import main.Gevechtsspel;

import ui.Command;

/**
 * Klasse die het level-up venster met levelpunten verdelen representeert
 * 
 */
public class LevelUpDialoog extends JDialog implements ActionListener, KeyListener {

  private static final long serialVersionUID = 1L;

  /**
   * Owning frame, used for placement, for the level-up flag, for pausing and resuming its action
   * and for repainting after each change.
   */
  private HoofdFrame hoofdframe;

  /**
   * Value labels for the six stats, refreshed by updateWaarden; each sits in column 1 of its row,
   * left of its "+" button.
   */
  private JLabel lblLevenspunten;
  private JLabel lblMagie;
  private JLabel lblBepantsering;
  private JLabel lblKracht;
  private JLabel lblNauwkeurigheid;
  private JLabel lblRaakkans;

  /**
   * Shows the remaining level points in the top row.
   */
  private JLabel lblLevelpunten;

  /**
   * The six "+" buttons; actionPerformed tells them apart by identity and keyPressed cycles focus
   * in this declared order.
   */
  private JButton knopLevenspunten;
  private JButton knopMagie;
  private JButton knopBepantsering;
  private JButton knopKracht;
  private JButton knopNauwkeurigheid;
  private JButton knopRaakkans;

  public LevelUpDialoog(HoofdFrame hoofdframe) {
    super(hoofdframe, Taal.getInstance().getString("HELDNIVEAU_GESTEGEN"), true);

    this.hoofdframe = hoofdframe;

    // The window's close button does nothing, so the dialog is only hidden through sluit, which
    // also restores the main frame's state.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setLayout(new GridBagLayout());

    // One constraints object is reused for every cell, so gridx, gridy, gridwidth and weightx
    // carry over until reset; x and y track the current column and row.
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;

    int x = 0;
    int y = 0;

    JLabel label = new JLabel(Taal.getInstance().getString("LEVELPUNTEN") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblLevelpunten = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblLevelpunten, c);

    // Empty filler in column 2 keeps the top row three columns wide like the stat rows.
    label = new JLabel();
    c.weightx = 0.5;
    c.gridx = x;
    add(label, c);

    y++;

    // Blank spacer row spanning all three columns.
    label = new JLabel(" ");
    c.gridx = 0;
    c.gridy = y;
    c.gridwidth = 3;
    add(label, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("GEBRUIK_LEVELPUNTEN") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    // Empty label spanning columns 1 and 2 beside the heading.
    label = new JLabel();
    c.weightx = 0.5;
    c.gridx = x;
    c.gridwidth = 2;
    add(label, c);

    y++;

    label = new JLabel(" ");
    c.gridx = 0;
    c.gridy = y;
    c.gridwidth = 3;
    add(label, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("LEVENSPUNTEN") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    // gridwidth must go back to 1 here, since the spacer above left it at 3; every stat row after
    // this keeps that width.
    c.gridwidth = 1;
    add(label, c);

    lblLevenspunten = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblLevenspunten, c);

    knopLevenspunten = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopLevenspunten.addActionListener(this);
    knopLevenspunten.addKeyListener(this);
    add(knopLevenspunten, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("MAGIE") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblMagie = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblMagie, c);

    knopMagie = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopMagie.addActionListener(this);
    knopMagie.addKeyListener(this);
    add(knopMagie, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("BEPANTSERING") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblBepantsering = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblBepantsering, c);

    knopBepantsering = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopBepantsering.addActionListener(this);
    knopBepantsering.addKeyListener(this);
    add(knopBepantsering, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("KRACHT") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblKracht = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblKracht, c);

    knopKracht = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopKracht.addActionListener(this);
    knopKracht.addKeyListener(this);
    add(knopKracht, c);

    y++;
    x = 0;

    label = new JLabel(Taal.getInstance().getString("NAUWKEURIGHEID") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblNauwkeurigheid = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblNauwkeurigheid, c);

    knopNauwkeurigheid = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopNauwkeurigheid.addActionListener(this);
    knopNauwkeurigheid.addKeyListener(this);
    add(knopNauwkeurigheid, c);

    y++;
    x = 0;

    // This row is labelled with the ONTWIJKKANS key but shows 100 minus the raakkans value, see
    // updateWaarden.
    label = new JLabel(Taal.getInstance().getString("ONTWIJKKANS") + ":");
    c.weightx = 1;
    c.gridx = x;
    x++;
    c.gridy = y;
    add(label, c);

    lblRaakkans = new JLabel("0");
    c.weightx = 0.5;
    c.gridx = x;
    x++;
    add(lblRaakkans, c);

    knopRaakkans = new JButton("+");
    c.weightx = 0.5;
    c.gridx = x;
    knopRaakkans.addActionListener(this);
    knopRaakkans.addKeyListener(this);
    add(knopRaakkans, c);

    // Placed 50 pixels right and 100 down from the main frame's corner; the dialog also listens to
    // keys itself, so arrows work before a button has focus.
    setSize(300, 240);
    setLocation(hoofdframe.getX() + 50, hoofdframe.getY() + 100);
    addKeyListener(this);
    // Shown straight away, so constructing the dialog is enough to open it.
    toon();
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    // Stays LEEG if the source is none of the six buttons, and that command is still executed.
    Command commando = Command.LEEG;

    if (evt.getSource() == knopLevenspunten) {
      commando = Command.VERBETER_LEVENSPUNTEN;
    } else if (evt.getSource() == knopMagie) {
      commando = Command.VERBETER_MAGIE;
    } else if (evt.getSource() == knopBepantsering) {
      commando = Command.VERBETER_BEPANTSERING;
    } else if (evt.getSource() == knopKracht) {
      commando = Command.VERBETER_KRACHT;
    } else if (evt.getSource() == knopNauwkeurigheid) {
      commando = Command.VERBETER_NAUWKEURIGHEID;
    } else if (evt.getSource() == knopRaakkans) {
      commando = Command.VERBETER_RAAKKANS;
    }

    Gevechtsspel.voerUit(commando);
    // Checked after every upgrade: once all stats are capped the points are zeroed, so the branch
    // below closes the dialog.
    testMaxWaarden();

    // With points left, the frame is repainted and the labels refreshed for the next choice.
    if (HeldExemplaar.getInstance().getLevelpunten() == 0) {
      sluit();
    } else {
      hoofdframe.hertekenUI();
      updateWaarden();
    }
  }

  /**
   * Puts the main frame into level-up mode and pauses its action before the dialog appears, then
   * focuses the first button. If the hero has no points, or all stats are already at their
   * maximum, the dialog closes again.
   */
  public void toon() {
    hoofdframe.setLevelUp(true);
    hoofdframe.suspendAction();
    updateWaarden();
    setVisible(true);
    setEnabled(true);
    knopLevenspunten.requestFocusInWindow();
    testMaxWaarden();

    if (HeldExemplaar.getInstance().getLevelpunten() == 0) {
      sluit();
    }
  }

  /**
   * Undoes toon: clears the level-up flag, resumes the main frame's action, hides and disables the
   * dialog and repaints the frame.
   */
  public void sluit() {
    hoofdframe.setLevelUp(false);
    hoofdframe.continueAction();
    knopLevenspunten.requestFocusInWindow();
    setVisible(false);
    setEnabled(false);
    hoofdframe.hertekenUI();
  }

  /**
   * Static, so it runs without a dialog instance. getMaxLeven, getMagie, getMaxBepantsering,
   * getKracht and getNauwkeurigheid must each equal 100 and getRaakkans 50; only when all six hold
   * at once are the level points set to 0. Example: all at 100 with raakkans 49 leaves the points
   * unchanged.
   */
  public static void testMaxWaarden() {
    if (HeldExemplaar.getInstance().getMaxLeven() == 100 && HeldExemplaar.getInstance().getMagie() == 100 && HeldExemplaar.getInstance().getMaxBepantsering() == 100 && HeldExemplaar.getInstance().getKracht() == 100 && HeldExemplaar.getInstance().getNauwkeurigheid() == 100 && HeldExemplaar.getInstance().getRaakkans() == 50) {
      // Level-up venster sluiten wanneer men het maximum voor elke waarde heeft
      HeldExemplaar.getInstance().setLevelpunten(0);
    }
  }

  /**
   * Copies the current hero values into the labels. Raakkans is shown inverted: a stored 30
   * displays as 70, and the cap of 50 displays as 50.
   */
  public void updateWaarden() {

    lblLevelpunten.setText(HeldExemplaar.getInstance().getLevelpunten() + "");
    lblLevenspunten.setText(HeldExemplaar.getInstance().getMaxLeven() + "");
    lblMagie.setText(HeldExemplaar.getInstance().getMagie() + "");
    lblBepantsering.setText(HeldExemplaar.getInstance().getMaxBepantsering() + "");
    lblKracht.setText(HeldExemplaar.getInstance().getKracht() + "");
    lblNauwkeurigheid.setText(HeldExemplaar.getInstance().getNauwkeurigheid() + "");
    lblRaakkans.setText(100 - HeldExemplaar.getInstance().getRaakkans() + "");

  }

  @Override
  public void keyTyped(KeyEvent e) {
  }

  /**
   * Down or right moves focus to the next button, up or left to the previous, wrapping between
   * first and last. The else branches also cover the case where no button has focus, such as the
   * dialog itself: down then lands on knopLevenspunten and up on knopNauwkeurigheid.
   */
  @Override
  public void keyPressed(KeyEvent e) {

    if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT) {
      if (knopLevenspunten.hasFocus()) {
        knopMagie.requestFocusInWindow();
      } else if (knopMagie.hasFocus()) {
        knopBepantsering.requestFocusInWindow();
      } else if (knopBepantsering.hasFocus()) {
        knopKracht.requestFocusInWindow();
      } else if (knopKracht.hasFocus()) {
        knopNauwkeurigheid.requestFocusInWindow();
      } else if (knopNauwkeurigheid.hasFocus()) {
        knopRaakkans.requestFocusInWindow();
      } else {
        knopLevenspunten.requestFocusInWindow();
      }
    } else if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT) {
      if (knopLevenspunten.hasFocus()) {
        // Up from the first button wraps to the last.
        knopRaakkans.requestFocusInWindow();
      } else if (knopMagie.hasFocus()) {
        knopLevenspunten.requestFocusInWindow();
      } else if (knopBepantsering.hasFocus()) {
        knopMagie.requestFocusInWindow();
      } else if (knopKracht.hasFocus()) {
        knopBepantsering.requestFocusInWindow();
      } else if (knopNauwkeurigheid.hasFocus()) {
        knopKracht.requestFocusInWindow();
      } else {
        knopNauwkeurigheid.requestFocusInWindow();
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
