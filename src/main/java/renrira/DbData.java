/*
 * Holds one shared instance of the game's reference data: hand weapons, spells, monsters and
 * heroes fetched through a Mapper. Each list is also indexed in hash maps for lookup by id or
 * name. inlezen must be called first, because it stores the mapper that the save, delete and
 * game-list methods also use. In graphic mode it also scans the terrain folders and loads
 * per-theater wall and path images plus monster, hero, splash and shop images, putting a generated
 * placeholder in place of any image whose read throws IOException. Static helpers build
 * placeholders, draw centred text, and produce greyscale, brightened or copied images.
 */
package renrira;

import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.Wezen;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.RescaleOp;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import ui.Message;

// klasse DBData: klasse die de data van de database bijhoudt
// bevat alle gegevens over monsters, wapens, ....
// leest ook de afbeeldingen van terrein, monsters en helden in
public class DbData {
	/**
	 * The lists keep the mapper's order; imageMonsters and imageHelden are filled index by index
	 * from lijstMonsters and lijstHelden, so position i in both belongs to the same creature.
	 */
	private List<Handwapen> lijstHandwapens;
	private List<Spreuk> lijstSpreuken;
	private List<Wezen> lijstMonsters;
	private List<Wezen> lijstHelden;
	private List<SpelInfo> lijstSpelen;
	private HashMap<Integer,Handwapen> hashHandwapens;
	private HashMap<Integer,Spreuk> hashSpreuken;
	/**
	 * Keyed by name; when two entries share a key, put keeps only the later one in list order.
	 */
	private HashMap<String,Wezen> hashMonstersNaam;
	private HashMap<String,Wezen> hashHeldenNaam;
	/**
	 * Heroes are indexed three ways so that names, database ids and in-game ids all resolve to the
	 * same Wezen object.
	 */
	private HashMap<Integer,Wezen> hashHeldenDbId;
	private HashMap<Integer,Wezen> hashHeldenSpelId;
	
	/**
	 * Set only by inlezen; bewaarSpel, verwijderSpel and inlezenSpelen use it and so need inlezen
	 * to have run first.
	 */
	private Mapper mapper;
	
	private static DbData instance;
	
	/**
	 * Relative paths, resolved against the process working directory; a wall image is found at
	 * data/images/terrain/<theater>/wall.png.
	 */
	private final String imagesfolder = "data/images";
	private final String terreinfolder = "terrain";
	private final String heldenfolder = "heroes";
	private final String monsterfolder = "monsters";
	private final String muurimage = "wall";
	private final String padimage = "path";
	private final String extension = "png";

	/**
	 * Folder names under data/images/terrain; imageMuur[g] and imagePad[g] belong to theaters[g].
	 */
	private String[] theaters;
	private BufferedImage splashimage;
	private BufferedImage winkelimage;
	private BufferedImage[] imageMuur;
	private BufferedImage[] imagePad;
	private BufferedImage[] imageHelden;
	private BufferedImage[] imageMonsters;
	
	
	// bewaar een spel met gegeven naam
	public Message bewaarSpel(String spelnaam) {
		// An empty name returns the failure message without touching the mapper.
		if (!spelnaam.equals("")) {
			mapper.bewaarSpel(spelnaam);
			return Message.SPEL_BEWAARD;
		} else {
			return Message.SPEL_NIET_BEWAARD;
		}
	}
	
	// verwijder spel met gegeven naam
	public Message verwijderSpel(String spelnaam) {
		if (!spelnaam.equals("")) {
			mapper.verwijderSpel(spelnaam);
			return Message.SPEL_VERWIJDERD;
		} else {
			return Message.SPEL_NIET_BEWAARD;
		}
	}
	
	// inlezen van de beschikbare spelletjes
	public void inlezenSpelen() {
		this.lijstSpelen = mapper.geefSpellen();
	}


