package renrira;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

// klasse Connectie: houdt de ene verbinding met de databank bij
// een nieuwe databank krijgt de tabellen en de catalogus uit gevechtsspel.sql
public class Connectie {

	/**
	 * De systeemeigenschap gevechtsspel.db kan naar een andere databank wijzen (tests gebruiken dit).
	 */
	private static final String URL = System.getProperty("gevechtsspel.db", "jdbc:h2:./data/gevechtsspel");
	private static final String SCRIPT = "RUNSCRIPT FROM 'classpath:/gevechtsspel.sql'";

	private static Connectie instance;
	private Connection connection;

	private Connectie() {
		try {
			connection = DriverManager.getConnection(URL);
			// enkel een nieuwe databank wordt gevuld, zodat bewaarde spelen blijven
			if (!connection.getMetaData().getTables(null, null, "SPEL", null).next()) {
				Statement statement = connection.createStatement();
				statement.execute(SCRIPT);
				statement.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static Connectie getInstance() {
		if (instance == null)
			instance = new Connectie();
		return instance;
	}

	public Connection getConnection() {
		return connection;
	}
}
