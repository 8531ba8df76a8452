/*
 * Decides a monster's turn: how far it walks toward the hero and whether it then attacks with its
 * best weapon, a spell or a weighted random choice. The constructor caches the cost, damage and
 * range of the first spell and both weapons and picks a worse and a slowest weapon from them.
 * monsterBeweegt(boolean) walks along the path from Spel.rechteLijn and returns an action code
 * that monsterValtAan turns into a Command, trying the wapenCheck methods in a fixed order.
 */
package norrotec.spel;

import norrotec.wapen.Handwapen;
import norrotec.wezen.HeldExemplaar;
import norrotec.wezen.WezenExemplaar;

import java.util.List;

import main.Gevechtsspel;

import ui.Command;

public class AI {
	
	/**
	 * MAX_VALUE stays when the monster has no spell, so every test of whether the spell can be
	 * paid fails, while spell range and damage stay 0.
	 */
	private int spreukmagieptn=Integer.MAX_VALUE;
	private int spreukactieptn=Integer.MAX_VALUE;
	private int spreukschade=0;
	private int spreukbereik=0;
	private int wapen1Actieptn;
	private int wapen1Schade;
	private int wapen2Actieptn;
	private int wapen2Schade;
	private Handwapen traagsteWapen; 
	private int slechtsteWapenNr;
	private WezenExemplaar wezen;
	private WezenExemplaar doel;
	
	
	
	public AI(WezenExemplaar wezen){
		this.wezen=wezen;
		
		if(!wezen.getSpreuken().isEmpty()){
			spreukmagieptn=wezen.getSpreuk(0).getMagiepunten();
			spreukactieptn=wezen.getSpreuk(0).getActiepunten();
			// Only the second entry of each damage array is compared; Dobbelsteen.rol(int[])
			// treats that entry as the upper bound.
			spreukschade=wezen.getSpreuk(0).getSchade()[1];
			spreukbereik=wezen.getSpreuk(0).getBereik();
		}
		
		this.doel= HeldExemplaar.getInstance();
		
		wapen1Actieptn=wezen.getWapen1().getBenodigdeActiepunten();
		wapen2Actieptn=wezen.getWapen2().getBenodigdeActiepunten();
		wapen1Schade=wezen.getWapen1().getSchade()[1];
		wapen2Schade=wezen.getWapen2().getSchade()[1];
		
		// Weapon 2 counts as worse unless weapon 2 has more top damage, or equal damage at a lower
		// cost; damages 8 and 5 leave weapon 2 as the worse one.
		slechtsteWapenNr=2;
		if(wapen2Schade>wapen1Schade)
			slechtsteWapenNr=1;
		else
		if(wapen1Schade==wapen2Schade)
			if(wapen2Actieptn<wapen1Actieptn)
				slechtsteWapenNr=1;
		
		// The slowest weapon needs more action points; on equal cost the one with less top damage
		// is taken, and weapon 2 when both tie.
		traagsteWapen=wezen.getWapen2();
		if(wapen2Actieptn<wapen1Actieptn)
			traagsteWapen=wezen.getWapen1();
		else 
		if(wapen1Actieptn==wapen2Actieptn)
			if(wapen2Schade>wapen1Schade)
				traagsteWapen=wezen.getWapen1();
	}
	
