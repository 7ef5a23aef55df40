/*
 * Reads a text file line by line. setFile opens the reader and resets the count, and getLine
 * returns the next line, or null when no file is open, at end of file or on a read error.
 */
package obnonor;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class Czytanie {

    private BufferedReader input;
    private int lineNumber;

    public Czytanie(){}

    public void setFile(String path){
        try {
            input = new BufferedReader(new FileReader(path));
            lineNumber = 0;
        } catch (FileNotFoundException e) {
            System.err.println("Nie znaleziono pliku");
        }
    }

    public String getLine() {
        if (input == null) return null; // zaden plik nie zostal otwarty
        try {
            // The count rises before the read, so it includes a call that ends in null.
            lineNumber++;
            return input.readLine();
        } catch (IOException e) {
            System.out.println("Nie znaleziono pliku");
            return null;
        }
    }

    public int getLineNumber() {
        return lineNumber;
    }

}