	// algemeen inlezen: lees alle gegevens in (evt inclusief afbeeldingen)
	public void inlezen(Mapper mapper, boolean isGrafisch) {
		this.mapper = mapper;
		
		// Monsters and heroes must be read before inlezenAfbeeldingen, which sizes its arrays from
		// those lists.
		inlezenHandwapens();
		inlezenSpreuken();
		inlezenMonsters();
		inlezenHelden();
		// theaters and all image fields are only set in graphic mode, so the terrain and image
		// getters need isGrafisch true.
		if (isGrafisch) {
			// Must run before inlezenAfbeeldingen, which sizes the wall and path arrays from
			// theaters.
			inlezenTerrein();
			inlezenAfbeeldingen();
		}
	}
	
	
	// lees de handwapens in
	private void inlezenHandwapens() {
		hashHandwapens = new HashMap<Integer, Handwapen>();

		lijstHandwapens = mapper.geefHandwapens();
		hashHandwapens.clear();
		for (Handwapen h:lijstHandwapens) {
			// On a duplicate id the later weapon replaces the earlier one in the map, while the
			// list keeps both.
			hashHandwapens.put(h.getId(), h);
		}
	}

	
	// lees de spreuken in
	private void inlezenSpreuken() {
		hashSpreuken = new HashMap<Integer, Spreuk>();

		lijstSpreuken = mapper.geefSpreuken();
		hashSpreuken.clear();			
		for (Spreuk s:lijstSpreuken) {
			hashSpreuken.put(s.getId(),s);
		}
	}

	
	// lees de monsters in
	private void inlezenMonsters() {
		hashMonstersNaam = new HashMap<String, Wezen>();

		lijstMonsters = mapper.geefMonsters();
		hashMonstersNaam.clear();			
		for (Wezen m:lijstMonsters) {
			hashMonstersNaam.put(m.getNaam(),m);
		}
	}

	
	// inlezen van de helden
	private void inlezenHelden() {
		hashHeldenNaam = new HashMap<String, Wezen>();
		hashHeldenDbId = new HashMap<Integer, Wezen>();
		hashHeldenSpelId = new HashMap<Integer, Wezen>();
		
		lijstHelden = mapper.geefHelden();
		hashHeldenNaam.clear();			
		hashHeldenDbId.clear();
		hashHeldenSpelId.clear();
		for (Wezen m:lijstHelden) {
			hashHeldenNaam.put(m.getNaam(),m);
			hashHeldenDbId.put(m.getDbId(),m);
			// getDbId and getSpelId are boxed as Integer keys; a duplicate key keeps the last hero
			// with it.
			hashHeldenSpelId.put(m.getSpelId(),m);
		}
	}

	// Inlezen van de terreinen (sets terreinafbeeldingen)
	private void inlezenTerrein() {
		File dir = new File(imagesfolder + "/" + terreinfolder);

		FileFilter fileFilter = new FileFilter() {
			public boolean accept(File file) {
				// Only subdirectories count as theaters; loose files in the terrain folder are
				// ignored.
				return file.isDirectory();
			}
		};

		File[] files = dir.listFiles(fileFilter);
		if (files != null) {
			theaters = new String[files.length];
			for (int i = 0; i < files.length; i++) {
				// Strips the parent path and one separator from the full path, leaving the folder
				// name. For "data/images/terrain/dungeon", the 19-character parent plus 1 gives
				// substring(20), which is "dungeon".
				theaters[i] = files[i].toString().substring(dir.toString().length()+1, files[i].toString().length());
			}
		} else {
			// listFiles returns null when the folder is missing or unreadable; an empty array lets
			// later loops and lookups run with zero theaters.
			theaters = new String[0];
		}
	}


