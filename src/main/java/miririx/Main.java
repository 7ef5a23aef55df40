package miririx;

public class Main 
{
	/**
	 * Needs Produkcje.stos filled beforehand, because the Produkcje constructor reads stos.length.
	 */
	public static void main(String[] args) 
	{
		// kody z analizatora leksykalnego po zamianie na T_[LEKSEM] na stosie
		Produkcje skladniowy = new Produkcje();
		skladniowy.Inicjuj();
		skladniowy.Poczatek(); // algorytm LL(1)
	}
}