	/**
	 * Returns 0 for no attack, 1 to let monsterValtAan choose, 2 for the best weapon and 3 for the
	 * spell, the codes monsterValtAan expects.
	 */
	public int monsterBeweegt(boolean hunt){
	int maxOgen=7,maxZicht=7;
	int zicht=Math.max(maxOgen, spreukbereik);
	int actie=0;
	int minAanvalspunten;
		if(wezen.getMagiepunten()<spreukmagieptn)
			minAanvalspunten=wezen.getSnelsteWapen().getBenodigdeActiepunten();
		else minAanvalspunten=Math.min(wezen.getSnelsteWapen().getBenodigdeActiepunten(), spreukactieptn);
		if(wezen.afstand(doel)<=zicht){
			List<int[]> coord=Spel.getInstance().rechteLijn(wezen,doel);
			if(coord!=null){
				
				// For a diagonal approach whose path ends in the hero's row or column, the path is
				// cut where it first meets the row or column of the cell diagonally next to the
				// hero on the monster's side and continued straight to that cell; from (5,8)
				// toward a hero at (2,3) it aims for (3,4).
				if(wezen.getPosX()!=doel.getPosX() && wezen.getPosY()!=doel.getPosY()){
					int[] lastCell=coord.get(coord.size()-1);
					if(lastCell[0]==doel.getPosX()||lastCell[1]==doel.getPosY()){
						int offsetX=wezen.getPosX()-doel.getPosX();
						offsetX=doel.getPosX()+offsetX/Math.abs(offsetX);
						int offsetY=wezen.getPosY()-doel.getPosY();
						offsetY=doel.getPosY()+offsetY/Math.abs(offsetY);
						int lastpos=-1;
						for(int i=0;i<coord.size();i++){
							int[] pt=coord.get(i);
							if(pt[0]==offsetX||pt[1]==offsetY){
								lastpos=i;
								break;
							}
						}
						List<int[]> coord2=Spel.getInstance().rechteLijn(coord.get(lastpos)[0],coord.get(lastpos)[1],offsetX,offsetY,false);
						if(coord2!=null){
							coord=coord.subList(0, lastpos+1);
							coord.addAll(coord2);
						}
					}
				}
				
				// Outside a fight and when not hunting, a monster that could not walk the path and
				// still pay its cheapest attack does nothing this turn.
				if(coord.size()+minAanvalspunten>wezen.getActiepunten()&&Spel.getInstance().getGevecht()==null&&!hunt){
				}else{
					for(int i=0;i<coord.size();i++){         	
						// At each step the monster casts instead of walking on when it is farther
						// than one cell, within spell range, can pay the spell, and the spell's
						// top damage is at least the best weapon's or the best weapon could not be
						// reached and used with the points left.
						if(wezen.afstand(doel)>1&&wezen.getMagiepunten()>=spreukmagieptn&&wezen.afstand(doel)<=spreukbereik

							&&wezen.getActiepunten()>=spreukactieptn&&(wezen.getBesteWapen().getSchade()[1]<=spreukschade||wezen.getBesteWapen().getBenodigdeActiepunten()+(coord.size()-i)>wezen.getActiepunten())){
							actie=3; 
							break; 
						}else{
							if(wezen.afstand(doel)>1&&wezen.getActiepunten()>0&&wezen.getMagiepunten()<spreukmagieptn){
								verplaatsWezen(coord.get(i)[0],coord.get(i)[1]);
							}
						}
					}

					// A spell choice is never overwritten here, since the loop stops at distance
					// greater than one without moving further.
					if(wezen.afstand(doel)==1){
						if(wezen.getBesteWapen().getSchade()[1]>=spreukschade&&wezen.getBesteWapen().getBenodigdeActiepunten()<=spreukactieptn&&wezen.getBesteWapen().getBenodigdeActiepunten()<=wezen.getActiepunten()){
							actie=2;
						}else{
							actie=1;
						}
					}
				}

			}
		} 

		return actie;
	}
	
	public void monsterBeweegt(int x,int y){
		int heldx=HeldExemplaar.getInstance().getPosX();
		int heldy=HeldExemplaar.getInstance().getPosY();
		boolean zonderLaatste=x==heldx&&y==heldy;
		List<int[]> coord=Spel.getInstance().rechteLijn(wezen.getPosX(),wezen.getPosY(),x,y,zonderLaatste);
		if(coord!=null){
			for(int i=0;i<coord.size();i++){         	
				if(wezen.getActiepunten()>0){ 
					verplaatsWezen(coord.get(i)[0],coord.get(i)[1]);
					// Walking stops as soon as Spel.isRechteLijn holds between the new position
					// and the hero; steps without action points left do nothing.
					if(Spel.getInstance().isRechteLijn(wezen.getPosX(), wezen.getPosY(), heldx, heldy,true))
						break;
					
				}
			}
		}
	
}
	
	private void verplaatsWezen(int x,int y){
		Spel.pause(5);
		wezen.setPosX(x);
		wezen.setPosY(y);
		wezen.setActiepunten((byte)(wezen.getActiepunten()-1));
		Gevechtsspel.getUi().hertekenUI();
	}
	