	// initialiseer alle afbeeldingen (voor terrein, helden, monsters, enz.)
	private void inlezenAfbeeldingen() {
		// terrein / pad
		imageMuur = new BufferedImage[theaters.length];
		imagePad = new BufferedImage[theaters.length];
		for (int g = 0; g<theaters.length; g++) {
	        try {                
	        	imageMuur[g] = ImageIO.read(new File(imagesfolder + "/" + terreinfolder + "/" + theaters[g] + "/" + muurimage + "." + extension));
	        } catch (IOException ex) {
	        	// The fallback is a 40x40 dark grey square, the same as getImageMuur returns for
	        	// an unknown theater.
	        	imageMuur[g] = getDummyImage(Color.DARK_GRAY, null, false);
	        }
	        try {                
	        	imagePad[g] = ImageIO.read(new File(imagesfolder + "/" + terreinfolder + "/" + theaters[g] + "/" + padimage + "." + extension));
	        } catch (IOException ex) {
	        	imagePad[g] = getDummyImage(Color.LIGHT_GRAY, null, false);
	        }
   		}		
		
		// monsters
		imageMonsters = new BufferedImage[lijstMonsters.size()];
		for (int i = 0; i < lijstMonsters.size(); i++) {
		     try {                
		        // The file name is the monster's name as stored, so "Orc" is looked up as
		        // data/images/monsters/Orc.png, with case kept.
		        imageMonsters[i] = ImageIO.read(new File(imagesfolder + "/" + monsterfolder + "/" + lijstMonsters.get(i).getNaam() + "." + extension));
		     } catch (IOException ex) {
		    	 String name = lijstMonsters.get(i).getNaam();
		    	 if (name.length() > 0) {
		    		 // The placeholder label is the first letter, upper-cased: "orc" gives "O". An
		    		 // empty name stays empty, so the red oval is drawn without text.
		    		 name = String.valueOf(name.charAt(0)).toUpperCase();
		    	 }
		    	 imageMonsters[i] = getDummyImage(Color.RED, name, true);
			}
		}

		// helden
		imageHelden = new BufferedImage[lijstHelden.size()];
		for (int i = 0; i < lijstHelden.size(); i++) {
			try {                
				imageHelden[i] = ImageIO.read(new File(imagesfolder + "/" + heldenfolder + "/" + lijstHelden.get(i).getNaam() + "." + extension));
			} catch (IOException ex) {
		    	 String name = lijstHelden.get(i).getNaam();
		    	 if (name.length() > 0) {
		    		 name = String.valueOf(name.charAt(0)).toUpperCase();
		    	 }
		    	 imageHelden[i] = getDummyImage(Color.GREEN, name, true);
			}
		}

		// splash en winkel beeld
	    try {                
	    	splashimage = ImageIO.read(new File(imagesfolder + "/" + "heroquest" + "." + extension));
	    } catch (IOException ex) {
	    	// The splash fallback is larger than the tile placeholders and carries a text label
	    	// instead of a single letter.
	    	splashimage = getDummyImage(400,360,Color.LIGHT_GRAY, "HEROQUEST", false);	    	
	    }
	    try {                
	    	winkelimage = ImageIO.read(new File(imagesfolder + "/" + "shop" + "." + extension));
	    } catch (IOException ex) {
	    	winkelimage = getDummyImage(640,480,Color.DARK_GRAY, null, false);	    	
	    }
	}
	
	// creeer een dummy image (een afbeelding met een kleurtje en optioneel een letter)
	public static BufferedImage getDummyImage(Color color, String string, Boolean oval) {
		return getDummyImage(40, 40, color, string, oval);
	}
	
	public static BufferedImage getDummyImage(int width, int height, Color color, String string, Boolean oval) {
		BufferedImage bi = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
		Graphics graphics = bi.getGraphics();
		graphics.setColor(color);
		if (oval) {
			// The bounding box runs from -1 to width, so the oval reaches every edge of the image.
			graphics.fillOval(-1,-1,bi.getWidth()+1,bi.getHeight()+1);
		} else {
			graphics.fillRect(0,0,bi.getWidth(),bi.getHeight());
		}
		if (string!=null && !string.equals("")) {
			// The private overload returns bi itself, so this reassignment keeps the same image;
			// graphics is disposed only after the text is drawn.
			bi = drawTextOnImage(bi,graphics,Color.BLACK,string);
		}
		graphics.dispose();
		return bi;
	}

