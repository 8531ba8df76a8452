package ui.gui;

import norrotec.spel.Level;
import norrotec.spel.Spel;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import main.Gevechtsspel;

import renrira.DbData;

/**
 * Grafische voorstelling van de spelsituatie
 */
public class Speelbord extends JPanel {
	private static final long serialVersionUID = 1L;
	
    private WezenExemplaar held; // kan niet final zijn, wordt hersloten in resetMap()
    private HoofdFrame hoofdframe;
    private Level level;  // kan niet final zijn, wordt hersloten in resetMap()
    private BufferedImage fullmap;  // kan niet final zijn, wordt hersloten in resetMap()
    private BufferedImage[] heldenPics;  // kan niet final zijn, wordt hersloten in resetMap()
    private BufferedImage[] monsterPics;  // kan niet final zijn, wordt hersloten in resetMap()
    private boolean[][] selectedCells;  // kan niet final zijn, wordt hersloten in resetMap()
    private int[] sourceCell; // bronveld
    private int[] targetCell;	// doelveld
    private boolean selectedCellsIsReset = false;
    private String terrein;

    /**
     * Constructor
     * @param hoofdframe		het hoofdframe
     */
    public Speelbord(HoofdFrame hoofdframe) {
    	this.hoofdframe = hoofdframe;
    	
    	repaint();
    }

    @Override
	public void paint(Graphics g) {
		forceRedraw(g);
	}
    
    /**
     * Afhandeling van een spel-opstart
     * @param g								de grafische context
     */
	public void forceRedraw(Graphics g) {
		Dimension newdim;
		// The board is shown while a game runs, unless the shop is open without a pending
		// level-up.
		if (Gui.isSpel() && (!Gevechtsspel.isWinkel() || hoofdframe.isLevelUp())) {		//spel opgestart
			// Loads state on demand when any cached reference is still missing.
			if (held == null || level == null || heldenPics == null || monsterPics == null || terrein == null) resetMap();
			try {
				if (fullmap == null) {
					// The cached map has 40 px per cell, sized columns*40 by rows*40, so a 16x12
					// map gives 640x480. Setters that change selection, source or target null it
					// so the next paint rebuilds it.
					// Kept aside while drawing, because drawMap may reset the selection and with it
					// fullmap.
					BufferedImage nieuweMap = new BufferedImage(level.getMap()[0].length*40, level.getMap().length*40, BufferedImage.TYPE_INT_RGB);
					Graphics2D g2d = nieuweMap.createGraphics();
					drawMap(g2d);
					g2d.dispose();
					fullmap = nieuweMap;
				}
				if (g != null) {
					g.drawImage(fullmap, 0, 0, null);
					// The hero and monsters are not part of the cached map, so they can move
					// without a rebuild. The hero is drawn only while it has life points left.
					if (held.getLevenspunten() > 0) drawHeld(g);
					// This loop goes over the enemy list. A ConcurrentModificationException from a
					// change to that list is swallowed below and can leave a partly drawn frame
					// until the next paint.
					drawMonsters(g);
				}
		    } catch (ConcurrentModificationException e) {
		    	//wordt genegeerd, we gaan gewoon door
		    }
			
			// Falls back to 640x480 when no cached map exists.
			if (fullmap != null) newdim = new Dimension(fullmap.getWidth(), fullmap.getHeight());
			else newdim = new Dimension(640, 480);
		}
		else if (Gevechtsspel.isWinkel() && !hoofdframe.isLevelUp()) {		//winkel opgestart
			// Leaving the board drops the cache and the selection, so returning to the board
			// rebuilds both.
			fullmap = null;
			selectedCells = null;
			
			BufferedImage winkelimg = DbData.getInstance().getWinkelimage();
			if (g != null) g.drawImage(winkelimg, 0, 0, null);
			
			newdim = new Dimension(Math.max(640, winkelimg.getWidth()), Math.max(480, winkelimg.getHeight()));
		}
		else {		//geen spel en niet in winkel
			fullmap = null;
			selectedCells = null;
			
			BufferedImage splashimg = DbData.getInstance().getSplashimage();
			if (g != null) g.drawImage(splashimg, 0, 0, null);
			
			newdim = new Dimension(Math.max(400, splashimg.getWidth()), Math.max(360, splashimg.getHeight()));
		}
		//opgeven nieuwe dimensies zodat scrollpane correct werkt
		setPreferredSize(newdim);
		setSize(newdim);
	}
	
