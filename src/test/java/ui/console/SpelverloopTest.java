/*
 * Plays level 1 through the in-process console: new games, rolling action points, stepping, ending
 * a turn, starting fights, restarting a level and the info screens. Each test begins with a new
 * game because they all share the game singletons, and rat() moves the level's first enemy to set
 * up a case.
 */
package ui.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.console.ConsoleSpeler.commando;
import static ui.console.ConsoleSpeler.scherm;

import norrotec.spel.Spel;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import ui.Message;

/** Jobs 3-7, 15 and 20 on level 1: the hero starts at (1,1), the first rat stands at (11,2). */
class SpelverloopTest {

	@BeforeAll
	static void start() {
		ConsoleSpeler.start("exit");
	}

	private static HeldExemplaar nieuwSpel() {
		// Clears the screen after the new game so the test sees only its own output.
		commando("new", "1");
		scherm();
		return HeldExemplaar.getInstance();
	}

	private static WezenExemplaar rat(int x, int y) {
		WezenExemplaar rat = Spel.getInstance().getLevel().getVijand(0);
		rat.setPositie(x, y);
		return rat;
	}

	@Test
	void nieuwSpelBegintLevel1MetDeGekozenHeld() {
		// Hero 4 is not in the three-hero menu, so nothing starts.
		assertEquals(Message.LEEG, commando("new", "4"));
		assertFalse(scherm().contains("A new game has started."));

		assertEquals(Message.NIEUW_SPEL_GEMAAKT, commando("new", "2"));
		String scherm = scherm();
		assertTrue(scherm.contains("1: Warrior\n2: Wizard\n3: Ranger"));
		// The printed map row that holds the hero at its start.
		assertTrue(scherm.contains("*h     *       *"));
		assertEquals("tovenaar", HeldExemplaar.getInstance().getNaam());
		assertEquals(1, Spel.getInstance().getSpelniveau());
		assertEquals(4, Spel.getInstance().getLevel().getAantalVijanden());
	}

	@Test
	void actiepuntenWordenEenmaalPerBeurtGegooid() {
		HeldExemplaar held = nieuwSpel();

		// A roll gives 2 to 12 points and is allowed once per turn.
		assertEquals(Message.ACTIEPUNTEN_VERANDERD, commando("roll"));
		int punten = held.getActiepunten();
		assertTrue(punten >= 2 && punten <= 12);
		assertEquals(Message.ACTIEPUNTEN_AL_GEROLD, commando("roll"));
		assertEquals(punten, held.getActiepunten());
	}

	@Test
	void deHeldStaptEenVakPerActiepunt() {
		HeldExemplaar held = nieuwSpel();
		held.setActiepunten((byte) 12);

		// Menu choice 3 moves the hero from (1,1) to (1,2), and east then to (2,2), one point per
		// cell: 12 to 10.
		assertEquals(Message.BEWOGEN, commando("move", "3"));
		assertEquals(Message.BEWOGEN, commando("east"));
		assertEquals(2, held.getPosX());
		assertEquals(2, held.getPosY());
		assertEquals(10, held.getActiepunten());

		// The rat at (3,2) blocks east; the first north succeeds and the second is blocked, and
		// blocked steps cost nothing, so only one point is spent.
		rat(3, 2);
		assertEquals(Message.ONBETREEDBAAR, commando("east"));
		commando("north");
		assertEquals(Message.ONBETREEDBAAR, commando("north"));
		assertEquals(9, held.getActiepunten());

		held.setActiepunten((byte) 0);
		// With no points the step is refused and the position is unchanged.
		assertEquals(Message.GEEN_ACTIEPUNTEN, commando("west"));
		assertEquals(2, held.getPosX());
	}

	@Test
	void naHetEindeVanDeBeurtValtEenMonsterNaastDeHeldAan() {
		HeldExemplaar held = nieuwSpel();
		// A rat beside the hero starts a fight during its turn, then the turn returns to the hero,
		// who may roll again.
		rat(2, 1);

		assertEquals(Message.NIEUWE_BEURT, commando("end turn"));
		String scherm = scherm();
		assertTrue(scherm.contains("It is the turn of Rat."));
		assertTrue(scherm.contains("Rat starts a fight with Warrior."));
		assertTrue(scherm.contains("It is the turn of Warrior."));
		assertSame(held, Spel.getInstance().getActiefWezen());
		assertNotNull(Spel.getInstance().getGevecht());
		assertEquals(Message.ACTIEPUNTEN_VERANDERD, commando("roll"));
	}

	@Test
	void eenGevechtBegintMetEenMonsterBinnenBereik() {
		HeldExemplaar held = nieuwSpel();
		held.setActiepunten((byte) 12);

		// With every rat far away, fight is refused and no fight exists.
		assertEquals(Message.MONSTERS_TE_VER, commando("fight"));
		assertNull(Spel.getInstance().getGevecht());

		rat(2, 1);
		WezenExemplaar tweede = Spel.getInstance().getLevel().getVijand(1);
		tweede.setPositie(1, 2);
		// With two rats in reach the menu lists both with their positions, and 2 picks the second.
		assertEquals(Message.GEVECHT_START, commando("fight", "2"));
		assertTrue(scherm().contains("Which enemy?\n1: Rat [2,1] (1)\n2: Rat [1,2] (1)"));
		assertSame(tweede, Spel.getInstance().getGevecht().getTegenstander());
	}

	@Test
	void herstartZetDeHeldTerugZoalsBijDeStartVanHetLevel() {
		HeldExemplaar held = nieuwSpel();
		// Leaving the shop starts level 2 with 60 gold, the state restart returns to; the fight,
		// the blow, the step and the changed life and gold are all undone.
		Gevechtsspel.setWinkel(true);
		held.setGoud(60);
		commando("leave shop");
		held.setActiepunten((byte) 12);
		rat(2, 1).setLevenspunten(100);
		commando("fight");
		commando("weapon", "1");
		commando("south");
		held.setLevenspunten(5);
		held.setGoud(80);

		assertEquals(Message.LEVEL_HERSTART, commando("restart"));
		// the attacked monster is gone with the old level, and none sees the hero at the start
		assertFalse(Spel.getInstance().heldKanAangevallenWorden());
		assertEquals(2, Spel.getInstance().getSpelniveau());
		assertEquals(1, held.getPosY());
		assertEquals(40, held.getLevenspunten());
		assertEquals(60, held.getGoud());
		assertEquals(0, held.getActiepunten());
	}

	@Test
	void kaartEigenschappenEnActiepuntenWordenGetoond() {
		HeldExemplaar held = nieuwSpel();
		held.setActiepunten((byte) 7);

		// A near miss of a command word is unknown.
		commando("mapp");
		assertTrue(scherm().contains("Unknown command."));
		commando("map");
		assertTrue(scherm().contains("*h     *       *\n*      *   m   *"));
		commando("stats");
		String scherm = scherm();
		// The warrior's two weapons, strength and potion count as the stats screen shows them.
		assertTrue(scherm.contains("1: Sword\n2: Dagger"));
		assertTrue(scherm.contains("Strength: 14"));
		assertTrue(scherm.contains("Life potions: 3"));
		commando("points");
		assertTrue(scherm().contains("Action points: 7"));
	}
}
