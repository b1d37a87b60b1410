// Stand-in for the youth pickerview library (not served by any registry): up to three levels of choices
// (the second keyed by a first-level choice, the third by a second-level one) and the choices made so far.
package com.youth.picker.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickerData {

    private String[] firstDatas = new String[0];
    private Map<String, String[]> secondDatas = new HashMap<>();
    private Map<String, String[]> thirdDatas = new HashMap<>();
    private int height;
    private final List<String> selected = new ArrayList<>();

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, String[]> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public void setThirdDatas(Map<String, String[]> thirdDatas) {
        this.thirdDatas = thirdDatas;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** Starts the picker on this first-level choice. */
    public void setInitSelectText(String text) {
        selected.clear();
        selected.add(text);
    }

    /** The choices made, joined level by level. */
    public String getSelectText() {
        return String.join("", selected);
    }

    /** The choices offered at a level, or null when the choice above it has no further level. */
    public String[] optionsAt(int level) {
        if (level == 0) return firstDatas;
        if (level > selected.size() || level > 2) return null;
        return (level == 1 ? secondDatas : thirdDatas).get(selected.get(level - 1));
    }

    public int selectedLevels() {
        return selected.size();
    }

    public String selectedAt(int level) {
        return selected.get(level);
    }

    /** Chooses text at a level, dropping the choices below it. */
    public void select(int level, String text) {
        selected.subList(level, selected.size()).clear();
        selected.add(text);
    }
}
