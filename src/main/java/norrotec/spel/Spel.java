/*
 * Keeps the single shared game state for a turn-based grid game and runs level start and restart,
 * dice-rolled action points, moves, potions, sight lines and the monsters' turns. The fields
 * gevecht, actiefWezen and gerold carry the current fight, whose turn it is and whether points
 * were rolled. laatstAangevallen and laatsteAanvalX/Y carry a pending pursuit after the hero steps
 * out of a fight. eindigBeurt hands each monster a turn through behandelAI, which rolls, moves,
 * starts fights and attacks through Gevechtsspel commands. Sight lines come from getWorkingPath,
 * and nieuwSpel must load a level before any method that reads level.
 */
package norrotec.spel;

import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import main.Gevechtsspel;

import renrira.LevelLezer;

import ui.Command;
import ui.Message;

public class Spel {
	
	/**
	 * Created lazily by getInstance; the private constructor leaves no other way to build one.
	 */
	private static Spel instance;
	/**
	 * Current fight, or null outside a fight; beweeg, behandelAI and eindigBeurt branch on whether
	 * it is null.
	 */
	private Gevecht gevecht;
	/**
	 * Creature whose turn it is: the hero, or a monster while eindigBeurt runs behandelAI for it.
	 */
	private WezenExemplaar actiefWezen;
	private int vijandNr;
	/**
	 * Set by rolActiepunten so points are rolled once per turn; nieuwSpel, behandelAI and
	 * eindigBeurt clear it.
	 */
	private boolean gerold;
	/**
	 * Level number last loaded; herstartLevel reloads this number.
	 */
	private byte spelniveau;
	private Level level;
	/**
	 * Copy of the hero taken in nieuwSpel before the level is read; herstartLevel restores the
	 * hero from it.
	 */
	private HeldExemplaar beginHeld;
	//waarvan we zelf momenteel de AI zijn.
	private WezenExemplaar laatstAangevallen;
	/**
	 * Hero position just before the move that broke line of sight in a fight, set by beweeg;
	 * behandelAI moves the pursuing monster here.
	 */
	private int laatsteAanvalX, laatsteAanvalY;
		
	
	/**
	 * Replaced by fresh dice on every roll in rolActiepunten.
	 */
	private Dobbelsteen[] dobbelstenen = new Dobbelsteen[2];
	
	public static Spel getInstance(){
		if(instance == null){
			instance = new Spel();
		}
		return instance;
	}
	
	private Spel(){
		  for(int i = 0;i<=1;i++){
			    dobbelstenen[i] = new Dobbelsteen(6);
		  }
	}
	
	/**
	 * On success returns NIEUW_SPEL_GEMAAKT for level 1 and VOLGENDE_LEVEL_GESTART otherwise. When
	 * no level is read it returns GEEN_LEVELS for level 1 and SPEL_UITGESPEELD for a higher
	 * number.
	 */
	public Message nieuwSpel(byte spelniveau){
		HeldExemplaar.getInstance().setActiepunten((byte)0);// actiepunten resetten
		// The snapshot holds zero action points because of the reset above, so a restart also
		// begins unrolled.
		beginHeld = HeldExemplaar.kopie();
		verwijderGevecht();
		// A pursuit ends with the level it was in.
		laatstAangevallen = null;
		level = null;
		Gevechtsspel.setWinkel(false);
		LevelLezer levelLezer = new LevelLezer();
		this.spelniveau = spelniveau;
		level = levelLezer.leesTekst(spelniveau);
		// A null level means no level exists for this number; the hero stays as is and the UI is
		// redrawn.
		if (level != null) {
			this.actiefWezen = HeldExemplaar.getInstance();
			gerold = false;
			if(spelniveau == 1){
				return Message.NIEUW_SPEL_GEMAAKT;
			}
			else{
				return Message.VOLGENDE_LEVEL_GESTART;
			}
		}
		Gevechtsspel.getUi().hertekenUI();
		if(spelniveau == 1){ 
			return Message.GEEN_LEVELS;
		}
		else{
			return Message.SPEL_UITGESPEELD;
		}
			
	}
	
	/**
	 * Ends any fight and puts back the snapshot from nieuwSpel, then reloads the same level
	 * number. LEVEL_HERSTART is returned whatever nieuwSpel reports.
	 */
	public Message herstartLevel(){
		verwijderGevecht();
		level = null;
		Gevechtsspel.setWinkel(false);
		//held terugzetten naar de toestand bij het begin van het level
		HeldExemplaar.setInstance(beginHeld);
		// Points, potions, experience and gold are copied back one by one from the snapshot after
		// setInstance, and then updateLevel runs on the result.
		HeldExemplaar.getInstance().setLevenspunten(beginHeld.getLevenspunten());
		HeldExemplaar.getInstance().setMagiepunten(beginHeld.getMagiepunten());
		HeldExemplaar.getInstance().setLevensdrankjes(beginHeld.getLevensdrankjes());
		HeldExemplaar.getInstance().setMagiedrankjes(beginHeld.getMagiedrankjes());
		HeldExemplaar.getInstance().setErvaringspunten(beginHeld.getErvaringspunten());
		HeldExemplaar.getInstance().setGoud(beginHeld.getGoud());
		HeldExemplaar.getInstance().updateLevel();
		// nieuwSpel takes a fresh copy of the restored hero, so a later restart returns to the
		// same starting state.
		nieuwSpel(spelniveau);
		return Message.LEVEL_HERSTART;
	}
	
