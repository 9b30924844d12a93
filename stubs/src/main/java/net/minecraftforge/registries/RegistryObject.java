// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    private final T value;

    public RegistryObject(T value) { this.value = value; }

    /**
     * Returns the value given to the constructor; Forge's looks it up and throws if it is absent.
     */
    public T get() { return value; }
}
