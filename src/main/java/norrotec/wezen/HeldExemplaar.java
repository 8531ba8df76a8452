/*
 * Keeps a single hero object built from a Wezen template, with extra state for level, experience,
 * gold, potions and level points. setInstance creates the object on the first call and on later
 * calls overwrites that same object's fields. This keeps every reference to getInstance() pointing
 * at the current hero. kopie() gives a separate snapshot of the current hero. getInstance()
 * returns null until setInstance has run, because only setInstance assigns the static field.
 */
package norrotec.wezen;

/**
 * Singleton met het karakter van de speler.
 * Een Held (ook wel speler of karakter) is een wezen dat daarnaast beschikt over
 * niveau, ervaringspunten, goud, drankjes en levelpunten.
 */

public class HeldExemplaar extends WezenExemplaar {
    private byte heldniveau;
    private long ervaringspunten;
    private long goud;
    private byte levensdrankjes;
    private byte magiedrankjes;
    private byte levelpunten;

    private static HeldExemplaar instance;

    public long getGoud() {
        return goud;
    }

    public void setGoud(long goud) {
        this.goud = goud;
    }
    
    /**
     * Adds through the setter, so a negative amount takes gold away; there is no lower bound.
     */
    public void geefGoud(long goud) {
        setGoud(getGoud() + goud);
    }

    /**
     * Reuses the existing singleton for a new hero. Current life, armour and magic points are set
     * to their maximums, the position goes to (0,0), action points to 0, and the progress fields
     * get the same start values as the constructor (level 1, 3 of each potion).
     */
    private static void reset(Wezen held) {
        instance.dbId = held.getDbId();
        instance.spelId = held.getSpelId();
        instance.naam = held.getNaam();
        instance.maxLeven = held.getMaxLeven();
        instance.levenspunten = held.getMaxLeven();
        instance.kracht = held.getKracht();
        instance.maxBepantsering = held.getMaxBepantsering();
        instance.bepantsering = held.getMaxBepantsering();
        instance.magie = held.getMagie();
        instance.magiepunten = held.getMagie();
        instance.raakkans = held.getRaakkans();
        instance.nauwkeurigheid = held.getNauwkeurigheid();
        instance.wapen1 = held.getWapen1();
        instance.wapen2 = held.getWapen2();
        instance.spreuken = held.getSpreuken();
        instance.posX = 0;
        instance.posY = 0;
        instance.heldniveau = 1;
        instance.ervaringspunten = 0;
        instance.actiepunten = 0;
        instance.goud = 0;
        instance.levensdrankjes = 3;
        instance.magiedrankjes = 3;
        instance.levelpunten = 0;
    }

    private HeldExemplaar(Wezen held) {

        super(held.getDbId(),
                held.getSpelId(),
                held.getNaam(),
                held.getMaxLeven(),
                held.getKracht(),
                held.getMaxBepantsering(),
                held.getMagie(),
                held.getRaakkans(),
                held.getNauwkeurigheid(),
                held.getWapen1(),
                held.getWapen2(),
                held.getSpreuken(),
                0,
                0);

        heldniveau = 1;
        ervaringspunten = 0;
        goud = 0;
        levensdrankjes = 3;
        magiedrankjes = 3;
        levelpunten = 0;
    }

    private HeldExemplaar(HeldExemplaar held) {

        super(held.getDbId(),
                held.getSpelId(),
                held.getNaam(),
                held.getMaxLeven(),
                held.getKracht(),
                held.getMaxBepantsering(),
                held.getMagie(),
                held.getRaakkans(),
                held.getNauwkeurigheid(),
                held.getWapen1(),
                held.getWapen2(),
                held.getSpreuken(),
                0,
                0);
        
        // These live values come from the singleton, not from the argument; kopie() passes the
        // singleton itself, so the snapshot holds the hero's current life, magic and armour.
        this.levenspunten = instance.levenspunten;
        this.magiepunten = instance.magiepunten;
        this.bepantsering = instance.bepantsering;

        ervaringspunten = held.ervaringspunten;
        heldniveau = held.heldniveau;
        goud = held.goud;
        levensdrankjes = held.levensdrankjes;
        magiedrankjes = held.magiedrankjes;
        levelpunten = held.levelpunten;
    }

    /**
     * Builds a new object outside the singleton; changes to the copy do not reach getInstance(),
     * and later changes to the hero do not reach the copy.
     */
    public static HeldExemplaar kopie() {
        return new HeldExemplaar(instance);
    }

    public long getErvaringspunten() {
        return ervaringspunten;
    }

    public void setErvaringspunten(long ervaringspunten) {
        this.ervaringspunten = ervaringspunten;
    }

    public void geefErvaringspunten(long ervaringspunten) {
        this.setErvaringspunten(this.getErvaringspunten() + ervaringspunten);
    }

    public byte getHeldniveau() {
        return heldniveau;
    }

    public void setHeldniveau(byte level) {
        heldniveau = level;
    }

    // elk volgend niveau vraagt 200 ervaringspunten meer dan het vorige
    public void updateLevel() {
        // Each next level costs 200 more than the one before: 200 to reach level 2, 400 more for
        // level 3, and so on. With 600 points, 200 is subtracted (level 2, 400 left), then 400
        // (level 3, 0 left); 0 < 600 stops the loop, giving level 3. With 500 the loop stops at
        // level 2 with 300 left.
        long erv = ervaringspunten;
        int niveau = 1;
        while (erv >= 200 * niveau) {
            erv -= 200 * niveau;
            niveau++;
        }
        // The level is narrowed to a byte; levels above 127 would wrap.
        setHeldniveau((byte) niveau);
    }

    public static HeldExemplaar getInstance() {
        return instance;
    }

    /**
     * Only the first call runs the constructor; later calls go through reset so the object
     * identity stays the same.
     */
    public static void setInstance(Wezen held) {
        if (instance == null)
            instance = new HeldExemplaar(held);
        else
            reset(held);
    }

    public byte getLevensdrankjes() {
        return this.levensdrankjes;
    }

    public void setLevensdrankjes(byte drankjes) {
        this.levensdrankjes = drankjes;
    }

    public byte getMagiedrankjes() {
        return this.magiedrankjes;
    }

    public void setMagiedrankjes(byte drankjes) {
        this.magiedrankjes = drankjes;
    }

    public byte getLevelpunten() {
        return this.levelpunten;
    }

    /**
     * The int is narrowed by a cast, so values outside -128..127 wrap, for example 300 becomes 44.
     */
    public void setLevelpunten(int points) {
        this.levelpunten = (byte) points;
    }

    public void setLevelpunten(byte points) {
        this.levelpunten = points;
    }

}
