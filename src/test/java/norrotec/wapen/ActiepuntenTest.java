/*
 * Builds a bare hand weapon for each speed and spells of several magic costs, and checks the
 * action points each one asks for.
 */
package norrotec.wapen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Five action points for a normal weapon, 30% fewer (rounded down) when fast, 30% more when slow. */
class ActiepuntenTest {

	private static int actiepunten(Handwapen.Snelheid snelheid) {
		// Fast is 5 × 0.7 = 3.5, rounded down to 3; slow is 5 × 1.3 = 6.5, also rounded down, to
		// 6.
		return new Handwapen(1, "test", 10, 0, new int[] { 1, 2 }, snelheid).getBenodigdeActiepunten();
	}

	@Test
	void wapensKostenVolgensHunSnelheid() {
		assertEquals(3, actiepunten(Handwapen.Snelheid.SNEL));
		assertEquals(5, actiepunten(Handwapen.Snelheid.NORMAAL));
		assertEquals(6, actiepunten(Handwapen.Snelheid.TRAAG));
	}

	@Test
	void spreukenKostenHunMagiepuntenMaarMinstensVier() {
		// Only the sixth argument changes: 2 and 4 both give the floor of 4, and 6 gives 6.
		assertEquals(4, new Spreuk(1, "test", new int[] { 1, 2 }, 10, 0, 2, 3).getActiepunten());
		assertEquals(4, new Spreuk(1, "test", new int[] { 1, 2 }, 10, 0, 4, 3).getActiepunten());
		assertEquals(6, new Spreuk(1, "test", new int[] { 1, 2 }, 10, 0, 6, 3).getActiepunten());
	}
}
