package util;

/** Joins the data-binding mapper's error messages. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
