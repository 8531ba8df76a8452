/*
 * Exercises Winkel's purchases for the ranger: hand weapons traded against the one already in a
 * hand, spells, potions and armour, each answered with a Message. Every test starts from a fresh
 * catalogue ranger, and the checks show which condition each purchase tests first and what it
 * costs in gold.
 */
package norrotec.winkel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import norrotec.wezen.HeldExemplaar;

import renrira.DbData;

import ui.Message;

/**
 * The ranger (strength 10, magic 12) holds the sword (50 gold) and the dagger (20). Club: 60 gold,
 * strength 10; axe: 100, strength 12; ice arrow: 40 gold, magic 5; fireball: 60, magic 10;
 * lightning: 150, magic 20.
 */
class WinkelRegelsTest {

	/**
	 * Weapon and spell ids are separate series in the catalogue: id 1 is the dagger among weapons
	 * and the fireball among spells.
	 */
	private static final int KNOTS = 4, BIJL = 6, IJSPIJL = 2, VUURBAL = 1, BLIKSEM = 3;
	private static HeldExemplaar held;
	private static Winkel winkel;

	@BeforeAll
	static void start() {
		Gevechtsspel.init(false);
		HeldExemplaar.setInstance(DbData.getInstance().getHeldFromString("jager"));
		held = HeldExemplaar.getInstance();
		winkel = Winkel.getInstance();
	}

	@BeforeEach
	void nieuweJager() {
		// A fresh ranger per test keeps gold, weapons and spells bought in one test out of the
		// next.
		HeldExemplaar.setInstance(DbData.getInstance().getHeldFromString("jager"));
	}

	@Test
	void eenWapenKostZijnPrijsMinDieVanHetWapenInDieHand() {
		// The club in hand 1 replaces the sword: 60 − 50 = 10 gold, so 9 is too little and 10
		// leaves 0.
		held.setGoud(9);
		assertEquals(Message.GEEN_GOUD, winkel.koopHandwapen(1, KNOTS));
		held.setGoud(10);
		assertEquals(Message.WAPEN_GEKOCHT, winkel.koopHandwapen(1, KNOTS));
		assertEquals(0, held.getGoud());
		assertEquals(KNOTS, held.getWapen1().getId());

		// a cheaper weapon gives gold back: the dagger (20) for the club (60)
		assertEquals(Message.WAPEN_GEKOCHT, winkel.koopHandwapen(1, 1));
		// The trade costs 20 − 60 = −40, so 40 gold comes back.
		assertEquals(40, held.getGoud());

		// The axe needs strength 12 and the ranger has 10, so the purchase is refused and no gold
		// is taken.
		held.setGoud(500);
		assertEquals(Message.GEEN_KRACHT, winkel.koopHandwapen(2, BIJL));
		assertEquals(500, held.getGoud());
	}

	@Test
	void eenSpreukVraagtGoudDanMagieEnWordtNietTweemaalGekocht() {
		held.setGoud(50);
		// Lightning is first refused on gold (50 < 150), and only with 200 gold on magic (20 >
		// 12), so gold is checked before magic.
		assertEquals(Message.GEEN_GOUD, winkel.koopSpreuk(BLIKSEM));
		held.setGoud(200);
		assertEquals(Message.GEEN_MAGIE, winkel.koopSpreuk(BLIKSEM));
		// Ice arrow 40 plus fireball 60 leaves 100 of 200, and the repeated ice arrow is refused
		// without charging.
		assertEquals(Message.SPREUK_GEKOCHT, winkel.koopSpreuk(IJSPIJL));
		assertEquals(Message.SPREUK_GEKOCHT, winkel.koopSpreuk(VUURBAL));
		assertEquals(Message.SPREUK_AL_AANWEZIG, winkel.koopSpreuk(IJSPIJL));
		assertEquals(100, held.getGoud());
		// in the order of the catalogue, and the ranger of the catalogue has learned nothing
		assertEquals(VUURBAL, held.getSpreuk(0).getId());
		assertEquals(IJSPIJL, held.getSpreuk(1).getId());
		assertTrue(DbData.getInstance().getHeldFromString("jager").getSpreuken().isEmpty());
	}

	@Test
	void drankjesEnBepantseringHebbenEenMaximum() {
		// 100 life potions is the maximum; 99 magic potions still allow one more, and the magic
		// potion and one point of armour together cost 50 gold.
		held.setGoud(100);
		held.setLevensdrankjes((byte) 100);
		assertEquals(Message.LEVENSDRANKJES_MAXIMUM, winkel.koopLevensdrankje());
		held.setMagiedrankjes((byte) 99);
		assertEquals(Message.MAGIEDRANKJE_GEKOCHT, winkel.koopMagiedrankje());
		assertEquals(Message.BEPANTSERING_MAXIMUM, winkel.koopBepantsering());
		held.setBepantsering(2);
		assertEquals(Message.BEPANTSERING_GEKOCHT, winkel.koopBepantsering());
		assertEquals(3, held.getBepantsering());
		assertEquals(50, held.getGoud());
	}
}
