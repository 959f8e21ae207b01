/*
 * Reads refinedcombat.mixins.json and the refmap it names, then parses each listed class with ASM,
 * skipping method bodies, and gathers its annotation target strings through the Targets visitor.
 * Each target must be a key in that class's refmap block. The mapped string after its first ';'
 * must appear in a member set built from the mappings TSV.
 */
package net.dordevex.refinedcombat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Mixins are applied only by the game, so this checks what the game needs to apply them: every
 * class the mixin config lists is a mixin, and every target it names has a refmap entry whose
 * intermediary member exists in the game.
 */
class MixinConfigTest {
    /**
     * Loads a classpath resource as a JSON object. An absent resource fails the assertion instead
     * of causing a NullPointerException. The reader decodes with the platform default charset.
     */
    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = MixinConfigTest.class.getResourceAsStream("/" + resource)) {
            assertNotNull(in, resource);
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    /** The mixin annotation seen on the class, and the target strings of its injectors, accessors and invokers. */
    private static final class Targets extends ClassVisitor {
        boolean mixin;
        final List<String> targets = new ArrayList<>();

        Targets() { super(Opcodes.ASM9); }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            // |= keeps the flag true once any class annotation has been @Mixin.
            mixin |= descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;");
            return null;
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            return new MethodVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                    // Accessors and invokers are read from their value attribute, other method
                    // annotations from method. @Overwrite and @Shadow return null, so their
                    // attributes are never visited and add no targets.
                    boolean named = annotation.endsWith("/Accessor;") || annotation.endsWith("/Invoker;");
                    return annotation.endsWith("/Overwrite;") || annotation.endsWith("/Shadow;") ? null : collect(named ? "value" : "method");
                }
            };
        }

        private AnnotationVisitor collect(String key) {
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String name, Object value) {
                    if (key.equals(name) || name == null && key.equals("array")) targets.add((String) value);
                }

                @Override
                public AnnotationVisitor visitArray(String name) {
                    // An at array returns this same visitor, so each @At inside it still reaches
                    // visitAnnotation; every other array is skipped.
                    return name.equals(key) ? collect("array") : name.equals("at") ? this : null;
                }

                @Override
                public AnnotationVisitor visitAnnotation(String name, String descriptor) {
                    return descriptor.endsWith("/At;") ? collect("target") : null;
                }
            };
        }
    }

    @Test
    void everyListedMixinExistsAndEveryTargetIsInTheRefmap() throws IOException {
        JsonObject config = json("refinedcombat.mixins.json");
        JsonObject refmap = json(config.get("refmap").getAsString());
        // The refmap's top-level mappings must equal its named:intermediary data block, since only
        // mappings is checked below.
        assertEquals(refmap.getAsJsonObject("mappings"), refmap.getAsJsonObject("data").getAsJsonObject("named:intermediary"));
        Set<String> members = new HashSet<>();
        // A path relative to the working directory. Each row of exactly five columns that is not a
        // CLASS row adds column 2 joined to column 4, with a ':' between them only for FIELD rows.
        for (String line : Files.readAllLines(Path.of("../shared/mappings-1.21.1.tsv"))) {
            String[] cols = line.split("\t");
            if (cols.length == 5 && !cols[0].equals("CLASS")) members.add(cols[2] + (cols[0].equals("FIELD") ? ":" : "") + cols[4]);
        }
        List<JsonElement> listed = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(listed::add);
        config.getAsJsonArray("client").forEach(listed::add);
        for (JsonElement name : listed) {
            // The package plus the listed name, with dots turned to slashes, is the internal name
            // used both to find the class file and as the refmap key.
            String internal = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
            Targets targets = new Targets();
            try (InputStream in = MixinConfigTest.class.getResourceAsStream("/" + internal + ".class")) {
                assertNotNull(in, internal + " is listed but does not exist");
                new ClassReader(in).accept(targets, ClassReader.SKIP_CODE);
            }
            assertTrue(targets.mixin, internal + " carries no @Mixin");
            for (String target : targets.targets) {
                // Looked up only when a class has targets, so a mixin with no targets needs no
                // refmap block.
                JsonObject entries = refmap.getAsJsonObject("mappings").getAsJsonObject(internal);
                assertNotNull(entries, internal + " has no refmap entries");
                assertTrue(entries.has(target), internal + ": no refmap entry for " + target);
                String mapped = entries.get(target).getAsString();
                // Only the part after the first ';' is matched against the member set; the owner
                // before it is not checked.
                assertTrue(members.contains(mapped.substring(mapped.indexOf(';') + 1)), internal + ": " + mapped + " is not in the game");
            }
        }
        assertFalse(listed.toString().contains("\"PlayerEntityMixin\""), "the older PlayerEntityMixin doubles the split mixins");
    }
}
