/*
 * Registers one block entity type per machine, in the "cyberware" namespace. Each type's supplier
 * reads its blocks from CyberwareBlocks only when the registry event runs. Block entity types
 * register after blocks, so those entries already exist by then. A type is valid only on the
 * blocks listed for it. RADIO_POST is shared by the radio post and both radio blocks, so all three
 * hold a RadioPostBlockEntity. build(null) gives each type no data-fixer type.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.common.block.entity.BlueprintArchiveBlockEntity;
import ixvorio.cyberware.common.block.entity.ChargerBlockEntity;
import ixvorio.cyberware.common.block.entity.ComponentBoxBlockEntity;
import ixvorio.cyberware.common.block.entity.EngineeringTableBlockEntity;
import ixvorio.cyberware.common.block.entity.RadioPostBlockEntity;
import ixvorio.cyberware.common.block.entity.ScannerBlockEntity;
import ixvorio.cyberware.common.block.entity.SurgeryBlockEntity;
import ixvorio.cyberware.common.block.entity.SurgeryChamberBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareBlockEntities {

    private CyberwareBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cyberware");

    /**
     * Each factory is handed the position and block state when the game creates the block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SurgeryBlockEntity>> SURGERY =
            BLOCK_ENTITIES.register("surgery", () -> BlockEntityType.Builder.of(SurgeryBlockEntity::new,
                    CyberwareBlocks.SURGERY.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SurgeryChamberBlockEntity>> SURGERY_CHAMBER =
            BLOCK_ENTITIES.register("surgery_chamber", () -> BlockEntityType.Builder.of(SurgeryChamberBlockEntity::new,
                    CyberwareBlocks.SURGERY_CHAMBER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChargerBlockEntity>> CHARGER =
            BLOCK_ENTITIES.register("charger", () -> BlockEntityType.Builder.of(ChargerBlockEntity::new,
                    CyberwareBlocks.CHARGER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<EngineeringTableBlockEntity>> ENGINEERING_TABLE =
            BLOCK_ENTITIES.register("engineering_table", () -> BlockEntityType.Builder.of(EngineeringTableBlockEntity::new,
                    CyberwareBlocks.ENGINEERING_TABLE.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ScannerBlockEntity>> SCANNER =
            BLOCK_ENTITIES.register("scanner", () -> BlockEntityType.Builder.of(ScannerBlockEntity::new,
                    CyberwareBlocks.SCANNER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlueprintArchiveBlockEntity>> BLUEPRINT_ARCHIVE =
            BLOCK_ENTITIES.register("blueprint_archive", () -> BlockEntityType.Builder.of(BlueprintArchiveBlockEntity::new,
                    CyberwareBlocks.BLUEPRINT_ARCHIVE.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ComponentBoxBlockEntity>> COMPONENT_BOX =
            BLOCK_ENTITIES.register("component_box", () -> BlockEntityType.Builder.of(ComponentBoxBlockEntity::new,
                    CyberwareBlocks.COMPONENT_BOX.get()).build(null));

    /**
     * All three blocks listed here share this one type; a block left off the list could not hold
     * this block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RadioPostBlockEntity>> RADIO_POST =
            BLOCK_ENTITIES.register("radio_post", () -> BlockEntityType.Builder.of(RadioPostBlockEntity::new,
                    CyberwareBlocks.RADIO_POST.get(), CyberwareBlocks.RADIO.get(), CyberwareBlocks.RADIO_BEACON.get()).build(null));
}
