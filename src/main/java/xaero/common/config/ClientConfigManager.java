package xaero.common.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import xaero.pvp.BetterPVP;

/**
 * Settings from a properties file; a missing file or key keeps the default, and so does a value
 * that does not parse, after a warning.
 */
public class ClientConfigManager {
	private final Properties properties = new Properties();
	/**
	 * Each option's value is parsed once, on its first read, and cached here. A later load does
	 * not change options already read.
	 */
	private final Map<ConfigOption<?>, Object> effective = new HashMap<>();

	public void load(Path file) {
		// A missing file is skipped without a message. A read error is logged and leaves in place
		// whatever properties had already been loaded.
		if (!Files.exists(file))
			return;
		try (Reader reader = Files.newBufferedReader(file)) {
			properties.load(reader);
		} catch (IOException e) {
			BetterPVP.LOGGER.error("Could not read the settings file " + file, e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getEffective(ConfigOption<T> option) {
		return (T) effective.computeIfAbsent(option, this::parse);
	}

	private Object parse(ConfigOption<?> option) {
		Object defaultValue = option.defaultValue();
		String value = properties.getProperty(option.key());
		if (value == null)
			return defaultValue;
		value = value.trim();
		try {
			if (defaultValue instanceof Integer)
				return Integer.valueOf(value);
			if (defaultValue instanceof Double)
				return Double.valueOf(value);
			// Only exact lowercase true or false parse as booleans. "TRUE" or "yes" keeps the
			// default.
			if (value.equals("true") || value.equals("false"))
				return Boolean.valueOf(value);
		} catch (NumberFormatException e) {
			// falls through to the warning
		}
		BetterPVP.LOGGER.warn("Setting {}={} does not parse, keeping {}", option.key(), value, defaultValue);
		return defaultValue;
	}
}
