/*
 * Logs error messages at SEVERE level through one shared logger named after this class.
 */
package logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerManager {
	
	public static final Logger LOGGER = Logger.getLogger(LoggerManager.class.getName());
	
	public static void logError(String message) {
		LOGGER.log(Level.SEVERE, message);
	}
}
