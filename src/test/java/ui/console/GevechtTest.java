/*
 * Fights on level 1 through the in-process console: each test starts a new game with rat(), then
 * sends weapon, spell and potion commands and checks life, action and magic points. The last test
 * plays the rat's turn by calling voerUit and controleer directly, the same two calls commando()
 * makes after reading input.
 */
package ui.console;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.console.ConsoleSpeler.commando;
import static ui.console.ConsoleSpeler.scherm;

import norrotec.spel.Spel;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;
import norrotec.wezen.WezenExemplaar;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import ui.Command;
import ui.Message;

/** Jobs 8-11 and 14: attacks that always hit, potions, a kill and the hero's death. */
class GevechtTest {

	@BeforeAll
	static void start() {
		ConsoleSpeler.start("exit");
	}

	/** A new game with the given hero, 12 action points and the first rat at (x,1), always hit. */
	private static WezenExemplaar rat(String held, int x) {
		// The answer to the hero menu picks the hero: 1 the warrior, 2 the wizard.
		commando("new", held);
		HeldExemplaar.getInstance().setNauwkeurigheid((byte) 100);
		HeldExemplaar.getInstance().setActiepunten((byte) 12);
		WezenExemplaar rat = Spel.getInstance().getLevel().getVijand(0);
		rat.setPositie(x, 1);
		rat.setRaakkans((byte) 100);
		// Clearing the screen here lets each test's screen checks see only its own commands.
		scherm();
		return rat;
	}

	@Test
	void eenWapenRaaktEnKostActiepunten() {
		WezenExemplaar rat = rat("1", 2);
		HeldExemplaar held = HeldExemplaar.getInstance();
		// Before fight there is no fight, so a weapon command is refused.
		assertEquals(Message.GEEN_GEVECHT, commando("weapon", "1"));
		commando("fight");
		rat.setLevenspunten(100);

		// The sword shown as 4-8 damage costs 5 of 12 action points and takes the rat's 100 life
		// to 92-96.
		assertEquals(Message.GEVECHT_GERAAKT, commando("weapon", "1"));
		assertEquals(7, held.getActiepunten());
		assertTrue(rat.getLevenspunten() >= 92 && rat.getLevenspunten() <= 96);
		assertTrue(scherm().contains("Which weapon?\n1: Sword (5AP, Damage: [4,8], normal)\n2: Dagger (3AP, Damage: [3,6], fast)"));

		// strength 70 makes the sword 12-16; armour 50 halves that to 6-8
		held.setKracht(70);
		rat.setBepantsering(50);
		rat.setLevenspunten(100);
		held.setActiepunten((byte) 12);
		assertEquals(Message.GEVECHT_GERAAKT, commando("weapon", "1"));
		assertTrue(rat.getLevenspunten() >= 92 && rat.getLevenspunten() <= 94);

		// At x=3 the rat is two cells away and the dagger cannot reach it.
		rat.setPositie(3, 1);
		assertEquals(Message.GEVECHT_TE_VER, commando("weapon", "2"));
		rat.setPositie(2, 1);
		// The second sword blow left 7 points, the out-of-reach try cost none and the miss costs
		// the dagger's 3, leaving 4, below the sword's 5.
		held.setNauwkeurigheid((byte) -1);
		assertEquals(Message.GEVECHT_GEMIST, commando("weapon", "2"));
		assertEquals(4, held.getActiepunten());
		assertEquals(Message.GEEN_ACTIEPUNTEN, commando("weapon", "1"));

		// an empty hand fights bare-handed: 1-2 plus strength 70 / 7
		Wezen zonderWapens = new Wezen(1, 0, "rat", 8, 70, 0, 0, (byte) 80, (byte) 50, null, null, new ArrayList<Spreuk>());
		assertArrayEquals(new int[] {11, 12}, zonderWapens.getWapenSchade(2));
	}

	@Test
	void eenSpreukKostMagieEnReiktTotHaarBereik() {
		// The wizard's rat stands three cells away, within the fireball's range 4.
		WezenExemplaar rat = rat("2", 4);
		HeldExemplaar held = HeldExemplaar.getInstance();
		commando("fight");
		rat.setLevenspunten(100);
		rat.setBepantsering(50);

		// The fireball costs 5 magic and 5 action points, 30 to 25 and 12 to 7; its 7-12 halved by
		// armour 50 leaves life at 94-97.
		assertEquals(Message.GEVECHT_GERAAKT, commando("spell", "1"));
		assertTrue(scherm().contains("1: Fireball (5MP,5AP, Damage: [7,12], Range: 4\n"));
		assertTrue(rat.getLevenspunten() >= 94 && rat.getLevenspunten() <= 97);
		assertEquals(25, held.getMagiepunten());
		assertEquals(7, held.getActiepunten());

		rat("1", 2);
		commando("fight");
		// The warrior knows no spells.
		assertEquals(Message.GEEN_SPREUKEN, commando("spell"));
	}

