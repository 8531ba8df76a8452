package ui;

/**
 * Representeert een algemene in- en uitvoerinterface tussen de gebruiker en het spel 'IWG'.
 * 
 * Deze abstracte representatie moet in staat zijn om datatypes van en naar het spel te vertalen.
 */
public abstract class UI {
    /**
     * Methode die enkel return als een gebruikerscommando binnengekomen is.
     * Dit gebeurd op een blocking manier, dwz andere acties zoals hertekenen e.d. kunnen niet voorvallen.
     * De gegeven commando's worden omgezet naar {@link Command}-objecten zodat het spelobject ze kan begrijpen.
     * @return het gegeven commando
     */
    public abstract Command luister();
	
	/**
	 * Teken een GUI.
	 */
    public abstract void hertekenUI();
	
	/**
	 * Stuur een bericht naar {@link UI}.
	 * @param message een bericht ter verduidelijking
	 */
    public abstract void geefWeer(Message message);

    /**
     * Pauzeer alle gevechtsanimaties en dergelijke.
     * Dit is vnl. bedoeld voor de GUI-interface, waar je gebeurtenissen kan vertragen
     * Voor de console-interface heb je daar natuurlijk weinig last van kunnen doen, en betekent dit dus ook dat acties synchroon moeten plaatsvinden
     */
    public abstract void suspendAction();

    /**
     * Herneem de gevechtsanimaties waar deze gebleven waren
     */
    public abstract void continueAction();
    
}
