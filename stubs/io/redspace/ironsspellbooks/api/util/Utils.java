// Stand-in for Iron's Spells.
package io.redspace.ironsspellbooks.api.util;

import java.util.Locale;

public class Utils {
    public static String stringTruncation(double value, int decimals) { return String.format(Locale.ROOT, "%." + decimals + "f", value); }
}
