package ui.console;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

/** Job 1: the console prompts, answers what it does not know and stops on its stop word. */
class ConsoleTest {

	@Test
	void beantwoordtOnbekendeWoordenEnStoptTijdensEenSpel() {
		// start only returns once the console loop has ended
		String scherm = ConsoleSpeler.start("", "hallo", "new", "1", "quit");

		assertTrue(scherm.startsWith("? "));
		assertTrue(scherm.contains("Unknown command."));
		assertTrue(scherm.contains("A new game has started."));
		assertTrue(Gevechtsspel.isKlaar());
	}
}
