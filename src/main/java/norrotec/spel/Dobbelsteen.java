/*
 * Rolls uniform random integers between inclusive bounds, defaulting to 1 to 6, and keeps the
 * bounds of its last roll.
 */
package norrotec.spel;

import java.util.Random;

public class Dobbelsteen {
	
	private Random generator = new Random();
	private int waarde;
	private int ondergrens;
	private int bovengrens;

	public Dobbelsteen() {
		ondergrens = 1;
		bovengrens = 6;
		waarde = rol();
	}
	
	public Dobbelsteen(int ondergrens, int bovengrens) {
		waarde = rol(ondergrens, bovengrens);
	}
	
	public Dobbelsteen(int bovengrens) {
		waarde = rol(bovengrens);
	}
	
	public Dobbelsteen(int[] grens) {
		waarde = rol(grens);
	}

	public int rol(int ondergrens, int bovengrens) {
		this.ondergrens = ondergrens;
		this.bovengrens = bovengrens;
		// Both bounds are included, so rol(1,6) gives 1 to 6; an upper bound below the lower one
		// makes nextInt throw.
		return generator.nextInt(bovengrens - ondergrens + 1) + ondergrens;
	}
	
	/**
	 * The lower bound is 0, so rol(100) has 101 outcomes, 0 to 100.
	 */
	public int rol (int bovengrens) {
		this.ondergrens = 0;
		this.bovengrens = bovengrens;
		this.waarde = rol(ondergrens, bovengrens);
		return waarde;
	}
	
	public int rol(int[] grens) {
		ondergrens=grens[0];
		bovengrens=grens[1];
		waarde = rol(ondergrens,bovengrens);
		return waarde;
	}
	
	public int rolKeuze (int[] waarden) {
		// Picks an array entry uniformly; repeated entries raise their chance.
		this.waarde = waarden[rol(waarden.length - 1)];
		return waarde;
	}

	public int rol() {
		return rol(ondergrens, bovengrens);
	}

	public int getWaarde() {
		return waarde;
	}
	
}
