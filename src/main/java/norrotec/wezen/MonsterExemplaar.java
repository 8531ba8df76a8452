package norrotec.wezen;

public class MonsterExemplaar extends WezenExemplaar {

    /**
     * Builds a placed monster from a template Wezen: the template's values are passed one by one,
     * plus the given position.
     */
    public MonsterExemplaar(Wezen monster, int posX, int posY) {
        super(monster.getDbId(),
                monster.getSpelId(),
                monster.getNaam(),
                monster.getMaxLeven(),
                monster.getKracht(),
                monster.getMaxBepantsering(),
                monster.getMagie(),
                monster.getRaakkans(),
                monster.getNauwkeurigheid(),
                monster.getWapen1(),
                monster.getWapen2(),
                monster.getSpreuken(),
                posX,
                posY);
    }

}
