/*
 * Drives the console player through one chain of typed commands, checking after each the returned
 * Message, the collected screen text and the hero's class name in the current language. Each step
 * depends on the language the previous one left behind: option 1 gives Dutch, so the new game is
 * started with "nieuw", and the next switch uses "taal".
 */
package ui.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.console.ConsoleSpeler.commando;
import static ui.console.ConsoleSpeler.scherm;

import norrotec.wezen.HeldExemplaar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.Message;

/** Job 19: messages, command words and names follow the chosen language. */
class TaalTest {

	@BeforeAll
	static void start() {
		ConsoleSpeler.start("exit");
	}

	@Test
	void berichtenWoordenEnNamenVolgenDeGekozenTaal() {
		assertEquals(Message.TAAL_VERANDERD, commando("language", "1"));
		String scherm = scherm();
		assertTrue(scherm.contains("Which language?\n1: Nederlands\n2: English\n3: Français"));
		assertTrue(scherm.contains("De taal is veranderd."));

		assertEquals(Message.NIEUW_SPEL_GEMAAKT, commando("nieuw", "1"));
		assertTrue(scherm().contains("Een nieuw spel is begonnen."));
		assertEquals("Krijger", HeldExemplaar.getInstance().getTaalNaam());
		// In Dutch this word is not a command, so the screen must show the Dutch unknown-command
		// text.
		commando("kaartje");
		assertTrue(scherm().contains("Onbekend commando."));

		assertEquals(Message.TAAL_VERANDERD, commando("taal", "3"));
		assertTrue(scherm().contains("La langue a été changée."));
		assertEquals("Guerrier", HeldExemplaar.getInstance().getTaalNaam());
		// Action points are set explicitly so the potion command starts from a known count.
		HeldExemplaar.getInstance().setActiepunten((byte) 3);
		commando("potion de vie");
		assertTrue(scherm().contains("Votre vie est déjà complète."));
	}
}