	public Gevecht getGevecht(){
		return gevecht;
	}
	
	public Level getLevel(){
		return level;
	}
	
	/**
	 * Action points are the sum of two new dice, so each roll gives a value from 2 to 12 for the
	 * active creature. A second call in the same turn changes nothing and returns
	 * ACTIEPUNTEN_AL_GEROLD.
	 */
	public Message rolActiepunten(){
		Message m;
		if(!gerold){
			dobbelstenen[0] = new Dobbelsteen(1,6);
			dobbelstenen[1] = new Dobbelsteen(1,6);
			actiefWezen.setActiepunten( (byte) ( dobbelstenen[0].getWaarde() + dobbelstenen[1].getWaarde() ) );
			gerold = true;
			m = Message.ACTIEPUNTEN_VERANDERD;
			m.setParam(new String[]{actiefWezen.getTaalNaam(), actiefWezen.getActiepunten() + ""});
		}
		else{
			m = Message.ACTIEPUNTEN_AL_GEROLD;
		}
		return m;
	}
	
	/**
	 * Direction 1 is y-1, 2 is x+1, 3 is y+1 and 4 is x-1; any other value returns LEEG without a
	 * cost. Each step costs one action point. For example, a creature at (3,5) with direction 1
	 * moves to (3,4).
	 */
	public Message beweeg(int richting){
		// Captured before the move so a fight broken by this step can record where the hero stood.
		int heldXVoorBeweging = HeldExemplaar.getInstance().getPosX();
		int heldYVoorBeweging = HeldExemplaar.getInstance().getPosY();
		if(actiefWezen.getActiepunten() > 0){
			int newposX = actiefWezen.getPosX();
			int newposY = actiefWezen.getPosY();
			switch(richting){
				case 1: 
					newposY--;
					break;
				case 2: 
					newposX++;
					break;
				case 3: 
					newposY++;
					break;
				case 4: 
					newposX--;
					break;
				default: 
					return Message.LEEG;
				}
				// Uses strict passability, so a blocked target cell leaves position and points
				// untouched.
				if (!getInstance().getLevel().IsBetreedbaar(newposX, newposY, true)) {
	                return Message.ONBETREEDBAAR;
	            } else {
					actiefWezen.setPositie(newposX, newposY);
					actiefWezen.setActiepunten((byte)(actiefWezen.getActiepunten()-1));
					// The sight line runs from the opponent to the mover. When it is lost, the
					// fight-end message goes back, but gevecht itself is not cleared here.
					if (gevecht == null || isRechteLijn(gevecht.getTegenstander(), actiefWezen)) {
						return Message.BEWOGEN;
					} else {
						if (actiefWezen == HeldExemplaar.getInstance()) {
							setLaatsteAanvalX(heldXVoorBeweging);
							setLaatsteAanvalY(heldYVoorBeweging);
						}
						return Message.BEWOGEN_GEVECHT_EINDE;
	                }
	            }
			}
			else{
				return Message.GEEN_ACTIEPUNTEN;
			}
	}
	
	/**
	 * Checks run in this order: already at max life, then too few action points (at least 4, or
	 * free in the shop), then no potions. A potion adds 15 and the result is capped at
	 * getMaxLeven; for example 40 of 50 gives 55, which is capped to 50.
	 */
	public Message GebruikLevensDrankje(){
		HeldExemplaar held = HeldExemplaar.getInstance();
		if(held.getLevenspunten() < held.getMaxLeven()){
			if(held.getActiepunten() >= 4 || Gevechtsspel.isWinkel()){
				if(held.getLevensdrankjes() > 0){
					if(!Gevechtsspel.isWinkel())
						held.setActiepunten((byte) (held.getActiepunten() - 4));
					held.setLevenspunten(held.getLevenspunten() + 15 );
					held.setLevensdrankjes((byte) (held.getLevensdrankjes() - 1));
					if(held.getLevenspunten() > held.getMaxLeven()){
						held.setLevenspunten(held.getMaxLeven());
					}
					Message m = Message.LEVENSDRANKJE_GEBRUIKT;
					m.setParam(new String[]{HeldExemplaar.getInstance().getLevenspunten() + "", HeldExemplaar.getInstance().getLevensdrankjes() + ""});
					return m;
				}
				else{
					return Message.GEEN_LEVENSDRANKJES;
				}
				
			}
			else{
				return Message.GEEN_ACTIEPUNTEN;
			}
		}
		else{
			return Message.VOLLEDIG_LEVEN;
		}
			
	}
	/**
	 * Same rules as the life potion, with getMagie as the cap: at least 4 action points outside
	 * the shop, +15 magic and one potion used.
	 */
	public Message GebruikMagieDrankje(){
		HeldExemplaar held = HeldExemplaar.getInstance();
		if(held.getMagiepunten() < held.getMagie()){
			if(held.getActiepunten() >= 4 || Gevechtsspel.isWinkel()){
				if(held.getMagiedrankjes() > 0){
					
					if(!Gevechtsspel.isWinkel())
						held.setActiepunten((byte) (held.getActiepunten() - 4));
					held.setMagiepunten(held.getMagiepunten() + 15 );
					held.setMagiedrankjes((byte) (held.getMagiedrankjes() - 1));
					if(held.getMagiepunten() > held.getMagie()){
						held.setMagiepunten(held.getMagie());
					}
					Message m = Message.MAGIEDRANKJE_GEBRUIKT;
					m.setParam(new String[]{HeldExemplaar.getInstance().getMagiepunten() + "", HeldExemplaar.getInstance().getMagiedrankjes() + ""});
					return m;
				}
				else{
					return Message.GEEN_MAGIEDRANKJES;
				}
			}
			else{
				return Message.GEEN_ACTIEPUNTEN;
			}
		}
		else{
			return Message.VOLLEDIG_MAGIE;
		}
	}
	