	/**
	 * Laadt de huidige situatie opnieuw in
	 */
	public void resetMap() {
		fullmap = null;
		selectedCells = null;
		held = HeldExemplaar.getInstance();
		level = Spel.getInstance().getLevel();
		heldenPics = DbData.getInstance().getImageHelden();
		monsterPics = DbData.getInstance().getImageMonsters();
		terrein = Spel.getInstance().getLevel().getTheater();
	}
    
    /**
	 * Hertekent de volledige map
	 * @param graph					de grafische context
	 */
    public void drawMap(Graphics graph) { drawMap(graph, false); }
    
	/**
	 * Hertekent de volledige map
	 * @param graph					de grafische context
	 * @param ignoreSelected		mogen niet geselecteerde velden ook getekend worden?
	 */
	public void drawMap(Graphics graph, boolean ignoreSelected) {
		if (!ignoreSelected && selectedCells == null) resetSelectedCells();

		boolean[][] map = level.getMap();
        for (int y=0; y<map.length; y++) { //een regel per keer
        	for (int x=0; x<map[y].length; x++) { //een tegel per keer
        		BufferedImage toDraw;
 
        		if (level.IsBetreedbaar(x, y, false)) toDraw = DbData.getInstance().getImagePad(terrein);
        		else toDraw = DbData.getInstance().getImageMuur(terrein);       			
        		
			   // Selected cells are drawn 30% brighter. Cells whose map entry is true get a red
			   // cross. Passable cells blocked by a creature get a yellow ring, except the source
			   // cell, which holds the moving creature.
			   if (!ignoreSelected && selectedCells[y][x]) {
	        		toDraw = DbData.adjustImageBrightness(toDraw, 1.3f);
	        		if (map[y][x]) toDraw = drawImpassableCell(toDraw);
	        		else if (!level.IsBetreedbaar(x, y, true) && (sourceCell == null || sourceCell[0] != x || sourceCell[1] != y)) { //door wezens geblokkeerd en niet de sourcecell zelf
	        			toDraw = drawObstructedCell(toDraw);
	        		}
        		}
        		if (!ignoreSelected && targetCell != null && targetCell[0] == x && targetCell[1] == y) {
        			toDraw = drawTargetCell(toDraw);
        		}
        		// The map is indexed [y][x], with x the column, so cell (x,y) lands at pixel
        		// (x*40, y*40).
        		graph.drawImage(toDraw, x*40, y*40, null);
            }
        }
	}
	
	/**
	 * Stelt een target voor
	 * @param toDraw			veld dat getekend moet worden
	 * @return					getekend veld
	 */
	protected BufferedImage drawTargetCell(BufferedImage toDraw) {
		Graphics g = toDraw.getGraphics();
		
		g.setColor(Color.blue);
		
		// Draws a 1 px border on pixels 0 and 39 of the 40 px tile.
		g.drawLine(0, 0, 0, 39);
		g.drawLine(0, 0, 39, 0);
		g.drawLine(0, 39, 39, 39);
		g.drawLine(39, 0, 39, 39);
		
		g.dispose();
		return toDraw;
	}
	
	/**
	 * Stelt een onbereikbaar waypoint voor
	 * @param toDraw			veld dat getekend moet worden
	 * @return					getekend veld
	 */
	protected BufferedImage drawImpassableCell(BufferedImage toDraw) {
		Graphics g = toDraw.getGraphics();
		
		g.setColor(Color.red);
		
		// Three parallel lines per diagonal give a cross 3 px thick.
		g.drawLine(0, 0, 39, 39);
		g.drawLine(0, 1, 38, 39);
		g.drawLine(1, 0, 39, 38);
		g.drawLine(0, 39, 39, 0);
		g.drawLine(0, 38, 38, 0);
		g.drawLine(1, 39, 39, 1);
		
		g.dispose();
		return toDraw;
	}
	
	/**
	 * Stelt een versperd waypoint voor
	 * @param toDraw			veld dat getekend moet worden
	 * @return					getekend veld
	 */
	protected BufferedImage drawObstructedCell(BufferedImage toDraw) {
		Graphics g = toDraw.getGraphics();

		g.setColor(Color.yellow);
		
		// Slightly shifted ovals together form a thick ring.
		g.drawOval(0, 0, 39, 39);
		g.drawOval(0, 0, 38, 38);
		g.drawOval(0, 1, 38, 38);
		g.drawOval(1, 0, 38, 38);
		g.drawOval(1, 1, 38, 38);
		g.drawOval(1, 1, 37, 37);
		
		g.dispose();
		return toDraw;
	}
	
