/*
 * Checks qct.mixins.json against the accessor classes and the classes they target. The test reads
 * the config from the classpath and requires its package to be this test's package. Its client
 * list must be exactly the two accessors, in that order. It then loads each accessor, finds its
 * @Mixin target with ASM, and asserts that every @Accessor name is a field declared on that
 * target.
 */
package com.zalnelor.qct.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

class MixinConfigTest {
    @Test
    void configNamesBothAccessorsAndEachAccessorNamesATargetField() throws Exception {
        JsonObject config;
        try (InputStream in = getClass().getResourceAsStream("/qct.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        // The package must match because each accessor is loaded by name as package + "." + entry.
        assertEquals(getClass().getPackageName(), pkg);
        List<String> client = config.getAsJsonArray("client").asList().stream().map(JsonElement::getAsString).toList();
        assertEquals(List.of("AbstractContainerScreenAccessor", "MouseHandlerAccessor"), client);

        for (String name : client) {
            Class<?> accessor = Class.forName(pkg + "." + name);
            // The target is loaded by its name from the annotation, so it must be on the test
            // classpath.
            Class<?> target = Class.forName(mixinTarget(accessor).getClassName());
            for (Method m : accessor.getDeclaredMethods()) {
                // Each declared method is expected to carry @Accessor. getDeclaredField finds only
                // fields declared on the target itself, not inherited ones.
                String field = m.getAnnotation(Accessor.class).value();
                assertDoesNotThrow(() -> target.getDeclaredField(field), name + " names " + field);
            }
        }
    }

    /** @Mixin is kept in the class file only, so it is read with ASM. */
    static Type mixinTarget(Class<?> accessor) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = accessor.getResourceAsStream(accessor.getSimpleName() + ".class")) {
            // Only annotations are needed, so method bodies are skipped.
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode a : node.invisibleAnnotations) {
            // ASM stores an annotation's name/value pairs one after another, so index 1 is the
            // value of the first pair. This is the list of target Types, and only the first target
            // is used.
            if (a.desc.equals(Type.getDescriptor(Mixin.class))) return ((List<Type>) a.values.get(1)).get(0);
        }
        throw new AssertionError("no @Mixin on " + accessor);
    }
}
