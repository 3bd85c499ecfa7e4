/*
 * Runs vallenex.Test.main with no arguments, capturing standard output, and expects "YYYXYYY"
 * after trimming; standard output is restored even if main throws.
 */
package vallenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TestTest {

    @Test
    void druecktErsetzung() {
        PrintStream alt = System.out;
        ByteArrayOutputStream aus = new ByteArrayOutputStream();
        System.setOut(new PrintStream(aus));
        try {
            vallenex.Test.main(new String[0]);
        } finally {
            System.setOut(alt);
        }
        assertEquals("YYYXYYY", aus.toString().trim());
    }
}
