/*
 * Resolves a fight between the active creature held by Spel and an opponent stored here, with
 * weapon or spell attacks that roll to hit, reduce damage by armor, may wear armor down and lower
 * life points. Each attack announces itself through the UI, checks cost and range, records the
 * last target when the hero attacks, and returns a Message constant carrying its parameters.
 * wisselBeurt swaps attacker and opponent between turns, and testLevenspunten ends the fight once
 * either side has no life left.
 */
package norrotec.spel;

import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import main.Gevechtsspel;

import ui.Message;

public class Gevecht {

    private WezenExemplaar tegenstander;

    public Gevecht(WezenExemplaar tegenstander) {
        this.tegenstander = tegenstander;
    }

    public Message gebruikHandwapen(int hand) {
        // Only hands 1 and 2 exist; anything else returns LEEG before any announcement or cost.
        if (hand != 1 && hand != 2) {
            return Message.LEEG;
        }

        Message message = Message.VALT_AAN;
        // Message values are shared enum constants, so parameters set here stay on VALT_AAN until
        // the next setParam.
        message.setParam(new String[]{
            Spel.getInstance().getActiefWezen().getTaalNaam(),
            Spel.getInstance().getActiefWezen().getWapen(hand).getTaalNaam()
        });
        Gevechtsspel.getUi().geefWeer(message);

        WezenExemplaar aanvaller = Spel.getInstance().getActiefWezen();
        Handwapen wapen = aanvaller.getWapen(hand);
        int[] schade = aanvaller.getWapenSchade(hand);
        int totaleSchade = 0;
        Dobbelsteen dobbel = new Dobbelsteen();
        Message resultaat = Message.GEVECHT_FOUT;
        resultaat.setParam(0);

        // Hit chance in percent is the attacker's accuracy scaled by the opponent's chance to be
        // hit, in integer arithmetic: 80 and 50 give 40.
        int raakkans = aanvaller.getNauwkeurigheid() * tegenstander.getRaakkans() / 100;
        // Action points are checked before range, so a distant attacker without points gets
        // GEEN_ACTIEPUNTEN.
        if (aanvaller.getActiepunten() < wapen.getBenodigdeActiepunten()) {
            resultaat = Message.GEEN_ACTIEPUNTEN;
        } else {
            if (aanvaller.afstand(tegenstander) > 1) {
                resultaat = Message.GEVECHT_TE_VER;
            } else {
                // Only a hero's attack is remembered, with the hero's position; a monster's attack
                // clears the remembered target.
                if (Spel.getInstance().getActiefWezen().equals(HeldExemplaar.getInstance())) {
                    Spel.getInstance().setLaatstAangevallen(tegenstander);
                    Spel.getInstance().setLaatsteAanvalX(HeldExemplaar.getInstance().getPosX());
                    Spel.getInstance().setLaatsteAanvalY(HeldExemplaar.getInstance().getPosY());
                } else {
                    Spel.getInstance().setLaatstAangevallen(null);
                }

                // A roll from 0 to 100 hits when it is at most raakkans, so 40 hits on 41 of 101
                // outcomes.
                if (dobbel.rol(100) > raakkans) {
                    resultaat = Message.GEVECHT_GEMIST;
                    resultaat.setParam(new String[]{aanvaller.getTaalNaam(), raakkans + ""});
                } else {
                    // The damage roll uses schade as lower and upper bound and is cut by the armor
                    // percentage; a roll of 10 against armor 20 deals (int)(10*0.8) = 8.
                    totaleSchade = (int) (dobbel.rol(schade) * (1 - tegenstander.getBepantsering() / 100.0));
                    // Rolls of 75 to 100, 26 of 101 outcomes, wear one point of armor, after the
                    // damage already used the old value.
                    if (dobbel.rol(100) >= 75) {
                        tegenstander.setBepantsering(tegenstander.getBepantsering() - 1);
                    }
                    if (tegenstander.getBepantsering() < 0) {
                        tegenstander.setBepantsering(0);
                    }
                    tegenstander.setLevenspunten(tegenstander.getLevenspunten() - totaleSchade);
                    if (tegenstander.getLevenspunten() < 0) {
                        tegenstander.setLevenspunten(0);
                    }

                    resultaat = Message.GEVECHT_GERAAKT;
                    resultaat.setParam(new String[]{totaleSchade + "", 
                        tegenstander.getTaalNaam(), 
                        tegenstander.getLevenspunten() + "",
                        tegenstander.getMaxLeven() + ""});
                }

                // Points are paid on a hit and on a miss alike, but not when the cost or range
                // check failed.
                aanvaller.setActiepunten((byte) (aanvaller.getActiepunten() - wapen.getBenodigdeActiepunten()));
            }
        }
        return resultaat;
    }