	/**
	 * Chebyshev distance, so all eight neighbours are at distance 1; for example (1,1) to (4,3)
	 * gives max(3,2) = 3.
	 */
	public int afstand(WezenExemplaar aanv, WezenExemplaar doel){
		return afstand(aanv.getPosX(),aanv.getPosY(), doel.getPosX(), doel.getPosY());
	}

	public int afstand(int aanvX, int aanvY, int doelX, int doelY){
		int xDif = Math.abs(aanvX - doelX);
		int yDif = Math.abs(aanvY - doelY);
		return Math.max(xDif, yDif);
	}
	
	/**
	 * Static forms take an explicit level; the instance forms below use the current level. Forms
	 * without the flag pass true, which leaves the target cell out of the check.
	 */
	public static boolean isRechteLijn(Level level, int aanvX, int aanvY, int doelX, int doelY, boolean zonderLaatste){
		return getWorkingPath(level, aanvX, aanvY, doelX, doelY, zonderLaatste) != null;
	}

	public static List<int[]> rechteLijn(Level level, int aanvX, int aanvY, int doelX, int doelY){//doelen op TILES
		return getWorkingPath(level, aanvX,aanvY, doelX, doelY, true);
	}
	
	public static List<int[]> rechteLijn(Level level, int aanvX, int aanvY, int doelX, int doelY, boolean zonderLaatste){//doelen op TILES
		return getWorkingPath(level, aanvX,aanvY, doelX, doelY, zonderLaatste);
	}
	
	public static boolean isRechteLijn(Level level, WezenExemplaar aanvaller, WezenExemplaar doel){
		return rechteLijn(level, aanvaller, doel) != null;
	}
	
	public static List<int[]> rechteLijn(Level level, WezenExemplaar aanvaller, WezenExemplaar doel){
		return getWorkingPath(level, aanvaller.getPosX(), aanvaller.getPosY(), doel.getPosX(), doel.getPosY(),true);
	}
	
	public boolean isRechteLijn(int aanvX, int aanvY, int doelX, int doelY, boolean zonderLaatste){
		return getWorkingPath(aanvX, aanvY, doelX, doelY, zonderLaatste) != null;
	}

	public List<int[]> rechteLijn(int aanvX, int aanvY, int doelX, int doelY){//doelen op TILES
		return getWorkingPath(aanvX,aanvY, doelX, doelY, true);
	}
	
	public List<int[]> rechteLijn(int aanvX, int aanvY, int doelX, int doelY, boolean zonderLaatste){//doelen op TILES
		return getWorkingPath(aanvX,aanvY, doelX, doelY, zonderLaatste);
	}
	
	public boolean isRechteLijn(WezenExemplaar aanvaller, WezenExemplaar doel){
		return rechteLijn(aanvaller, doel) != null;
	}

	public List<int[]> rechteLijn(WezenExemplaar aanvaller, WezenExemplaar doel){
		return getWorkingPath(aanvaller.getPosX(), aanvaller.getPosY(), doel.getPosX(), doel.getPosY(),true);
	}
	
