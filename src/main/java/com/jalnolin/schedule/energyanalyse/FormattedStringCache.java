package com.jalnolin.schedule.energyanalyse;

import java.text.Format;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the text a format gives each value, so that chart labels are formatted once.
 */
public class FormattedStringCache {

    public static class PrimFloat {
        private final Format mFormat;
        private final Map<Float, String> mCache = new HashMap<>();

        public PrimFloat(Format format) {
            mFormat = format;
        }

        public String getFormattedValue(float value) {
            String text = mCache.get(value);
            if (text == null) {
                text = mFormat.format(value);
                mCache.put(value, text);
            }
            return text;
        }
    }
}
