/*
 * Holds the data shared by weapons and spells: a two-value damage array, a name, an id, a price
 * and a level, which subclasses fill in their constructors. The display name is looked up in Taal
 * under the upper-cased name.
 */
package norrotec.wapen;

import norrotec.Taal;

public class Wapen {
    protected int[] schade = new int[2];
    protected String naam = "";
    protected int id;
    protected int prijs = 0;
    protected int level = 0;

    public Wapen() {
        schade[0] = 0;
        schade[1] = 0;
    }

    public int[] getSchade() {
        return schade;
    }

    public int getLevel() {
        return level;
    }

    public int getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getTaalNaam() {
        return Taal.getInstance().getName(getNaam().toUpperCase());
    }

    public int getPrijs() {
        return prijs;
    }
}
