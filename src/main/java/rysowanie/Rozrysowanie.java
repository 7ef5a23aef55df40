/*
 * Walks the device table that Identyfikowanie.Uruchom fills, so it must run after that. For each
 * output and gate it reports a connection between block numbers, looked up from device numbers in
 * Identyfikowanie.bloki.
 */
package rysowanie;

public class Rozrysowanie {

	public static int ile_polaczen=0;
	public static String polaczenia="";
	
	
	/**
	 * Searches the first Zlicz_Urzadzenia() rows of bloki in order and returns 0 when no row has
	 * this device number.
	 */
	public static int Ktory_Blok(int nr_urzadzenia) {
		int max=Identyfikowanie.Zlicz_Urzadzenia();
		for (int i=0;i<max;i++) {
		 if (Identyfikowanie.bloki[i][0]==nr_urzadzenia)
			 return Identyfikowanie.bloki[i][1];
		}
		return 0;
	}
		
	public static void Polacz (int blok1, int blok2) {
		System.out.println("Łączę blok: "+blok1+" z blokiem: "+blok2);
		return;
	}
	
	public static void Rozrysuj() {
		int ile_elementow=0;
		int max_elementow=Identyfikowanie.Zlicz_Urzadzenia();
		for (ile_elementow=0;ile_elementow<max_elementow;ile_elementow++) {
			if (Identyfikowanie.elementy[ile_elementow][1].equalsIgnoreCase("wejscie")) {
				// Jeśli wejście, to nic nie łącz
			} // Jeśli bramka, to połącz
			else if (Identyfikowanie.elementy[ile_elementow][1].equalsIgnoreCase("wyjscie")) {
				// Jeśli wyjscie, łącz do tego co to
				Polacz(Ktory_Blok(Integer.parseInt(Identyfikowanie.elementy[ile_elementow][0])),
					Ktory_Blok(Integer.parseInt(Identyfikowanie.elementy[ile_elementow][2])));
			}
			else
			{
				// Inputs are stored as "-a-b", so split gives a leading empty string: "-3-5"
				// becomes ["", "3", "5"], which is why the loop starts at 1.
				String[] x=Identyfikowanie.elementy[ile_elementow][3].split("-");
				// Łączenie wychodzące z URZĄDZENIA SPLIT[1] [2] [3] ... [ILE_WEJSC] do URZĄDZENIA BIEŻĄCEGO
				for (int i=1;i<=Integer.parseInt(Identyfikowanie.elementy[ile_elementow][2]);i++) {
					Polacz(Ktory_Blok(Integer.parseInt(Identyfikowanie.elementy[ile_elementow][0])),
							Ktory_Blok(Integer.parseInt(x[i])));
				}
			}
		}
		
		return;
	}
	
}
