package rysowanie;

import lorneria.Analizator_leksemow;

import miririx.Produkcje;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import main.Rozruch;

/**
 * Builds the device tables from Produkcje.stos and the parallel Analizator_leksemow.slowa, after
 * expanding node instances into plain devices.
 */
public class Identyfikowanie {

	public static int ile_elementow;
	// Element[URZADZENIE [0]][RODZAJ [1][ILE WEJSC 2 [NASTEPUJE PO TEJ FUNKCJI W STOS]]
	// Z SAMYMI WEJSCIAMI SPRAWA JEST PROSTSZA
	public static String[][] elementy; // zredukowane dane wyciągnięte z stosu i dopisane do innych po ewalucji do blokow
	/**
	 * Each row pairs a device number with its drawing block number; rows follow the order of
	 * elementy.
	 */
	public static int[][] bloki; // URZĄDZENIE 0 <-> BLOK 1
	
	/**
	 * Counts device numbers outside node definitions, which are bracketed by T_TWORZWEZEL and
	 * T_KONIECWEZLA. A number is skipped if it is the first token after a bracket marker or
	 * follows T_WEZEL, because there it names a node, not a device.
	 */
	public static int Zlicz_Urzadzenia() {
		// Zwraca liczbe wszystkieg urządzeń
		int ile_elementow=0;
		int od_znacznika=1;
		Pattern wezel = Pattern.compile("(T_TWORZWEZEL|T_KONIECWEZLA)");
		int czy_wezel=-1;
		String poprzedni="";
		for (String x:Produkcje.stos) {
			// od_znacznika is reset to 0 at each bracket marker and incremented only after this
			// test, so the token straight after a marker is excluded.
			if (x.equals("T_NUMERURZADZENIA")&&(czy_wezel==-1)&&(od_znacznika>0)&&(!poprzedni.equalsIgnoreCase("T_WEZEL"))) 
				ile_elementow++;
			od_znacznika++;
			Matcher wezlowe=wezel.matcher(x);
			if (wezlowe.matches()) {
				od_znacznika=0;
				czy_wezel=-1*czy_wezel;
			}
			poprzedni=x;
		}
		return ile_elementow;
	}
	
