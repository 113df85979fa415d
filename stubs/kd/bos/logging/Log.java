package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for the platform's log: {} placeholders, written through java.util.logging. */
public class Log {

    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String message, Object... args) {
        log(Level.INFO, message, args);
    }

    public void error(String message, Object... args) {
        log(Level.SEVERE, message, args);
    }

    private void log(Level level, String message, Object[] args) {
        for (int i = 0; message.contains("{}"); i++) {
            message = message.replaceFirst("\\{}", "{" + i + "}");
        }
        logger.log(level, message, args);
    }
}
