/*
 * Parses the dot-separated string once into integer parts with trailing zeros dropped, then
 * compares, equates and hashes on those parts only.
 */
package com.zalvevel.movecoordinator.utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * An app version such as "1.87", ordered part by part as numbers (1.9 &lt; 1.10). Missing parts
 * count as 0, so "1.87" equals "1.87.0" and "" is the lowest version.
 */
public class Version implements Comparable<Version> {

    private final String version;
    private final List<Integer> parts = new ArrayList<>();

    public Version(String version) {
        this.version = version;
        for (String part : version.split("\\.")) {
            // Keeps only the leading digits of each part, so "9rc" gives 9 and "beta" or "" gives
            // 0. A digit run too large for int makes parseInt throw.
            String digits = part.trim().replaceAll("^(\\d*).*$", "$1");
            parts.add(digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        // "1.10.0" becomes [1, 10]; stripping trailing zeros makes equal versions hash the same.
        while (!parts.isEmpty() && parts.get(parts.size() - 1) == 0)
            parts.remove(parts.size() - 1);
    }

    public final String get() {
        return version;
    }

    @Override
    public int compareTo(Version that) {
        // Shorter lists are padded with 0: "1.9" against "1.10" compares 9 with 10 and returns -1.
        int length = Math.max(parts.size(), that.parts.size());
        for (int i = 0; i < length; i++) {
            int thisPart = i < parts.size() ? parts.get(i) : 0;
            int thatPart = i < that.parts.size() ? that.parts.get(i) : 0;
            if (thisPart != thatPart)
                return thisPart < thatPart ? -1 : 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Version && compareTo((Version) that) == 0;
    }

    @Override
    public int hashCode() {
        return parts.hashCode();
    }
}