	/**
	 * For each T_WEZEL at index k: slowa[k+1] is the node name "uN", slowa[k+2] the input count
	 * "weN", and input numbers follow up to T_KONIECWEJSC. The node body's tokens are copied,
	 * renumbered, to the end of both arrays.
	 */
	public static void Wezly() {
		// Rozwija węzły
		System.out.println("Tworzenie obiektów zawartych w węzłach");
		Pattern szukana = Pattern.compile("^T_WEZEL$"); // szukana funkcja
		int ktory_element=0;
		int ktory_w_wezlie=0;
		int slowa_wezel=0;
		int numer=1;
		// wejscia[0] holds the declared count, so at most nine inputs fit.
		int[] wejscia = new int[10]; // arbitralnie ograniczone do 10 wejsc dla ułatwienia programowania
		int ile_wejsc=0;
		int nowyleksem = Produkcje.stos.length; // nowy leksem wyznaczany na tej podstawie
		int numer_urzadzenia=0;
		int pierwsze_wezel=0;
		// The for-each keeps the array it started with, so tokens appended below are never
		// revisited by this loop.
		for (String x:Produkcje.stos) {
			Matcher dopasuj=szukana.matcher(x);
			if (dopasuj.matches()) { // jeśli natrafi na wezel kodu
				System.out.println("Tworzę węzeł: "+Analizator_leksemow.slowa[ktory_element+1]);
				wejscia[0]=Integer.parseInt(Analizator_leksemow.slowa[ktory_element+2].replaceAll("we",""));
				for (ile_wejsc=0;!Produkcje.stos[ktory_element+3+ile_wejsc].equals("T_KONIECWEJSC");ile_wejsc++)
					wejscia[ile_wejsc+1]=Integer.parseInt(Analizator_leksemow.slowa[ktory_element+3+ile_wejsc]);
				if (ile_wejsc!=wejscia[0]) { // obsluga wyjatku nieprawidlowej liczny wejsc 
			       	System.err.println("Nieprawidłowa liczba wejść dla węzła: "+Analizator_leksemow.slowa[ktory_element+1]+" (jest: "+ile_wejsc+" powinno być: "+wejscia[0]+")");
			       	Rozruch.poprawny_kod=0; // błędny kod
				}
				ktory_w_wezlie=0;
				int jaki_wezel=Integer.parseInt(Analizator_leksemow.slowa[ktory_element+1].replace("u",""));
				for (String x2:Produkcje.stos) {
					// A definition matches when the word after its T_KONIECWEZLA names the same
					// node number.
					if ((x2.equals("T_KONIECWEZLA"))&&(Integer.parseInt(Analizator_leksemow.slowa[ktory_w_wezlie+1].replace("u",""))==jaki_wezel)) {
						slowa_wezel=ktory_w_wezlie; // jeśli jest zgodny z obsługiwanym
						pierwsze_wezel=0;
						// Walk back from the end marker to the start of the definition body.
						for (;(!Produkcje.stos[slowa_wezel].equals("T_TWORZWEZEL"));slowa_wezel--) // wycofuj się do "T_TWORZ..."
						{
						}
						for (slowa_wezel++;(!Produkcje.stos[slowa_wezel].equals("T_KONIECWEZLA"));slowa_wezel++) 
						{
							// od razu przypisuj zmiany - nie ma sensu zapamiętywać, potem przekopiowywać
							String[] klon1=new String[Analizator_leksemow.slowa.length]; // klon argumentu do zmian
							String[] klon2=new String[Produkcje.stos.length]; // klon stogu do rozwijania
							int i=0;
							for (String k:Analizator_leksemow.slowa) {
								klon1[i++]=k;
							}
							// Pierwsza część kopiowania
							i=0;
							for (String k:Produkcje.stos) {
								klon2[i++]=k;
							}
							i=0;
							// Druga część kopiowania
							for (String k:klon2) {
								Produkcje.stos[i++]=k;
							}
							// Rozszerzenie
							Analizator_leksemow.slowa=new String[ nowyleksem+1];
							Produkcje.stos=new String[nowyleksem+1];
							// Trzecia część kopiowania
							i=0;
							for (String k:klon1) {
								Analizator_leksemow.slowa[i++]=k;
							}
							// Czwarta cześć kopiowania
							i=0;
							for (String k:klon2) {
								Produkcje.stos[i++]=k;
							}
							System.out.println("Przetwarzam słowo: "+Analizator_leksemow.slowa[slowa_wezel]);
							// Jedziemy analizować
							if (Produkcje.stos[slowa_wezel].equals("T_NUMERURZADZENIA")) {
								// Expanded devices get numbers from 41 up. numer is shared by all
								// instances, so numbers never repeat between them.
								numer_urzadzenia=40+(numer++);
								if (pierwsze_wezel==0) pierwsze_wezel=numer_urzadzenia;
								System.out.println("Stary numer urządzenia z węzła: "+Analizator_leksemow.slowa[slowa_wezel]+" nowy: "+numer_urzadzenia);
								Analizator_leksemow.slowa[nowyleksem]="u"+numer_urzadzenia;
								Produkcje.stos[nowyleksem++]="T_NUMERURZADZENIA";
							} else if (Produkcje.stos[slowa_wezel].equals("T_NUMERWEJSCIAZEWNETRZNEGO")) {
								System.out.println("Odpowiednik: "+wejscia[Integer.parseInt(Analizator_leksemow.slowa[slowa_wezel].replace("z", ""))]);
								// An external input zN becomes the instance's Nth actual input.
								// For example, z2 with inputs 7 and 9 becomes 9.
								Analizator_leksemow.slowa[nowyleksem]=Integer.toString(wejscia[Integer.parseInt(Analizator_leksemow.slowa[slowa_wezel].replace("z", ""))]);
								Produkcje.stos[nowyleksem++]="T_NUMERWEJSCIA";
							} else if (Produkcje.stos[slowa_wezel].equals("T_NUMERWEJSCIA")) {
								// An internal input is shifted by the instance's first new number.
								// With the first device at 41, internal input 2 becomes 42.
								int numer_wejscia=pierwsze_wezel-1+Integer.parseInt(Analizator_leksemow.slowa[slowa_wezel]);
								Analizator_leksemow.slowa[nowyleksem]=Integer.toString(numer_wejscia);
								Produkcje.stos[nowyleksem++]="T_NUMERWEJSCIA";
							} else {
							// wszystko jest jak trzeba, po prostu kopiuj
								Analizator_leksemow.slowa[nowyleksem]=Analizator_leksemow.slowa[slowa_wezel];
								Produkcje.stos[nowyleksem++]=Produkcje.stos[slowa_wezel];
							}
						}						
					}
					ktory_w_wezlie++;
				}
			}
			ktory_element++;
		}
	}
	
