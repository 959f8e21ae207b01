// Stand-in for Minecraft's EntityType (class_1299): a factory, a spawn group and dimensions.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", 0.6F, 1.8F); // PLAYER
    public static final class_1299<class_1297> field_6110 = register("end_crystal", 2.0F, 2.0F); // END_CRYSTAL
    static { // the registry's default, and the mob types named by the mod's default config
        register("pig", 0.9F, 0.9F);
        register("ender_dragon", 16.0F, 8.0F);
        for (String id : new String[]{"skeleton", "zombie", "piglin", "creeper"}) register(id, 0.6F, 1.95F);
    }

    private final class_4049<T> field_6101; // factory
    private final float width, height;
    private class_1299(class_4049<T> factory, float width, float height) { this.field_6101 = factory; this.width = width; this.height = height; }
    public T method_5883(class_1937 world) { return field_6101 == null ? null : field_6101.create(this, world); } // create
    public float width() { return width; }
    public float height() { return height; }
    @Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

    private static <T extends class_1297> class_1299<T> register(String id, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<T>(null, width, height));
    }

    public static class class_1300<T extends class_1297> { // Builder
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F;
        private class_1300(class_4049<T> factory) { this.factory = factory; }
        public static <T extends class_1297> class_1299.class_1300<T> method_5903(class_1299.class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); } // create
        public class_1299.class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; } // dimensions
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height); } // build
    }

    // The type is taken raw, so a constructor reference with several constructors still infers T
    // from the constructed class; the erasure is the game's.
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> { // EntityFactory
        T create(class_1299 type, class_1937 world);
    }
}
