// Stand-in for Forge 43.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<T> lookup;

    RegistryObject(Supplier<T> lookup) { this.lookup = lookup; }
    public T get() { return Objects.requireNonNull(lookup.get(), "Registry Object not present"); }
}
