/*
 * Runs the game as a text loop on standard input and output. The constructor registers itself with
 * Gevechtsspel, reads the command and message maps from Taal, and then repeatedly hands each
 * Command from luister to Gevechtsspel.voerUit, passing the result to controleer, until isKlaar
 * reports the end. luister turns one typed word into a Command and, for commands that need a
 * choice, prints a numbered list and stores the answer on the enum constant through setParam.
 * Because Command constants are shared singletons, a stored parameter stays on that constant until
 * it is set again. geefWeer prints localized message templates, and every prompt goes through
 * read.
 */
package ui.console;

import norrotec.Taal;
import norrotec.spel.Spel;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wapen.Wapen;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;
import norrotec.wezen.WezenExemplaar;
import norrotec.winkel.Winkel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

import ui.Command;
import ui.Message;
import ui.UI;

/**
 * Eenvoudige console-gebaseerde grafische interface voor het 'Iedereen Wil Goud'-spel.
 * Deze interface bevat alle functionaliteit maar is dan ook niet fraai.
 */
public class Console extends UI {
	
	/**
	 * Typed words mapped to commands. luister lowercases input before the lookup, so only
	 * lower-case keys can ever match.
	 */
	private Map<String, Command> commandos;
    /**
     * Template text per Message; a Message missing from this map is never printed by geefWeer.
     */
    private Map<Message, String> messages;
    
	/**
	 * The single reader over System.in, used by every prompt through read.
	 */
	private BufferedReader toetsenbord;
    
    /**
     * Maak een console GUI aan.
     */
	public Console() {
        // Registered before the loop starts, because the loop below only ends when the game is
        // finished.
        Gevechtsspel.setUi(this);
        
        // Both maps are read once here, at construction.
        this.commandos = Taal.getInstance().getCommandMap();
        this.messages = Taal.getInstance().getMessageMap();
        
        // while we er nog niet uit zijn    
        // Geef de invoer door
        this.toetsenbord = new BufferedReader(new InputStreamReader(System.in));
        // Starting from ONBEKEND makes the first pass read input, since only SLUIT_SPEL skips
        // luister.
        Command commando = Command.ONBEKEND;
        while (!Gevechtsspel.isKlaar()) {
            // na SLUIT_SPEL wordt niet meer geluisterd; het commando wordt uitgevoerd tot het spel klaar is.
            if (commando != Command.SLUIT_SPEL)
                commando = this.luister();
            
            // Each pass executes exactly one command, and its result is always checked before the
            // loop tests isKlaar again.
            Gevechtsspel.controleer(Gevechtsspel.voerUit(commando));
        }
	}
    
    // Doe een main
    public static void main(String[] args) {
        // init must run before the constructor, because the constructor's loop starts at once and
        // only returns when the game is done.
        Gevechtsspel.init(false);
        new Console();
    }
	
	/**
	 * Prints the current level followed by a label and the active creature.
	 */
	@Override
	public void hertekenUI() {
		// Zonder level (voor een spel) wordt enkel de melding getoond.
		if (Spel.getInstance().getLevel() == null)
			return;
		// Everything is built into one string so it is printed with a single println.
		String herteken = "";
        herteken += Spel.getInstance().getLevel().toString();
        herteken += Taal.getInstance().getString("ACTIEF_WEZEN") + ": " + Spel.getInstance().getActiefWezen().toString();
        System.out.println(herteken);
	}

    /**
     * Nothing needs pausing on a console, where output is already synchronous.
     */
    @Override
    public void suspendAction() {}

    /**
     * No-op counterpart of suspendAction.
     */
    @Override
    public void continueAction() {}
	
