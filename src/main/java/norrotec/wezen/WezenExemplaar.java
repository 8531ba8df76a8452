/*
 * Represents a live creature on a map. It takes a template Wezen's base stats and adds changeable
 * state for position, map, current health, armour, magic and action points. The constructors start
 * health, armour and magic at their maxima and action points at zero. The query methods support
 * combat decisions. afstand and aantalStappen measure grid distance, and the weapon pickers choose
 * between the two hand weapons by damage or by action-point cost. The spell pickers filter the
 * inherited spell list by range, and kanAanvallen combines these results with the current action
 * and magic points.
 */
package norrotec.wezen;

import norrotec.Taal;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;

import java.util.List;

public class WezenExemplaar extends Wezen
{

    protected int posX;
    protected int posY;
    /**
     * Neither constructor sets this, so it stays 0 until setMapId is called.
     */
    protected int mapId;
    /**
     * Current health, which the constructor starts at maxLeven; the maximum stays in the inherited
     * stats.
     */
    protected int levenspunten;
    protected int bepantsering;
    protected int magiepunten;
    /**
     * Current action points, stored as a byte and started at 0; toString shows them out of a fixed
     * 12.
     */
    protected byte actiepunten;

    public int getMagiepunten()
    {
        return magiepunten;
    }

    public final void setMagiepunten(int magiepunten)
    {
        this.magiepunten = magiepunten;
    }

    public WezenExemplaar(Wezen wezen, int posX, int posY)
    {
        // Builds an instance from a template creature by passing each of its base stats to the
        // full constructor.
        this(wezen.getDbId(), wezen.getSpelId(), wezen.getNaam(), wezen.getMaxLeven(), wezen.getKracht(), wezen.getMaxBepantsering(), wezen.getMagie(), wezen.getRaakkans(), wezen.getNauwkeurigheid(), wezen.getWapen1(), wezen.getWapen2(), wezen.getSpreuken(), posX, posY);
    }

    public WezenExemplaar(int soortId, int spelId, String naam, int maxLeven, int kracht, int maxbepantsering, int magie, byte raakkans, byte nauwkeurigheid, Handwapen wapen1, Handwapen wapen2, List<Spreuk> spreuken, int posX, int posY)
    {
        super(soortId,spelId, naam, maxLeven, kracht, maxbepantsering, magie, raakkans, nauwkeurigheid, wapen1, wapen2, spreuken);
        // The setters called here are final, so a subclass cannot change what runs during
        // construction; the instance starts with full health, armour and magic and no action
        // points.
        setPosX(posX);
        setPosY(posY);
        setLevenspunten(maxLeven);
        setBepantsering(maxbepantsering);
        setMagiepunten(magie);
        setActiepunten((byte) 0);

    }

    public int getPosX()
    {
        return posX;
    }

    public int getPosY()
    {
        return posY;
    }

    public void setPositie(int posX, int posY)
    {
        this.posX = posX;
        this.posY = posY;
    }

    public final void setPosX(int posX)
    {
        this.posX = posX;
    }

    public final void setPosY(int posY)
    {
        this.posY = posY;
    }

    public byte getActiepunten()
    {
        return actiepunten;
    }

    public final void setActiepunten(byte actiepunten)
    {
        this.actiepunten = actiepunten;
    }

    public int getLevenspunten()
    {
        return levenspunten;
    }

    public final void setLevenspunten(int levenspunten)
    {
        this.levenspunten = levenspunten;
    }

//afstand tot doel
    public int afstand(WezenExemplaar doel)
    {

        // Diagonal steps count as one, so (2,3) to (5,4) gives max(3,1) = 3, and each of the eight
        // surrounding squares is at distance 1.
        int xDif = Math.abs(this.posX - doel.getPosX());
        int yDif = Math.abs(this.posY - doel.getPosY());

        return Math.max(xDif, yDif);
    }

    //test of WezenExemplaar met actiepunten wapen aanvallen kan
    public boolean kanAanvallen(WezenExemplaar doel)
    {

        // Both hand weapons must be non-null, because getSnelsteWapen reads both even when the
        // target is not adjacent.
        Spreuk snelsteSpreuk = getSnelsteSpreukInBereik(doel);
        Handwapen snelsteWapen = getSnelsteWapen();
        int wapenActiepunten = snelsteWapen.getBenodigdeActiepunten();

        // als doel in nauwe omgeving ligt
        if (afstand(doel) == 1)
        {

            // For an adjacent target, the fastest hand weapon wins if the creature has enough
            // action points for it; otherwise the same spell test used at range decides.
            if (actiepunten >= wapenActiepunten)
            {
                return true;
            } else if ((snelsteSpreuk == null) || (snelsteSpreuk.getActiepunten() > actiepunten))
            {
                return false;
            } else return snelsteSpreuk.getMagiepunten() <= magiepunten;
        } else
        {
            // At any other distance, including 0, only a spell can attack, and it needs both
            // enough action points and enough magic points.
            if ((snelsteSpreuk == null) || (snelsteSpreuk.getActiepunten() > actiepunten))
            {
                return false;
            } else return snelsteSpreuk.getMagiepunten() <= magiepunten;
        }

    }

