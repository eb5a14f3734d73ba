// Stand-in for Domino's Session: the environment variables live in notes.ini of the working directory.
package lotus.domino;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Session {

	private static final File NOTES_INI = new File("notes.ini");

	public Object getEnvironmentValue(String name) throws IOException {
		String value = load().getProperty(name);
		if (value == null) {
			return null;
		}
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			return value;
		}
	}

	public void setEnvironmentVar(String name, Object value) throws IOException {
		Properties properties = load();
		// The name is kept as given, whereas Domino stores it with a $ prefix.
		properties.setProperty(name, String.valueOf(value));
		try (Writer writer = new FileWriter(NOTES_INI)) {
			properties.store(writer, null);
		}
	}

	private Properties load() throws IOException {
		Properties properties = new Properties();
		if (NOTES_INI.exists()) {
			try (Reader reader = new FileReader(NOTES_INI)) {
				properties.load(reader);
			}
		}
		return properties;
	}
}