	public Command monsterValtAan(int logischeActie){
		Dobbelsteen wapenkeuze=new Dobbelsteen();
		int wapen=0;
		// logischeActie: 1 = wapen of spreuk kiezen, 2 = beste wapen, 3 = spreuk
		switch(logischeActie){
		case 1:
			if(wapenCheckEvenwaardig()){
				// Entries are drawn with equal chance, so duplicates weight the choice: the best
				// weapon and the spell each count twice, the worse weapon once.
				wapen= wapenkeuze.rolKeuze(new int[] {wezen.getBesteWapenNr(),wezen.getBesteWapenNr(),slechtsteWapenNr,3,3});
			}else if(wapenCheckTweeWapens()){
				wapen= wapenkeuze.rolKeuze(new int[] {wezen.getBesteWapenNr(),wezen.getBesteWapenNr(),slechtsteWapenNr});
			}else if(wapenCheckSpreukEnSnelste()){
				wapen= wapenkeuze.rolKeuze(new int[] {wezen.getSnelsteWapenNr(),3});
			}else if(wapenCheckEnkelSnelste()){
				wapen= wezen.getSnelsteWapenNr();
			}else if(wapenCheckEnkelSpreuk()){
				wapen= 3;
			}	
			break;
		case 2:
			wapen=wezen.getBesteWapenNr();
			break;
		case 3:
			wapen=3;
			break;
		default:
			break;
		}
		
		Command aanval;
		switch(wapen){
		case 1:
			aanval=Command.GEBRUIK_WAPEN;
			// Command values are shared enum constants, so the parameter set here is seen by every
			// later user of GEBRUIK_WAPEN until it is set again.
			aanval.setParam(1);
			break;
		case 2:
			aanval=Command.GEBRUIK_WAPEN;
			aanval.setParam(2);
			break;
		case 3:
			aanval=Command.GEBRUIK_SPREUK;
			aanval.setParam(0);
			break;
		default:
			aanval=Command.ONBEKEND;
			break;
		}
		return aanval;
	}
	
	
	public boolean wapenCheckEvenwaardig(){
		
		if(spreukactieptn<=wezen.getActiepunten()&&spreukmagieptn<=wezen.getMagiepunten()
				){
				if(spreukbereik>=wezen.afstand(doel)){
					if(traagsteWapen.getBenodigdeActiepunten()<=wezen.getActiepunten()){
						if(wezen.afstand(doel)==1){ 
								return true; 
						}} }}
	return false; 
	}
	
	public boolean wapenCheckTweeWapens(){
	if(spreukactieptn>wezen.getActiepunten()||spreukmagieptn>wezen.getMagiepunten()
			){
	if(!(traagsteWapen.getBenodigdeActiepunten()>wezen.getActiepunten())
			){
				if(wezen.afstand(doel)==1){
					return true; 
			}}}
	return false;
	}
	
	public boolean wapenCheckSpreukEnSnelste(){		
			if (wezen.getSnelsteWapen().getBenodigdeActiepunten()!=traagsteWapen.getBenodigdeActiepunten()
					){
					if(spreukactieptn<=wezen.getActiepunten()&&spreukmagieptn<=wezen.getMagiepunten()
							){		
					 if(wezen.afstand(doel)==1){
								return true; 
					}}}
		return false;
	}
	public boolean wapenCheckEnkelSnelste(){
		if (wezen.getSnelsteWapen().getBenodigdeActiepunten()!=traagsteWapen.getBenodigdeActiepunten()
				){
				if(traagsteWapen.getBenodigdeActiepunten()>wezen.getActiepunten()
						){
					if(wezen.getSnelsteWapen().getBenodigdeActiepunten()<=wezen.getActiepunten()
							){
						if(wezen.afstand(doel)==1){
							if(spreukactieptn>wezen.getActiepunten()||spreukmagieptn>wezen.getMagiepunten()
									){
							return true; 
							}
					}
					}
				}}
		return false;	
	}
	
	public boolean wapenCheckEnkelSpreuk(){	
		if(spreukactieptn<=wezen.getActiepunten()
				){
				if(spreukmagieptn<=wezen.getMagiepunten()
						){
					if(spreukbereik>=wezen.afstand(doel)
							){	
						if(wezen.afstand(doel)>1||traagsteWapen.getBenodigdeActiepunten()>wezen.getActiepunten()
								){
								return true; 
		}}}}
	return false;
	}
	
	public boolean wapenCheckNietsMeer(){
		if((wezen.getSnelsteWapen().getBenodigdeActiepunten()>wezen.getActiepunten()
				)){
				if(spreukactieptn>wezen.getActiepunten()||spreukmagieptn>wezen.getMagiepunten()){
					return true; 
		}}
		return false;
	}
	
	public WezenExemplaar getWezen() {
		return wezen;
	}

	public WezenExemplaar getDoel() {
		return doel;
	}

	public int getSpreukactieptn() {
		return spreukactieptn;
	}

	public int getSpreukmagieptn() {
		return spreukmagieptn;
	}
	

}
