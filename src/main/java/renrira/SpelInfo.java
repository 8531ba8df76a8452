/*
 * Holds a snapshot of one saved game: the game's name and level plus the hero's full state, built
 * either from a database row or from a live HeldExemplaar. The Wezen part is built from the hero
 * type that DbData finds by id, taking that type's spelId and name. Maximum life and armour are
 * passed up to Wezen. Current life, magic points and armour stay in this class's own fields,
 * alongside experience, gold, potions and the shop flag.
 */
package renrira;

import norrotec.Taal;
import norrotec.wapen.Handwapen;
import norrotec.wapen.Spreuk;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;

import java.util.List;

public class SpelInfo extends Wezen {

	private String spelnaam;
	private byte spelniveau;

	/**
	 * Current values, kept apart from the maximums passed to Wezen in the constructors.
	 */
	protected int levenspunten;
	protected int magiepunten;
	protected int bepantsering;
	private long ervaringspunten;
	private long goud;
	private byte levensdrankjes;
	private byte magiedrankjes;
	private boolean inWinkel;

	/**
	 * Used by Mapper.geefSpellen. heldSoortId is looked up in DbData for the type's spelId and
	 * name, and the stored row values supply everything else.
	 */
	public SpelInfo(String spelnaam, byte spelniveau, int heldSoortId,
			int maxLeven, int levenspunten, int magie, int magiepunten,
			int kracht, int maxbepantsering, int bepantsering, byte raakkans,
			byte nauwkeurigheid, Handwapen wapen1, Handwapen wapen2,
			List<Spreuk> spreuken, long ervaringspunten, long goud,
			byte levensdrankjes, byte magiedrankjes, boolean inWinkel) {
		super(heldSoortId, DbData.getInstance().getHeldFromDbId(heldSoortId)
				.getSpelId(), DbData.getInstance().getHeldFromDbId(heldSoortId)
				.getNaam(), maxLeven, kracht, maxbepantsering, magie, raakkans,
				nauwkeurigheid, wapen1, wapen2, spreuken);
		this.spelnaam = spelnaam;
		this.spelniveau = spelniveau;
		this.levenspunten = levenspunten;
		this.magiepunten = magiepunten;
		this.bepantsering = bepantsering;
		this.ervaringspunten = ervaringspunten;
		this.goud = goud;
		this.levensdrankjes = levensdrankjes;
		this.magiedrankjes = magiedrankjes;
		this.inWinkel = inWinkel;
	}

	/**
	 * Copies the live hero as it is, so experience and gold keep exact values here. A row read
	 * back through Mapper loses the remainder below 50 and 25.
	 */
	public SpelInfo(String spelnaam, byte spelniveau, Boolean inWinkel,
			HeldExemplaar held) {
		super(held.getDbId(), DbData.getInstance()
				.getHeldFromDbId(held.getDbId()).getSpelId(), DbData
				.getInstance().getHeldFromDbId(held.getDbId()).getNaam(),
				held.getMaxLeven(), held.getKracht(),
				held.getMaxBepantsering(), held.getMagie(), held.getRaakkans(),
				held.getNauwkeurigheid(), held.getWapen1(), held.getWapen2(),
				held.getSpreuken());
		this.spelnaam = spelnaam;
		this.spelniveau = spelniveau;
		this.levenspunten = held.getLevenspunten();
		this.magiepunten = held.getMagiepunten();
		this.bepantsering = held.getBepantsering();
		this.ervaringspunten = held.getErvaringspunten();
		this.goud = held.getGoud();
		this.levensdrankjes = held.getLevensdrankjes();
		this.magiedrankjes = held.getMagiedrankjes();
		this.inWinkel = inWinkel;
	}

	public String getSpelnaam() {
		return spelnaam;
	}

	public byte getSpelniveau() {
		return spelniveau;
	}

	public String getHeldnaam() {
		return naam;
	}

	/**
	 * Uppercases the hero name and uses it as the key for the translated name from Taal.
	 */
	public String getTaalHeldNaam() {
		return Taal.getInstance().getName(getHeldnaam().toUpperCase());
	}

	public void setSpelnaam(String spelnaam) {
		this.spelnaam = spelnaam;
	}

	public void setSpelniveau(byte spelniveau) {
		this.spelniveau = spelniveau;
	}

	public long getErvaringspunten() {
		return ervaringspunten;
	}

	public void setErvaringspunten(long ervaringspunten) {
		this.ervaringspunten = ervaringspunten;
	}

	/**
	 * Derives the hero level from experience: reaching level n+1 takes another 200·n points, so
	 * the totals are 200, 600 and 1200. For 700 points, it subtracts 200 (level 2), then 400
	 * (level 3), and the 100 left is below 600, so it returns 3 as a byte.
	 */
	public byte getHeldniveau() {
		long erv = ervaringspunten;
		int niveau = 1;
		while (erv >= 200 * niveau) {
			erv -= 200 * niveau;
			niveau++;
		}
		return (byte) niveau;
	}

	public long getGoud() {
		return goud;
	}

	public void setGoud(long goud) {
		this.goud = goud;
	}

	public int getLevenspunten() {
		return levenspunten;
	}

	public void setLevenspunten(int levenspunten) {
		this.levenspunten = levenspunten;
	}

	public int getMagiepunten() {
		return magiepunten;
	}

	public void setMagiepunten(int magiepunten) {
		this.magiepunten = magiepunten;
	}

	public byte getLevensdrankjes() {
		return levensdrankjes;
	}

	public void setLevensdrankjes(byte levensdrankjes) {
		this.levensdrankjes = levensdrankjes;
	}

	public byte getMagiedrankjes() {
		return magiedrankjes;
	}

	public void setMagiedrankjes(byte magiedrankjes) {
		this.magiedrankjes = magiedrankjes;

	}

	public int getBepantsering() {
		return bepantsering;
	}

	public void setBepantsering(int bepantsering) {
		this.bepantsering = bepantsering;
	}

	public boolean isInWinkel() {
		return inWinkel;
	}

	public void setInWinkel(boolean inWinkel) {
		this.inWinkel = inWinkel;
	}

}
