package renrira;

import norrotec.spel.Level;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;
import norrotec.wezen.WezenExemplaar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

// klasse LevelLezer: lees de levels in die in de textfile staan
public class LevelLezer {

	private static final String levelFolder = "data/levels"; // de folder waarin de levels staan
	private static final String levelFilenaam = "level"; // de naam van een levelfile
	private static final String levelExt = "lvl"; // de extensie van een levelfile
	
	/**
	 * mapBlock, heroChar, theater and monsterChars are not reset in leesTekst, so a level file
	 * without those lines keeps the values from the previous level read by this instance.
	 */
	private Level level; // het level
	private int mapX;  // breedte van de map
	private int mapY;  // hoogte van de map
	private boolean[][] map; // de map als boolean array
	private char mapBlock; // karakter voor een muur in de map
	private char heroChar; // karakter voor de held in de map
	private String theater = ""; //standaard waarde 
	private HashMap<Character, String> monsterChars = new HashMap<Character, String>(); // de monsternaam per karakter in de map
	
	// controleer of het level bestaat als file
	public static boolean isLevelAanwezig(int levelnr) {
		return new File(levelFolder + "/" + levelNaam(levelnr)).exists();			
	}

	// genereer de naam gebaseerd op het levelnummer
	public static String levelNaam(int levelnr) {
		// Two digits, e.g. 7 gives "level07.lvl" and 42 gives "level42.lvl"; above 99 there is no
		// name.
		String levelNrString = "" + levelnr;
		if (levelnr < 10) {
			levelNrString = "0" + levelNrString;
		}
		if (levelnr <= 99) {
			return levelFilenaam + levelNrString + "." + levelExt;
		} else {
			return null;
		}					
	}
	
	
	// lees 1 level in (uit een levelfile)
	public Level leesTekst(int levelnr) {
		level = new Level();
		mapX = -1;
		mapY = -1;

		String lijntje = "";
		try (BufferedReader in = new BufferedReader(new FileReader(levelFolder + "/" + levelNaam(levelnr)))) {

			// ophalen algemene data
			while (in.ready() && !lijntje.startsWith("[map]")) {
				// Lines are lowercased, so keys and map characters are case-insensitive; the
				// "[map]" line that ends this loop is passed to leesData, which ignores it.
				lijntje = in.readLine().toLowerCase();
				leesData(lijntje); // algemene data
			}
			

			// aanmaken map en controle of de mapgrootte ingevuld is
			if (mapX == -1) {
				// A missing, zero or non-numeric size falls back to 12x12.
				mapX = 12;
			}
			if (mapY == -1) {  
				mapY = 12;  
			}
			
			// Rows are indexed by y and columns by x.
			map = new boolean[mapY][mapX];
			level.setMap(map);

			// lezen MAP
			int huidigeLijn = 0;
			// Only lines starting with "map=" count as rows; rows missing at end of file stay
			// false (no wall).
			while (in.ready() && (huidigeLijn < mapY)) {
				lijntje = in.readLine().toLowerCase();
				huidigeLijn = leesMap(lijntje, huidigeLijn);  // lees in
			}
			level.setTheater(theater);
		} catch (IOException e) {
			return null;
		}
		
		level.hertel_monsters();
		return level;
	}

	// Per lijntje algemene data lezen
	private void leesData(String lijntje) {
		// Empty lines and lines starting with # are skipped.
		if (lijntje.equals("") || lijntje.startsWith("#")) {
			return;
		}
		int readDim = readInteger(lijntje, "x");			// MAX X of Y
		if (readDim>0) { 
			mapX = readDim;
			return;		
		}
		readDim = readInteger(lijntje, "y");
		if (readDim>0) {
			mapY = readDim;
			return;		
		}
		
		char readchar = readChar(lijntje, "wall"); //   "wall=" karakter voor een muur
		if (readchar!=0) { 
			mapBlock = readchar;
			return;		
		}
		readchar = readChar(lijntje, "hero"); //   "hero=" karakter voor de held
		if (readchar!=0) { 
			heroChar = readchar;
			return;		
		}
		String readStr = readString(lijntje, "monster"); // "monster=naam,karakter"
		if (readStr!=null) {
			// Needs at least "name,char", e.g. "monster=orc,o" maps 'o' to "orc"; only the first
			// character after the comma is used.
			if (readStr.length() < 3) { return; }
			int sep = readStr.indexOf(',');
			if (sep<=0) {return; }
			String[] monster = readStr.split(",");
			if (monster.length>1 && monster[0].length()>0 && monster[1].length()>0 ) {
				monsterChars.put(monster[1].charAt(0),monster[0]);
			}
			return;		
		}
		readStr = readString(lijntje, "terrain"); // "terrain=" naam van het terrein
		if (readStr!=null) {
			theater = readStr; 
			return;		
		}
		return;
	}
	
	// algemene functie: lees een integer uit de tekst
	private int readInteger(String line, String key) {
		line = readString(line, key);
		if (line==null) {return -1;}
		try {
			return Integer.parseInt(line);
		} catch (Exception e) {
			return -1;
		}
	}
	
	// algemene functie: lees een char uit de tekst
	private char readChar(String line, String key) {
		line = readString(line, key);
		if (line!=null && line.length()>0) {return line.charAt(0);}
		return 0;
	}

	// algemene functie: lees een string uit de tekst
	private String readString(String line, String key) {
		key = key + "=";
		if (line.startsWith(key)) {
			return line.substring(key.length());
		} else {
			return null;
		}
	}
	
	
	
	// lees 1 mapregel
	private int leesMap(String lijntje, int huidigeLijn) {
		lijntje = readString(lijntje, "map");
		if (lijntje==null) { return huidigeLijn;}
		// Characters beyond mapX are ignored; a short line leaves its remaining cells false.
		for (int i = 0; i < Math.min(lijntje.length(), mapX); i++) {
			if (lijntje.charAt(i) == mapBlock) {
				map[huidigeLijn][i] = true;
			} else {
				map[huidigeLijn][i] = false;
				if (lijntje.charAt(i)==heroChar) {
					// This sets the position on the shared hero instance, so the last hero
					// character on the map wins.
					HeldExemplaar.getInstance().setPositie(i, huidigeLijn);
				} else {
					// monsters of andere helden
					Wezen vijand = DbData.getInstance().getMonsterFromString(monsterChars.get(lijntje.charAt(i)));
					if (vijand!=null) {
						level.voegWezenToe(new WezenExemplaar(vijand, i, huidigeLijn));
					} else {
						vijand = DbData.getInstance().getHeldFromString(monsterChars.get(lijntje.charAt(i)));
						if (vijand!=null) {
							level.voegWezenToe(new WezenExemplaar(vijand, i, huidigeLijn));
						}
					}
				}
			}
		}
		return huidigeLijn + 1;  //overgaan naar volgende map-regel		
	}

	// getters
	// geef de monsterchars terug
	public HashMap<Character, String> getMonsterChars() {
		return monsterChars;
	}
}
