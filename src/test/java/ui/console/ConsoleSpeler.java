package ui.console;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import main.Gevechtsspel;

import ui.Message;

/**
 * Drives the real console the way a user does: Console.main reads typed lines until "exit",
 * after which each commando() is one more round of its loop, reading the lines typed since.
 */
public class ConsoleSpeler {

	private static final StringBuilder getypt = new StringBuilder();
	private static final ByteArrayOutputStream scherm = new ByteArrayOutputStream();

	/** The keyboard: what typ() added, byte by byte; empty until the next typ(). */
	private static final InputStream toetsenbord = new InputStream() {
		private int positie;

		@Override
		public int read() {
			byte[] tekst = getypt.toString().getBytes(UTF_8);
			return positie < tekst.length ? tekst[positie++] & 0xff : -1;
		}
	};

	/** Starts Console.main on the given lines; the last one should end the program. */
	public static String start(String... regels) {
		typ(regels);
		System.setIn(toetsenbord);
		System.setOut(new PrintStream(scherm, true, UTF_8));
		Console.main(new String[0]);
		return scherm();
	}

	public static void typ(String... regels) {
		for (String regel : regels)
			getypt.append(regel).append('\n');
	}

	/** Types the lines, then runs one round of the console loop: read, execute, show. */
	public static Message commando(String... regels) {
		typ(regels);
		return Gevechtsspel.controleer(Gevechtsspel.voerUit(Gevechtsspel.getUi().luister()));
	}

	/** What the console printed since the last call. */
	public static String scherm() {
		String tekst = scherm.toString(UTF_8);
		scherm.reset();
		return tekst;
	}
}