	/**
	 * Walks the line by slope instead of Bresenham, and fills coordinaten when it is given.
	 * Adjacent targets with zonderLaatste count as visible at once. Axes are swapped when |dy| >
	 * |dx| so the loop steps along the longer axis. When the minor coordinate changes, one corner
	 * cell must be passable. For example, (0,0) to (3,1) gives rico 1/3; i=1 gives (1,0), then i=2
	 * rounds to 1 and needs corner (1,1) or (2,0) before (2,1).
	 */
	public boolean rechteLijnOud(int aanvX, int aanvY, int doelX, int doelY, boolean zonderLaatste, List<int[]> coordinaten){//doelen op TILES
		boolean rechteLijn = true, strikt = true;
		if(coordinaten != null)
			coordinaten.clear();
		if(afstand(aanvX, aanvY, doelX, doelY) == 1 && zonderLaatste){
			if(coordinaten != null)
				coordinaten.add(new int[]{doelX,doelY});
			return true;
		}
		int stap1 = aanvX, stap2 = aanvY, doel1 = doelX, doel2 = doelY;
		float rico2;
		try{
			rico2 = Math.abs(((float)(doel2-stap2))/(doel1-stap1));
		}
		catch(NullPointerException e){
			rico2 = Float.MAX_VALUE;
		}
		boolean hoofdrichtingX = true;
		//rico tussen 45 en 135 graden: assen omwisselen
		if(Math.abs(stap2 - doel2) > Math.abs(stap1 - doel1))
			hoofdrichtingX = false;
		if(!hoofdrichtingX){
			rico2 = Math.abs(1/rico2);
			int temp = stap1;
			stap1 = stap2;
			stap2 = temp;
			temp = doel1;
			doel1 = doel2;
			doel2 = temp;
		}
		// With zonderLaatste false the loop runs one step further, so the target cell itself is
		// checked as well.
		int afstand = afstand(aanvX, aanvY, doelX, doelY);
		if(!zonderLaatste)
			afstand++;
		int beweegRichting1 = 0;
		int beweegRichting2 = 0;
		if(stap1 < doel1)
			beweegRichting1 = 1;
		else if(stap1 > doel1)
			beweegRichting1 = -1;
		if(stap2 < doel2)
			beweegRichting2 = 1;
		else if(stap2 > doel2)
			beweegRichting2 = -1;
		int stapper2oud;
		int stapper2 = stap2;
		// A blocked cell only sets the result false; the loop goes on, so coordinaten may still
		// collect later cells.
		for(int i = 1; i < afstand; i++){
			stapper2oud = stapper2;
			stapper2 = Math.round(i * rico2) * beweegRichting2 + stap2;
			int stapper1 = i * beweegRichting1 + stap1;
			if(stapper2oud != stapper2){
				if(hoofdrichtingX){
					if(level.IsBetreedbaar(stapper1 - beweegRichting1, stapper2, strikt)){
						if(coordinaten != null)
							coordinaten.add(new int[]{stapper1 - beweegRichting1, stapper2});
					}
					else if(level.IsBetreedbaar(stapper1, stapper2 - beweegRichting2, strikt)){
						if(coordinaten != null)
							coordinaten.add(new int[]{stapper1, stapper2 - beweegRichting2});
					}
					else{
						rechteLijn = false;
					}
				}
				else{
					if(level.IsBetreedbaar(stapper2 - beweegRichting2, stapper1, strikt)){
						if(coordinaten != null)
							coordinaten.add(new int[]{stapper2 - beweegRichting2, stapper1});
					}
					else if(level.IsBetreedbaar(stapper2, stapper1 - beweegRichting1, strikt)){
						if(coordinaten != null)
							coordinaten.add(new int[]{stapper2, stapper1 - beweegRichting1});
					}
					else{
						rechteLijn = false;
					}
				}
			}
			if(hoofdrichtingX){
				if(level.IsBetreedbaar(stapper1, stapper2, strikt)){
					if(coordinaten != null)
						coordinaten.add(new int[]{stapper1, stapper2});
				}
				else{
					rechteLijn = false;
				}
			}
			else{
				if(level.IsBetreedbaar(stapper2, stapper1, strikt)){
					if(coordinaten != null)
						coordinaten.add(new int[]{stapper2, stapper1});
				}
				else{
					rechteLijn = false;
				}
			}
		}
		return rechteLijn;
	}

public List<int[]> getPath(int xP, int yP, int xQ, int yQ, boolean cutoffAtBarrier) {
	return getPath(level,xP, yP, xQ, yQ, cutoffAtBarrier);
}
/**
 * The path is first built with corners leaning to X and tested. The target cell is left out of the
 * test when a monster stands on it. On success the untested full path, start included, is
 * returned. Otherwise the Y-leaning version is returned without a test. With cutoffAtBarrier the
 * path ends at its first blocked cell.
 */
public static List<int[]> getPath(Level level,int xP, int yP, int xQ, int yQ, boolean cutoffAtBarrier) {
	boolean strict = true;// geen diagonaal tussen muren/monsters mogelijk om uit een gevecht weg te rennen
	boolean endpointIsMonster = level.getVijandOpMap(xQ, yQ) != null;
	// eerst de gewone route proberen. Als die tussen muren door gaat wordt 't een diagonaal
	List<int[]> line = getpathWithAlternates(xP,yP, xQ, yQ);
	List<int[]> pathwithDiag = getPathWithDiagonals(line, false);
	List<int[]> path = getTestedPath(level,pathwithDiag, endpointIsMonster, strict);
	if (path !=null)
		return (cutoffAtBarrier? cutoffAtBarrier(pathwithDiag, level, strict, true) : pathwithDiag);
	//zo niet, proberen we ook diagonaal tussen muren door te lopen
	pathwithDiag = getPathWithDiagonals(line, true);
	return (cutoffAtBarrier? cutoffAtBarrier(pathwithDiag,level, strict, true) : pathwithDiag);
}
/**
 * Keeps cells up to and including the first impassable one. With withoutFirst the start cell,
 * where the mover itself stands, is not checked. For example, A,B,C,D with C blocked gives A,B,C.
 */
protected static List<int[]> cutoffAtBarrier(List<int[]> path, Level level,boolean strict, boolean withoutFirst) {
	List<int[]> newpath = new ArrayList<int[]>();
	for (int i = 0; i < path.size(); i++) {
		int[] cell = path.get(i);
		newpath.add(cell);
		if ((!withoutFirst || i != 0) && (!level.IsBetreedbaar(cell[0], cell[1], strict)))
			break;
	}
	return newpath;
}


public List<int[]> getWorkingPath(int xP, int yP, int xQ, int yQ, boolean withoutLast) {
	return getWorkingPath(level, xP, yP, xQ, yQ, withoutLast);
}

/**
 * Returns the tested cells between the two points, or null when neither corner variant is fully
 * passable; isRechteLijn reads null as no line of sight.
 */
public static List<int[]> getWorkingPath(Level level,int xP, int yP, int xQ, int yQ, boolean withoutLast) {
	boolean strict = true;// geen diagonaal tussen muren/monsters mogelijk om uit een gevecht weg te rennen
	// eerst de gewone route proberen. Als die tussen muren door gaat wordt 't een diagonaal
	List<int[]> line = getpathWithAlternates(xP,yP, xQ, yQ);
	List<int[]> path = getTestedPath(level,getPathWithDiagonals(line, false), withoutLast, strict);
	//zo niet, proberen we ook diagonaal tussen muren door te lopen
	if (path == null)
		path = getTestedPath(level,getPathWithDiagonals(line, true), withoutLast, strict);
	return path;
}

/**
 * Checks a copy of the path with the start removed, and with the end removed when withoutLast is
 * set. An adjacent target leaves an empty list, which passes, so neighbours are always in sight.
 */
private static List<int[]> getTestedPath(Level level,List<int[]> path, boolean withoutLast, boolean strict) {
	List<int[]> testPath = new ArrayList<int[]>(path);
	int[] endpoint = null;
	if (withoutLast && !testPath.isEmpty())
		endpoint = testPath.remove(testPath.size()-1);
	if (!testPath.isEmpty())
		testPath.remove(0);// kijk niet naar je eigen positie.
	// Passability is checked before trimming, so corner cells that get trimmed below still had to
	// be passable.
	if (checkPathPassability(level,testPath, strict)) {
		// The trim keeps cells up to the last one that touches the endpoint diagonally. For
		// example, (0,0) to (2,2) gives (0,0),(1,0),(1,1),(2,1),(2,2), which is tested as
		// (1,0),(1,1),(2,1). Scanning back, (1,1) is diagonal to (2,2), so the result is
		// (1,0),(1,1).
		if (withoutLast && endpoint!=null && !testPath.isEmpty()) {
			// als je in een tile stopt moeten alles voor en achter het relevante gedeelte weggefilterd worden
			int diagonal = -1;
			for (int i = testPath.size()-1; i >= 0; i--) {
				int[] cell = testPath.get(i);
				if (Math.abs(cell[0]-endpoint[0])==1 && Math.abs(cell[1]-endpoint[1])==1) {
					// De eerste diagonaal van achteren is de einddiagonaal
					// alles erna moet weg
					diagonal = i+1;
					break;
				}
				else if (Math.abs(cell[0]-endpoint[0])>1 || Math.abs(cell[1]-endpoint[1])>1) {
					// er is vanuit hier niets naar het eindpunt
					break;
				}
			}
			if (diagonal >=0) 
				testPath = new ArrayList<int[]>(testPath.subList(0, diagonal));
			return testPath;
		}
		else 
			return testPath;
	}
	else
		return null;		
}

/**
 * An empty path counts as passable.
 */
private static boolean checkPathPassability(Level level,List<int[]> path, boolean strict) {
	for (int[] cell : path) {
		if (!level.IsBetreedbaar(cell[0], cell[1], strict))
			return false;
	}
	return true;
}
/*  Zet een pad met twee alternatieve coordinaten per element om in een pad met alleen een echte route,
 *  waarbij diagonale stappen worden opgevuld met een tussencoordinaat.
 * */
public static List<int[]> getPathWithDiagonals(List<int[]> pathWithAlternates, boolean leanToY) {
	// Returns null as soon as an element has fewer than two values. When an element has a
	// differing alternate, both cells are added, and the one sharing a row or column with the
	// previous cell goes first. A plain diagonal step gets a corner cell: from (1,1) to (2,2) this
	// gives (2,1) with leanToY false, or (1,2) with leanToY true.
	List<int[]> newpath = new ArrayList<int[]>();
	// MIN_VALUE marks that no previous cell exists yet, so the first element is added as is.
	int lastx=Integer.MIN_VALUE, lasty=Integer.MIN_VALUE;
	boolean hasAlt = false;
	for (int[] coord : pathWithAlternates) {
		if (coord.length < 2)
			return null;
		int x = coord[0], y = coord[1], altx,alty;
		if (coord.length >= 4) {
			altx = coord[2];
			alty = coord[3];
		} else {
			altx = x;
			alty = y;
		}
		hasAlt = ! (altx == x && alty == y);
		//eens kijken welke coördinaat de juiste is.. 
		if (hasAlt) {
			if (x != lastx && y != lasty && (altx == lastx || alty == lasty)) {
				//switch op basis van wat overeenblijft met vorige
				int temp = x;
				x = altx;
				altx = temp;
				temp = y;
				y = alty;
				alty = temp; 
			}
		}
		if (lastx == Integer.MIN_VALUE && lasty == Integer.MIN_VALUE) {
			//eerste element van het pad
			newpath.add(new int[]{x,y});
		}
		else if (hasAlt) {
			newpath.add(new int[]{x,y}); 
			newpath.add(new int[]{altx,alty}); 
			x = altx; y = alty;//voor de lastx/lasty
		}
		else if (x != lastx && y != lasty) {
			int[] othercell;
			if (leanToY) 
				othercell= new int[]{lastx,y};
			else 
				othercell= new int[]{x,lasty};
			newpath.add(othercell);//tussencoordinaat
			newpath.add(new int[]{x,y});
		}
		else {
			//geen diagonaal
			newpath.add(new int[]{x,y});
		}
		lastx = x;
		lasty = y;
	}
	return newpath;
}



/* Vergelijkt de Bresenham-lijn van aanvaller naar doel met die van doel naar aanvaller.
   Elk element heeft de vorm {x, y, alternatieveX, alternatieveY}; zonder verschil zijn beide paren gelijk.
*/

