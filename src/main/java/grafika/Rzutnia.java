/*
 * Draws a logic circuit in a Swing window as a 6 by 6 grid of numbered blocks, reading parsed
 * elements from the static tables in Identyfikowanie. Blok_x and Blok_y turn a block number into
 * pixels. paint draws a labelled box for each occupied block, then blue lines for outputs and red
 * lines for gate inputs, finding each referenced element's block through Rozrysowanie.Ktory_Blok.
 */
package grafika;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JFrame;

import rysowanie.Identyfikowanie;
import rysowanie.Rozrysowanie;

public class Rzutnia extends JFrame {

    /**
     * Cell sizes use integer division: 800/6 = 133 and 600/6 = 100.
     */
    static int szerokosc_rzutni = 800;
    static int wysokosc_rzutni = 600;
    public static int bloki_szerokosc = 6;
    public static int bloki_wysokosc = 6;

    // do wyliczania konkretnej pozycji rysowania elementu na ekranie
    public int Blok_x(int numer){
        // Blocks run down columns of six: the column is numer/6, less one for a multiple of 6, so
        // 8 gives 133*1 = 133 and 12 gives 133*(2-1) = 133.
        double wynik = 0.0;
        if (numer % bloki_wysokosc != 0){
            wynik= Math.round( (szerokosc_rzutni / bloki_szerokosc) * Math.floor(numer/bloki_wysokosc) );
        }else{
            wynik= Math.round( (szerokosc_rzutni / bloki_szerokosc) * ( Math.floor(numer/bloki_wysokosc)-1 ) );
        }
        return (int)wynik;
    }

    public int Blok_y(int numer){
        // The row is numer%6, with a multiple of 6 counting as 6, so block 1 gives 100, block 6
        // gives 600 and block 8 gives 200.
        double wynik = 0.0;
        if (numer % bloki_szerokosc != 0){
            wynik= Math.round( (wysokosc_rzutni / bloki_wysokosc)  * (numer%bloki_szerokosc) );
        }else{
            wynik= Math.round( (wysokosc_rzutni / bloki_wysokosc)  * bloki_szerokosc );
        }
        return (int)wynik;
    }

    public void paint(Graphics g) {
        int x_korekta = 40;
        int y_korekta = -50;
        
        g.clearRect(0, 0, szerokosc_rzutni, wysokosc_rzutni);
        String tekst = "";

        // For each of the 36 slots, u takes the last element id that Identyfikowanie.bloki places
        // there; 0 leaves the slot empty.
        for (int n=1; n<37; n++)
        {
            int u = 0;
            tekst = "";

            {
                for (int y = 0; y < Identyfikowanie.ile_elementow; y++) {
                    if (Identyfikowanie.bloki[y][1] == n)
                    {
                        u = Identyfikowanie.bloki[y][0];
                    }
                }
            }

            if (u!=0)
            {
                for (int y = 0; y < Identyfikowanie.ile_elementow; y++) {

                    if ( Identyfikowanie.elementy[y][0].equalsIgnoreCase( Integer.toString(u) )) {
                        tekst = Identyfikowanie.elementy[y][1];
                    }

                    g.drawString( tekst, (x_korekta + Blok_x(n)),Blok_y(n)+y_korekta );
                    g.drawString( "u" + u, (x_korekta + Blok_x(n)), Blok_y(n)+y_korekta + 20 );
                    g.drawRect(Blok_x(n) + x_korekta - 5, Blok_y(n)+y_korekta-20, 50, 50);
                }
            }
        }

        int ile_elementow = 0;
        int max_elementow = Identyfikowanie.Zlicz_Urzadzenia();
        for (ile_elementow=0; ile_elementow < max_elementow ; ile_elementow++)
        {
            if ( Identyfikowanie.elementy[ile_elementow][1].equalsIgnoreCase("wejscie") )
            {
                // dla wejść nie rysuje się połączeń
            }else
            if (Identyfikowanie.elementy[ile_elementow][1].equalsIgnoreCase("wyjscie"))
            {
                // An output's column 2 holds its source id; the blue line drops 35 pixels, crosses
                // to the source and rises into it, with the source end shifted 40 more pixels
                // right.
                int x1 = Blok_x(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][0]) ) )+x_korekta;
                int y1 = Blok_y(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][0]) ) )+y_korekta;
                int x2 = Blok_x(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][2]) ) )+x_korekta+x_korekta;
                int y2 = Blok_y(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][2]) ) )+y_korekta;

                // The colour is restored so later boxes and text keep it.
                Color tmpc=g.getColor();
                g.setColor(Color.blue);
                g.drawLine(x1, y1, x1, y1+35);
                g.drawLine(x1, y1+35,x2, y2+35);
                g.drawLine(x2, y2+35, x2, y2);
                g.setColor(tmpc);
            }else{
                // Index 0 is skipped, and the inputs are read from x[1] up to the input count.
                String[] x = Identyfikowanie.elementy[ile_elementow][3].split("-");

                int ile_wejsc_bramki=Integer.parseInt( Identyfikowanie.elementy[ile_elementow][2]);
                for (int w=1; w<=ile_wejsc_bramki; w++){
                    Color tmpc=g.getColor();
                    g.setColor(Color.red);
                 int x1 = Blok_x(Rozrysowanie.Ktory_Blok( Integer.parseInt( x[w] ) ) )+x_korekta+x_korekta;
                 int y1 = Blok_y(Rozrysowanie.Ktory_Blok( Integer.parseInt( x[w] ) ) )+y_korekta;

                 int x2 = Blok_x(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][0]) ) ) + x_korekta;
                 int y2 = Blok_y(Rozrysowanie.Ktory_Blok( Integer.parseInt( Identyfikowanie.elementy[ile_elementow][0]) ) ) + y_korekta;
                 // Line ends spread down the gate box by integer division: 2 inputs give 40/2 =
                 // 20, so offsets 0 and +20; 3 inputs give 40/3 = 13, so -7, +6 and +19.
                 g.drawLine(x1, y1, x2, y2-20+40/ile_wejsc_bramki*w);
                 g.setColor(tmpc);
                }
            }
        }
    }
    
    /**
     * Sizes the frame to the grid area; it does not call setVisible.
     */
    public Rzutnia() {
        setTitle("Prezentacja układu logicznego");
        setSize(szerokosc_rzutni, wysokosc_rzutni);
        repaint();
    }
}
