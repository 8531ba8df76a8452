/*
 * Runs a shop as a lazily created singleton that sells to the HeldExemplaar instance: health and
 * magic potions, armour points, hand weapons and spells. Each koop method checks its conditions in
 * a fixed order. It changes the hero's gold and stock only when every check passes, and returns a
 * Message for the result or for the first failed check. The buyable-weapon list is built once from
 * the DbData weapon list, when the instance is first requested.
 */
package norrotec.winkel;

import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;

import java.util.ArrayList;
import java.util.List;

import renrira.DbData;

import ui.Message;

public class Winkel {

    
    /**
     * Fixed gold cost of one unit for each of the three consumable purchases.
     */
    private final int prijsLevensdrankje = 25;
    private final int prijsMagiedrankje = 25;
    private final int prijsBepantsering = 25;
    
    private static Winkel instance; 
    List<Handwapen> koopbareWapens = new ArrayList<>();
    /**
     * Captured once in the constructor; every purchase reads and changes this same hero object.
     */
    private HeldExemplaar held;

    private Winkel() {
        held = HeldExemplaar.getInstance();
    }
    
    public static Winkel getInstance() {
        if (instance == null) {
            instance = new Winkel();
            instance.koopbareWapens.clear();
            // Weapons with a level of 9999 or more never enter the list, and this filtering runs
            // only when the instance is first created.
            for (Handwapen wapen : DbData.getInstance().getLijstHandwapens()) {
                if (wapen.getLevel() < 9999) { // alle wapens tonen dat < 9999 NodigeKracht
                    instance.koopbareWapens.add(wapen);
                }
                
            }
        }
        return instance;
    }
    
    public List<Handwapen> getKoopbareWapens() {
        // Returns the internal list itself, so changes made by the caller affect the shop.
        return koopbareWapens;
    }
    
    public Message koopLevensdrankje(){
        // The cap is checked before gold, so at 100 potions the maximum message comes back even
        // when gold is short. Example: 30 gold and 4 potions become 5 gold and 5 potions.
        if (held.getLevensdrankjes() < 100) {
            if (held.getGoud() >= prijsLevensdrankje)
            {
                held.setGoud(held.getGoud() - prijsLevensdrankje);
                held.setLevensdrankjes((byte) (held.getLevensdrankjes() + 1));
                return Message.LEVENSDRANKJE_GEKOCHT;
            } else return Message.GEEN_GOUD;
        } else return Message.LEVENSDRANKJES_MAXIMUM;
    }
    
    public Message koopMagiedrankje(){
        // Follows the same cap-then-gold order and 25-gold price as health potions.
        if (held.getMagiedrankjes() < 100) {
            if (HeldExemplaar.getInstance().getGoud() >= prijsMagiedrankje)
            {
                held.setGoud(held.getGoud() - prijsMagiedrankje);
                held.setMagiedrankjes((byte) (held.getMagiedrankjes() + 1));
                return Message.MAGIEDRANKJE_GEKOCHT;
            } else return Message.GEEN_GOUD;
        } else return Message.MAGIEDRANKJES_MAXIMUM;
    }
    
    public Message koopBepantsering(){
        // Each purchase adds one armour point for 25 gold, up to the hero's maxBepantsering.
        if (held.getBepantsering() < held.getMaxBepantsering()) {
            if (held.getGoud() >= prijsBepantsering)
            {
                held.setGoud(held.getGoud() - prijsBepantsering);
                held.setBepantsering(held.getBepantsering() + 1);
                return Message.BEPANTSERING_GEKOCHT;
            } else return Message.GEEN_GOUD;
        } else return Message.BEPANTSERING_MAXIMUM;
    }
    
    public Message koopHandwapen(int hand, int wapenId){
        Handwapen wapen = DbData.getInstance().getHandwapenFromId(wapenId);
        // Works as a trade-in: only the difference from the weapon now in that hand is needed.
        // Example: a new price of 100 against a current 40 needs 60 gold, so 70 gold leaves 10. A
        // cheaper new weapon makes the difference negative and adds gold.
        if (held.getGoud() >= wapen.getPrijs() - held.getWapen(hand).getPrijs())
        {
            // The new weapon's level is compared with the hero's kracht.
            if (held.getKracht() >= wapen.getLevel())
            {
                held.setGoud(held.getGoud() - wapen.getPrijs() + held.getWapen(hand).getPrijs()); // *teruggave * huidige wapen
                // Any hand value other than 1 replaces wapen2.
                if (hand == 1){
                    held.setWapen1(wapen);
                } else {
                    held.setWapen2(wapen);
                }
                Message message = Message.WAPEN_GEKOCHT;
                // The message carries the weapon's display name as its parameter.
                message.setParam(wapen.getTaalNaam());
                return message;
                
            } else return Message.GEEN_KRACHT;
        }else return Message.GEEN_GOUD;
        
    }
    
    public Message koopSpreuk(int spreukId){
        Spreuk spreuk = DbData.getInstance().getSpreukFromId(spreukId);
        // Checks run in order: gold, then magic against the spell's level, then the duplicate
        // test, so a known spell the hero cannot afford reports GEEN_GOUD.
        if (held.getGoud() >= spreuk.getPrijs())
        {
            if (held.getMagie() >= spreuk.getLevel())
            {
                // Ownership is judged by contains, which uses Spreuk's equals.
                if (!held.getSpreuken().contains(spreuk))
                {
                    held.setGoud(held.getGoud() - spreuk.getPrijs());
                    held.addSpreuk(spreuk);
                    
                    Message message = Message.SPREUK_GEKOCHT;
                    message.setParam(spreuk.getTaalNaam());
                    return message;
                } else return Message.SPREUK_AL_AANWEZIG;
            } else return Message.GEEN_MAGIE;
        }else return Message.GEEN_GOUD;
    }
    
    /**
     * @return the prijsLevensdrankje
     */
    public int getPrijsLevensdrankje() {
        return prijsLevensdrankje;
    }

    /**
     * @return the prijsMagiedrankje
     */
    public int getPrijsMagiedrankje() {
        return prijsMagiedrankje;
    }

    /**
     * @return the prijsBepantsering
     */
    public int getPrijsBepantsering() {
        return prijsBepantsering;
    }
}