	public static List<int[]> getpathWithAlternates(int xP, int yP, int xQ, int yQ) {
		List<int[]> bresenhamLine1, bresenhamLine2;
		//step1, get our bresenham lines
		bresenhamLine1 = bresenhamLineAlgorith(xP,yP, xQ, yQ);
		bresenhamLine2 = bresenhamLineAlgorith(xQ,yQ, xP, yP);
		List<int[]> line = new ArrayList<int[]>();
		// Reversed so that both lists start at P.
		Collections.reverse(bresenhamLine2);
		for (int i = 0; i < bresenhamLine2.size(); ++i) 
		{
			int[] loc1 = bresenhamLine1.get(i);
			int[] loc2 = bresenhamLine2.get(i);
			//position with 4 values x,y,alternateX,alternateY
			if (loc1[0] == loc2[0] && loc1[1] == loc2[1])
			{
				line.add(new int[]{loc1[0],loc1[1],loc1[0],loc1[1]});
			}
			else
			{
				line.add(new int[]{loc1[0],loc1[1],loc2[0],loc2[1]});
			}
		}
		return line;
	}
	
      /**
       * Integer Bresenham that includes both endpoints; equal points give a one-cell list. D grows
       * by twice the minor delta each step and drops by twice the major delta once it exceeds the
       * major delta. A tie does not step, so the lines in the two directions can differ at
       * midpoints.
       */
      public static List<int[]> bresenhamLineAlgorith(int xP, int yP, int xQ, int yQ)
      {
    	  List<int[]> path = new ArrayList<int[]>();
          int x, y;
          int HX, HY;
          int D, xInc, yInc;
          int M, c;
          x = xP;
          y = yP;
          D = 0;
          HX = xQ - xP;
          HY = yQ - yP;
          xInc = 1;
          yInc = 1;
          if (HX < 0) 
          {
              xInc = -1;
              HX = -HX; 
          }
          if (HY < 0) 
          {
              yInc = -1;
              HY = -HY;
          }
          if (HY <= HX)
          {
              c = 2 * HX;
              M = 2 * HY;
              while (true)
              {
                  path.add(new int[]{x,y});
                  if (x == xQ) return path;
                  x += xInc;
                  D += M;
                  if (D > HX) 
                  {
                      y += yInc;
                      D -= c;
                  }
              }
          }
          else
          {
              c = 2 * HY;
              M = 2 * HX;
              while (true)
              {
            	  path.add(new int[]{x,y});
                  if (y == yQ) return path;
                  y += yInc;
                  D += M;
                  if (D > HY) 
                  {
                      x += xInc;
                      D -= c;
                  }
              }
          }

      }

