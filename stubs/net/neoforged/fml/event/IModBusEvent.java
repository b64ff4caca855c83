// Plain stand-in for the loader's mod-bus event marker (not the loader's code).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
