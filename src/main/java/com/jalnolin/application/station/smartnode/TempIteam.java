package com.jalnolin.application.station.smartnode;

/**
 * One row of the smart node screen: a property, its text, and for the rows with a bar its ratio (0-100, 101 when
 * expired) and the text shown on the bar.
 */
public class TempIteam {
    public String property;
    public String text;
    public int ratio;
    public String ratioText;

    public TempIteam(String property, String text) {
        this.property = property;
        this.text = text;
    }

    public TempIteam(String property, String text, int ratio, String ratioText) {
        this(property, text);
        this.ratio = ratio;
        this.ratioText = ratioText;
    }
}
