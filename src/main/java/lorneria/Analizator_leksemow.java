package lorneria;

import miririx.Produkcje;

import obnonor.Czytanie;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.Rozruch;

/**
 * Lexer half of the pipeline: compile splits source text into slowa, then Daj_Liste checks each
 * word and writes its T_ token name into Produkcje.stos at the same index.
 */
public class Analizator_leksemow
{
	
// kompilacja slow - polaczenie leksemow i sprawdzenie ich poprawnosci 
private Czytanie red = new Czytanie(); 
public static String [] slowa;

public static void Daj_Liste() 
{
	String y;
	// stos is sized from slowa, so compile must run first; Produkcje's constructor also reads
	// stos.length and must come after this.
	Produkcje.stos = new String[slowa.length]; 
	System.out.print("\n");
	for (int i=0; i<slowa.length; i++){
		y = slowa[i]; // skladnik ciagu symboli leksykalnych
	
		// sprawdzaj czy dostalem niepoprawny symbol leksykalny
		Pattern p = Pattern.compile("^(wejscie|wyjscie|or|and|xor|not|wezel|tworzwezel_\\{|u[0-9]{1,3}|we[0-9]{1,3}|z[0-9]{1,3}|;|\\}|[0-9]{1,3})$"); 
		Matcher dopasuj = p.matcher(y);
		System.out.print("Analizuję słowo: "+y);
		if(dopasuj.matches()==true) System.out.print(" - poprawny symbol leksykalny\n");
		else{ 
			// A bad word is reported but still mapped below, so the parser always gets a token for
			// every position.
			Rozruch.poprawny_kod=0; 
			System.err.println(y + " - niepoprawny symbol leksykalny\n");
			Rozruch.sb.append("--- Błąd: "+y + " - niepoprawny symbol leksykalny\n");
			}
		
		// dla monotonicznosci symbole musza byc w formacie: T_SLOWO
		switch(y.charAt(0))
		{		
			// Tells we12 from wejscie, wezel and wyjscie by the third character; an invalid
			// w-word may be shorter.
			case 'w': if(y.length()>2 && Character.isDigit(y.charAt(2))) y="T_LICZBAWEJSC";
					  else y="T_"+ y.toUpperCase();
			          break; //wejscie, wezel, wyjscie - zamieniane na T_WEJSCIE,...
			case 'u': y="T_NUMERURZADZENIA"; break;
			case 'z': y="T_NUMERWEJSCIAZEWNETRZNEGO"; break;
			// Only tworzwezel_{ starts with t among accepted words, but any invalid word starting
			// with t also becomes T_TWORZWEZEL here.
			case 't': y="T_TWORZWEZEL"; break;
			case ';': y="T_KONIECWEJSC"; break;
			case '}': y="T_KONIECWEZLA"; break;
			// Digits-only words become T_NUMERWEJSCIA; anything else is upper-cased, e.g. xor
			// gives T_XOR.
			default : if(Character.isDigit(y.charAt(0))) y="T_NUMERWEJSCIA";
					  else y="T_"+ y.toUpperCase(); 
					  break; //or, and,... - zamieniane na T_OR,...		

		}
		Produkcje.stos[i] = y;
	
	}	
}

/**
 * Splits on newlines and spaces only; tabs and other whitespace stay inside a word.
 */
public void compile(String input)
{ 
	int i = 0; //iterator dla string
	int j = 0; //iterator dla tablic
	slowa = null; //wszystkie slowa splitowane przez spacje
	String[] linie = input.split("\n");
	String symbol = "";
	String wszystkie_symbole = "";
	int ile_linii = linie.length; //ilosc linii w kodzie

	while(j<ile_linii) 
	{	
		for(i=0; i<linie[j].length();i++) //dziele linijki na symbole
		{ 
			String znak = new Character(linie[j].charAt(i)).toString(); //ktory sie sklada na symbol

			while(znak.contains(" ")==false && i<linie[j].length())
			{
				symbol = symbol + znak; //tworze symbol leksykalny
				i++;
				if(i<linie[j].length()) znak = new Character(linie[j].charAt(i)).toString();
			}
			if(symbol.isEmpty()==false)
			{ 
				// Each word is prefixed with a dash and the whole list is split on dashes later,
				// so a word that itself contains a dash is cut into pieces.
				wszystkie_symbole += "-"+symbol;
				symbol = "";
			}
		}
	j++;		
	}
	// The leading dash makes element 0 empty, which is why the copy below starts at index 1; e.g.
	// "-or-u1" gives ["", "or", "u1"]. A run of dashes splits once, so no other word is empty.
	String[] tablica = wszystkie_symbole.split("-+"); // split po myslnikach
	int ile = tablica.length; // ilosc symboli
	// With no words at all the split gives one empty element, or none when only dashes were
	// written, so slowa ends up with length zero.
	slowa = new String[Math.max(ile-1, 0)];
	for(int w=0; w<ile-1; w++) slowa[w] = tablica[w+1]; 
}

}
