package ui.gui;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import main.Gevechtsspel;

import ui.Command;
import ui.Message;
import ui.UI;

/**
 * Swing implementation of UI. All shown input comes from dialogs that call Gevechtsspel directly,
 * so luister has nothing to return but ONBEKEND.
 */
public class Gui extends UI {

    /**
     * Set only in the constructor. The instance methods below need a Gui to have been constructed
     * first.
     */
    private static HoofdFrame inst;
    private static boolean isSpel = false;
    
    @Override
    public Command luister() {
        
        return Command.ONBEKEND;
    }

    @Override
    public void geefWeer(Message message) {
        opEventThread(() -> inst.toonMessage(message));
    }
    
    public void hertekenUI(){
        opEventThread(() -> inst.hertekenUI());
    }

    public static void herteken(){
    	inst.repaint();
    }
    

    public static void main(String[] args) {
    	// The game is initialised before the UI registers itself and builds the frame.
    	Gevechtsspel.init(true);
    	new Gui();
    }

    public Gui(){
    	// Registers this UI before the frame is created.
    	Gevechtsspel.setUi(this);
    	inst = new HoofdFrame();
    }
    /**
     * @return the isSpel
     */
    public static boolean isSpel() {
    	return isSpel;
    }

    /**
     * @param isSpel the isSpel to set
     */
    public static void setSpel(boolean isSpel) {
    	Gui.isSpel = isSpel;
    }
    
	@Override
	public void suspendAction() {
		opEventThread(() -> inst.suspendAction());
	}

	@Override
	public void continueAction() {
		opEventThread(() -> inst.continueAction());
	}

	/**
	 * The game runs turns in worker threads; Swing components are only changed on the event
	 * thread, and the worker waits until that is done.
	 */
	static void opEventThread(Runnable actie) {
		if (SwingUtilities.isEventDispatchThread()) {
			actie.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(actie);
			} catch (InterruptedException | InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
}