	/**
	 * Fills elementy rows as [0] device number without "u", [1] type word, [2] input count or an
	 * output's source, [3] inputs joined as "-a-b". Blocks are assigned as inputs 1-6, gates 7-30
	 * and outputs 31 onward.
	 */
	public static void Uruchom() {
        	int iterator=0;
        	ile_elementow=0;
        	int bloki_wejscia=1;
        	int bloki_wejscia_ile=6;
        	int bloki_bramki=1;
        	int bloki_bramki_ile=24;
        	int bloki_wyjscia=1;
        	int bloki_wyjscia_ile=6;
        	Wezly(); // rozwija węzły w zwykłe urządzenia
        	int ile=Zlicz_Urzadzenia();
    		// Tworzy tablice elementow, dłużyny maksymalnego wierszy
    		elementy=new String[ile][10];
    		bloki=new int[ile][2];
        	Pattern element = Pattern.compile("^T_(AND|XOR|NOT|OR|WEJSCIE|WYJSCIE)$");
        	Pattern wezel = Pattern.compile("(T_TWORZWEZEL|T_KONIECWEZLA)");
        	int czy_wezel=-1;
        	for (String x:Produkcje.stos) { // iteruj po całym stosie
        		Matcher wezlowe=wezel.matcher(x);
    		    if (wezlowe.matches()) {
    		    	// The toggle comes before the match test, so devices inside a definition body
    		    	// are never recorded.
    		    	czy_wezel=-1*czy_wezel;
    		    }
        		Matcher dopasuj = element.matcher(x);
        		if (dopasuj.matches()&&czy_wezel==-1) { // szczegazuj obsługę tejże enumerazji
        			System.out.println("Element: "+Analizator_leksemow.slowa[iterator+1]+" jest typu: "+Analizator_leksemow.slowa[iterator]);
        			elementy[ile_elementow][0]=Analizator_leksemow.slowa[iterator+1].replace("u", ""); // nr urządzenia
        			elementy[ile_elementow][1]=Analizator_leksemow.slowa[iterator]; // rodzaj
    				bloki[ile_elementow][0]=Integer.parseInt(elementy[ile_elementow][0]); // nr urządzenia
    				if (x.equals("T_WEJSCIE")) {
	        				bloki[ile_elementow][1]=bloki_wejscia++;
		        	} else if (x.equals("T_WYJSCIE"))
		        	{
		        			elementy[ile_elementow][2]=Analizator_leksemow.slowa[iterator+2]; // jedno wejśćie wyjścia
		        			bloki[ile_elementow][1]=bloki_wejscia_ile+bloki_bramki_ile+(bloki_wyjscia++);
		        		} 
		        		else if (x.equals("T_AND")||x.equals("T_XOR")||x.equalsIgnoreCase("T_NOT")||x.equalsIgnoreCase("T_OR")) 
		        		{
		        			elementy[ile_elementow][2]=Analizator_leksemow.slowa[iterator+2].replaceAll("we",""); // ile wejść jako string (ot... leniwe)
		        			int ile_wejsc=0;
		        			String wejscia="";
		        			for (;((iterator+3+ile_wejsc)<Produkcje.stos.length)&&Produkcje.stos[iterator+3+ile_wejsc].equals("T_NUMERWEJSCIA");ile_wejsc++)
		        				wejscia+="-"+Analizator_leksemow.slowa[iterator+3+ile_wejsc];
		        			if (ile_wejsc!=Integer.parseInt(elementy[ile_elementow][2])) { // obsluga wyjatku nieprawidlowej liczy wejsc 
		    			       	System.err.println("Nieprawidłowa liczba wejść dla urządzenia: u"+elementy[ile_elementow][0]+" (jest: "+ile_wejsc+" powinno być: "+Integer.parseInt(elementy[ile_elementow][2])+")");
		    			       	Rozruch.poprawny_kod=0; // błędny kod
		    				} else {
		    				// w przeciwnym razie całkiem sobie przypisuj
	        				elementy[ile_elementow][3]=wejscia; // wejścia połączone
		    				}
	        				bloki[ile_elementow][1]=bloki_wejscia_ile+bloki_bramki++;
		        		}
        			System.out.println("Element "+elementy[ile_elementow][0]+" w bloku: "+bloki[ile_elementow][1]);
        			ile_elementow++; // zwiększaj zawsze na koniec - oczywiście
        		}
        		iterator++; // iteruj po tablicy
        	} 
        	// Counters start at 1 and are post-incremented, so after n items each holds n+1.
        	if (bloki_wyjscia-1>bloki_wyjscia_ile) { // obsluga wyjatku
		       	System.err.println("Za duża liczba wyjść - ograniczenie do "+bloki_wyjscia_ile);
		       	Rozruch.poprawny_kod=0;
			}
        	if (bloki_wejscia-1>bloki_wejscia_ile) { // obsluga wyjatku
		       	System.err.println("Za duża liczba wejść - ograniczenie do "+bloki_wejscia_ile);
		       	Rozruch.poprawny_kod=0;
			}
        	if (bloki_bramki-1>bloki_bramki_ile) { // obsluga wyjatku
		       	System.err.println("Za duża liczba bramek - ograniczenie do "+bloki_bramki_ile);
		       	Rozruch.poprawny_kod=0;
			}
	  }
}