	public static BufferedImage drawTextOnImage(BufferedImage bi, Color drawColor, String string) {
		// Draws onto a fresh ARGB copy, so the caller's image is left untouched.
		BufferedImage newImg = new BufferedImage(bi.getWidth(), bi.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
		Graphics graphics = newImg.getGraphics();
		graphics.drawImage(bi, 0, 0, null);
		newImg = drawTextOnImage(newImg,graphics,drawColor,string);  
		graphics.dispose();
		return newImg;
	}
	
	private static BufferedImage drawTextOnImage(BufferedImage bi, Graphics biGraphics, Color drawColor, String string) {
		if (string!=null && !string.equals("")) {
	   		
			FontMetrics fm = biGraphics.getFontMetrics();
			// Centres horizontally: a 40-pixel image with 8-pixel-wide text gives 20 - 4 = 16.
			int namePosX = bi.getWidth()/2 - fm.stringWidth(string)/2;
			// Baseline for vertical centring: height 40, font height 15 and descent 3 give 20 - 3
			// + 7 = 24, using integer division.
			int namePosY = bi.getHeight()/2 - fm.getDescent() + fm.getHeight()/2;
			biGraphics.setColor(drawColor);
			biGraphics.drawChars(string.toCharArray(),0,string.length(),namePosX,namePosY);
		}
		return bi;
	}	
	
	
	// converteer een gegeven beeld tot grijs (inactief) beeld
	public static BufferedImage getGreyscaleImage(Image originalImage) {
		ColorSpace gsColorSpace = ColorSpace.getInstance(ColorSpace.CS_GRAY);
		// Single grey band with alpha, not premultiplied, stored as bytes; drawing into it
		// converts colour to grey.
		ComponentColorModel ccm = new ComponentColorModel(gsColorSpace, true, false, Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
		WritableRaster raster = ccm.createCompatibleWritableRaster(originalImage.getWidth(null), originalImage.getHeight(null));
		BufferedImage greyImage = new BufferedImage(ccm, raster, ccm.isAlphaPremultiplied(),null);
		Graphics2D g = greyImage.createGraphics();
		g.drawImage(originalImage, 0, 0, null);
		g.dispose();
		// Copied back to TYPE_INT_ARGB, so the result has the same type as the other helpers'
		// images.
		return cloneImage(greyImage);
	}

	// converteer een gegeven beeld tot aangepast beeld
	public static BufferedImage adjustImageBrightness(BufferedImage originalImage, float scaleFactor) {
		BufferedImage newImage = cloneImage(originalImage);
		// Multiplies colour samples by scaleFactor with no offset, clamping to the valid range:
		// with 1.5, a sample of 100 becomes 150 and 200 becomes 255.
		RescaleOp op = new RescaleOp(scaleFactor, 0, null);
		// The destination is a same-size clone, so the result is written there and originalImage
		// is unchanged.
		op.filter(originalImage, newImage);
		return newImage;
	}
	
	// maak een clone van het gegeven beeld
	public static BufferedImage cloneImage(BufferedImage originalImage) {
		BufferedImage cloneImage = new BufferedImage(originalImage.getWidth(), originalImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = cloneImage.createGraphics();
		g.drawImage(originalImage, 0, 0, null);
		g.dispose();
		return cloneImage;
	}
	

	// **************************************************************
	// getters en setters
	public Spreuk getSpreukFromId(int spreukid) {
		// Returns null for an id that no spell has.
		return hashSpreuken.get(spreukid);
	}		

	public Handwapen getHandwapenFromId(int wapenid) {
		return hashHandwapens.get(wapenid);
	}		

	public Wezen getMonsterFromString(String monsternaam) {
		return hashMonstersNaam.get(monsternaam);
	}		

	public Wezen getHeldFromString(String heldnaam) {
		return hashHeldenNaam.get(heldnaam);
	}

	public Wezen getHeldFromDbId(int heldId) {
		return hashHeldenDbId.get(heldId);
	}		

	public Wezen getHeldFromSpelId(int heldId) {
		return hashHeldenSpelId.get(heldId);
	}

	public List<Handwapen> getLijstHandwapens() {
		return lijstHandwapens;
	}

	public List<Spreuk> getLijstSpreuken() {
		return lijstSpreuken;
	}

	public List<Wezen> getLijstMonsters() {
		return lijstMonsters;
	}

	public List<Wezen> getLijstHelden() {
		return lijstHelden;
	}

	/**
	 * Created lazily on first call; every later call returns the same object.
	 */
	public static DbData getInstance() {
		if(instance == null)
			instance = new DbData();
		return instance;
	}

	public List<SpelInfo> getLijstSpelen() {
		return lijstSpelen;
	}

	public void setLijstSpelen(List<SpelInfo> lijstSpellen) {
		this.lijstSpelen = lijstSpellen;
	}

	public Mapper getMapper() {
		return mapper;
	}

	public BufferedImage[] getImageHelden() {
		return imageHelden;
	}

	public BufferedImage[] getImageMonsters() {
		return imageMonsters;
	}

	public BufferedImage getImageMuur(String gebiednaam) {
		for (int g = 0;g<theaters.length;g++) {
			if (gebiednaam.equals(theaters[g])) {
				// Returns a copy, so callers may draw on it without changing the cached image.
				return cloneImage(imageMuur[g]);
			}
		}
		// An unknown theater name gets a new placeholder instead of null.
		return getDummyImage(Color.DARK_GRAY, null, false);
	}

	public BufferedImage getImagePad(String gebiednaam) {
		for (int g = 0;g<theaters.length;g++) {
			if (gebiednaam.equals(theaters[g])) {
				return cloneImage(imagePad[g]);
			}
		}
		return getDummyImage(Color.LIGHT_GRAY, null, false);
	}

	public BufferedImage getSplashimage() {
		return splashimage;
	}

	public String getTheater(int geb) {
		// An index at or past the end yields an empty string.
		if (geb < theaters.length) {
			return theaters[geb];
		} else {
			return "";
		}
	}

	public String[] getTheaters() {
		return theaters;
	}

	public BufferedImage getWinkelimage() {
		return winkelimage;
	}
}
