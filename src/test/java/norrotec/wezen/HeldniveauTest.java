/*
 * Walks the warrior across each level threshold and checks that HeldExemplaar.updateLevel and a
 * SpelInfo built from the same hero give the same hero level.
 */
package norrotec.wezen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

import renrira.DbData;
import renrira.SpelInfo;

/** Each hero level costs 200 experience points more than the one before: 200, 600, 1200. */
class HeldniveauTest {

	/**
	 * Pairs of experience points and expected level, one point below each threshold and the
	 * threshold itself: 599 is still level 2, 600 is level 3.
	 */
	private static final long[][] DREMPELS = { { 199, 1 }, { 200, 2 }, { 599, 2 }, { 600, 3 }, { 1199, 3 }, { 1200, 4 } };

	@BeforeAll
	static void start() {
		Gevechtsspel.init(false);
		HeldExemplaar.setInstance(DbData.getInstance().getHeldFromString("krijger"));
	}

	@Test
	void deHeldEnEenBewaardSpelTellenHetNiveauGelijk() {
		HeldExemplaar held = HeldExemplaar.getInstance();
		for (long[] drempel : DREMPELS) {
			held.setErvaringspunten(drempel[0]);
			// The level is recomputed only when updateLevel is called after the experience
			// changes.
			held.updateLevel();
			assertEquals(drempel[1], held.getHeldniveau(), drempel[0] + " punten");
			assertEquals(drempel[1], new SpelInfo("s", (byte) 1, false, held).getHeldniveau(), drempel[0] + " punten bewaard");
		}
	}
}
