/*
 * Holds an ordered list of named entries, each with a float weight. addValue appends an entry and
 * returns its index, which setWeight later uses. The two join methods render names and weights in
 * the same order, so the strings line up position by position.
 */
package com.talbemex;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ValueList {
    private final List items = new ArrayList();
    class Item {
        float weight;
        String name;

        Item(String name) {
            this.name = name;
        }
    }

    public int addValue(String name) {
        // Appending under the lock makes the returned index match the entry's position even with
        // concurrent adders.
        synchronized(items) {
            int index = items.size();
            items.add(index, new Item(name));
            return index;
        }
    }

    public String getWeightsString() {
        StringBuilder sb = new StringBuilder();
        synchronized(items) {
            for (Item v : (List<Item>)items) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                // Two decimals with Locale.US, so 0.5 becomes "0.50" and an unset weight prints
                // "0.00".
                sb.append(String.format(Locale.US, "%.2f", v.weight));
            }
        }
        return sb.toString();
    }

    public String getNamesString() {
        StringBuilder sb = new StringBuilder();
        synchronized(items) {
            for (Item v : (List<Item>)items) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(v.name);
            }
        }
        return sb.toString();
    }

    public void setWeight(int index, float weight) {
        // The index must come from addValue; an out-of-range index throws
        // IndexOutOfBoundsException.
        Item v = (Item)items.get(index);
        if (v != null) {
            ((Item) v).weight = weight;
        }
    }
}
