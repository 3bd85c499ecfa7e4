/*
 * Prints "YYYXYYY", showing that replaceAll swaps the @Y@ token for X.
 */
package vallenex;

public class Test {

    public static void main(String[] args) {
        
        String suche = "YYY@Y@YYY";
        System.out.println(suche.replaceAll("@Y@", "X"));
        
    }
}
