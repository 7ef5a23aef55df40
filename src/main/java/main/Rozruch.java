/*
 * Runs the stages in order: lexing, parsing, device identification, connection listing, then a
 * display frame. The shared flag poprawny_kod is checked again before each later stage, so an
 * error stops the rest, and status text collects in sb.
 */
package main;

import lorneria.Analizator_leksemow;

import miririx.Produkcje;

import grafika.Rzutnia;

import rysowanie.Identyfikowanie;
import rysowanie.Rozrysowanie;

public class Rozruch {

	public static int poprawny_kod=1;
	public static Analizator_leksemow lex;
	public static StringBuffer sb;
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        String drzewoskladni="";
        Analizator_leksemow.Daj_Liste();
        Produkcje syn=new Produkcje();
        if (poprawny_kod==1) {
        	sb.append("Wszystkie leksemy są poprawne\n");
        	syn.Inicjuj();
        	syn.Poczatek();
        	
        } else {
        	sb.append("Analizator leksykalny wykrył błędy\n");
        }
        
    	if (poprawny_kod==1) {
    		drzewoskladni=syn.DajDrzewoSkladni();
    		Identyfikowanie.Uruchom();
		}
    	
    	// Checked again because Identyfikowanie.Uruchom sets poprawny_kod to 0 on a wrong input
    	// count or on too many inputs, gates or outputs.
    	if (poprawny_kod==1) {
    			sb.append("Kod programu jest poprawny\n");
    			Rozrysowanie.Rozrysuj();
    			sb.append("Drzewo składni: \n"+drzewoskladni);
    			Rzutnia ramka = new Rzutnia();
    			ramka.setVisible(true);
    	        ramka.repaint();
    	} else {
    			sb.append("Kod programu zawierał błędy\n");
    		}
    }
}