	/**
	 * Geeft alle velden terug
	 * @return		reeks van velden
	 */
	public boolean[][] getSelectedCells() {
		return selectedCells;
	}
    
	/**
	 * Herinitialiseert de reeks van velden en stelt alles op false
	 */
	public void resetSelectedCells() {
		// Skips re-clearing when the grid already exists and is all false. setSelectedCells clears
		// the flag once it marks cells.
		if (selectedCellsIsReset && selectedCells != null) return;
		fullmap = null;
		if (level == null) return;
		boolean[][] map = level.getMap();
		if (map == null) return;
		// The grid takes its size from the row count and the length of the first row.
		if (selectedCells == null) selectedCells = new boolean[map.length][map[0].length];

		// alles op false zetten
		for (int i=0; i < selectedCells.length; i++) for (int j=0; j < selectedCells[i].length; j++) selectedCells[i][j] = false;
		selectedCellsIsReset = true;
	}
	
	/**
	 * Stelt de opgegeven velden op true
	 * @param lstSelectedCells		lijst van velden om te tekenen
	 */
	public void setSelectedCells(List<int[]> lstSelectedCells) {
		if (level.getMap() == null) return;
		fullmap = null;
		selectedCells = null;
		resetSelectedCells();
		selectedCellsIsReset = false;
		// Cells are {x, y}. Arrays of another length, or cells beyond the grid, are skipped.
		for (int[] cell : lstSelectedCells) {
			if (cell.length == 2
					&& selectedCells.length > cell[1]
					&& selectedCells[0].length > cell[0])
				selectedCells[cell[1]][cell[0]] = true;
		}
	}
	
	/**
	 * Stelt de broncell in
	 * @param sourceCell		of <code>null</code> om een bron te verwijderen
	 */
	public void setSourceCell(int[] sourceCell) {
		fullmap = null;
		// Any array that is not length 2 removes the source. The array is stored as given, so
		// later changes by the caller show up here.
		if (sourceCell == null || sourceCell.length != 2) this.sourceCell = null;
		else this.sourceCell = sourceCell;
	}

	/**
	 * Stelt de doelcell in
	 * @param targetCell		of <code>null</code> om een doel te verwijderen
	 */
	public void setTargetCell(int[] targetCell) {
		fullmap = null;		
		if (targetCell == null || targetCell.length != 2) this.targetCell = null;
		else this.targetCell = targetCell;
	}
	
    /**
	 * Hertekent de held
	 * @param graph			de grafische context
	 */
	private void drawHeld(Graphics graph) {		
		// Hero images are indexed by the spel id.
		graph.drawImage(heldenPics[held.getSpelId()], held.getPosX()*40, held.getPosY()*40, null);
	}
	
	/**
	 * Hertekent de monsters
	 * @param graph			de grafische context
	 */
	private void drawMonsters(Graphics graph) {
		for (WezenExemplaar vijand : level.getVijanden()) {
			graph.drawImage(monsterPics[vijand.getSpelId()], vijand.getPosX()*40, vijand.getPosY()*40, null);
		}		
	}
    
	/**
	 * Slaat een kaart op
	 * @param toonWezens		worden wezens ook getoond?
     */
	public void writeMapImage(boolean toonWezens) {
		BufferedImage writemap = new BufferedImage(level.getMap()[0].length*40, level.getMap().length*40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = writemap.createGraphics();
		// Without creatures, drawMap skips the selection, source and target. With creatures,
		// monsters are drawn first, so the hero lies on top.
		drawMap(g2d, !toonWezens);
		if (toonWezens) {
			drawMonsters(g2d);
			drawHeld(g2d);
		}
		g2d.dispose();
		
        RenderedImage rendImage = writemap;
        try {
        	int levelnr = Spel.getInstance().getSpelniveau();
        	String levelNrString = levelnr+"";
        	// Pads the level number to two digits: level 7 gives "level07.png", or
        	// "level07_bare.png" without creatures.
        	if (levelnr < 10) levelNrString = "0" + levelNrString;
        	String filename = "level" + levelNrString;
        	if (!toonWezens) filename += "_bare";
        	filename += ".png";
        	File file = new File(filename);
        	ImageIO.write(rendImage, "png", file);
        } catch (IOException e) {
        	//afbeelding opslaan mislukt, gaan we maar stilletjes vergeten
        }		
	}
}
