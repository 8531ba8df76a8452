/*
 * Describes a creature type: its base stats, two hand weapons and a spell list, plus helpers that
 * turn these into damage ranges and display strings. Weapon getters fill in a default Handwapen
 * when a slot is null, so callers never get null weapons. Spell lists passed through setSpreuken
 * or addSpreuk are rebuilt in the order of DbData's master spell list; the constructor stores the
 * list as given.
 */
package norrotec.wezen;

import norrotec.Taal;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;

import java.util.ArrayList;
import java.util.List;

import renrira.DbData;

public class Wezen {
    protected int dbId;
    protected int spelId;
    protected String naam;
    protected int maxLeven;
    protected int kracht;
    protected int maxBepantsering;
    protected int magie;
    protected byte raakkans;
    protected byte nauwkeurigheid;
    protected Handwapen wapen1;
    protected Handwapen wapen2;
    protected List<Spreuk> spreuken;

    public Wezen(int dbId,
            int spelId,
            String naam,
            int maxLeven,
            int kracht,
            int bepantsering,
            int magie,
            byte raakkans,
            byte nauwkeurigheid,
            Handwapen wapen1,
            Handwapen wapen2,
            List<Spreuk> spreuken) {
        this.dbId = dbId;
        this.spelId = spelId;
        this.naam = naam;
        this.maxLeven = maxLeven;
        this.kracht = kracht;
        this.maxBepantsering = bepantsering;
        this.magie = magie;
        this.raakkans = raakkans;
        this.nauwkeurigheid = nauwkeurigheid;
        this.wapen1 = wapen1;
        this.wapen2 = wapen2;
        this.spreuken = spreuken;
    }

    /**
     * Any number other than 2, including 0 or a negative value, selects the first weapon.
     */
    public Handwapen getWapen(int wapennr) {
        if (wapennr == 2)
            return getWapen2();
        return getWapen1();
    }

    /**
     * The default hand weapon is stored in the field, so the first call on a template changes that
     * template and later calls return the same object.
     */
    public Handwapen getWapen1() {
        if (wapen1 == null)
            wapen1 = new Handwapen();
        return wapen1;
    }

    public void setWapen1(Handwapen wapen1) {
        this.wapen1 = wapen1;
    }

    public Handwapen getWapen2() {
        if (wapen2 == null)
            wapen2 = new Handwapen();
        return wapen2;
    }

    public void setWapen2(Handwapen wapen2) {
        this.wapen2 = wapen2;
    }

    public int getDbId() {
        return dbId;
    }

    public int getMaxBepantsering() {
        return maxBepantsering;
    }

    public void setMaxBepantsering(int maxBepantsering) {
        this.maxBepantsering = maxBepantsering;
    }

    public int getKracht() {
        return kracht;
    }

    public void setKracht(int kracht) {
        this.kracht = kracht;
    }

    public int getMaxLeven() {
        return maxLeven;
    }

    public void setMaxLeven(int maxLeven) {
        this.maxLeven = maxLeven;
    }

    public int getMagie() {
        return magie;
    }

    public void setMagie(int magie) {
        this.magie = magie;
    }

    public byte getNauwkeurigheid() {
        return nauwkeurigheid;
    }

    public void setNauwkeurigheid(byte nauwkeurigheid) {
        this.nauwkeurigheid = nauwkeurigheid;
    }

    public byte getRaakkans() {
        return raakkans;
    }

    public void setRaakkans(byte raakkans) {
        this.raakkans = raakkans;
    }

    public String getNaam() {
        return naam;
    }

    /**
     * Geeft de vertaalde naam van dit wezen
     * 
     * @return Naam in de huidige taal
     */
    public String getTaalNaam() {
        return Taal.getInstance().getName(getNaam().toUpperCase());
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public List<Spreuk> getSpreuken() {
        return spreuken;
    }

    /**
     * Adds a strength bonus of kracht / 7 (integer division) to both damage values. With kracht 20
     * and the default hand (1, 2), the bonus is 2 and the result is (3, 4). A new array is
     * returned, so the weapon's own array is not touched.
     */
    public int[] getWapenSchade(int wapennr) {
        int[] schade = new int[2];
        if (wapennr == 2) {
            schade[0] = getWapen2().getSchade()[0] + getKracht() / 7;
            schade[1] = getWapen2().getSchade()[1] + getKracht() / 7;
        } else {
            schade[0] = getWapen1().getSchade()[0] + getKracht() / 7;
            schade[1] = getWapen1().getSchade()[1] + getKracht() / 7;
        }
        return schade;
    }

    /**
     * Geeft een String terug met daarin de Id's van alle spreuken gescheiden
     * door komma's.
     * 
     * @return String
     */
    public String getSpreukenIdString() {
        // Joins the spell ids with commas and cuts off the trailing comma; ids 3 and 7 give "3,7",
        // and an empty list gives an empty string.
        String spreuken = "";
        if (this.spreuken.size() > 0) {
            for (Spreuk spreuk : this.spreuken) {
                spreuken += spreuk.getId() + ",";
            }
            spreuken = spreuken.substring(0, spreuken.length() - 1);
        }
        return spreuken;
    }

    /**
     * Like getWapenSchade but uses magie / 7 as the bonus; spreuknr must be a valid index into the
     * spell list or get throws.
     */
    public int[] getSpreukSchade(int spreuknr) {
        int[] schade = new int[2];
        schade[0] = spreuken.get(spreuknr).getSchade()[0] + getMagie() / 7;
        schade[1] = spreuken.get(spreuknr).getSchade()[1] + getMagie() / 7;
        return schade;
    }

    /**
     * Joins the translated spell names with ", " and strips the final two-character separator; an
     * empty list gives an empty string.
     */
    public String getSpreukenString() {
        String spreuken = "";
        if (this.spreuken.size() > 0) {
            for (Spreuk spreuk : this.spreuken) {
                spreuken += Taal.getInstance().getName(spreuk.getNaam().toUpperCase()) + ", ";
            }
            spreuken = spreuken.substring(0, spreuken.length() - 2);
        }
        return spreuken;
    }

    
    /**
     * The list kept is the sorted rebuild, not the list passed in.
     */
    public void setSpreuken(List<Spreuk> spreuken) {
        this.spreuken = spreuken;
        sorteerSpreuken();
    }

    public Spreuk getSpreuk(int index) {
        return spreuken.get(index);
    }

    public void addSpreuk(Spreuk spreuk) {
        // The list may be the one of the creature type in DbData, so the spell goes into a copy.
        this.spreuken = new ArrayList<Spreuk>(this.spreuken);
        this.spreuken.add(spreuk);
        sorteerSpreuken();
    }

    public void setDbId(int id) {
        this.dbId = id;
    }

    public int getSpelId() {
        return spelId;
    }

    public void setSpelId(int spelId) {
        this.spelId = spelId;
    }

    // zet de spreuken in de volgorde van de lijst met alle spreuken
    private void sorteerSpreuken() {
        // Walks DbData's master list and keeps each spell that this creature's list contains, so
        // the result follows the master order. Spells missing from the master list are dropped,
        // and a spell listed twice here appears only once.
        List<Spreuk> spreukenLijst = new ArrayList<Spreuk>();
        for (Spreuk spr : DbData.getInstance().getLijstSpreuken()) {
            if (this.spreuken.contains(spr))
                spreukenLijst.add(spr);
        }
        this.spreuken = spreukenLijst;
    }
}
