/*
 * Tests saving, loading and deleting games, partly in process through ConsoleSpeler and partly by
 * running the console twice as separate JVMs on one database file, which shows that a save
 * survives a restart. The in-process tests share the console and database started once, so they
 * find their saves by name instead of assuming a position in the list.
 */
package ui.console;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.console.ConsoleSpeler.commando;
import static ui.console.ConsoleSpeler.scherm;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import norrotec.spel.Spel;
import norrotec.wezen.HeldExemplaar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

import ui.Message;

/** Jobs 16-18: saving, loading and deleting games through the console. */
class BewarenTest {

	@BeforeAll
	static void start() {
		// Starting with an immediate exit leaves the console ready for later commando() rounds.
		ConsoleSpeler.start("exit");
	}

	/** Runs the console program on its own, on a database file under target/, and returns its screen. */
	private static String programma(String... regels) throws IOException, InterruptedException {
		// Uses the test's own Java and classpath; the system property points Connectie at
		// target/herstart instead of the default database.
		Process programma = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"),
				"-Dgevechtsspel.db=jdbc:h2:./target/herstart", "ui.console.Console")
				.redirectErrorStream(true).start();
		// Closing the input after all lines signals end of input to the child, and its output is
		// read to the end before waitFor.
		try (OutputStream toetsenbord = programma.getOutputStream()) {
			toetsenbord.write((String.join("\n", regels) + "\n").getBytes(UTF_8));
		}
		String scherm = new String(programma.getInputStream().readAllBytes(), UTF_8);
		programma.waitFor();
		return scherm;
	}

	private static int positie(String spelnaam) {
		// Reloads the games first so the list reflects the latest save or delete, then returns the
		// 1-based number the load menu shows, or −1.
		DbData.getInstance().inlezenSpelen();
		List<SpelInfo> spelen = DbData.getInstance().getLijstSpelen();
		for (int i = 0; i < spelen.size(); i++)
			if (spelen.get(i).getSpelnaam().equals(spelnaam))
				return i + 1;
		return -1;
	}

	@Test
	void eenBewaardSpelBlijftNaEenHerstartVanHetProgramma() throws Exception {
		// Removing the H2 file makes the first run start with no saved games.
		new File("target/herstart.mv.db").delete();

		// The first save has an empty name and is refused; MIJN SPEL then overwrites Mijn spel, so
		// two saves succeed and the second run lists a single game.
		String eerste = programma("load", "new", "1", "save", "", "save", "Mijn spel", "save", "MIJN SPEL", "exit");
		assertTrue(eerste.contains("There are no saved games."));
		assertTrue(eerste.contains("Save the game:\n\nName to save the game under"));
		assertTrue(eerste.contains("No name was given: nothing was done."));
		assertTrue(eerste.contains("\"Mijn spel\" (Level 1 - Warrior Level 1)\n"));
		assertEquals(2, eerste.split("The game has been saved.").length - 1);

		// Only the database links the two runs, since each is a new JVM.
		String tweede = programma("load", "1", "exit");
		assertTrue(tweede.contains("1: \"Mijn spel\" (Level 1 - Warrior Level 1)\n"));
		assertFalse(tweede.contains("2: "));
		assertTrue(tweede.contains("The game has been loaded."));
	}

	@Test
	void eenGeladenSpelHersteltHeldEnWinkel() {
		commando("new", "3");
		HeldExemplaar held = HeldExemplaar.getInstance();
		Gevechtsspel.setWinkel(true);
		// Gold 130 comes back as 125, and experience 650, past the 600 threshold, gives hero level
		// 3.
		held.setGoud(130);
		held.setErvaringspunten(650);
		held.setKracht(20);
		held.setLevenspunten(17);
		held.setLevensdrankjes((byte) 5);
		commando("save", "laden");
		// overwritten in the shop: the same level is stored as for a new save
		commando("save", "Laden");

		commando("new", "1");
		// Number 99 is beyond the list: LEEG, and the warrior of the new game stays.
		assertEquals(Message.LEEG, commando("load", "99"));
		assertEquals("krijger", held.getNaam());
		assertEquals(Message.SPEL_GELADEN, commando("load", "" + positie("laden")));
		assertEquals("jager", held.getNaam());
		assertEquals(125, held.getGoud());
		assertEquals(650, held.getErvaringspunten());
		assertEquals(3, held.getHeldniveau());
		assertEquals(20, held.getKracht());
		assertEquals(17, held.getLevenspunten());
		assertEquals(5, held.getLevensdrankjes());
		// The game was saved in the shop on level 1, so leaving the shop after loading starts
		// level 2.
		assertEquals(1, Spel.getInstance().getSpelniveau());
		assertTrue(Gevechtsspel.isWinkel());
		assertEquals(Message.VOLGENDE_LEVEL_GESTART, commando("leave shop"));
		assertEquals(2, Spel.getInstance().getSpelniveau());
	}

	@Test
	void eenSpelWordtOpNaamVerwijderd() {
		commando("new", "1");
		commando("save", "weg");
		// Clears the screen so the next read shows only the delete dialogue.
		scherm();

		// An empty name deletes nothing.
		assertEquals(Message.SPEL_NIET_BEWAARD, commando("delete", ""));
		assertEquals(Message.SPEL_VERWIJDERD, commando("delete", "weg"));
		assertTrue(scherm().contains("Delete a saved game:\n\"weg\" (Level 1 - Warrior Level 1)\n"));
		assertEquals(-1, positie("weg"));
	}
}