	/**
	 * Methode die over de commandoregel het volgende commando accepteert voor het opgeven van de volgende actie.
	 * Het commando wordt teruggegeven aan het spelobject, dat de actie, indien geldig, zal uitvoeren.
	 */
	@Override
	public Command luister() {
		// Defaults: unknown words stay ONBEKEND when the map has no match.
		String commandString = "";
        Command returnCommand = Command.ONBEKEND;
        
        // Command words are matched in lower case; names typed at later prompts keep their case.
        commandString = read().toLowerCase();
        
        // The special words are checked after the map, so "exit" always wins, and an empty line
        // always becomes LEEG, even if the map holds them.
        if (this.commandos.containsKey(commandString))
            returnCommand = this.commandos.get(commandString);
        
        // Mogelijke escape-codes voor exit
        if (commandString.equals("exit"))
            returnCommand = Command.SLUIT_SPEL;
        // lege invoer?
        else if (commandString.equals(""))
            returnCommand = Command.LEEG;
        
        // Commands that need a choice print a list and read one more line. Commands not handled
        // here are returned with whatever parameter their constant already holds.
        switch (returnCommand) {
            case NIEUW_SPEL:
                // Heroes are listed from 1. The typed number minus one is the zero-based index:
                // typing "2" sets 1, and non-numeric input sets -1. With no heroes the parameter
                // is 0.
                List<Wezen> helden = DbData.getInstance().getLijstHelden();
                if (helden.size() > 0) {
                    String heldenLijst = "";
                    for (int i = 0; i < helden.size(); i++)
                    heldenLijst += (i+1) + ": " + helden.get(i).getTaalNaam() + "\n";
                    System.out.println(Taal.getInstance().getString("WELKE_KLASSE")+":\n"+heldenLijst);
                    try {
                        returnCommand.setParam(Integer.parseInt(read())-1);
                    } catch (Exception e) {
                        returnCommand.setParam(-1);
                    }
                }
                else
                    returnCommand.setParam(0);
                break;
                
            case LAAD_SPEL:
                // The saves are read in again before the list is taken, so the list is built from
                // freshly read data.
                DbData.getInstance().inlezenSpelen();
                List<SpelInfo> spelen = DbData.getInstance().getLijstSpelen();
                if (spelen.size() > 0) {
                    String spelenLijst = "";
                    for (int i = 0; i < spelen.size(); i++)
                    spelenLijst += (i+1) + ": " + "\"" + spelen.get(i).getSpelnaam() + "\"" +
                        " ("+Taal.getInstance().getString("SPELNIVEAU")+" " + spelen.get(i).getSpelniveau() + " - " +
                        spelen.get(i).getTaalNaam() + " "+Taal.getInstance().getString("NIVEAU")+" " + spelen.get(i).getHeldniveau() + ")\n";
                    System.out.println(Taal.getInstance().getString("LAAD_SPEL")+"\n" + spelenLijst);
                    
                    try {
                        // The typed text is passed as is. Command.getParam later parses it, so "2"
                        // gives 2, while a save name gives 0.
                        returnCommand.setParam(read());
                    } catch (Exception e) {
                        returnCommand.setParam(0);
                    }
                }
                else
                    returnCommand.setParam(0);
                break;
            case BEWAAR_SPEL:
            case VERWIJDER_SPEL:
                // Saving needs a hero; a save can also be deleted before a game.
                if (HeldExemplaar.getInstance() != null || returnCommand == Command.VERWIJDER_SPEL) {
                    DbData.getInstance().inlezenSpelen();
                    List<SpelInfo> spelijst = DbData.getInstance().getLijstSpelen();
                    // Existing saves are only shown for reference, when there are any, and the
                    // name is always asked for and passed as typed text.
                    String spelenLijst = "";
                    for (SpelInfo spel : spelijst) {
                        spelenLijst += "\"" + spel.getSpelnaam() + "\" ("+Taal.getInstance().getString("SPELNIVEAU")+" " + spel.getSpelniveau() +
                            " - " + spel.getTaalNaam() + " "+Taal.getInstance().getString("NIVEAU")+" " + spel.getHeldniveau() + ")\n";
                    }
                    // The closing question depends on the command, while the heading is looked up
                    // under the enum's own name.
                    String vraag = returnCommand == Command.BEWAAR_SPEL ? "BEWAAR_NAAM" : "VERWIJDER_NAAM";
                    System.out.println(Taal.getInstance().getString(returnCommand.name()) + ":\n" + spelenLijst + "\n"+Taal.getInstance().getString(vraag));
                    try {
                        returnCommand.setParam(read());
                    } catch (Exception e) {
                        returnCommand.setParam(0);
                    }
                }
                break;
            case KOOP_WAPEN1:
            case KOOP_WAPEN2:
            case KOOP_SPREUK:
                if (Gevechtsspel.isWinkel()) {
                    // The shop's own lists, numbered from 1; the chosen item's id is passed. A
                    // choice outside the list becomes LEEG, so nothing is bought.
                    boolean spreuk = returnCommand == Command.KOOP_SPREUK;
                    // Spells come from DbData and weapons from Winkel; both are Wapen lists, so
                    // one loop formats them.
                    List<? extends Wapen> koopLijst = spreuk ? DbData.getInstance().getLijstSpreuken() : Winkel.getInstance().getKoopbareWapens();
                    String koopwaar = "";
                    for (int i = 0; i < koopLijst.size(); i++)
                        koopwaar += (i+1) + ": " + koopLijst.get(i).getTaalNaam() + " (" + Taal.getInstance().getString("WINKEL_PRIJS") + ": " + koopLijst.get(i).getPrijs() +
                            ", " + Taal.getInstance().getString(spreuk ? "WINKEL_SPREUK_LEVEL" : "WINKEL_WAPEN_LEVEL") + ": " + koopLijst.get(i).getLevel() +
                            ", " + Taal.getInstance().getString("SCHADE") + ": [" + koopLijst.get(i).getSchade()[0] + "," + koopLijst.get(i).getSchade()[1] + "])\n";
                    System.out.println(Taal.getInstance().getString(spreuk ? "WINKEL_SPREUK_KIES" : "WINKEL_WAPEN_KIES") + ":\n" + koopwaar);
                    try {
                        // Typing "3" takes the third entry, index 2, and passes its id. "0", a
                        // number past the end, or non-numeric text all throw, and the catch turns
                        // the command into LEEG.
                        returnCommand.setParam(koopLijst.get(Integer.parseInt(read())-1).getId());
                    } catch (Exception e) {
                        returnCommand = Command.LEEG;
                    }
                }
                break;
            case VERANDER_TAAL:
                // The language names are fixed and are not translated.
                String talenlijst = "\n1: Nederlands\n2: English\n3: Français";

                // Haal de taal voordien op, want na verandering staan er andere woorden enzo
                System.out.println(Taal.getInstance().replaceParameters(Taal.getInstance().getString("WELKE_TAAL"), talenlijst));
                try {
                    // The raw answer is passed; Command.getParam turns "2" into 2 and any
                    // non-numeric text into 0.
                    returnCommand.setParam(read());
                } catch (Exception e) {
                    // If read throws, the parameter falls back to 1.
                    returnCommand.setParam(1);
                }
                break;
            case GEBRUIK_SPREUK:
                if (HeldExemplaar.getInstance() != null) {
                    String spreukenLijst = "";
                    WezenExemplaar aanvaller = Spel.getInstance().getActiefWezen();
                    // With no spells at all, the parameter is 0 and no prompt is shown.
                    List<Spreuk> spreuken = aanvaller.getSpreuken();
                    if (spreuken == null || spreuken.size() <= 0)
                        returnCommand.setParam(0);
                    else {
                        // Each line shows magic and action costs, the damage range for that spell
                        // index as [getSpreukSchade(i)[0],getSpreukSchade(i)[1]], and the range.
                        for (int i = 0; i < spreuken.size(); i++)
                            spreukenLijst += (i+1) + ": " + spreuken.get(i).getTaalNaam() + " (" + spreuken.get(i).getMagiepunten() +
                                Taal.getInstance().getString("MAGPUN") + "," + spreuken.get(i).getActiepunten() + Taal.getInstance().getString("ACTPUN") +
                                ", "+Taal.getInstance().getString("SCHADE")+": ["+ aanvaller.getSpreukSchade(i)[0] + "," + aanvaller.getSpreukSchade(i)[1]+
                                "], "+Taal.getInstance().getString("BEREIK")+": " + spreuken.get(i).getBereik() + "\n";
                        System.out.println(Taal.getInstance().getString("WELKE_SPREUK")+"\n" + spreukenLijst);
                        try {
                            // As with heroes, the choice is made zero-based: "1" gives 0, and
                            // invalid input gives -1.
                            returnCommand.setParam(Integer.parseInt(read())-1);
                        } catch (Exception e) {
                            returnCommand.setParam(-1);
                        }
                    }
                }
                break;
            case GEBRUIK_WAPEN:
                if (HeldExemplaar.getInstance() != null) {
                    WezenExemplaar aanvaller = Spel.getInstance().getActiefWezen();
                    // The two weapons are numbered 1 and 2 to match getWapenSchade(1) and
                    // getWapenSchade(2).
                    Handwapen wapen1 = aanvaller.getWapen1();
                    Handwapen wapen2 = aanvaller.getWapen2();
                    String wapenkeuze = "";
                    wapenkeuze += "1: " + wapen1.getTaalNaam() + " (" + wapen1.getBenodigdeActiepunten() + Taal.getInstance().getString("ACTPUN") + ", "+Taal.getInstance().getString("SCHADE")+": [" + aanvaller.getWapenSchade(1)[0] + "," + aanvaller.getWapenSchade(1)[1] + "], " + wapen1.getTaalSnelheid() + ")" + "\n"; 
                    wapenkeuze += "2: " + wapen2.getTaalNaam() + " (" + wapen2.getBenodigdeActiepunten() + Taal.getInstance().getString("ACTPUN") + ", "+Taal.getInstance().getString("SCHADE")+": [" + aanvaller.getWapenSchade(2)[0] + "," + aanvaller.getWapenSchade(2)[1] + "], " + wapen2.getTaalSnelheid() + ")";
                    System.out.println(Taal.getInstance().getString("WELK_WAPEN")+"\n" + wapenkeuze);
                    try {
                        // Unlike spells, the weapon number is passed unchanged (1 or 2), and
                        // invalid input becomes 0.
                        returnCommand.setParam(Integer.parseInt(read()));
                    } catch (Exception e) {
                        returnCommand.setParam(0);
                    }
                }
                break;
            case BEWEEG:
                if (HeldExemplaar.getInstance() != null) {
                    System.out.println(Taal.getInstance().getString("WELKE_RICHTING"));
                    // The direction is passed as typed. No try is needed here, because read
                    // handles IOException itself.
                    returnCommand.setParam(read());
                }
                break;
            case TOON_ACTIEPUNTEN:
                if (HeldExemplaar.getInstance() != null) {
                    // Display-only commands print here and are still returned to the game like any
                    // other command.
                    System.out.println(Taal.getInstance().getString("ACTIEPUNTEN")+": " + HeldExemplaar.getInstance().getActiepunten());
                }
                break;
            case TOON_KAART:
                if (HeldExemplaar.getInstance() != null){
                    System.out.print(Spel.getInstance().getLevel().toString());
                }
                break;
            case TOON_ALLES:
                if (HeldExemplaar.getInstance() != null) {
                    String volledig = "";
                    volledig += Spel.getInstance().getLevel().toString();
                    // The full overview combines the level map, the active creature with the
                    // hero's database id, both weapons, spells and the hero's stats.
                    volledig += Spel.getInstance().getActiefWezen().toString() + " (ID=" + HeldExemplaar.getInstance().getDbId() + ")\n";
                    volledig += "1: " + Spel.getInstance().getActiefWezen().getWapen1().getTaalNaam() + "\n";
                    volledig += "2: " + Spel.getInstance().getActiefWezen().getWapen2().getTaalNaam() + "\n";
                    volledig += HeldExemplaar.getInstance().getSpreukenString() + "\n";
                    volledig += Taal.getInstance().getString("KRACHT")+": " + Spel.getInstance().getActiefWezen().getKracht() + "\n";
                    volledig += Taal.getInstance().getString("BEPANTSERING")+": " + Spel.getInstance().getActiefWezen().getMaxBepantsering() + "\n";
                    volledig += Taal.getInstance().getString("RAAKKANS")+": " + Spel.getInstance().getActiefWezen().getRaakkans() + "\n";
                    volledig += Taal.getInstance().getString("ACTIEPUNTEN")+": " + Spel.getInstance().getActiefWezen().getActiepunten() + "\n";
                    volledig += Taal.getInstance().getString("LEVENSDRANKJES")+": " + HeldExemplaar.getInstance().getLevensdrankjes() + "\n";
                    volledig += Taal.getInstance().getString("MAGIEDRANKJES")+": " + HeldExemplaar.getInstance().getMagiedrankjes() + "\n";
                    volledig += Taal.getInstance().getString("ERVARINGSPUNTEN")+": " + HeldExemplaar.getInstance().getErvaringspunten() + "\n";
                    volledig += Taal.getInstance().getString("GOUD")+": " + HeldExemplaar.getInstance().getGoud();
                    System.out.println(volledig);
                }
                break;
            case START_GEVECHT:
                if (HeldExemplaar.getInstance() != null) {
                    // index holds positions in the vijanden list of the enemies the hero can see,
                    // so the parameter is always a position in vijanden.
                    List<WezenExemplaar> wezens = Spel.getInstance().getLevel().getVijanden();
                    List<Integer> index = Spel.getInstance().getLevel().getIndexZichtbareVijanden(HeldExemplaar.getInstance());
                    if (index.size() > 0) {
                        String wezenLijst = "";
                        // A single visible enemy is chosen without a prompt, and its position in
                        // vijanden becomes the parameter.
                        if (index.size() == 1) {
                            WezenExemplaar wezen = wezens.get(index.get(0));
                            wezenLijst = Taal.getInstance().getString("DOELWIT")+": " + wezen.getTaalNaam() +
                                " ["+wezen.getPosX() + "," + wezen.getPosY() + "]" + " (" +
                                (HeldExemplaar.getInstance().afstand(wezen)) + ")\n";
                            System.out.println(wezenLijst);
                            returnCommand.setParam(index.get(0));
                        }
                        else if (index.size() > 1) {
                            wezenLijst = "";
                            for (int i = 0; i < index.size(); i++)
                                wezenLijst += (i+1) + ": " + wezens.get(index.get(i)).getTaalNaam() + " [" + wezens.get(index.get(i)).getPosX() + "," +
                                    wezens.get(index.get(i)).getPosY() + "] (" +
                                    HeldExemplaar.getInstance().afstand(wezens.get(index.get(i))) + ")\n";
                            System.out.println(Taal.getInstance().getString("WELKE_VIJAND")+"\n" + wezenLijst);
                            try {
                                // The typed number selects from the visible list. With index
                                // [0,3], typing "2" gives index.get(1) = 3. Invalid input gives
                                // -1.
                                returnCommand.setParam(index.get(Integer.parseInt(read())-1));
                            } catch (Exception e) {
                            returnCommand.setParam(-1);
                            }
                        }
                    }
                    else
                        returnCommand.setParam(-2);
                }
                break;
            default:
                break;
        }	
	
		// The returned constant carries any parameter set above.
		return returnCommand;
    }   
	
