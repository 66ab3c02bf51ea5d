/*
 * Checks that LTJtapiVersion.main, run with no arguments, prints exactly the expected version line
 * to standard output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LTJtapiVersionTest {

    @Test
    void printsTheVersionLine() {
        // The finally block puts System.out back even when main throws, so later tests don't write
        // into the buffer. trim drops the line ending.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            LTJtapiVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Version of Acme's implementation of Jtapi is 3.10.1.12", buffer.toString().trim());
    }
}
