/*
 * Checks what happens when the last monster of a level dies: on an ordinary level the shop opens,
 * and buying is checked against gold, strength, empty choices and duplicates, while on level 3 the
 * same kill ends the game. Both tests share the singleton game, hero and shop flag, so each begins
 * with a "new" command and sets the state it needs directly.
 */
package ui.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.console.ConsoleSpeler.commando;
import static ui.console.ConsoleSpeler.scherm;

import java.util.List;

import norrotec.spel.Spel;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import ui.Message;

/** Jobs 12 and 13: the last monster of a level opens the shop, or ends the game. */
class WinkelTest {

	@BeforeAll
	static void start() {
		ConsoleSpeler.start("exit");
	}

	/** Leaves one monster, next to the hero, and kills it with the dagger. */
	private static Message doodLaatsteMonster() {
		HeldExemplaar held = HeldExemplaar.getInstance();
		List<WezenExemplaar> vijanden = Spel.getInstance().getLevel().getVijanden();
		// Keeps only the first enemy so that one kill clears the level; this assumes the level
		// holds at least one enemy.
		vijanden.subList(1, vijanden.size()).clear();
		WezenExemplaar laatste = vijanden.get(0);
		laatste.setPositie(held.getPosX() + 1, held.getPosY());
		laatste.setRaakkans((byte) 100);
		laatste.setLevenspunten(1);
		// With full accuracy and a monster on 1 life point, one dagger hit is enough, and 12
		// action points cover both commands.
		held.setNauwkeurigheid((byte) 100);
		held.setActiepunten((byte) 12);
		commando("fight");
		return commando("weapon", "2");
	}

	@Test
	void naHetLevelKooptDeHeldInDeWinkelEnGaatVerder() {
		commando("new", "3");
		HeldExemplaar held = HeldExemplaar.getInstance();

		assertEquals(Message.IN_WINKEL, doodLaatsteMonster());
		assertTrue(Gevechtsspel.isWinkel());
		assertEquals(Message.LEVENSDRANKJE_GEKOCHT, commando("buy life potion"));
		// The second purchase is refused for lack of gold, leaving the hero with 4 potions.
		assertEquals(Message.GEEN_GOUD, commando("buy life potion"));
		assertEquals(4, held.getLevensdrankjes());

		held.setGoud(200);
		// Reads and discards the screen so the next check sees only the weapon menu printed by the
		// purchase.
		scherm();
		assertEquals(Message.WAPEN_GEKOCHT, commando("buy weapon1", "4"));
		assertTrue(scherm().contains("4: Club (Price: 60, Strength needed: 10, Damage: [2,7])"));
		assertEquals("knots", held.getWapen1().getNaam());
		assertEquals(190, held.getGoud());
		assertEquals(Message.GEEN_KRACHT, commando("buy weapon2", "6"));
		// Option 9 returns LEEG and leaves the second weapon unchanged, still the dagger.
		assertEquals(Message.LEEG, commando("buy weapon2", "9"));
		assertEquals("dolk", held.getWapen2().getNaam());
		assertEquals(Message.SPREUK_GEKOCHT, commando("buy spell", "2"));
		assertEquals(Message.SPREUK_AL_AANWEZIG, commando("buy spell", "2"));
		assertEquals("ijspijl", held.getSpreuk(0).getNaam());
		assertEquals(150, held.getGoud());

		assertEquals(Message.VOLGENDE_LEVEL_GESTART, commando("leave shop"));
		assertFalse(Gevechtsspel.isWinkel());
		assertEquals(2, Spel.getInstance().getSpelniveau());
		// Leaving the shop starts level 2 and puts the hero back at x = 1.
		assertEquals(1, held.getPosX());
	}

	@Test
	void hetLaatsteLevelUitspelenBeeindigtHetSpel() {
		commando("new", "1");
		assertEquals(Message.NIET_IN_WINKEL, commando("leave shop"));
		// Forcing level 2 and the shop flag lets "leave shop" start level 3 without playing the
		// earlier levels.
		Spel.getInstance().setSpelniveau((byte) 2);
		Gevechtsspel.setWinkel(true);
		assertEquals(Message.VOLGENDE_LEVEL_GESTART, commando("leave shop"));
		assertEquals(3, Spel.getInstance().getSpelniveau());

		// Gold is zeroed so that the 75 checked afterwards is exactly the reward for this kill.
		HeldExemplaar.getInstance().setGoud(0);
		assertEquals(Message.SPEL_UITGESPEELD, doodLaatsteMonster());
		assertEquals(75, HeldExemplaar.getInstance().getGoud());
		assertEquals(150, HeldExemplaar.getInstance().getErvaringspunten());
		assertTrue(scherm().contains("Level cleared!\nCongratulations, you have played the game through!"));
		assertFalse(Gevechtsspel.isWinkel());
	}
}