    //vindt de snelste spreuk die target hit
    public Spreuk getSnelsteSpreukInBereik(WezenExemplaar doel)
    {
        // Stays null when the list is empty or no spell reaches the target; on equal action-point
        // cost the earlier spell is kept because the comparison is strict.
        Spreuk snelsteSpreuk = null;
        if (spreuken.size() > 0)
        {

            for (Spreuk spreuk : spreuken)
            {
                int bereik = spreuk.getBereik();
                int afstand = afstand(doel);
                // A spell whose range equals the distance still counts as in range.
                if (bereik >= afstand)
                {

                    if (snelsteSpreuk == null)
                    {
                        snelsteSpreuk = spreuk;
                    } else
                    { // bereken snelste spreuk
                        if (spreuk.getActiepunten() < snelsteSpreuk.getActiepunten())
                        {
                            snelsteSpreuk = spreuk;
                        }
                    }

                }

            }
        }
        return snelsteSpreuk;
    }
    //vindt grootste bereik van magie

    public int getVersteSpreukBereik()
    {
        // Stays 0 when the creature has no spells.
        int bereik = 0;
        if (spreuken.size() > 0)
        {
            for (Spreuk spreuk : spreuken)
            {
                bereik = Math.max(bereik, spreuk.getBereik());
            }
        }
        return bereik;
    }
    //vinden handwapen met grootste schade

    public Handwapen getBesteWapen()
    {
        // Compares element 1 of each weapon's damage array. On a tie, the weapon needing fewer
        // action points wins, and on a full tie wapen1 is kept. Example: both at 8, with wapen1
        // costing 4 and wapen2 costing 3, gives wapen2.
        Handwapen besteWapen = wapen1;
        if (wapen2.getSchade()[1] > wapen1.getSchade()[1])
        {
            besteWapen = wapen2;
        } else if (wapen1.getSchade()[1] == wapen2.getSchade()[1])
        { //als beide wapens gelijke schade, snelste dragen
            if (wapen2.getBenodigdeActiepunten() < wapen1.getBenodigdeActiepunten())
            {
                besteWapen = wapen2;
            }
        }
        return besteWapen;
    }

    //vinden handwapen met grootste schade

    public int getBesteWapenNr()
    {
        // Makes the same choice as getBesteWapen but returns hand number 1 or 2, so the two must
        // be changed together.
        int besteWapenNr = 1;
        if (wapen2.getSchade()[1] > wapen1.getSchade()[1])
        {
            besteWapenNr = 2;
        } else if (wapen1.getSchade()[1] == wapen2.getSchade()[1])
        { //als beide wapens gelijke schade, snelste dragen
            if (wapen2.getBenodigdeActiepunten() < wapen1.getBenodigdeActiepunten())
            {
                besteWapenNr = 2;
            }
        }
        return besteWapenNr;
    }
    //vindt het snelste wapen, bij gelijk aantal ap, grootste schade

    public Handwapen getSnelsteWapen()
    {
        // The weapon needing fewer action points wins; at equal cost the higher element 1 of the
        // damage array wins, and a full tie keeps wapen1.
        Handwapen snelsteWapen = wapen1;
        if (wapen2.getBenodigdeActiepunten() < wapen1.getBenodigdeActiepunten())
        {
            snelsteWapen = wapen2;
        } else if (wapen1.getBenodigdeActiepunten() == wapen2.getBenodigdeActiepunten())
        {
            if (wapen2.getSchade()[1] > wapen1.getSchade()[1])
            {
                snelsteWapen = wapen2;
            }
        }
        return snelsteWapen;
    }
//vindt het snelste wapen, bij gelijk aantal ap, grootste schade

    public int getSnelsteWapenNr()
    {
        // Mirrors getSnelsteWapen but returns hand number 1 or 2.
        int snelsteWapenNr = 1;
        if (wapen2.getBenodigdeActiepunten() < wapen1.getBenodigdeActiepunten())
        {
            snelsteWapenNr = 2;
        } else if (wapen1.getBenodigdeActiepunten() == wapen2.getBenodigdeActiepunten())
        {
            if (wapen2.getSchade()[1] > wapen1.getSchade()[1])
            {
                snelsteWapenNr = 2;
            }
        }
        return snelsteWapenNr;
    }  //zonder rekening houden met objecten of andere wezens

    public int aantalStappen(WezenExemplaar doel)
    {
        int xDif = Math.abs(this.posX - doel.getPosX());
        int yDif = Math.abs(this.posY - doel.getPosY());

        // Counts orthogonal steps and subtracts one when both axes differ. (0,0) to (3,1) gives
        // 3+1-1 = 3, while (0,0) to (3,3) gives 5, where afstand gives 3.
        int stappen = xDif + yDif;
        if (yDif != 0 && xDif != 0)
        {
            stappen -= 1;
        }

        return stappen;
    }

    @Override
    public String toString()
    {
        // Shows current values against their maxima. The labels come from the Taal singleton, and
        // action points use a fixed maximum of 12.
        return getTaalNaam() + " - "
                + getLevenspunten() + "/" + getMaxLeven() + Taal.getInstance().getString("LEVPUN") + " - "
                + getMagiepunten() + "/" + getMagie() + Taal.getInstance().getString("MAGPUN") + " - "
                + getActiepunten() + "/12" + Taal.getInstance().getString("ACTPUN") + " ["
                + posX + "," + posY + "]";

    }

    public int getMapId()
    {
        return mapId;
    }

    public void setMapId(int mapID)
    {
        this.mapId = mapID;
    }

    public int getBepantsering()
    {
        return bepantsering;
    }

    public final void setBepantsering(int bepantsering)
    {
        this.bepantsering = bepantsering;
    }

}
