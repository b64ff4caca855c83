// Plain stand-in for the game's equipment layers (not the game's code).
package net.minecraft.client.resources.model;

public final class EquipmentClientInfo {
	private EquipmentClientInfo() {
	}

	public enum LayerType {
		HUMANOID, HUMANOID_LEGGINGS
	}
}
