package miririx;

import lorneria.Analizator_leksemow;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.Rozruch;

/**
 * Recursive-descent parser over the token array stos, with lookahead tables per nonterminal and a
 * text parse tree built in drzewoskladni.
 */
public class Produkcje
{

int ilosc_produkcji;
int ilosc_symboli_nieterminalnych;
/**
 * wynik is 1 while parsing succeeds and -1 after the first error; stosowy and sprawdzone both
 * advance once per consumed token.
 */
int otwartywezel, wynik, sprawdzone, stosowy, wiersz;
String [][] lookahead, ktoraprodukcja, produkcja, drzewoskladni;
String aktualny;
public static String[] stos; // bez nawiasow - T_[LEKSEM]

public Produkcje()
{
	ilosc_produkcji = 17; // dlugosc tablic produkcji
	ilosc_symboli_nieterminalnych = 6; // z lewej strony produkcji
	lookahead = new String [ilosc_symboli_nieterminalnych][]; // tokeny mapowane na metody - produkcje
	ktoraprodukcja = new String [ilosc_symboli_nieterminalnych][];
	produkcja = new String [ilosc_produkcji][]; // normalne produkcje
	otwartywezel=0; 
	wynik=1; // swiezy, niezle, obiecujace
	sprawdzone=0;
	stosowy=0;
	// One tree row per token, one column per production; each Lookahead step in CIALO opens a new
	// row through wiersz.
	drzewoskladni = new String [Math.max(stos.length, 1)][ilosc_produkcji]; // drzewo rozbioru skladniowego - bazuje na ilosci produkcji 
	for(String[] w:drzewoskladni) Arrays.fill(w, ""); // += na pustej komorce nie dopisuje "null"
	wiersz = -1;
}

public String DajLeksem() // podkeszowanie pierwszej wartosci
{ 
	// Past the last token (an empty program, or a node's } at the end) there is no leksem: "".
	return stosowy<stos.length ? stos[stosowy] : "";
}

public void ZdejmijZeStosuLeksem() // wyrzuciles leksem, przesuwasz się dalej i przy okazji to rejestrujesz (+1)
{
	stosowy++;
}

public void Poczatek() // algorytm schodzenia rekurencyjnego [LL(1)]
{
	// -2 is the start symbol CIALO handled as a loop rather than through the production table.
	Produkcja(-2); 
	System.out.println("Sprawdzono " + sprawdzone + " leksemów");
	if(wynik==-1){ 
		Rozruch.poprawny_kod=0; 
		System.err.println("Błąd składniowy");
		Rozruch.sb.append("\n--- Błąd składniowy\n");
	}
	else if(wynik==1) System.out.println("Składnia poprawna");	
}

public void Produkcja(int numerprodukcji)
{ 
	String leksem = DajLeksem(); 
	if(numerprodukcji == -2)
	{
		drzewoskladni[0][0] = "* CIALO \n";  /* z CIALO wywolywana jest produkcja o numerze -2 */		
		// This loops until every lexer word has been consumed or an error is set; slowa and stos
		// have the same length.
		while(Analizator_leksemow.slowa.length>sprawdzone && wynik!=-1)
		{ 
			/* NIEBEZPIECZNY, tricky fragment - jesli jestem w CIALO i ostatni symbol na liscie to WEZEL}, 
			a wczesniej nie bylo T_TWORZWEZEL to sypie bledem */
			leksem = DajLeksem();
			// While a node is open, the closing brace must be followed by a device number;
			// anything else sets wynik to -1 with no message here.
			if(otwartywezel==1 && leksem.equals("T_KONIECWEZLA")) // zamykanie petli z wezlem
			{
				drzewoskladni[wiersz][16] += "\n * WEZEL \n \\"+leksem;
				ZdejmijZeStosuLeksem();
				sprawdzone++;
				leksem = DajLeksem();
				if(leksem.equals("T_NUMERURZADZENIA")==false){
					wynik=-1;
					return;
				}
				drzewoskladni[wiersz][16] += "\n \\"+leksem + " --- ZAMKNIECIE WEZLA"; 
				System.out.println("Zamykanie węzła");
				otwartywezel=0;
				ZdejmijZeStosuLeksem();
				sprawdzone++;
			}else if(otwartywezel==1) drzewoskladni[wiersz][16] += "\n * WEZEL";
			
			// otwieranie wezla
			if(leksem.equals("T_TWORZWEZEL")) 
			{
				System.out.println("Otwieranie węzła");
				otwartywezel=1;
			}
			
			if(Analizator_leksemow.slowa.length>sprawdzone) /* jesli sa jeszcze leksemy do sprawdzenia, idz dalej.
			NIEBEZPIECZNY FRAGMENT - koniec WEZELS, ostatnie liny moga byc pominiete. */
			{ 
				leksem = DajLeksem();
				// Starts a new tree row before Lookahead, which writes into drzewoskladni[wiersz].
				wiersz++; 
				System.out.println("lookahead: " + leksem + " dla " + "CIALO");
				int gdziedalej = Lookahead(leksem, "CIALO");
				// A -1 result still falls through to Produkcja(-1), which logs the misplaced token
				// and sets the error.
				if(gdziedalej<0) { /* brak produkcji - blad zglasza Produkcja(-1) */ }
				else if(gdziedalej<3) drzewoskladni[wiersz][gdziedalej] += "KONIECPROGRAMU";
				else if(gdziedalej<6) drzewoskladni[wiersz][gdziedalej] +="\n * URZADZENIE";
				else if(gdziedalej==11) drzewoskladni[wiersz][1] += "\n * NOWYWEZEL";
				// Columns 0 to 2 are CIALO productions, 3 to 5 are URZADZENIE, and 11 is
				// NOWYWEZEL; the tree text above depends on these numbers matching Inicjuj.
				Produkcja(gdziedalej);	
			}
		}
	}
	else if(numerprodukcji==-1) { 
		System.out.println("Błąd! W złym miejscu: " + leksem);
		Rozruch.sb.append("\n--- Błąd! W złym miejscu: " + leksem + "\n");
		wynik=-1; 
		return; 
	}
	else /* Inaczej symboliczny LL(1) */
	{ 
		// jesly nie jest symbolem terminalnym
		Pattern wzorzec = Pattern.compile("^T_[A-Z]*$");
		// Productions are expanded left to right; uppercase symbols starting with T_ are terminals
		// and must equal the next token.
		int ile = produkcja[numerprodukcji].length; // dlugosc produkcji np. dla CIALO => WEZEL\CIALO - 2
		for(int i=0;ile>i;i++)
		{
			// Running out of tokens in the middle of a production counts as a syntax error.
			if(Analizator_leksemow.slowa.length<=sprawdzone){ 
				wynik=-1; 
				return;
			}
			leksem = DajLeksem();
			Matcher dopasuj = wzorzec.matcher(produkcja[numerprodukcji][i]); // wzorzec symbolu terminalnego
			if(dopasuj.matches()==true) // symbol terminalny, juz nie troche nerwow
			{
				if(produkcja[numerprodukcji][i].equals(leksem)==false) 
				{ 
					System.err.println("Błąd: zamiast: " + leksem + " powinno być: " + produkcja[numerprodukcji][i]); // -> zamiast X powinno być TWORZWEZEL
					Rozruch.sb.append("\n--- Błąd! Zamiast: " + leksem + " powinno być: " + produkcja[numerprodukcji][i] + "\n");
					wynik=-1;
					return;
				}
				sprawdzone++;
				// Production 11 logs into column 1, the same column the NOWYWEZEL marker was
				// written to.
				if(numerprodukcji != 11) drzewoskladni[wiersz][numerprodukcji] += "\n \\"+leksem; 
				// inaczej rejestruj pod indeksem 1
				else drzewoskladni[wiersz][1] += "\n \\"+leksem; 
				ZdejmijZeStosuLeksem();
			}
			else /* nie sa to symbole terminalne, to wiec sa to symbole nieterminalne */
			{ 
				System.out.println("lookahead: " + leksem + " dla " + produkcja[numerprodukcji][i]);
				// Lookahead returns -1 when no production fits, so this recursion lands in the
				// error branch.
				Produkcja(Lookahead(leksem, produkcja[numerprodukcji][i])); // zejscie do produkcji wybranej przez lookahead
			}
		}
	}	
}

public int Lookahead(String leksem, String nieterminal) //mapowanie leksemu za pomocą nieterminala -> LEXEMA np. WEZEL
{
	// An unknown nonterminal gives index -1, and the array access then throws.
	int indeks = NumerNieterminalnego(nieterminal); // indeks symbolu nieterminalnego
	int ile = lookahead[indeks].length;
	for(int i=0;ile>i;i++)
	{
		if(lookahead[indeks][i].equals(leksem))
		{
			// Table entries line up by position: lookahead[k][i] selects production
			// ktoraprodukcja[k][i], e.g. T_TWORZWEZEL under CIALO selects 11.
			int numer = Integer.parseInt(ktoraprodukcja[indeks][i]); // bierz numer produkcji
			// Inside an open node only the local name changes; nothing is logged for this step.
			if(otwartywezel==1 && nieterminal.equals("CIALO")) nieterminal = "WEZEL"; /* ma wchodzic w jakakolwiek inna produkcje z cialem bo jest 
			we wezle */
			else if(numer != 11) drzewoskladni[wiersz][numer] = "\n * "+nieterminal; /* zapisuje symbol nieterminalny do drzewa skladni */
			else drzewoskladni[wiersz][0] = "\n * "+nieterminal; /* 2 wezel trzeba zalogowac osobno */  
			// zwracaj numer produkcji dla danego symbolu nieterminalnego i pod tym kontekstem leksemu w tym miejscu
			return numer;
		}
	}
	return -1;
}

public int NumerNieterminalnego(String nieterminal)
{
	if(nieterminal.equals("CIALO")) return 0;
	else if(nieterminal.equals("URZADZENIE")) return 1;
	else if(nieterminal.equals("NAZWAURZADZENIA")) return 2;
	else if(nieterminal.equals("NOWYWEZEL")) return 3;
	else if(nieterminal.equals("WEZEL")) return 4;
	else if(nieterminal.equals("WEJSCIA")) return 5;
	else return -1;
}

// S -> URZADZENIE\CIALO

public String DajDrzewoSkladni()
{
	String wynik = "";
	// Only rows up to wiersz have been filled; the rest are left out.
	for(int i=0; i<=wiersz; i++)
		for(String t:drzewoskladni[i])
			if(t!=null) wynik+=t;
	return wynik;
}

/**
 * Must run before Poczatek. Table k follows NumerNieterminalnego order: CIALO 0, URZADZENIE 1,
 * NAZWAURZADZENIA 2, NOWYWEZEL 3, WEZEL 4, WEJSCIA 5.
 */
public void Inicjuj()
{
	int i=0;
	String lh, kp;
	// CIALO
	i=0;
	lh = "T_OR;T_AND;T_NOT;T_XOR;T_WEZEL;T_WEJSCIE;T_WYJSCIE;T_TWORZWEZEL;T_KONIECPROGRAMU";
	// Every entry in kp has to line up with the token at the same position in lh; adding a token
	// means adding its production number too.
	kp = "3;3;3;3;3;4;5;11;2";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	// URZADZENIE
	i++;
	lh = "T_OR;T_AND;T_NOT;T_XOR;T_WEZEL;T_WEJSCIE;T_WYJSCIE";
	kp = "6;7;8;9;10;4;5";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	// NAZWAURZADZENIA
	i++;
	lh = "T_OR;T_AND;T_NOT;T_XOR;T_WEZEL";
	kp = "6;7;8;9;10";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	// NOWYWEZEL
	i++;
	lh = "T_TWORZWEZEL";
	kp = "11";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	// WEZEL
	i++;
	lh = "T_OR;T_AND;T_NOT;T_XOR;T_WEZEL;T_KONIECWEZLA";
	kp = "3;3;3;3;3;13";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	
	// WEJSCIA
	i++;
	lh = "T_NUMERWEJSCIA;T_NUMERWEJSCIAZEWNETRZNEGO;T_KONIECWEJSC";
	kp = "14;15;16";
	lookahead[i] = lh.split(";");
	ktoraprodukcja[i] = kp.split(";");
	
	/******************************************************************************************/
	
	// przygotuj produkcje - oddzielone srednikimi
	// CIALO (0)
	i=0;
	String prod = "URZADZENIE;CIALO"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// CIALO (1)
	i++;
	prod = "NOWYWEZEL;CIALO"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// CIALO (2)
	i++;
	prod = "T_KONIECPROGRAMU"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// URZADZENIE (3)
	i++;
	prod = "NAZWAURZADZENIA;T_NUMERURZADZENIA;T_LICZBAWEJSC;WEJSCIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// URZADZENIE (4)
	i++;
	prod = "T_WEJSCIE;T_NUMERURZADZENIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
			
	// URZADZENIE (5)
	i++;
	prod = "T_WYJSCIE;T_NUMERURZADZENIA;T_NUMERWEJSCIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	//NAZWAURZADZENIA
	
	// T_OR (6)
	i++;
	prod = "T_OR"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// T_AND (7)
	i++;
	prod = "T_AND"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// T_NOT (8)
	i++;
	prod = "T_NOT"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// T_XOR (9)
	i++;
	prod = "T_XOR"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// T_WEZEL (10)
	i++;
	prod = "T_WEZEL"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// NOWYWEZEL (11)
	i++;
	prod = "T_TWORZWEZEL;WEZEL"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
			
	// WEZEL (12)
	i++;
	prod = "URZADZENIE;WEZEL"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// WEZEL (13)
	i++;
	prod = "T_KONIECWEZLA;T_NUMERURZADZENIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
			
	// WEJSCIA (14)
	i++;
	prod = "T_NUMERWEJSCIA;WEJSCIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// WEJSCIA (15)
	i++;
	prod = "T_NUMERWEJSCIAZEWNETRZNEGO;WEJSCIA"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
	
	// WEJSCIA (16)
	i++;
	prod = "T_KONIECWEJSC"; // produkcja
	produkcja[i] = prod.split(";"); // rozdziel na symbole
}

}
