package ui;

/**
 * Enum die commando's van de gebruiker mogelijk maakt.
 *
 * De class bevat tevens data die mag meegegeven worden aan het commando; via getParam() kan de parameterdata opgevraagd worden.
 * Indien er geen paramater werd meegegeven bij het commando, worden onderstaande defaultwaarden teruggegeven.
 * Intern wordt hiervoor gekeken naar paramStr:
 *   <table>
 *   <tr><td><b>Waarde</b></td><td><b>Betekenis</b></td><td><b>Waarde paramInt</b></td><td><b>Waarde paramStr</b></td></tr>
 *   <tr><td>null</td><td>Er kwam geen parameter mee</td><td>-1</td><td>null</td></tr>
 *   <tr><td>""</td><td>Een lege parameter werd meegegeven</td><td>0</td><td>""</td></tr>
 *   <tr><td>ongeldig_getal</td><td>Geef parameter van het type String</td><td>0</td><td>Waarde van paramStr</td></tr>
 *   </table>
 */
public enum Command {
    ONBEKEND,
    LEEG,
    VERANDER_TAAL,
    NIEUW_SPEL,
    SLUIT_SPEL,
    HERSTART_LEVEL,
    LAAD_SPEL,
    BEWAAR_SPEL,
    VERWIJDER_SPEL,
    ROL_ACTIEPUNTEN,
    EINDIG_BEURT,
    START_GEVECHT,
    BEWEEG,
    BEWEEG_NOORD,
    BEWEEG_OOST,
    BEWEEG_ZUID,
	BEWEEG_WEST,
    GEBRUIK_WAPEN,
    GEBRUIK_SPREUK,
    GEBRUIK_LEVENSDRANKJE,
    GEBRUIK_MAGIEDRANKJE,
    KOOP_LEVENSDRANKJE,
    KOOP_MAGIEDRANKJE,
    KOOP_WAPEN1,
    KOOP_WAPEN2,
    KOOP_SPREUK,
    KOOP_BEPANTSERING,
    VERLAAT_WINKEL,
    VERBETER_LEVENSPUNTEN,
    VERBETER_BEPANTSERING,
    VERBETER_KRACHT,
    VERBETER_MAGIE,
    VERBETER_NAUWKEURIGHEID,
    VERBETER_RAAKKANS,
    TOON_ACTIEPUNTEN,
    TOON_KAART,
    TOON_ALLES;
    
    /**
     * Every use of a constant shares this field. A value set for one command stays until the next
     * setParam call on that same constant.
     */
    private String paramStr;
    
    /**
     * De parameter die als int wordt teruggegeven: -1, 0 of het opgegeven getal.
     * Kijk de beschrijving bij de java class voor meer informatie.
     * @return de parameterdata als int
     */
    public int getParam() {
        if (paramStr == null) {
            return -1;
        }
        else if (paramStr.equals("")) {
            return 0;
        }
        else {
            // Numeric text is parsed as it stands. "12" gives 12, and "-1" gives -1, which cannot
            // be told apart from having no parameter. "abc" gives 0.
            try {
                return Integer.parseInt(paramStr);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
    
    /**
     * De paramertdata als String wordt teruggegeven (of wanneer niet beschikbaar: null)
     * @return de parameterdata als String, of null
     */
    public String getParamStr() {
        return paramStr;
    }
    
    public void setParam(int param) {
        // The value is stored as text so that getParam and getParamStr read the same field. For
        // example, setParam(3) stores "3".
        this.paramStr = "" + param;
    }
    
    public void setParam(String param) {
        this.paramStr = param;
    }
}
