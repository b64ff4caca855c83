/*
 * Creates both menu types with IForgeContainerType.create, whose factory also receives a packet
 * buffer from the server, so IceCreamContainer and PicnicContainer each need a constructor that
 * takes a window id, a player inventory and that buffer.
 */
package dav.mod.init;

import dav.mod.objects.block.tileentity.container.IceCreamContainer;
import dav.mod.objects.item.container.PicnicContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;

public class ContainerInit
{
	public static final ContainerType<IceCreamContainer> ICE_CREAM_CONTAINER = IForgeContainerType.create(IceCreamContainer::new);
	
	public static final ContainerType<PicnicContainer> PICNIC_CONTAINER = IForgeContainerType.create(PicnicContainer::new);

}
