package kd.bos.dataentity.serialization;

import java.io.Serializable;
import java.util.Base64;

/** Stand-in for the platform's serialization: Java serialization as Base64 text, both ways. */
public class SerializationUtils {

    public static String serializeToBase64(Object object) {
        return Base64.getEncoder().encodeToString(org.apache.commons.lang3.SerializationUtils.serialize((Serializable) object));
    }

    public static Object deSerializeFromBase64(String text) {
        return org.apache.commons.lang3.SerializationUtils.deserialize(Base64.getDecoder().decode(text));
    }
}
