/*
 * Writes level text into data/levels as level 98, reads it with LevelLezer.leesTekst and inspects
 * the resulting Level: its wall grid, terrain name and enemies, plus the hero position the reader
 * sets. The file is rewritten for each test and deleted after the last one.
 */
package renrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import norrotec.spel.Level;
import norrotec.wezen.HeldExemplaar;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.console.ConsoleSpeler;

/** Level files as LevelLezer reads them, written as level 98 in data/levels and removed again. */
class LevelLezerTest {

	/**
	 * The path uses levelNaam(98), the same name the reader looks up.
	 */
	private static final Path BESTAND = Paths.get("data/levels", LevelLezer.levelNaam(98));

	@BeforeAll
	static void start() {
		// A started game provides the hero singleton, whose position is set when a level is read.
		ConsoleSpeler.start("new", "1", "exit");
	}

	@AfterAll
	static void ruimOp() throws IOException {
		Files.deleteIfExists(BESTAND);
	}

	/**
	 * Joins the lines with newlines and overwrites the file, so each test reads only its own text.
	 */
	private static Level lees(String... regels) throws IOException {
		Files.write(BESTAND, String.join("\n", regels).getBytes());
		return new LevelLezer().leesTekst(98);
	}

	@Test
	void levelnamenHebbenTweeCijfersTotNegenennegentig() {
		assertEquals("level07.lvl", LevelLezer.levelNaam(7));
		assertEquals("level42.lvl", LevelLezer.levelNaam(42));
		assertEquals("level99.lvl", LevelLezer.levelNaam(99));
		// Three digits give no name; level 3 exists and level 4 does not.
		assertNull(LevelLezer.levelNaam(100));
		assertTrue(LevelLezer.isLevelAanwezig(3));
		assertFalse(LevelLezer.isLevelAanwezig(4));
	}

	@Test
	void eenOntbrekendBestandGeeftGeenLevel() {
		// Level 97 has no file, and reading it yields null.
		assertNull(new LevelLezer().leesTekst(97));
	}

	@Test
	void sleutelsEnKaartZijnHoofdletterongevoeligEnCommentaarTeltNiet() throws IOException {
		// The commented X=3 is ignored, so the width is 5; keys are read in any case, the unknown
		// name spook places nothing, and the terrain is given in mixed case.
		Level level = lees("# X=3", "X=5", "Y=3", "WALL=#", "Hero=@", "MONSTER=Rat,R",
				"monster=spook,s", "monster=krijger,k", "terrain=Kelder", "[map]",
				"map=#####", "MAP=#@Rsk", "map=#####");

		// The grid is indexed [row][column], and true marks a wall: row 0 is all '#', while (2,1)
		// holds the rat and is open.
		assertEquals(3, level.getMap().length);
		assertEquals(5, level.getMap()[0].length);
		assertTrue(level.getMap()[0][2]);
		assertFalse(level.getMap()[1][2]);
		// The terrain name is stored in lower case.
		assertEquals("kelder", level.getTheater());
		assertEquals(1, HeldExemplaar.getInstance().getPosX());
		// the unknown name adds nothing; a hero class name is a creature too
		assertEquals(2, level.getAantalVijanden());
		assertEquals("rat", level.getVijand(0).getNaam());
		assertEquals("krijger", level.getVijand(1).getNaam());
		assertEquals(4, level.getVijand(1).getPosX());
	}

	@Test
	void zonderAfmetingenIsDeKaartTwaalfBijTwaalf() throws IOException {
		// x=nul is not a number and Y is missing, so the 12 by 12 default applies; only the single
		// '#' is a wall and the cells it does not cover are open.
		Level level = lees("wall=#", "x=nul", "[map]", "map=#");

		assertEquals(12, level.getMap().length);
		assertEquals(12, level.getMap()[0].length);
		assertTrue(level.getMap()[0][0]);
		assertFalse(level.getMap()[11][11]);
	}
}
