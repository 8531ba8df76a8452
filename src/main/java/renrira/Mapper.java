/*
 * Reads the game's reference data (hand weapons, spells, monsters, hero types) and its saved games
 * from the database, and writes, overwrites or deletes saved games by game name. Every method
 * takes the shared connection from the Connectie singleton and runs one statement inside
 * try-with-resources. On an SQLException it prints the stack trace and returns null, false or
 * nothing instead of throwing. Weapon and spell references in stored rows are ids, which are
 * turned into objects through the DbData this instance holds. Experience and gold are stored
 * divided by 50 and 25 and multiplied back when loaded.
 */
package renrira;

import norrotec.spel.Spel;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import main.Gevechtsspel;

public class Mapper {

	/**
	 * The SELECT * queries are read by column name below, so the column order in these tables does
	 * not matter when reading.
	 */
	private static final String LEES_HANDWAPENS_SQL = "SELECT * FROM handwapen";
	private static final String LEES_SPREUKEN_SQL = "SELECT * FROM spreuk";
	private static final String LEES_MONSTERS_SQL = "SELECT * FROM monster";
	private static final String LEES_HELDEN_SQL = "SELECT * FROM held";
	private static final String LEES_SPELLEN_SQL = "SELECT * FROM Spel";
	private static final String LEES_SPELNAMEN_SQL = "SELECT spelnaam FROM Spel";
	/**
	 * The INSERT lists no columns, so its 20 placeholders map to the spel table's columns in
	 * declaration order; bewaarSpel fills them in that order, with spelnaam first.
	 */
	private static final String BEWAARNIEUW_SQL = "INSERT INTO spel VALUES "
			+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Sets the same 19 game fields as the INSERT, each one parameter lower, with spelnaam moved to
	 * parameter 20 for the WHERE clause.
	 */
	private static final String OVERSCHRIJF_SQL = "UPDATE spel SET "
			+ "spelniveau = ?, heldtype = ?, maxleven = ?, levenspunten = ?, magie = ?, magiepunten = ?, "
			+ "ervaringspunten = ?, goud = ?, maxbepantsering = ?, "
			+ "bepantsering = ?, kracht = ?, nauwkeurigheid = ?, raakkans = ?, handwapen1 = ?, handwapen2 = ?, "
			+ "spreuken = ? , levensdrankjes = ? , magiedrankjes = ?, winkel=? WHERE spelnaam = ?";
	private static final String VERWIJDER_SQL = "DELETE FROM spel WHERE spelnaam = ?";

	/**
	 * Turns weapon and spell ids from stored rows into objects while loading.
	 */
	private DbData dbData;

	public Mapper(DbData dbData) {
		this.dbData = dbData;
	}