	/**
	 * Plays one monster's turn: it announces the turn, rolls through the command path, then may
	 * pursue, move, start a fight and attack until its weapons allow nothing more. Its points are
	 * zeroed at the end, and LEVEL_HERSTART is passed straight up.
	 */
	public Message behandelAI(){
		AI ai = new AI(actiefWezen);
		Message status = Message.NIEUWE_BEURT;
		status.setParam(actiefWezen.getTaalNaam());
		Gevechtsspel.controleer(status); // beurt informatie tonen.
		int logischeActie = 0;
		status = Message.OK;
		// Cleared so that the ROL_ACTIEPUNTEN command below is not refused as a second roll.
		gerold = false;
		Gevechtsspel.getUi().geefWeer(Gevechtsspel.voerUit(Command.ROL_ACTIEPUNTEN));
		boolean hunt = false;
		// Pursuit: the monster the hero last escaped first walks to the hero's old position when
		// the hero is out of sight. The pursuit is then dropped and hunt is passed to the move.
		if(gevecht == null && actiefWezen.equals(laatstAangevallen)){
					if(!isRechteLijn(actiefWezen, HeldExemplaar.getInstance()))
						ai.monsterBeweegt(laatsteAanvalX, laatsteAanvalY);// doe de bewegingen voor de heen en terugreis.
					laatstAangevallen = null;
					hunt = true;
		}
		//actie gebeurt enkel als held nog steeds zichtbaar is na bewegingen heen en terug.
		if(isRechteLijn(actiefWezen, HeldExemplaar.getInstance())){
			// als je afstand groter is dan 1, bewegen naar held
			if(actiefWezen.afstand(HeldExemplaar.getInstance()) > 1)
				logischeActie = ai.monsterBeweegt(hunt);
			else
				logischeActie = 1;
		}
		// A non-zero action from a monster in sight starts a fight when none is running.
		if(logischeActie != 0 && gevecht == null){
			Gevechtsspel.controleer(Gevechtsspel.voerUit(Command.START_GEVECHT));
		}
		if(gevecht != null && logischeActie != 0){
			while(!ai.wapenCheckNietsMeer()){
				// ONBEKEND means no valid attack; zeroing the points ends the turn instead of
				// looping.
				Command aanval = ai.monsterValtAan(logischeActie);
				//geen geldige aanval: beurt beëindigen
				if(aanval.equals(Command.ONBEKEND))
					actiefWezen.setActiepunten((byte)0);
				else
					status = Gevechtsspel.voerUit(aanval);
				status = Gevechtsspel.controleer(status);
				// Ten tenths, so the UI shows each attack for one second.
				pause(10);
				if(status.equals(Message.LEVEL_HERSTART))
					return Message.LEVEL_HERSTART;
				// After each attack the monster closes in again if the hero is more than one cell
				// away but still in sight; otherwise it keeps attacking from where it stands.
				if(actiefWezen.afstand(HeldExemplaar.getInstance()) > 1 && isRechteLijn(actiefWezen, HeldExemplaar.getInstance())){
					// als je afstand groter is dan 1, bewegen naar held
					logischeActie = ai.monsterBeweegt(false);
				}
				else
					logischeActie = 1;
			}
		}
		actiefWezen.setActiepunten((byte)0);
		return status;
	}
	
