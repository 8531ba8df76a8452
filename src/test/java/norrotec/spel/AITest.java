/*
 * Places catalogue monsters on row 1 of a freshly started level 1 and checks what
 * AI.monsterBeweegt and AI.monsterValtAan choose. In the first two tests the value monsterBeweegt
 * returns is passed on to monsterValtAan, and a moving monster changes its own position and action
 * points.
 */
package norrotec.spel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norrotec.wezen.WezenExemplaar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import renrira.DbData;

import ui.Command;
import ui.console.ConsoleSpeler;

/**
 * The monster's choices against the hero at (1,1) on level 1. Rat: claw (fast, 1-4) and teeth
 * (normal, 2-5); orc: club (slow) and teeth (normal); shaman: ice arrow, 3 magic points, range 5.
 */
class AITest {

	@BeforeAll
	static void start() {
		// A new game with hero 1 followed by exit leaves level 1 and the hero in place for every
		// test.
		ConsoleSpeler.start("new", "1", "exit");
	}

	/**
	 * Each call makes a new creature at (x,1) with the given action points; the level's own
	 * enemies are left where they are.
	 */
	private static WezenExemplaar monster(String naam, int x, int actiepunten) {
		WezenExemplaar monster = new WezenExemplaar(DbData.getInstance().getMonsterFromString(naam), x, 1);
		monster.setActiepunten((byte) actiepunten);
		return monster;
	}

	@Test
	void naastDeHeldKiestHetMonsterZijnBesteWapen() {
		// With 12 points and the hero beside it, the rat picks parameter 2, its teeth, the weapon
		// with the higher damage.
		AI ai = new AI(monster("rat", 2, 12));
		assertEquals(2, ai.monsterBeweegt(false));
		Command aanval = ai.monsterValtAan(2);
		assertEquals(Command.GEBRUIK_WAPEN, aanval);
		assertEquals(2, aanval.getParam());
	}

	@Test
	void binnenBereikKiestHetMonsterZijnSpreuk() {
		// The shaman at x=4 is three cells away, within the ice arrow's range 5, so it casts spell
		// 0.
		AI ai = new AI(monster("sjamaan", 4, 12));
		assertEquals(3, ai.monsterBeweegt(false));
		Command aanval = ai.monsterValtAan(3);
		assertEquals(Command.GEBRUIK_SPREUK, aanval);
		assertEquals(0, aanval.getParam());
	}

	@Test
	void metWeinigPuntenBlijftEnkelHetSnelsteWapen() {
		// By the costs in ActiepuntenTest, 6 for a slow and 5 for a normal weapon, five points pay
		// only for the teeth, and four pay for neither.
		WezenExemplaar ork = monster("ork", 2, 5);
		Command aanval = new AI(ork).monsterValtAan(1);
		assertEquals(Command.GEBRUIK_WAPEN, aanval);
		assertEquals(2, aanval.getParam());
		ork.setActiepunten((byte) 4);
		assertTrue(new AI(ork).wapenCheckNietsMeer());
	}

	@Test
	void hetMonsterLooptNaarDeHeldAlsLopenEnSlaanPassen() {
		// Four points are too few to walk up and still attack, so the rat stays at x=4; with 12 it
		// walks two cells to x=2, one point per cell, leaving 10.
		WezenExemplaar rat = monster("rat", 4, 4);
		assertEquals(0, new AI(rat).monsterBeweegt(false));
		assertEquals(4, rat.getPosX());

		rat.setActiepunten((byte) 12);
		assertEquals(2, new AI(rat).monsterBeweegt(false));
		assertEquals(2, rat.getPosX());
		assertEquals(10, rat.getActiepunten());

		// behind the wall at (7,1) the hero is out of sight
		assertEquals(0, new AI(monster("rat", 8, 12)).monsterBeweegt(false));
	}
}