	/**
	 * Deletes the saved game row with this exact name; a name that is not stored just affects zero
	 * rows.
	 */
	public void verwijderSpel(String spelnaam) {
		Connection connection = Connectie.getInstance().getConnection();
		try (PreparedStatement pStatement = initVerwijderSpel(connection, VERWIJDER_SQL)) {
			pStatement.setString(1, spelnaam);
			pStatement.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when preparing fails, after printing the stack trace.
	 */
	private PreparedStatement initVerwijderSpel(Connection connection,
			String sqlQuery) {
		try {
			return connection.prepareStatement(sqlQuery);
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			return null;
		}
	}

	/**
	 * Saves the current hero under spelnaam: inserts a new row when bevatSpel finds no match,
	 * otherwise updates the existing row. The hero is the live HeldExemplaar while in the shop,
	 * otherwise the game's starting hero, and the shop flag is stored too.
	 */
	public void bewaarSpel(String spelnaam) {
		Connection connection = Connectie.getInstance().getConnection();
		HeldExemplaar held;
		if (Gevechtsspel.isWinkel())
			held = HeldExemplaar.getInstance();
		else
			held = Spel.getInstance().getBeginHeld();
		if (!bevatSpel(spelnaam)) {
			try (PreparedStatement pStatement = initBewaarSpel(connection, BEWAARNIEUW_SQL)) {
				pStatement.setString(1, spelnaam);
				pStatement.setByte(2, Spel.getInstance().getSpelniveau());
				pStatement.setInt(3, held.getDbId());
				pStatement.setInt(4, held.getMaxLeven());
				pStatement.setInt(5, held.getLevenspunten());
				pStatement.setInt(6, held.getMagie());
				pStatement.setInt(7, held.getMagiepunten());
				// The cast applies to the experience value before the division, so the stored
				// value is whole units of 50 rounded down: 130 points store 2, and geefSpellen
				// reads that back as 100. Gold works the same way in units of 25.
				pStatement.setInt(8, (int) held.getErvaringspunten() / 50);
				pStatement.setInt(9, (int) held.getGoud() / 25);
				pStatement.setInt(10, held.getMaxBepantsering());
				pStatement.setInt(11, held.getBepantsering());
				pStatement.setInt(12, held.getKracht());
				pStatement.setByte(13, held.getNauwkeurigheid());
				pStatement.setByte(14, held.getRaakkans());
				// Weapons are stored only by id; spells go in as the comma-separated id string
				// that geefSpellen splits again.
				pStatement.setInt(15, held.getWapen1().getId());
				pStatement.setInt(16, held.getWapen2().getId());
				pStatement.setString(17, held.getSpreukenIdString());
				pStatement.setByte(18, held.getLevensdrankjes());
				pStatement.setByte(19, held.getMagiedrankjes());
				pStatement.setBoolean(20, Gevechtsspel.isWinkel());

				pStatement.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			try (PreparedStatement pStatement = initBewaarSpel(connection, OVERSCHRIJF_SQL)) {
				pStatement.setByte(1, Spel.getInstance().getSpelniveau());
				pStatement.setInt(2, held.getDbId());
				pStatement.setInt(3, held.getMaxLeven());
				pStatement.setInt(4, held.getLevenspunten());
				pStatement.setInt(5, held.getMagie());
				pStatement.setInt(6, held.getMagiepunten());
				pStatement.setInt(7, (int) held.getErvaringspunten() / 50);
				pStatement.setInt(8, (int) held.getGoud() / 25);
				pStatement.setInt(9, held.getMaxBepantsering());
				pStatement.setInt(10, held.getBepantsering());
				pStatement.setInt(11, held.getKracht());
				pStatement.setByte(12, held.getNauwkeurigheid());
				pStatement.setByte(13, held.getRaakkans());
				pStatement.setInt(14, held.getWapen1().getId());
				pStatement.setInt(15, held.getWapen2().getId());
				pStatement.setString(16, held.getSpreukenIdString());
				pStatement.setByte(17, held.getLevensdrankjes());
				pStatement.setByte(18, held.getMagiedrankjes());
				pStatement.setBoolean(19, Gevechtsspel.isWinkel());
				pStatement.setString(20, spelnaam);

				pStatement.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private PreparedStatement initBewaarSpel(Connection connection,
			String sqlQuery) {
		try {
			return connection.prepareStatement(sqlQuery);
		} catch (SQLException sqlException) {
			sqlException.printStackTrace();
			return null;
		}
	}

	/**
	 * Scans every stored game name and compares without regard to case, so "Test" matches a stored
	 * "test". An SQL error reports false, which makes bewaarSpel take the insert path.
	 */
	public boolean bevatSpel(String naam) {
		boolean bevatSpelNaam = false;

		Connection connection = Connectie.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			ResultSet resultSet = statement.executeQuery(LEES_SPELNAMEN_SQL);

			while (resultSet.next()) {
				String DBnaam = resultSet.getString("spelnaam");
				if (naam.equalsIgnoreCase(DBnaam))
					bevatSpelNaam = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
		return bevatSpelNaam;
	}

	/**
	 * Builds one SpelInfo per saved game row, scaling experience and gold back up and resolving
	 * weapons and spells through dbData. Returns null, not an empty list, when the query fails.
	 */
	public List<SpelInfo> geefSpellen() {
		List<SpelInfo> spellen = new ArrayList<>();

		Connection connection = Connectie.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			ResultSet resultSet = statement.executeQuery(LEES_SPELLEN_SQL);

			while (resultSet.next()) {
				String spelnaam = resultSet.getString("spelnaam");
				byte spelniveau = resultSet.getByte("spelniveau");
				int heldSoortId = resultSet.getInt("heldtype");
				int maxLeven = resultSet.getInt("maxleven");
				int levensPunten = resultSet.getInt("levenspunten");
				int magie = resultSet.getInt("magie");
				int magiepunten = resultSet.getInt("magiepunten");
				long ervaringspunten = resultSet.getLong("ervaringspunten") * 50;
				long goud = resultSet.getLong("goud") * 25;
				int maxbepantsering = resultSet.getInt("maxbepantsering");
				int bepantsering = resultSet.getInt("bepantsering");
				int kracht = resultSet.getInt("kracht");
				byte nauwkeurigheid = resultSet.getByte("nauwkeurigheid");
				byte raakkans = resultSet.getByte("raakkans");
				byte levensdrankjes = resultSet.getByte("levensdrankjes");
				byte magiedrankjes = resultSet.getByte("magiedrankjes");
				boolean inwinkel = resultSet.getBoolean("winkel");

				Handwapen wapen1 = dbData.getHandwapenFromId(resultSet.getInt("handwapen1"));
				Handwapen wapen2 = dbData.getHandwapenFromId(resultSet.getInt("handwapen2"));

				// An empty piece from the split, as in "3,,5", is skipped, and a spell already in
				// the list by its equals is not added again. A column holding an empty string
				// gives no spells.
				String[] spreukenString = resultSet.getString("spreuken").split(",");
				List<Spreuk> spreuken = new ArrayList<>();
				for (int i = 0; i < spreukenString.length; i++) {
					if (!spreukenString[i].equals("")) {
						Spreuk laadSpreuk = dbData.getSpreukFromId(Integer.parseInt(spreukenString[i]));
						if (!spreuken.contains(laadSpreuk))
							spreuken.add(laadSpreuk);
					}
				}

				SpelInfo spelinfo = new SpelInfo(spelnaam, spelniveau, heldSoortId, maxLeven,
						levensPunten, magie, magiepunten, kracht, maxbepantsering, bepantsering, raakkans,
						nauwkeurigheid, wapen1, wapen2, spreuken, ervaringspunten, goud, levensdrankjes,
						magiedrankjes, inwinkel);

				spellen.add(spelinfo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return spellen;
	}

	/**
	 * Loads every hand weapon, lowercasing its name and putting min and max damage into a
	 * two-element array.
	 */
	public List<Handwapen> geefHandwapens() {
		List<Handwapen> handwapenLijst = new ArrayList<>();

		Connection connection = Connectie.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			ResultSet resultSet = statement.executeQuery(LEES_HANDWAPENS_SQL);

			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String naam = resultSet.getString("naam").toLowerCase();
				int[] schade = { resultSet.getInt("minschade"),
						resultSet.getInt("maxschade") };
				int prijs = resultSet.getInt("prijs");
				int krachtlevel = resultSet.getInt("krachtlevel");
				int snelheidInt = resultSet.getInt("snelheid");
				Handwapen.Snelheid snelheid;
				// Maps the stored speed -1, 0 or 1 to TRAAG, NORMAAL or SNEL; any other value
				// falls back to NORMAAL.
				switch (snelheidInt) {
				case -1:
					snelheid = Handwapen.Snelheid.TRAAG;
					break;
				case 0:
					snelheid = Handwapen.Snelheid.NORMAAL;
					break;
				case 1:
					snelheid = Handwapen.Snelheid.SNEL;
					break;
				default:
					snelheid = Handwapen.Snelheid.NORMAAL;
					break;
				}
				Handwapen handwapen = new Handwapen(id, naam, prijs,
						krachtlevel, schade, snelheid);
				handwapenLijst.add(handwapen);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return handwapenLijst;
	}

	/**
	 * Loads every spell the same way as the weapons, with damage as a {min, max} pair and the name
	 * lowercased.
	 */
	public List<Spreuk> geefSpreuken() {
		List<Spreuk> spreukenLijst = new ArrayList<>();

		Connection connection = Connectie.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			ResultSet resultSet = statement.executeQuery(LEES_SPREUKEN_SQL);

			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String naam = resultSet.getString("naam").toLowerCase();
				int schade1 = resultSet.getInt("minschade");
				int schade2 = resultSet.getInt("maxschade");
				int[] schade = { schade1, schade2 };
				int prijs = resultSet.getInt("prijs");
				int magielevel = resultSet.getInt("magielevel");
				int magiepunten = resultSet.getInt("magiepunten");
				int bereik = resultSet.getInt("bereik");
				Spreuk spreuk = new Spreuk(id, naam, schade, prijs, magielevel,
						magiepunten, bereik);
				spreukenLijst.add(spreuk);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return spreukenLijst;
	}

	public List<Wezen> geefMonsters() {

		return geefWezens(LEES_MONSTERS_SQL);
	}

	public List<Wezen> geefHelden() {
		return geefWezens(LEES_HELDEN_SQL);
	}
	
	/**
	 * Shared reader for the monster and hero tables, which are read with the same columns. Each
	 * creature keeps its database id and also gets a spelId that counts rows from 0 in result
	 * order. So the first monster and the first hero both get spelId 0, and the numbers follow the
	 * row order the query returns.
	 */
	private List<Wezen> geefWezens(String sqlQuery){
		List<Wezen> wezenLijst = new ArrayList<>();

		Connection connection = Connectie.getInstance().getConnection();
		try (Statement statement = connection.createStatement()) {
			ResultSet resultSet = statement.executeQuery(sqlQuery);

			int spelId = 0;
			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String naam = resultSet.getString("naam").toLowerCase();
				// The table's levenspunten column becomes the creature's maximum life.
				int maxLeven = resultSet.getInt("levenspunten");
				int kracht = resultSet.getInt("kracht");
				int bepantsering = resultSet.getInt("bepantsering");
				int magie = resultSet.getInt("magie");
				byte raakkans = resultSet.getByte("raakkans");
				byte nauwkeurigheid = resultSet.getByte("nauwkeurigheid");

				Handwapen wapen1 = dbData.getHandwapenFromId(resultSet.getInt("handwapen1"));
				Handwapen wapen2 = dbData.getHandwapenFromId(resultSet.getInt("handwapen2"));

				List<Spreuk> spreuken = new ArrayList<>();
				// A creature holds at most one spell. A value of 0, which getInt also returns for
				// SQL NULL, means no spell.
				int dbSpreukId = resultSet.getInt("spreuk");
				if (dbSpreukId != 0)
					spreuken.add(dbData.getSpreukFromId(dbSpreukId));

				Wezen wezen = new Wezen(id, spelId, naam, maxLeven, kracht,
						bepantsering, magie, raakkans, nauwkeurigheid, wapen1,
						wapen2, spreuken);
				wezenLijst.add(wezen);
				spelId++;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return wezenLijst;
	}

}