	@Test
	void eenDrankjeGeeftVijftienPuntenTotHetMaximum() {
		// The rat is far away, so no fight starts.
		rat("1", 9);
		HeldExemplaar held = HeldExemplaar.getInstance();
		held.setLevenspunten(20);

		// Each potion adds 15 and costs 4 action points: 20 to 35, then capped at the maximum 40,
		// and three potions become one.
		assertEquals(Message.LEVENSDRANKJE_GEBRUIKT, commando("life potion"));
		assertEquals(35, held.getLevenspunten());
		assertEquals(8, held.getActiepunten());
		assertEquals(Message.LEVENSDRANKJE_GEBRUIKT, commando("life potion"));
		assertEquals(40, held.getLevenspunten());
		assertEquals(1, held.getLevensdrankjes());
		// At full life and full magic both potions are refused.
		assertEquals(Message.VOLLEDIG_LEVEN, commando("life potion"));
		assertEquals(Message.VOLLEDIG_MAGIE, commando("magic potion"));

		held.setLevenspunten(10);
		// Three action points are too few for a potion, and four with none left reports the empty
		// stock.
		held.setActiepunten((byte) 3);
		assertEquals(Message.GEEN_ACTIEPUNTEN, commando("life potion"));
		held.setActiepunten((byte) 4);
		held.setLevensdrankjes((byte) 0);
		assertEquals(Message.GEEN_LEVENSDRANKJES, commando("life potion"));
	}

	@Test
	void eenGedoodMonsterGeeftGoudErvaringEnLevelpunten() {
		WezenExemplaar rat = rat("1", 2);
		HeldExemplaar held = HeldExemplaar.getInstance();
		// 150 plus the rat's 50 reaches the 200 threshold: level 2 and 10 level points.
		held.setErvaringspunten(150);
		commando("fight");
		rat.setLevenspunten(1);

		// One life point means any dagger hit kills and ends the fight, leaving 3 of the 4
		// enemies.
		assertEquals(Message.GEVECHT_EINDE, commando("weapon", "2"));
		assertTrue(scherm().contains("Rat has been killed.\nYou find 25 gold.\nYou gain 50 experience points."));
		assertEquals(3, Spel.getInstance().getLevel().getAantalVijanden());
		assertNull(Spel.getInstance().getGevecht());
		assertEquals(25, held.getGoud());
		assertEquals(2, held.getHeldniveau());
		assertEquals(10, held.getLevelpunten());

		// Pending level points block rolling; strength goes from the warrior's 14 to 15 for one
		// point.
		assertEquals(Message.NOG_LEVELPUNTEN, commando("roll"));
		assertEquals(Message.KRACHT_VERBETERD, commando("more strength"));
		assertEquals(15, held.getKracht());
		assertEquals(9, held.getLevelpunten());
		// At strength 100 the maximum is reported and no point is spent.
		held.setKracht(100);
		assertEquals(Message.MAXIMUM_BEREIKT, commando("more strength"));
		assertTrue(scherm().contains("Strength is at its maximum."));
		assertEquals(9, held.getLevelpunten());
	}

	@Test
	void eenDodeHeldBegintHetLevelOpnieuw() {
		WezenExemplaar rat = rat("1", 2);
		HeldExemplaar held = HeldExemplaar.getInstance();
		commando("fight");
		held.setLevenspunten(1);
		// Raising the hit chance lets the test see it reset to 60 after death.
		held.setRaakkans((byte) 100);

		// the rat's turn in the fight, and a bite: 2-5 less the warrior's armour 10 still kills
		Spel.getInstance().getGevecht().wisselBeurt();
		rat.setActiepunten((byte) 12);
		rat.setNauwkeurigheid((byte) 100);
		Command aanval = Command.GEBRUIK_WAPEN;
		// Command constants are enum singletons, so the parameter set here stays on GEBRUIK_WAPEN;
		// 2 selects the rat's teeth.
		aanval.setParam(2);
		// The death becomes LEVEL_HERSTART: full life, the start position, all four rats back and
		// the hero to move.
		assertEquals(Message.LEVEL_HERSTART, Gevechtsspel.controleer(Gevechtsspel.voerUit(aanval)));

		assertTrue(scherm().contains("You are dead!"));
		assertEquals(40, held.getLevenspunten());
		assertEquals(60, held.getRaakkans());
		assertEquals(1, held.getPosX());
		assertEquals(held, Spel.getInstance().getActiefWezen());
		assertEquals(4, Spel.getInstance().getLevel().getAantalVijanden());
	}
}
