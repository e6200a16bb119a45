// Stand-in for Forge 43.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> {
    final String name;
    final Supplier<? extends T> supplier;
    T value;

    RegistryObject(String name, Supplier<? extends T> supplier) { this.name = name; this.supplier = supplier; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}
