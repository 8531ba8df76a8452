/*
 * Reads the catalogue loaded from gevechtsspel.sql through DbData, and round-trips a saved game
 * through Mapper.bewaarSpel and geefSpellen. Both tests use the one Mapper from Gevechtsspel and
 * its database, and the save test expects that database to hold only its own game.
 */
package renrira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import norrotec.spel.Spel;
import norrotec.wapen.Handwapen;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.Gevechtsspel;

/** The catalogue and the saved games as Mapper reads and writes them, on a new database. */
class MapperTest {

	private static Mapper mapper;

	@BeforeAll
	static void start() {
		Gevechtsspel.init(false);
		mapper = Gevechtsspel.getMapper();
	}

	@Test
	void deCatalogusWordtUitEenNieuweDatabankGelezen() {
		DbData data = DbData.getInstance();
		// Three heroes and four spells; weapon 6, the axe, is slow and weapon 1, the dagger, is
		// fast.
		assertEquals(3, data.getLijstHelden().size());
		assertEquals(4, data.getLijstSpreuken().size());
		assertEquals(Handwapen.Snelheid.TRAAG, data.getHandwapenFromId(6).getSnelheid());
		assertEquals(Handwapen.Snelheid.SNEL, data.getHandwapenFromId(1).getSnelheid());
		assertTrue(data.getHeldFromString("krijger").getSpreuken().isEmpty());
		assertEquals("ijspijl", data.getMonsterFromString("sjamaan").getSpreuk(0).getNaam());
		// Every monster's and hero's weapons must equal the catalogue weapon with the same id,
		// checked for both hands.
		List<Wezen> wezens = new ArrayList<>(data.getLijstMonsters());
		wezens.addAll(data.getLijstHelden());
		for (Wezen wezen : wezens) {
			assertEquals(wezen.getWapen1(), data.getHandwapenFromId(wezen.getWapen1().getId()), wezen.getNaam());
			assertEquals(wezen.getWapen2(), data.getHandwapenFromId(wezen.getWapen2().getId()), wezen.getNaam());
		}
	}

	@Test
	void eenBewaardSpelKomtTerugEnWordtOverschrevenOngeachtHoofdletters() {
		HeldExemplaar.setInstance(DbData.getInstance().getHeldFromString("tovenaar"));
		HeldExemplaar held = HeldExemplaar.getInstance();
		Gevechtsspel.setWinkel(true);
		Spel.getInstance().setSpelniveau((byte) 2);
		// Experience 1234 comes back as 1200, the level-4 threshold, and gold 130 as 125; magic
		// points and an empty potion count are kept as set.
		held.setErvaringspunten(1234);
		held.setGoud(130);
		held.setMagiepunten(7);
		held.setMagiedrankjes((byte) 0);
		mapper.bewaarSpel("Opslag");

		SpelInfo spel = mapper.geefSpellen().get(0);
		assertEquals(1200, spel.getErvaringspunten());
		assertEquals(125, spel.getGoud());
		assertEquals(2, spel.getSpelniveau());
		assertEquals("tovenaar", spel.getHeldnaam());
		assertEquals("vuurbal", spel.getSpreuk(0).getNaam());
		assertEquals(7, spel.getMagiepunten());
		assertEquals(0, spel.getMagiedrankjes());
		assertTrue(spel.isInWinkel());

		held.setGoud(250);
		// Saving as OPSLAG replaces Opslag: still one game, the first spelling kept and the new
		// gold stored.
		mapper.bewaarSpel("OPSLAG");
		List<SpelInfo> spelen = mapper.geefSpellen();
		assertEquals(1, spelen.size());
		assertEquals("Opslag", spelen.get(0).getSpelnaam());
		assertEquals(250, spelen.get(0).getGoud());
		// an overwrite in the shop stores the same level as a first save
		assertEquals(2, spelen.get(0).getSpelniveau());
	}
}
