package kd.bos.dataentity.resource;

/** Stand-in for the platform's multi-language resources: gives back the default text. */
public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
