package norrotec.spel;

import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the enemies of one map and its grid, indexed map[y][x], where true means blocked.
 */
public class Level {

	//alle vijanden op de map
	private List<WezenExemplaar> vijanden = new ArrayList<>();
	private boolean[][] map;
	private String theater;

	public void voegWezenToe(WezenExemplaar wezen) {
		vijanden.add(wezen);
	}

	public List<WezenExemplaar> getVijanden() {
		return vijanden;
	}

	/**
	 * Hertelt de monsters en updatet de nummers van de vijanden.
	 * 
	 * De aanroep van deze methode moet gebeuren NA het verwijderen van vijanden
	 */
	public void hertel_monsters() {
		// Each enemy's map id equals its list index. After a removal the later enemies shift down
		// by one, so ids must be renumbered. Example: removing index 1 of three moves the old
		// index 2 to 1.
		for (int i = 0; i < vijanden.size(); i++) {
			vijanden.get(i).setMapId(i);
		}
	}

	/**
	 * Returnt een lijst van indexen van de vijanden die de gegeven aanvaller kan aanvallen en in een rechte lijn ziet
	 * 
	 * @param aanvaller Het WezenExemplaar-object van degene die denkt aan te vallen
	 * @return Een lijst met de indexen van monsters die aangevallen kunnen worden
	 */
	public List<Integer> getIndexZichtbareVijanden(WezenExemplaar aanvaller) {
		List<Integer> indexZichtbareVijanden = new ArrayList<>();
		for (int i = 0; i < vijanden.size(); i++) {
			// The indices point into vijanden and stay valid only until the list changes.
			if (aanvaller.kanAanvallen(vijanden.get(i)) && Spel.isRechteLijn(this, aanvaller, vijanden.get(i))) {
				indexZichtbareVijanden.add(i);
			}
		}
		return indexZichtbareVijanden;
	}

	public int getAantalVijanden() {
		return vijanden.size();
	}

	public WezenExemplaar getVijand(int i) {
		return vijanden.get(i);
	}

	/**
	 * bepaald of een de gegeven coordinaten betreedbaar zijn
	 * @param x
	 * @param y
	 * @param strikt vast te stellen of dat monsters en de held wel meetellen
	 * @return geeft true als het coordinaat betreedbaar is
	 */
	public boolean IsBetreedbaar(int x, int y, boolean strikt) {
		boolean betreedbaar;
		// In strict mode squares holding an enemy or the hero count as blocked. Rows are checked
		// before columns so map[y] is in range, and rows may differ in length.
		if (strikt
				&& getVijandOpMap(x, y) != null)
			betreedbaar = false;
		else if (strikt
				&& HeldExemplaar.getInstance()
						.getPosX() == x
				&& HeldExemplaar.getInstance()
						.getPosY() == y)
			betreedbaar = false;
		else if (x < 0)
			betreedbaar = false;
		else if (y < 0)
			betreedbaar = false;
		else if (y > map.length - 1)
			betreedbaar = false;
		else if (x > map[y].length - 1)
			betreedbaar = false;
		else
			betreedbaar = !map[y][x];
		return betreedbaar;
	}

	/**
	 * bepaalt of de het op de meegegeven coordinaten een monster staat op de map en indien het zo is an returnt het
	 * monsterObject van dit wezen
	 * 
	 * @param x,
	 *            y
	 * @return WezenExemplaar object van monster of null wanneer er geen monster is op de gegeven coordinaten
	 */
	public WezenExemplaar getVijandOpMap(int x, int y) {
		// The first enemy on the square is returned; null when there is none.
		int aantalv = vijanden.size();
		for (int i = 0; i < aantalv; i++) {
			WezenExemplaar wezen = vijanden.get(i);
			if (wezen.getPosX() == x && wezen.getPosY() == y)
				return wezen;
		}
		return null;
	}

	@Override
	public String toString() {
		int heldPosX = HeldExemplaar.getInstance()
				.getPosX();
		int heldPosY = HeldExemplaar.getInstance()
				.getPosY();
		String mapstring = "";
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[i].length; j++) {
				// Non-strict, so occupied squares still count as open. The hero's mark wins over a
				// monster on the same square.
				if (IsBetreedbaar(j, i, false)) {
					if (heldPosX == j && heldPosY == i)
						mapstring += "h";
					else if (getVijandOpMap(j, i) != null)
						mapstring += "m";
					else
						mapstring += " ";
				} else {
					mapstring += "*";
				}
			}
			mapstring += '\n';
		}
		return mapstring;
	}

	public void setMap(boolean[][] map) {
		this.map = map;
	}

	public void setOnbetreedbaar(int x, int y) {
		// There is no bounds check, so coordinates outside the grid throw
		// ArrayIndexOutOfBoundsException.
		this.map[y][x] = true;
	}

	public boolean[][] getMap() {
		return this.map;
	}

	public String getTheater() {
		return this.theater;
	}

	public void setTheater(String theater) {
		this.theater = theater;
	}


}
