package norrotec.wapen;

import norrotec.Taal;

public class Spreuk extends Wapen {
    protected int magiepunten;
    protected int bereik;

    /**
     * naam stays "" and schade stays [0,0], as set by Wapen.
     */
    public Spreuk() {
        this.magiepunten = 0;
        this.bereik = 0;
    }

    public Spreuk(int id, String naam, int[] schade, int prijs, int magielevel, int magiepunten, int bereik) {
        this.id = id;
        this.naam = naam;
        // This stores the caller's array itself, so the caller and this spell share it.
        this.schade = schade;
        this.prijs = prijs;
        this.level = magielevel;
        this.magiepunten = magiepunten;
        this.bereik = bereik;
    }
    
    public int getBereik() {
        return this.bereik;
    }
    
    public void setBereik(int bereik) {
        this.bereik = bereik;
    }

    /**
     * Het aantal magiepunten dat voor deze spreuk nodig is
     * @return Aantal magiepunten
     */
    public int getMagiepunten() {
        return this.magiepunten;
    }
    
    /**
     * Vervangt getMagiepunten() wanneer de benodigde 'actiepunten' berekend worden
     * @return Aantal magiepunten, of 4 als het aantal magiepunten lager is dan 4
     */
    public int getActiepunten() {
        // The minimum cost is 4: 2 magic points give 4, 6 give 6.
        return Math.max(magiepunten, 4);
    }

    public void setMagiepunten(int magiepunten) {
        this.magiepunten = magiepunten;
    }

    @Override
    public String toString() {
        // schade must have at least two entries.
        return String.format("%s (%d%s, [%d,%d] %s: %d)", getTaalNaam(), magiepunten, Taal.getInstance().getString("MAGPUN"), schade[0], schade[1], Taal.getInstance().getString("BEREIK"), bereik);
    }
}
