// Plain stand-in for the serialization library's format (not the library's code).
package com.mojang.serialization;

public interface DynamicOps<T> {
}
