package org.miritix.example.straight.controllers;

/**
 * Builds the key and name pairs that the order forms offer as choices.
 */
public class TextUtil {

    public KeyAndName newPair(int key, String name) {
        return new KeyAndName(key, name);
    }

    public static class KeyAndName {

        private final int key;
        private final String name;

        public KeyAndName(int key, String name) {
            this.key = key;
            this.name = name;
        }

        public int getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

}