    public Message gebruikSpreuk(int spreukNr) {
        WezenExemplaar aanvaller = Spel.getInstance().getActiefWezen();
        Message resultaat = Message.GEVECHT_FOUT;

        if (spreukNr < 0 || spreukNr >= aanvaller.getSpreuken().size()) {
            resultaat = Message.LEEG;
        } else {
            Message message = Message.VALT_AAN;
            message.setParam(new String[]{
                Spel.getInstance().getActiefWezen().getTaalNaam(),
                Spel.getInstance().getActiefWezen().getSpreuk(spreukNr).getTaalNaam()
            });
            Gevechtsspel.getUi().geefWeer(message);

            Spreuk spreuk = aanvaller.getSpreuken().get(spreukNr);
            int[] schade = aanvaller.getSpreukSchade(spreukNr);
            int totaleSchade = 0;
            int benodigdeMagiepunten = spreuk.getMagiepunten();
            int benodigdeActiepunten = spreuk.getActiepunten();
            Dobbelsteen dobbel = new Dobbelsteen(1);
            // Spells ignore the caster's accuracy: the opponent's own chance to be hit is used as
            // is.
            int raakkans = tegenstander.getRaakkans();
            
            // Range is checked first, then magic, then action points; only the first failure is
            // reported.
            if (aanvaller.afstand(tegenstander) > spreuk.getBereik()) {
                resultaat = Message.GEVECHT_TE_VER;
            } else if (aanvaller.getMagiepunten() < benodigdeMagiepunten) {
                resultaat = Message.GEEN_MAGIEPUNTEN;
            } else if (aanvaller.getActiepunten() < benodigdeActiepunten) {
                resultaat = Message.GEEN_ACTIEPUNTEN;
            } else {
                if (Spel.getInstance().getActiefWezen().equals(HeldExemplaar.getInstance())) {
                    Spel.getInstance().setLaatstAangevallen(tegenstander);
                    Spel.getInstance().setLaatsteAanvalX(HeldExemplaar.getInstance().getPosX());
                    Spel.getInstance().setLaatsteAanvalY(HeldExemplaar.getInstance().getPosY());
                } else {
                    Spel.getInstance().setLaatstAangevallen(null);
                }

                if (dobbel.rol(100) > raakkans) {
                    resultaat = Message.GEVECHT_GEMIST;
                    resultaat.setParam(new String[]{aanvaller.getTaalNaam(), tegenstander.getRaakkans() +""});
                } else {

                    totaleSchade = (int) (dobbel.rol(schade) * (1 - tegenstander.getBepantsering() / 100.0));

                    if (dobbel.rol(100) >= 75) {
                        tegenstander.setBepantsering(tegenstander.getBepantsering() - 1);
                    }
                    if (tegenstander.getBepantsering() < 0) {
                        tegenstander.setBepantsering(0);
                    }
                    tegenstander.setLevenspunten(tegenstander.getLevenspunten() - totaleSchade);
                    if (tegenstander.getLevenspunten() < 0) {
                        tegenstander.setLevenspunten(0);
                    }

                    resultaat = Message.GEVECHT_GERAAKT;
                    resultaat.setParam(new String[]{totaleSchade + "", 
                        tegenstander.getTaalNaam(), 
                        tegenstander.getLevenspunten() + "",
                        tegenstander.getMaxLeven() + ""});
                }

                // Both costs are paid whether the spell hit or missed.
                aanvaller.setActiepunten((byte) (aanvaller.getActiepunten() - benodigdeActiepunten));
                aanvaller.setMagiepunten(aanvaller.getMagiepunten() - benodigdeMagiepunten);
            }
        }
        return resultaat;
    }

    public Message testLevenspunten() {
        if (Spel.getInstance().getActiefWezen().getLevenspunten() > 0
                && tegenstander.getLevenspunten() > 0) {
            return Message.OK;
        }
        return eindigGevecht();
    }

    public Message eindigGevecht() {
        // Hero death is reported first, whichever creature is active; otherwise MONSTER_DOOD is
        // returned with the opponent's name set on that same constant.
        if (HeldExemplaar.getInstance().getLevenspunten() <= 0) {
            return Message.DOOD;
        }
        Message m = Message.MONSTER_DOOD;
        m.setParam(tegenstander.getTaalNaam());
        return Message.MONSTER_DOOD;
    }

    public void wisselBeurt() {
        // After the swap the former opponent acts and the former attacker becomes the target of
        // later attacks.
        WezenExemplaar tijdelijk = Spel.getInstance().getActiefWezen();
        Spel.getInstance().setActiefWezen(this.tegenstander);
        this.tegenstander = tijdelijk;
    }

    public WezenExemplaar getTegenstander() {
        return this.tegenstander;
    }

    public void setSpelers(WezenExemplaar[] spelers) {
        // Index 0 becomes the active creature and index 1 the opponent.
        Spel.getInstance().setActiefWezen(spelers[0]);
        this.tegenstander = spelers[1];
    }
}
