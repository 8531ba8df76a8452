package norrotec.spel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.console.ConsoleSpeler;

/**
 * Line of sight and paths on level 1: row 1 is open from x=1 to 6 with a wall at (7,1); (7,5) is a
 * wall and (6,4), (7,4) are open.
 */
class PadTest {

	private static Level level;

	@BeforeAll
	static void start() {
		ConsoleSpeler.start("new", "1", "exit");
		level = Spel.getInstance().getLevel();
	}

	private static String cellen(List<int[]> pad) {
		String tekst = "";
		for (int[] cel : pad)
			tekst += "(" + cel[0] + "," + cel[1] + ")";
		return tekst;
	}

	@Test
	void eenRechteLijnLaatBeginEnEindWegEnStoptAanMurenEnWezens() {
		assertEquals("(2,1)(3,1)(4,1)(5,1)", cellen(Spel.getWorkingPath(level, 1, 1, 6, 1, true)));
		assertEquals("(2,1)(3,1)(4,1)(5,1)(6,1)", cellen(Spel.getWorkingPath(level, 1, 1, 6, 1, false)));
		assertFalse(Spel.isRechteLijn(level, 1, 1, 9, 1, true));

		assertTrue(Spel.isRechteLijn(level, 1, 8, 9, 8, true));
		level.getVijand(0).setPositie(5, 8);
		assertFalse(Spel.isRechteLijn(level, 1, 8, 9, 8, true));
		// the creature on the end cell itself does not block
		assertTrue(Spel.isRechteLijn(level, 1, 8, 5, 8, true));
		level.getVijand(0).setPositie(11, 2);
	}

	@Test
	void eenDiagonaleStapLooptLangsDeOpenHoek() {
		// the x-leaning corner (7,5) is a wall, so the y-leaning corner (6,4) is taken
		assertEquals("(6,4)(7,4)", cellen(Spel.getWorkingPath(level, 6, 5, 7, 4, false)));
		// a line that runs between (7,4) and the wall (7,5) needs both cells open
		assertNull(Spel.getWorkingPath(level, 6, 4, 8, 5, false));
	}

	@Test
	void hetPadVoorDeMuisStoptOpDeEersteMuurAlsDatGevraagdWordt() {
		assertEquals("(1,1)(2,1)(3,1)(4,1)(5,1)(6,1)(7,1)", cellen(Spel.getPath(level, 1, 1, 9, 1, true)));
		assertEquals("(1,1)(2,1)(3,1)(4,1)(5,1)(6,1)(7,1)(8,1)(9,1)", cellen(Spel.getPath(level, 1, 1, 9, 1, false)));
	}
}
