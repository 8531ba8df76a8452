/*
 * Drives Gevechtsspel.voerUit directly, without the console, and moves the shared hero and shop
 * flag from state to state so that each call meets the next check in line. The single test depends
 * on its own order: the warrior installed after the first two calls, and the shop flag set with
 * him, stay in place for every later call.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norrotec.wezen.HeldExemplaar;

import org.junit.jupiter.api.Test;

import renrira.DbData;

import ui.Command;
import ui.Message;

/** voerUit checks in a fixed order: no hero, pending level points, the shop, then play. */
class PoortenTest {

	@Test
	void deControlesVanVoerUitKomenInVasteVolgorde() {
		Gevechtsspel.init(false);
		// With no hero a known command gets GEEN_SPEL, but an unknown one is still answered as
		// unknown.
		assertEquals(Message.GEEN_SPEL, Gevechtsspel.voerUit(Command.BEWEEG_NOORD));
		assertEquals(Message.ONBEKEND_COMMANDO, Gevechtsspel.voerUit(Command.ONBEKEND));

		HeldExemplaar.setInstance(DbData.getInstance().getHeldFromString("krijger"));
		HeldExemplaar held = HeldExemplaar.getInstance();
		Gevechtsspel.setWinkel(true);
		// Two pending level points block a purchase even in the shop, and the message carries the
		// count as its parameter.
		held.setLevelpunten(2);
		assertEquals(Message.NOG_LEVELPUNTEN, Gevechtsspel.voerUit(Command.KOOP_LEVENSDRANKJE));
		assertEquals("2", Message.NOG_LEVELPUNTEN.getParam());
		// A hit chance of 51 still reports an improvement but ends at 50, and a second try reports
		// the maximum without spending the remaining point.
		held.setRaakkans((byte) 51);
		assertEquals(Message.RAAKKANS_VERBETERD, Gevechtsspel.voerUit(Command.VERBETER_RAAKKANS));
		assertEquals(Message.MAXIMUM_BEREIKT, Gevechtsspel.voerUit(Command.VERBETER_RAAKKANS));
		assertEquals(50, held.getRaakkans());
		// the other stats can still improve, so the last point stays
		Gevechtsspel.testMaxLevelWaarden();
		assertEquals(1, held.getLevelpunten());
		// One point raises both maximum and current life, from the warrior's 40 to 41.
		assertEquals(Message.LEVENSPUNTEN_VERBETERD, Gevechtsspel.voerUit(Command.VERBETER_LEVENSPUNTEN));
		assertEquals(41, held.getMaxLeven());
		assertEquals(41, held.getLevenspunten());

		// With no level points left, the shop check is next: moving is refused while in the shop,
		// and a purchase then fails on gold.
		assertEquals(Message.IN_WINKEL, Gevechtsspel.voerUit(Command.BEWEEG_NOORD));
		assertEquals(Message.GEEN_GOUD, Gevechtsspel.voerUit(Command.KOOP_LEVENSDRANKJE));
		held.setLevenspunten(10);
		// drinking in the shop costs no action points
		assertEquals(Message.LEVENSDRANKJE_GEBRUIKT, Gevechtsspel.voerUit(Command.GEBRUIK_LEVENSDRANKJE));

		// Outside the shop buying is refused, and improving a stat now reports that no level
		// points are left.
		Gevechtsspel.setWinkel(false);
		assertEquals(Message.NIET_IN_WINKEL, Gevechtsspel.voerUit(Command.KOOP_LEVENSDRANKJE));
		assertEquals(Message.GEEN_LEVELPUNTEN, Gevechtsspel.voerUit(Command.VERBETER_KRACHT));
	}
}
