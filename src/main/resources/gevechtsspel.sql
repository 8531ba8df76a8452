-- Tabellen en catalogus van een nieuwe databank (Connectie voert dit script eenmaal uit).

CREATE TABLE handwapen (id INT PRIMARY KEY, naam VARCHAR(30) NOT NULL, minschade INT, maxschade INT,
	prijs INT, krachtlevel INT, snelheid INT);

CREATE TABLE spreuk (id INT PRIMARY KEY, naam VARCHAR(30) NOT NULL, minschade INT, maxschade INT,
	prijs INT, magielevel INT, magiepunten INT, bereik INT);

CREATE TABLE held (id INT PRIMARY KEY, naam VARCHAR(30) NOT NULL, levenspunten INT, kracht INT,
	bepantsering INT, magie INT, raakkans TINYINT, nauwkeurigheid TINYINT,
	handwapen1 INT REFERENCES handwapen(id), handwapen2 INT REFERENCES handwapen(id), spreuk INT);

CREATE TABLE monster (id INT PRIMARY KEY, naam VARCHAR(30) NOT NULL, levenspunten INT, kracht INT,
	bepantsering INT, magie INT, raakkans TINYINT, nauwkeurigheid TINYINT,
	handwapen1 INT REFERENCES handwapen(id), handwapen2 INT REFERENCES handwapen(id), spreuk INT);

-- ervaringspunten en goud staan in eenheden van 50 en 25 (Mapper.bewaarSpel)
CREATE TABLE spel (spelnaam VARCHAR_IGNORECASE(50) PRIMARY KEY, spelniveau TINYINT, heldtype INT,
	maxleven INT, levenspunten INT, magie INT, magiepunten INT, ervaringspunten INT, goud INT,
	maxbepantsering INT, bepantsering INT, kracht INT, nauwkeurigheid TINYINT, raakkans TINYINT,
	handwapen1 INT, handwapen2 INT, spreuken VARCHAR(200), levensdrankjes TINYINT,
	magiedrankjes TINYINT, winkel BOOLEAN);

-- snelheid: -1 traag, 0 normaal, 1 snel; krachtlevel 9999: enkel voor monsters
INSERT INTO handwapen VALUES
	(1, 'dolk', 1, 4, 20, 0, 1),
	(2, 'zwaard', 2, 6, 50, 8, 0),
	(3, 'staf', 1, 5, 30, 0, 0),
	(4, 'knots', 2, 7, 60, 10, -1),
	(5, 'speer', 2, 7, 80, 11, 0),
	(6, 'bijl', 3, 8, 100, 12, -1),
	(7, 'rapier', 2, 6, 120, 10, 1),
	(8, 'strijdhamer', 4, 10, 150, 16, -1),
	(20, 'klauw', 1, 4, 0, 9999, 1),
	(21, 'tanden', 2, 5, 0, 9999, 0),
	(22, 'gifangel', 3, 7, 0, 9999, -1);

INSERT INTO spreuk VALUES
	(1, 'vuurbal', 3, 8, 60, 10, 5, 4),
	(2, 'ijspijl', 2, 6, 40, 5, 3, 5),
	(3, 'bliksem', 5, 12, 150, 20, 8, 3),
	(4, 'gifwolk', 4, 9, 100, 15, 6, 2);

-- raakkans: de kans om geraakt te worden; nauwkeurigheid in procent
INSERT INTO held VALUES
	(1, 'krijger', 40, 14, 10, 0, 60, 80, 2, 1, NULL),
	(2, 'tovenaar', 26, 6, 3, 30, 70, 70, 3, 1, 1),
	(3, 'jager', 32, 10, 6, 12, 65, 75, 2, 1, NULL);

INSERT INTO monster VALUES
	(1, 'rat', 8, 3, 0, 0, 80, 50, 20, 21, NULL),
	(2, 'goblin', 14, 7, 2, 0, 70, 55, 1, 20, NULL),
	(3, 'ork', 22, 12, 5, 0, 65, 60, 4, 21, NULL),
	(4, 'sjamaan', 16, 5, 2, 20, 75, 55, 3, 20, 2),
	(5, 'draak', 40, 14, 10, 25, 55, 65, 20, 22, 1);
