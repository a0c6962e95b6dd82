/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (not served here):
 * the entries of one line, its label, colour and drawing mode. The LineChart stand-in draws only
 * the line itself, so the values, circles, icons, fill and dashes are never drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode {
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    // null draws straight segments between the points
    private Mode mode;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public boolean addEntry(Entry entry) {
        if (entry == null) return false;
        return entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void disableDashedLine() {
        // the line is always drawn solid
    }

    public void disableDashedHighlightLine() {
        // there is no highlight line
    }

    public void setDrawValues(boolean enabled) {
        // values are never drawn
    }

    public void setDrawCircles(boolean enabled) {
        // circles are never drawn
    }

    public void setDrawCircleHole(boolean enabled) {
        // circles are never drawn
    }

    public void setDrawIcons(boolean enabled) {
        // icons are never drawn
    }

    public void setDrawFilled(boolean filled) {
        // the area under the line is never filled
    }
}
