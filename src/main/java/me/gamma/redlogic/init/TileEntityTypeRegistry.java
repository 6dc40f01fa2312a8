/*
 * Registers the tile entity type behind the redstone clock, tying the RedstoneClockTileEntity
 * constructor to that single block.
 */
package me.gamma.redlogic.init;

import me.gamma.redlogic.objects.tiles.RedstoneClockTileEntity;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityTypeRegistry {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = new DeferredRegister<>(ForgeRegistries.TILE_ENTITIES, "redlogic");

    /**
     * The supplier calls get() on the clock block's registry entry, so it can run only after
     * blocks have been registered, which Forge does before tile entity types. The final builder
     * call is given null.
     */
    public static final RegistryObject<TileEntityType<RedstoneClockTileEntity>> REDSTONE_CLOCK_TILE_ENTITY =
            TILE_ENTITY_TYPES.register("redstone_clock_tile_entity",
                    () -> TileEntityType.Builder.func_223042_a(RedstoneClockTileEntity::new,
                            new Block[]{BlockRegistry.REDSTONE_CLOCK.get()}
                    ).func_206865_a(null)
            );
}