	/**
	 * Schrijf naar de console dat er iets moet verwittigd worden.
	 * @param message het bericht ter verduidelijking
	 */
    @Override
	public void geefWeer(Message message) {
        
        // Extra's op het scherm printen voordat we de melding tonen
        switch (message) {
            // Before a hit or miss message, the state of both the active creature and its opponent
            // is printed.
            case GEVECHT_GEMIST:
            case GEVECHT_GERAAKT:
                System.out.println(Spel.getInstance().getActiefWezen().toString());
                System.out.println(Spel.getInstance().getGevecht().getTegenstander());
                break;
            default:
                break;
        }

        // schrijf de melding naar de gebruiker
        if (messages.containsKey(message)) {
            // The template is filled by replaceParameters with getParams, which gives {""} when no
            // parameter was set.
            System.out.println( Taal.getInstance().
                    replaceParameters(messages.get(message), message.getParams()));
        }
        
	}
	// Eigen method om na een prompt een regel van het toetsenbord te lezen
    private String read() {
        // Every follow-up prompt in luister also calls this method, so each input line is preceded
        // by "? ".
        System.out.print("? ");
        String commando = "";
		try {
			// readLine returns null when standard input has ended.
			commando = toetsenbord.readLine();
			// At the end of the input the game stops, as after exit.
			if (commando == null) {
				// voerUit is called directly here, and its result is not passed to controleer.
				Gevechtsspel.voerUit(Command.SLUIT_SPEL);
				// Replacing null with "" keeps callers such as toLowerCase in luister working, and
				// luister then returns LEEG.
				commando = "";
			}
		} catch (IOException exception) {
			// On a read failure the message is printed and "" is returned, which luister treats as
			// empty input.
			System.out.println("Unable to read keyboard: " + exception.getMessage());
		}
        return commando;
    }
}
