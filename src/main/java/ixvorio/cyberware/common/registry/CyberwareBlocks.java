/*
 * Registers the mod's machine blocks in the "cyberware" namespace, each built from fresh
 * properties made by machine(). The two radio blocks share RadioBlock and differ only in their id
 * and their second argument, 64 or 128.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.common.block.BlueprintArchiveBlock;
import ixvorio.cyberware.common.block.ChargerBlock;
import ixvorio.cyberware.common.block.ComponentBoxBlock;
import ixvorio.cyberware.common.block.EngineeringTableBlock;
import ixvorio.cyberware.common.block.RadioBlock;
import ixvorio.cyberware.common.block.RadioPostBlock;
import ixvorio.cyberware.common.block.ScannerBlock;
import ixvorio.cyberware.common.block.SurgeryBlock;
import ixvorio.cyberware.common.block.SurgeryChamberBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CyberwareBlocks {

    private CyberwareBlocks() {}

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("cyberware");

    public static final DeferredBlock<SurgeryBlock> SURGERY = BLOCKS.register("surgery",
            () -> new SurgeryBlock(machine()));
    public static final DeferredBlock<SurgeryChamberBlock> SURGERY_CHAMBER = BLOCKS.register("surgery_chamber",
            () -> new SurgeryChamberBlock(machine()));
    public static final DeferredBlock<ChargerBlock> CHARGER = BLOCKS.register("charger",
            () -> new ChargerBlock(machine()));
    public static final DeferredBlock<EngineeringTableBlock> ENGINEERING_TABLE = BLOCKS.register("engineering_table",
            () -> new EngineeringTableBlock(machine()));
    public static final DeferredBlock<ScannerBlock> SCANNER = BLOCKS.register("scanner",
            () -> new ScannerBlock(machine()));
    public static final DeferredBlock<BlueprintArchiveBlock> BLUEPRINT_ARCHIVE = BLOCKS.register("blueprint_archive",
            () -> new BlueprintArchiveBlock(machine()));
    public static final DeferredBlock<ComponentBoxBlock> COMPONENT_BOX = BLOCKS.register("component_box",
            () -> new ComponentBoxBlock(machine()));

    /**
     * The id "beacon" belongs to RADIO, and "beacon_large" to RADIO_BEACON.
     */
    public static final DeferredBlock<RadioBlock> RADIO = BLOCKS.register("beacon",
            () -> new RadioBlock(machine(), 64));
    public static final DeferredBlock<RadioBlock> RADIO_BEACON = BLOCKS.register("beacon_large",
            () -> new RadioBlock(machine(), 128));
    public static final DeferredBlock<RadioPostBlock> RADIO_POST = BLOCKS.register("radio_post",
            () -> new RadioPostBlock(machine()));

    private static BlockBehaviour.Properties machine() {
        // strength(5) sets both hardness and blast resistance to 5. noOcclusion stops these blocks
        // from hiding neighbouring faces, for models that do not fill the cube.
        return BlockBehaviour.Properties.of().strength(5.0F).sound(SoundType.METAL).noOcclusion();
    }
}
