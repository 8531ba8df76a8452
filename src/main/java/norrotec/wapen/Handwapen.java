package norrotec.wapen;

import norrotec.Taal;

public class Handwapen extends Wapen {
    private int actiepunten = 5;
    
    /**
     * Gebruik Snelheid.XXX.value() om het verschil in de berekening van de benodigde actiepunten te krijgen
     */
    public static enum Snelheid {
        TRAAG ((byte) -1),
        NORMAAL ((byte) 0),
        SNEL ((byte) 1),
        ;
        
        /**
         * A positive value lowers the action cost and a negative one raises it.
         */
        private final byte value;
        
        private Snelheid(byte value) {
            this.value = value;
        }
        
        public byte value() {
            return this.value;
        }
    } 
    
    private Snelheid snelheid;

    /**
     * The default bare-hand weapon: id -1, damage 1–2, speed SNEL.
     */
    public Handwapen() {
        this.id = -1;
        this.naam = "hand";
        this.prijs = 0;
        this.level = 0;
        this.schade[0] = 1;
        this.schade[1] = 2;
        actiepunten = 5;
        snelheid = Snelheid.SNEL;
    }

    public Handwapen(int id, String naam, int prijs, int krachtlevel, int[] schade, Snelheid snelheid) {
        this.id = id;
        this.naam = naam;
        this.prijs = prijs;
        this.level = krachtlevel;
        // Only the first two entries are read. They are copied, so later changes to the caller's
        // array do not reach this weapon.
        this.schade[0] = schade[0];
        this.schade[1] = schade[1];
        actiepunten = 5;
        this.snelheid = snelheid;
    }
    
    public Snelheid getSnelheid() {
        return snelheid;
    }
    
    public String getTaalSnelheid() {
        return Taal.getInstance().getString(snelheid.name());
    }

    public int getActiepunten() {
        return actiepunten;
    }
    
    /**
     * Geeft de hoeveelheid actiepunten die nodig zijn om dit wapen te gebruiken
     * Berekening maakt gebruik van zaken zoals Snelheid
     * @return De te gebruiken actiepunten 
     */
    public int getBenodigdeActiepunten() {
        // The cast truncates. With 5 action points: SNEL gives 5*0.7=3.5 → 3, NORMAAL gives 5,
        // TRAAG gives 5*1.3=6.5 → 6.
        return (int) (getActiepunten() * (1 + (getSnelheid().value() * -0.3)));
    }
}
