package ui;

/**
 * Enum die alle mogelijke meldingen die de grafische interface kan krijgen omvat.
 *
 * De class bevat tevens data die mag meegegeven worden aan de melding; via getParam() of getParams() kan de parameterdata opgevraagd worden.
 */
public enum Message {
    // Algemene berichten
    ONBEKEND_COMMANDO,  // onbekend commando ingegeven
    LEEG,               // geef een lege parameter door
    OK,                 // alles is ok
    FOUT,               // algemene fout; geen gespecifieerd probleem
    
    // Menu
    TAAL_VERANDERD,
    NIEUW_SPEL_GEMAAKT,
    GEEN_SPEL,          // er is geen spel beschikbaar
    GEEN_LEVELS,        // er zijn helemaal geen levels beschikbaar
    LEVEL_KLAAR,        // we hebben een level klaar
    VOLGENDE_LEVEL_GESTART,
    SPEL_UITGESPEELD,
    LEVEL_HERSTART,
    SPEL_BEWAARD,
    SPEL_NIET_BEWAARD,
    SPEL_GELADEN,
    SPEL_NIET_GELADEN,
    GEEN_OPGESLAGEN_SPELEN,
    SPEL_VERWIJDERD,
    
    // Beurt
    ACTIEPUNTEN_VERANDERD,
    ACTIEPUNTEN_AL_GEROLD,
    NIEUWE_BEURT,
    
    // Gevechtsbeurt
    GEVECHT_START,
    GEVECHT_TE_VER,
    VALT_AAN,
    GEEN_MONSTER,       // kan niet aanvallen als er geen monster is
    GEEN_GEVECHT,
    UIT_ZICHT,
    MONSTERS_TE_VER,
	
	// Verplaatsingsbeurt
	GEEN_ACTIEPUNTEN,
	BEWOGEN,
    BEWOGEN_GEVECHT_EINDE,
	ONBETREEDBAAR,
    
    // Het wapen is aangevallen
    GEEN_SPREUKEN,      // heeft geen spreuken
    GEEN_SPREUK,        // die spreuk bestaat niet
    GEEN_MAGIEPUNTEN,   // de held heeft geen magiepunten
    GEVECHT_GERAAKT,
    GEVECHT_GEMIST,
    GEVECHT_FOUT,
    
    
    // Status na gevecht
    GEVECHT_EINDE,
    DOOD,
    MONSTER_DOOD,
    ERVARING_GEKREGEN,
    GOUD_GEKREGEN,
    LEVEL_GESTEGEN,
    
    // Drankjes
    LEVENSDRANKJE_GEBRUIKT,
    MAGIEDRANKJE_GEBRUIKT,
    GEEN_LEVENSDRANKJES,
    GEEN_MAGIEDRANKJES,
    VOLLEDIG_LEVEN,
    VOLLEDIG_MAGIE,
    
    // Winkel
    IN_WINKEL,
    NIET_IN_WINKEL,
    GEEN_GOUD,
    WAPEN_GEKOCHT,
    GEEN_KRACHT,
    SPREUK_GEKOCHT,
    GEEN_MAGIE,
    SPREUK_AL_AANWEZIG,
    LEVENSDRANKJE_GEKOCHT,
    LEVENSDRANKJES_MAXIMUM,
    MAGIEDRANKJE_GEKOCHT,
    MAGIEDRANKJES_MAXIMUM,
    BEPANTSERING_GEKOCHT,
    BEPANTSERING_MAXIMUM,
    
    // Levelpunten
    NOG_LEVELPUNTEN,
    GEEN_LEVELPUNTEN,
    LEVENSPUNTEN_VERBETERD,
    BEPANTSERING_VERBETERD,
    KRACHT_VERBETERD,
    MAGIE_VERBETERD,
    NAUWKEURIGHEID_VERBETERD,
    RAAKKANS_VERBETERD,
    MAXIMUM_BEREIKT,
    MINIMUM_BEREIKT;
    
    
    /**
     * Each enum constant exists only once, so these parameters are shared by every place that
     * shows this message. They stay until something overwrites them. The ten slots bound
     * setParam(int[]).
     */
    private String[] param = new String[10];
    
    
    /**
     * Geef de eerste parameter die bij de melding hoort.
     * @return de gegeven parameter, of null indien er geen parameter is.
     */
    public String getParam() {
        return param[0];
    }
    
    /**
     * Geef de parameters die bij de melding horen, indien die er zijn.
     * Een lege string wordt teruggestuurd indien er geen parameter is.
     * @return de gegeven parameters of een lege string, nooit null.
     */
    public String[] getParams() {
        // Only slot 0 decides the result. If it is null, a fresh {""} is returned. Otherwise the
        // stored array itself is returned, including any null or leftover later slots.
        if (param[0] == null)
            return new String[]{""};
        else
            return param;
    }
    
    // Alle parameters worden als String bijgehouden
    
    public void setParam(int param) {
        // Only slot 0 is written, so later slots keep whatever an earlier call stored.
        this.param[0] = "" + param;
    }
    
    public void setParam(long param) {
        this.param[0] = "" + param;
    }
    
    public void setParam(int[] param) {
        // At most as many values are copied as the current array holds. With the default ten
        // slots, twelve ints keep only the first ten, and slots past the input length keep their
        // old values.
        for (int i = 0; i < param.length && i < this.param.length; i++) {
            this.param[i] = ""+param[i];
        }
    }
    
    public void setParam(String param) {
        this.param[0] = param;
    }
    
    public void setParam(String[] param) {
        // This replaces the array itself, so its length becomes the limit for later
        // setParam(int[]) calls.
        this.param = param;
    }
    
}
