// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60654(String id) { // of("ns:path"), minecraft when no namespace
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); } // of
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); } // ofVanilla
    @Override public String toString() { return method_12836 + ":" + method_12832; }
}
