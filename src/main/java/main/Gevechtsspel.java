package main;

import norrotec.Taal;
import norrotec.spel.Spel;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.Wezen;
import norrotec.winkel.Winkel;

import java.util.List;

import renrira.DbData;
import renrira.LevelLezer;
import renrira.Mapper;
import renrira.SpelInfo;

import ui.Command;
import ui.Message;
import ui.UI;

public class Gevechtsspel {
	private static boolean klaar = false, winkel = false, weirdNames = false;
	private static int maxStats = 100; // game maximum voor de verschilende statistieken
	private static int maxRaakkans = 50; // game maximum voor de meest beperkte statistiek
	private static UI ui;
	private static Mapper mapper;

	/**
	 * Initialiseer mapper op met de data
	 * @param isGrafisch
	 * */
	public static void init(boolean isGrafisch) {
		// The mapper must exist before inlezen, which fills it with the stored games and heroes.
		mapper = new Mapper(DbData.getInstance());
		// Initialiseer de mapper met alle bestaande spelen en helden uit de database
		DbData.getInstance().inlezen(mapper, isGrafisch);
	}

	/**
	 * Voer een commando uit op het spel en returnt de resultaat als een object van
	 * type Message
	 * 
	 * @param commando
	 * @return
	 */
	public static Message voerUit(Command commando) {
		// pak de spelinstantie
		Spel spel = Spel.getInstance();
		Message message = Message.OK;
		// Kijk welke actie het spel moet uitvoeren en voer dit uit
		switch (commando) {
			
			case LEEG:
				message = Message.LEEG;
				break;
			case SLUIT_SPEL:
				// Only sets the flag read through isKlaar(); the game state is left as is.
				klaar = true;
				break;
			case VERANDER_TAAL:
				message = Taal.getInstance().chooseCurrentLocale(commando.getParam());
				break;
			case NIEUW_SPEL:
				// The parameter is a 0-based index into the hero list; anything outside it yields
				// LEEG and starts no game.
				if (commando.getParam() < 0 || commando.getParam() >= DbData.getInstance().getLijstHelden().size()) {
					message = Message.LEEG; 

				} else {
					// Helden lijst wordt opgehaald
					List<Wezen> helden = DbData.getInstance().getLijstHelden();
					// Kies het heldtype op de opgegeven index
					Wezen heldSoort = helden.get(commando.getParam());
					// Maak de instantie van de volgende type held aan
					HeldExemplaar.setInstance(heldSoort);
					// maak een nieuw spel aan op level 1
					message = spel.nieuwSpel((byte) 1);
				}
				break;
			case LAAD_SPEL:
				// Spellen opgeslagen in de database worden opgehaald
				List<SpelInfo> spelen = DbData.getInstance().getLijstSpelen();
				// als er geen opgeslagen spelen aanwezig zijn krijgt men een melding
				if (spelen == null || spelen.isEmpty()) {
					message = Message.GEEN_OPGESLAGEN_SPELEN;
					
					// Als de commando een ongeldige param heeft krijgt men een melding
				} else if (commando.getParam() > spelen.size() || commando.getParam() <= 0) {
					message = Message.LEEG;
				} else {
					// SpelInfo wordt opgehaald om te bewaren de gegevens van de held
					SpelInfo geladenSpel = spelen.get(commando.getParam() - 1);
					// Het spelniveau wordt uit de opgeslagen spel opgehaalt
					spel.setSpelniveau(geladenSpel.getSpelniveau());
					// Held object wordt opgebouwd uit de spelinfo waardes
					Wezen geladenHeld = new Wezen(geladenSpel.getDbId(), geladenSpel.getSpelId(), geladenSpel.getNaam(),
							geladenSpel.getMaxLeven(), geladenSpel.getKracht(), geladenSpel.getMaxBepantsering(),
							geladenSpel.getMagie(), geladenSpel.getRaakkans(), geladenSpel.getNauwkeurigheid(),
							geladenSpel.getWapen1(), geladenSpel.getWapen2(), geladenSpel.getSpreuken());
					// De held instantie wordt vervangen door de geladen held
					HeldExemplaar.setInstance(geladenHeld);
					HeldExemplaar held = HeldExemplaar.getInstance();
					// A loaded hero starts with no action points, so actions must be rolled again.
					held.setActiepunten((byte) 0);
					// Er wordt gebruik gemaakt van setters om de waardes in de nieuw je instantie
					// te zetten
					held.setLevenspunten(geladenSpel.getLevenspunten());
					held.setMagiepunten(geladenSpel.getMagiepunten());
					held.setBepantsering(geladenSpel.getBepantsering());
					held.setErvaringspunten(geladenSpel.getErvaringspunten());
					// Experience is set before updateLevel so the hero level is derived from the
					// loaded experience.
					held.updateLevel();
					held.setGoud(geladenSpel.getGoud());
					held.setLevensdrankjes(geladenSpel.getLevensdrankjes());
					held.setMagiedrankjes(geladenSpel.getMagiedrankjes());

					// Start het spel op het geladen spelniveau
					message = spel.nieuwSpel(geladenSpel.getSpelniveau());
					// Als het geladen spel al uitgespeeld is
					if (message == Message.SPEL_UITGESPEELD) {
						// Needs ui to be set through setUi before a game is loaded.
						ui.geefWeer(Message.SPEL_GELADEN);
					} else {
						winkel = geladenSpel.isInWinkel();
						message = Message.SPEL_GELADEN;

					}
				}
				break;
			case VERWIJDER_SPEL:
				message = DbData.getInstance().verwijderSpel(commando.getParamStr());
				break;

			default:

				// Checks run in a fixed order: no hero means no game, pending level points block
				// everything except VERBETER_*, then shop mode, then normal play. Moving a branch
				// changes which commands are allowed when.
				if (HeldExemplaar.getInstance() == null) {
					switch (commando) {
						case HERSTART_LEVEL:
						case BEWAAR_SPEL:
						case ROL_ACTIEPUNTEN:
						case BEWEEG:
						case BEWEEG_NOORD:
						case BEWEEG_OOST:
						case BEWEEG_ZUID:
						case BEWEEG_WEST:
						case EINDIG_BEURT:
						case START_GEVECHT:
						case GEBRUIK_WAPEN:
						case GEBRUIK_SPREUK:
						case GEBRUIK_LEVENSDRANKJE:
						case GEBRUIK_MAGIEDRANKJE:
						case TOON_KAART:
						case TOON_ALLES:
						case TOON_ACTIEPUNTEN:
						case KOOP_LEVENSDRANKJE:
						case KOOP_MAGIEDRANKJE:
						case KOOP_WAPEN1:
						case KOOP_WAPEN2:
						case KOOP_SPREUK:
						case KOOP_BEPANTSERING:
						case VERLAAT_WINKEL:
						case VERBETER_LEVENSPUNTEN:
						case VERBETER_BEPANTSERING:
						case VERBETER_KRACHT:
						case VERBETER_MAGIE:
						case VERBETER_NAUWKEURIGHEID:
						case VERBETER_RAAKKANS:
							message = Message.GEEN_SPEL;
							break;
						default:
							message = Message.ONBEKEND_COMMANDO;
							break;
					}
				} else if (HeldExemplaar.getInstance().getLevelpunten() > 0) {
					HeldExemplaar held = HeldExemplaar.getInstance();
					switch (commando) {
						//Deze cases zijn te negeren voor zolang de held een variable levelpunten heeft groter dan 0
						case HERSTART_LEVEL:
						case BEWAAR_SPEL:
						case ROL_ACTIEPUNTEN:
						case BEWEEG:
						case BEWEEG_NOORD:
						case BEWEEG_OOST:
						case BEWEEG_ZUID:
						case BEWEEG_WEST:
						case EINDIG_BEURT:
						case START_GEVECHT:
						case GEBRUIK_WAPEN:
						case GEBRUIK_SPREUK:
						case GEBRUIK_LEVENSDRANKJE:
						case GEBRUIK_MAGIEDRANKJE:
						case TOON_KAART:
						case TOON_ALLES:
						case TOON_ACTIEPUNTEN:
						case KOOP_LEVENSDRANKJE:
						case KOOP_MAGIEDRANKJE:
						case KOOP_WAPEN1:
						case KOOP_WAPEN2:
						case KOOP_SPREUK:
						case KOOP_BEPANTSERING:
						case VERLAAT_WINKEL:
							message = Message.NOG_LEVELPUNTEN;
							// Message values are switch constants, so setParam changes one shared
							// instance; the parameter must be set just before the message is
							// returned or shown.
							message.setParam(HeldExemplaar.getInstance().getLevelpunten());
							break;
							//De wezen stats worden hier vermeerdert met 1 waarna ook de levelpunten met 1 worden afgetrokken
						case VERBETER_LEVENSPUNTEN:
							// als er een limiet is opgesteld voor de value van de att kan er niet meer dan
							// de limiet verbeterd worden
							if (held.getMaxLeven() < maxStats) {
								held.setMaxLeven(held.getMaxLeven() + 1); 
								// The current value is raised with the maximum so the extra point
								// is usable at once; the same holds for bepantsering and magie
								// below.
								held.setLevenspunten(held.getLevenspunten() + 1);
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.LEVENSPUNTEN_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("LEVENSPUNTEN"));
							}
							break;
						case VERBETER_BEPANTSERING:
							if (held.getMaxBepantsering() < maxStats) {
								held.setMaxBepantsering(held.getMaxBepantsering() + 1);
								held.setBepantsering(held.getBepantsering() + 1);
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.BEPANTSERING_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("BEPANTSERING"));
							}
							break;
						case VERBETER_KRACHT:
							if (held.getKracht() < maxStats) {
								held.setKracht(held.getKracht() + 1);
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.KRACHT_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("KRACHT"));
							}
							break;
						case VERBETER_MAGIE:
							if (held.getMagie() < maxStats) {
								held.setMagie(held.getMagie() + 1);
								held.setMagiepunten(held.getMagiepunten() + 1);
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.MAGIE_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("MAGIE"));
							}
							break;
						case VERBETER_NAUWKEURIGHEID:
							if (held.getNauwkeurigheid() < maxStats) {
								held.setNauwkeurigheid((byte) (held.getNauwkeurigheid() + 1));
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.NAUWKEURIGHEID_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("NAUWKEURIGHEID"));
							}
							break;
						case VERBETER_RAAKKANS:
							// Raakkans improves by going down, so the limit is a floor: 51 becomes
							// 50, and at 50 or below the maximum counts as reached.
							if (held.getRaakkans() > maxRaakkans) {
								held.setRaakkans((byte) (held.getRaakkans() - 1));
								held.setLevelpunten(held.getLevelpunten() - 1);
								message = Message.RAAKKANS_VERBETERD;
							} else {
								message = Message.MAXIMUM_BEREIKT;
								message.setParam(Taal.getInstance().getString("RAAKKANS"));
							}
							break;

						default:
							message = Message.ONBEKEND_COMMANDO;
							break;
					}
				} else if (winkel) {
					switch (commando) {
						case HERSTART_LEVEL:
							message = spel.herstartLevel();
							break;
						case BEWAAR_SPEL:
							message = DbData.getInstance().bewaarSpel(commando.getParamStr());
							break;
						case ROL_ACTIEPUNTEN:
							//Deze cases zijn te negeren zolang het spel in winkel modus is
						case BEWEEG:
						case BEWEEG_NOORD:
						case BEWEEG_OOST:
						case BEWEEG_ZUID:
						case BEWEEG_WEST:
						case EINDIG_BEURT:
						case START_GEVECHT:
						case GEBRUIK_WAPEN:
						case GEBRUIK_SPREUK:
						case TOON_KAART:
						case TOON_ALLES:
						case TOON_ACTIEPUNTEN:
						case VERBETER_LEVENSPUNTEN:
						case VERBETER_BEPANTSERING:
						case VERBETER_KRACHT:
						case VERBETER_MAGIE:
						case VERBETER_NAUWKEURIGHEID:
						case VERBETER_RAAKKANS:
							message = Message.IN_WINKEL;
							break;
						case GEBRUIK_LEVENSDRANKJE:
							message = spel.GebruikLevensDrankje();
							break;
						case GEBRUIK_MAGIEDRANKJE:
							message = spel.GebruikMagieDrankje();
							break;
						case KOOP_LEVENSDRANKJE:
							message = Winkel.getInstance().koopLevensdrankje();
							break;
						case KOOP_MAGIEDRANKJE:
							message = Winkel.getInstance().koopMagiedrankje();
							break;
						case KOOP_WAPEN1:
							message = Winkel.getInstance().koopHandwapen(1, commando.getParam());
							break;
						case KOOP_WAPEN2:
							message = Winkel.getInstance().koopHandwapen(2, commando.getParam());
							break;
						case KOOP_SPREUK:
							message = Winkel.getInstance().koopSpreuk(commando.getParam());
							break;
						case KOOP_BEPANTSERING:
							message = Winkel.getInstance().koopBepantsering();
							break;
						case VERLAAT_WINKEL:
							// Leaving the shop moves on to the next level and builds it before
							// shop mode ends.
							spel.setSpelniveau((byte) (spel.getSpelniveau() + 1));
							message = spel.nieuwSpel(spel.getSpelniveau());
							winkel = false;
							break;

					}
				// Als dit allemaal niet het geval is zijn de volgende cases te vinden
				} else {
					switch (commando) {
						case HERSTART_LEVEL:
							message = spel.herstartLevel();
							break;
						case BEWAAR_SPEL:
							message = DbData.getInstance().bewaarSpel(commando.getParamStr());
							break;
						case ROL_ACTIEPUNTEN:
							message = spel.rolActiepunten();
							break;
						case BEWEEG:
							message = spel.beweeg(commando.getParam());
							break;
						case BEWEEG_NOORD:
							message = spel.beweeg(1);
							break;
						case BEWEEG_OOST:
							message = spel.beweeg(2);
							break;
						case BEWEEG_ZUID:
							message = spel.beweeg(3);
							break;
						case BEWEEG_WEST:
							message = spel.beweeg(4);
							break;
						case EINDIG_BEURT:
							message = spel.eindigBeurt();
							break;
						case START_GEVECHT:
							// Als het actieve wezen de held is, bepaalt de commando param het doelwit
							if (spel.getActiefWezen().equals(HeldExemplaar.getInstance())) {
								// -2 and -1 are marker values for "monsters too far" and "no
								// monster"; any other value is passed on as the target.
								if (commando.getParam() == -2) {
									message = Message.MONSTERS_TE_VER;

								} else if (commando.getParam() == -1) {
									message = Message.GEEN_MONSTER;
								} else {
									message = spel.startGevecht(commando.getParam());
								}
							} else {
								// When a monster is active it attacks the hero.
								message = spel.startGevecht(HeldExemplaar.getInstance());
							}
							break;
						case GEBRUIK_WAPEN:
							try {
								// Without a fight getGevecht() is null and the
								// NullPointerException is reported as GEEN_GEVECHT.
								message = spel.getGevecht().gebruikHandwapen(commando.getParam());
							} catch (NullPointerException e) {
								message = Message.GEEN_GEVECHT;
							}
							break;
						case GEBRUIK_SPREUK:
							// hier word gecontroleerd of er een gevecht is en of de spreuken lijst niet leeg is
							if (spel.getGevecht() != null) {
								// Uses the active being's spells, which need not be the hero's.
								if (spel.getActiefWezen().getSpreuken().size() == 0) {
									message = Message.GEEN_SPREUKEN;
								} else {
									message = spel.getGevecht().gebruikSpreuk(commando.getParam());
								}
							} else {
								message = Message.GEEN_GEVECHT;
							}
							break;
						case GEBRUIK_LEVENSDRANKJE:
							message = spel.GebruikLevensDrankje();
							break;
						case GEBRUIK_MAGIEDRANKJE:
							message = spel.GebruikMagieDrankje();
							break;
						case TOON_KAART:
						case TOON_ALLES:
						case TOON_ACTIEPUNTEN:
							// Display commands change nothing and return OK.
							break;
						case KOOP_LEVENSDRANKJE:
						case KOOP_MAGIEDRANKJE:
						case KOOP_WAPEN1:
						case KOOP_WAPEN2:
						case KOOP_SPREUK:
						case KOOP_BEPANTSERING:
						case VERLAAT_WINKEL:
							message = Message.NIET_IN_WINKEL;
							break;

						case VERBETER_LEVENSPUNTEN:
						case VERBETER_BEPANTSERING:
						case VERBETER_KRACHT:
						case VERBETER_MAGIE:
						case VERBETER_NAUWKEURIGHEID:
						case VERBETER_RAAKKANS:
							message = Message.GEEN_LEVELPUNTEN;
							break;
						default:
							message = Message.ONBEKEND_COMMANDO;
							break;
					}
				}
				break;
		}

		/* TO DO */
		// Bepaal hier welk(e) event(s) er gaande zijn en pas een ipv 'OK' message een
		// juiste specifieke messages toe

		return message;
	}

	/**
	 * Verwerk de gevolgen van een message en geef het resultaat weer
	 * 
	 * @param message
	 * @return
	 */
	public static Message controleer(Message message) {
		Spel spel = Spel.getInstance();
		switch (message) {
			case BEWOGEN_GEVECHT_EINDE:
				spel.verwijderGevecht();
				ui.hertekenUI();
				break;
			case GEVECHT_GERAAKT:
				// A hit is followed by a life check; when that reports something other than OK,
				// the hit is shown first and its result is handled recursively, for example DOOD
				// or MONSTER_DOOD.
				Message levensMessage = spel.getGevecht().testLevenspunten();
				if (!levensMessage.equals(Message.OK)) {
					ui.geefWeer(message);
					return controleer(levensMessage);
				}


				break;
			case DOOD:
				ui.geefWeer(message);
				// After death the level restarts, and that result becomes the shown message.
				message = spel.herstartLevel();
				ui.hertekenUI();
					break;
			case MONSTER_DOOD:
				HeldExemplaar held = HeldExemplaar.getInstance();
				ui.geefWeer(message);
				// The monster and the fight are removed before rewards, so the enemy count below
				// excludes the killed monster.
				spel.verwijderMonster();
				spel.verwijderGevecht();

				// Gold and experience scale with the level: on level 3 the hero gets 3 * 25 = 75
				// gold and 3 * 50 = 150 experience.
				long goud = spel.getSpelniveau() * 25;
				held.geefGoud(goud);
				message = Message.GOUD_GEKREGEN;
				message.setParam(goud);
				ui.geefWeer(message);

				long ervaring = spel.getSpelniveau() * 50;
				held.geefErvaringspunten(ervaring);
				message = Message.ERVARING_GEKREGEN;
				message.setParam(ervaring);
				ui.geefWeer(message);

				ui.hertekenUI();
				if (spel.getLevel().getAantalVijanden() == 0) {
					ui.geefWeer(Message.LEVEL_KLAAR);

					// Only when a next level exists does the hero get a level check and go to the
					// shop; after the last level the game ends without one.
					if (LevelLezer.isLevelAanwezig(spel.getSpelniveau() + 1)) {
						checkHeldLevel(held);
						Spel.pause(10);
						winkel = true;
						message = Message.IN_WINKEL;
						// Action points are cleared so no move carries over into the shop.
						held.setActiepunten((byte) 0);

					} else {
						Spel.pause(10);
						message = Message.SPEL_UITGESPEELD;
					}
				} else {
					// Levelling up mid-level grants level points, which block other commands in
					// voerUit until they are spent.
					checkHeldLevel(held);
					message = Message.GEVECHT_EINDE;
				}

				break;

			default:
				ui.hertekenUI();
				break;
		}

		// Every path except the recursive return ends by showing the final message.
		ui.geefWeer(message);

		return message;
	}

	/**
	 * Compares the hero level before and after updateLevel; only a rise grants points.
	 */
	private static void checkHeldLevel(HeldExemplaar held) {
		int level0 = held.getHeldniveau();
		held.updateLevel();
		int level = held.getHeldniveau();

		if (level > level0) {
			// Level points are set to 10, not added, so unspent points from earlier are replaced.
			held.setLevelpunten((byte) 10);
			Message message = Message.LEVEL_GESTEGEN;
			message.setParam(new String[] { held.getTaalNaam(), level + "" });
			ui.geefWeer(message);
		}
	}

	/**
	 * Sets level points to 0 only when every stat has reached its limit, so none can be improved;
	 * for raakkans that means at or below maxRaakkans.
	 */
	public static void testMaxLevelWaarden() {
		if(HeldExemplaar.getInstance().getMaxLeven() >= maxStats &&
		HeldExemplaar.getInstance().getMagie() >= maxStats &&
		HeldExemplaar.getInstance().getMaxBepantsering() >= maxStats &&
		HeldExemplaar.getInstance().getKracht() >= maxStats &&
		HeldExemplaar.getInstance().getNauwkeurigheid() >=maxStats &&
		HeldExemplaar.getInstance().getRaakkans() <=maxRaakkans){
			HeldExemplaar.getInstance().setLevelpunten(0);
		}
	}

	public static UI getUi() {
		return ui;
	}

	public static void setUi(UI ui) {
		Gevechtsspel.ui = ui;
	}

	public static boolean isKlaar() {
		return klaar;
	}

	public static Mapper getMapper() {
		return mapper;
	}

	public static boolean isWinkel() {
		return winkel;
	}

	public static void setWinkel(boolean winkel) {
		Gevechtsspel.winkel = winkel;
	}

	public static boolean isWeirdNames() {
		return weirdNames;
	}

	public static void switchWeirdNames() {
		if(!weirdNames) {
		weirdNames = true;
		} else {
		weirdNames = false;
		}
	}

}
