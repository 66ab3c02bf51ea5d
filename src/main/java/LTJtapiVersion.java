/**
 * Prints a fixed implementation version string to standard output when run.
 */
public class LTJtapiVersion {
		
	public static void main(String[] args) {
		System.out.println("Version of Acme's implementation of Jtapi is 3.10.1.12");
	}
}
