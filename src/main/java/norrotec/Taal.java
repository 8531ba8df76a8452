/*
 * Loads the command, message, string and name resource bundles for one locale and serves
 * translated text from them through one lazily created shared instance. Every locale change,
 * through setCurrentLocale or chooseCurrentLocale, reloads all four bundles and refills two lookup
 * maps: messageMap from each Message constant to its text, and commandMap from each translated
 * command word back to its Command. Lookups that find no key return the key itself, and
 * messagesToString fills numbered $n placeholders with the parameters stored on the Message
 * constant.
 */
package norrotec;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import main.Gevechtsspel;

import ui.Command;
import ui.Message;

public class Taal {

	private static Taal instance;

	private Locale currentLocale;
	private ResourceBundle commands;
	private ResourceBundle messages;
	private ResourceBundle strings;
	private ResourceBundle names;

	private Map<String, Command> commandMap = new HashMap<>();
	private Map<Message, String> messageMap = new EnumMap<>(Message.class);

	private Taal() {
		currentLocale = Locale.ENGLISH;
		reloadLocale();
	}

	private void reloadLocale() {
		commands = ResourceBundle.getBundle("CommandsBundle", currentLocale);
		messages = ResourceBundle.getBundle("MessagesBundle", currentLocale);
		// The alternative names bundle is used only when the flag is set and the locale is the
		// Locale.ENGLISH constant itself, because == compares references; chooseCurrentLocale
		// option 2 passes exactly that constant.
		if (Gevechtsspel.isWeirdNames() && currentLocale == Locale.ENGLISH) {
			names = ResourceBundle.getBundle("Names2Bundle", currentLocale);
		} else {
			names = ResourceBundle.getBundle("NamesBundle", currentLocale);
		}

		strings = ResourceBundle.getBundle("StringsBundle", currentLocale);
		// The maps are refilled only after all bundles are assigned; put only adds or overwrites,
		// so commandMap keeps words loaded for an earlier locale.
		initMessages();
		initCommandos();
	}

	public static Taal getInstance() {
		if (instance == null) {
			instance = new Taal();
		}

		return instance;
	}

	public Locale getCurrentLocale() {
		return currentLocale;
	}

	public void setCurrentLocale(Locale currentLocale) {
		this.currentLocale = currentLocale;
		reloadLocale();
	}

	/**
	 * Option 1 and any unknown number select Dutch for Belgium, 2 English and 3 French; the
	 * returned message is the same in every case.
	 */
	public Message chooseCurrentLocale(int taalNr) {
		switch (taalNr) {
		case 1:
			setCurrentLocale(new Locale("nl", "BE"));
			break;
		case 2:
			setCurrentLocale(Locale.ENGLISH);
			break;
		case 3:
			setCurrentLocale(Locale.FRENCH);
			break;
		default:
			setCurrentLocale(new Locale("nl", "BE"));
			break;
		}
		return Message.TAAL_VERANDERD;
	}

	public String messagesToString(Message message) {
		String replacable = messageMap.get(message);
		// Each $i is replaced by the i-th parameter, so "$1 hits for $2" with {"Orc","5"} gives
		// "Orc hits for 5".
		for (int i = 1; i <= message.getParams().length; i++) {
			replacable = replacable.replaceAll("\\$" + i,
					message.getParams()[i - 1]);
		}
		return replacable;
	}

	public static String hoofdletter(String s) {
		return s.length() > 0 ? Character.toUpperCase(s.charAt(0))
				+ s.substring(1) : s;
	}

	public String replaceParameters(String replacable, String[] params) {
		for (int i = 1; i <= params.length; i++) {
			replacable = replacable.replaceAll("\\$" + i, params[i - 1]);
		}
		return replacable;
	}

	public String replaceParameters(String replacable, String param) {
		replacable = replacable.replaceAll("\\$1", param);
		return replacable;
	}

	public void initCommandos() {
		for (Command command : Command.values()) {
			try {
				commandMap.put(commands.getString(command.name()), command);
			} catch (Exception e) {
			}
		}
		
	}

	public void initMessages() {
		for (Message message : Message.values()) {
			try {
				messageMap.put(message, messages.getString(message.name()));
			} catch (Exception e) {
			}
		}
	}

	public String getCommand(String codestring) {
		try {
			return commands.getString(codestring);
		} catch (MissingResourceException ex) {
			return codestring;
		}
	}
	
	public String getMessage(String codestring) {
		try {
			return messages.getString(codestring);
		} catch (MissingResourceException ex) {
			return codestring;
		}
	}
	
	public String getString(String codestring) {
		try {
			return strings.getString(codestring);
		} catch (MissingResourceException ex) {
			return codestring;
		}
	}
	
	public String getName(String codestring) {
		try {
			return names.getString(codestring);
		} catch (MissingResourceException ex) {
			return codestring;
		}
	}

	public Map<String, Command> getCommandMap() {
		return commandMap;
	}

	public Map<Message, String> getMessageMap() {
		return messageMap;
	}

}