	/** Pauzeer i tienden van een seconde.
	 * 
	 * @param i aantal tienden van een seconde
	 */
	public static void pause(int i){
		try {
			Thread.sleep(i*100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Outside a fight, the hero's turn end gives every monster a turn in list order. The first
	 * monster that starts a fight takes the next turn in it, and the remaining monsters are
	 * skipped. In a fight, the turn switches, one AI turn runs, and the turn switches back. Every
	 * return path calls continueAction to match suspendAction. A restart during an AI turn returns
	 * LEEG after the UI is redrawn.
	 */
	public Message eindigBeurt(){
		// de counter op 0 zetten voor evt. behandelAI.
		Message message = Message.NIEUWE_BEURT;
		actiefWezen.setActiepunten((byte) 0); 
		Gevechtsspel.getUi().suspendAction();
		if(gevecht == null){
			if(actiefWezen == HeldExemplaar.getInstance()){
				for(int i = 0; i < level.getVijanden().size(); i++){
					actiefWezen = level.getVijanden().get(i);
					message = behandelAI();
					if(message == Message.LEVEL_HERSTART){
						Gevechtsspel.getUi().continueAction();
						Gevechtsspel.getUi().hertekenUI();
						return Message.LEEG;	
					}
					if(gevecht != null){
						gevecht.wisselBeurt(); //monster begint met gevecht.
						break;
					}
				}
				actiefWezen = HeldExemplaar.getInstance();
				message = Message.NIEUWE_BEURT;
			}
		}
		else{
			gevecht.wisselBeurt(); //wisselt naar monster
			// Runs the AI only when the switch left a monster as the active creature.
			if(actiefWezen != HeldExemplaar.getInstance()){		
				message = behandelAI();
				if(message == Message.LEVEL_HERSTART){
					Gevechtsspel.getUi().continueAction();
					Gevechtsspel.getUi().hertekenUI();
					return Message.LEEG;
				}
				gevecht.wisselBeurt(); //wisselt terug naar de held
				message = Message.NIEUWE_BEURT;
				
			}
		}
		// The turn message carries the name of whoever acts next, usually the hero, and the next
		// turn starts unrolled.
		message.setParam(actiefWezen.getTaalNaam());
		gerold = false;
		Gevechtsspel.getUi().continueAction();
		return message;
	}
	
	/**
	 * Only drops the fight; a pending pursuit in laatstAangevallen stays.
	 */
	public void verwijderGevecht(){
		gevecht = null;
	}
	
	/**
	 * Needs a running fight. It switches back to the hero first when a monster is active, drops
	 * any pursuit by this opponent, and removes it by its map id with hertel_monsters run before
	 * and after.
	 */
	public void verwijderMonster(){
		if(!actiefWezen.equals(HeldExemplaar.getInstance()))
			gevecht.wisselBeurt();// even terugwisselen als de held niet aan de beurt is
		level.hertel_monsters();
		WezenExemplaar tegenstander = gevecht.getTegenstander();
		if(laatstAangevallen == tegenstander)
			laatstAangevallen = null;
		level.getVijanden().remove(tegenstander.getMapId());
		level.hertel_monsters();
	}
	
	public Message startGevecht(int nr){
		return startGevecht(level.getVijand(nr));
	}
	
	/**
	 * UIT_ZICHT when there is no line from the active creature to the enemy. Any exception, such
	 * as a null enemy from an unknown number, gives GEEN_MONSTER.
	 */
	public Message startGevecht(WezenExemplaar vijand){
		try{
			if(!isRechteLijn(actiefWezen,vijand)){
				return Message.UIT_ZICHT;
			}
			gevecht = new Gevecht(vijand);
			Message tempmessage = Message.GEVECHT_START;
			tempmessage.setParam(new String[]{actiefWezen.getTaalNaam(), vijand.getTaalNaam()});
			return tempmessage;
		}
		catch(Exception e){
			return Message.GEEN_MONSTER;
		}
	}
	
	/**
	 * The hero can be attacked during a fight, while a pursuit is pending, or when any monster has
	 * line of sight.
	 */
	public Boolean heldKanAangevallenWorden(){
		if(this.gevecht != null){
			return true;
		}
		if(this.laatstAangevallen != null){
			return true;
		}
		HeldExemplaar held = HeldExemplaar.getInstance();
		for(WezenExemplaar vijand : level.getVijanden()){
			if(isRechteLijn(vijand, held)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Scans rings of distance 1 up to straal outward, so nearer enemies win. Each ring starts at
	 * the top-left corner (-r,-r) and runs along the top row, down the right column, back along
	 * the bottom and up the left column, which is 8r cells. For r=1 the order is
	 * (-1,-1),(0,-1),(1,-1),(1,0),(1,1),(0,1),(-1,1),(-1,0).
	 */
	public WezenExemplaar getVijandRondHeld(WezenExemplaar held,int straal){
		WezenExemplaar vijand = null;
		int x = held.getPosX();
		int y = held.getPosY();
		List<int[]> vijandPosities = new ArrayList<int[]>();
		for(int huidigeStraal = 1; huidigeStraal <= straal; ++huidigeStraal){
			int pos[] = {-1*huidigeStraal,-1*huidigeStraal};
			int negHuidigeStraal = huidigeStraal*-1;
			while(pos[0] < huidigeStraal){
				vijandPosities.add(pos);
				pos = new int[]{pos[0]+1, pos[1]};
			}
			while(pos[1] < huidigeStraal){
				vijandPosities.add(pos);
				pos = new int[]{pos[0], pos[1]+1};
			}
			while(pos[0] > negHuidigeStraal){
				vijandPosities.add(pos);
				pos = new int[]{pos[0]-1, pos[1]};
			}
			while(pos[1] > negHuidigeStraal){
				vijandPosities.add(pos);
				pos = new int[]{pos[0], pos[1]-1};
			}
		}
		int len = vijandPosities.size();
		for(int i = 0; i < len; ++i){
			vijand = level.getVijandOpMap(vijandPosities.get(i)[0] + x, vijandPosities.get(i)[1] + y);
			// Takes the first enemy found that the hero can attack and can also see.
			if(vijand != null && (held.kanAanvallen(vijand) && isRechteLijn(held, vijand))){ //Enkel geldig indien de vijand binnen aanvalsbereik is
				return vijand;
			}
		}
		return null;
	}

	public byte getSpelniveau() {
		return spelniveau;
	}

	/**
	 * Changes which level herstartLevel reloads.
	 */
	public void setSpelniveau(byte levelnr){
		spelniveau = levelnr;
	}

	public WezenExemplaar getActiefWezen() {
		return actiefWezen;
	}

	public void setActiefWezen(WezenExemplaar actiefWezen) {
		this.actiefWezen = actiefWezen;
	}

	public int getVijandNr() {
		return vijandNr;
	}

	public boolean isGerold() {
		return gerold;
	}

	public HeldExemplaar getBeginHeld() {
		return beginHeld;
	}

	public WezenExemplaar getLaatstAangevallen() {
		return laatstAangevallen;
	}

	public void setLaatstAangevallen(WezenExemplaar laatstAangevallen) {
		this.laatstAangevallen = laatstAangevallen;
	}

	public int getLaatsteAanvalX() {
		return laatsteAanvalX;
	}

	public void setLaatsteAanvalX(int laatsteAanvalX) {
		this.laatsteAanvalX = laatsteAanvalX;
	}

	public int getLaatsteAanvalY() {
		return laatsteAanvalY;
	}

	public void setLaatsteAanvalY(int laatsteAanvalY) {
		this.laatsteAanvalY = laatsteAanvalY;
	}

	
}
