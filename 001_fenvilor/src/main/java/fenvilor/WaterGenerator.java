/*
 * Mod entry point whose onInitialize runs once at startup. It builds five class_2960 identifiers
 * under MOD_ID and stores a block for each, plus a class_1747 under the same identifier. It then
 * builds one block entity type per block and exposes each type's inventory through
 * ItemStorage.SIDED. Last, it registers an item group that lists the five items. Every result
 * lands in a public static field that the block classes and the group lambdas read later, so the
 * order of steps matters: each step reads fields that earlier steps assigned.
 */
package fenvilor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fenvilor.block.CobblestoneGeneratorBlock;
import fenvilor.block.CobblestoneGeneratorBlockEntity;
import fenvilor.block.LavaGeneratorBlock;
import fenvilor.block.LavaGeneratorBlockEntity;
import fenvilor.block.ObsidianGeneratorBlock;
import fenvilor.block.ObsidianGeneratorBlockEntity;
import fenvilor.block.StoneGeneratorBlock;
import fenvilor.block.StoneGeneratorBlockEntity;
import fenvilor.block.WaterGeneratorBlock;
import fenvilor.block.WaterGeneratorBlockEntity;

/**
 * Fabric calls onInitialize on this ModInitializer. Until it has run, every static field below is
 * still null, including the ones that the block-entity constructors and the tick checks in the
 * block package depend on.
 */
public class WaterGenerator implements ModInitializer {
	/**
	 * Namespace of every identifier built in onInitialize and also the logger name. The item
	 * group's translation key spells out the same text literally instead of building it from this
	 * constant, so the two do not change together.
	 */
	public static final String MOD_ID = "water-generator-lhhyc7c3";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Read by FabricBlockEntityTypeBuilder.create further down, which is why every block field is
     * assigned before any block entity type is built.
     */
    public static class_2248 WATER_GENERATOR_BLOCK;
    /**
     * Each item field holds the class_1747 wrapped around the matching block field and is added to
     * GENERATOR_ITEM_GROUP.
     */
    public static class_1792 WATER_GENERATOR_ITEM;
    public static class_2248 LAVA_GENERATOR_BLOCK;
    public static class_1792 LAVA_GENERATOR_ITEM;
    public static class_2248 COBBLESTONE_GENERATOR_BLOCK;
    public static class_1792 COBBLESTONE_GENERATOR_ITEM;
    public static class_2248 STONE_GENERATOR_BLOCK;
    public static class_1792 STONE_GENERATOR_ITEM;
    public static class_2248 OBSIDIAN_GENERATOR_BLOCK;
    public static class_1792 OBSIDIAN_GENERATOR_ITEM;

    /**
     * Assigned last; its icon supplier and its entries lambda read the item fields when they are
     * invoked, not when the group is built.
     */
    public static class_1761 GENERATOR_ITEM_GROUP;
    /**
     * The type fields are compared with != in each block's method_31645 and passed by the entity
     * constructors, so they must be set before any generator entity is created or ticked.
     */
    public static class_2591<WaterGeneratorBlockEntity> WATER_GENERATOR_BLOCK_ENTITY_TYPE;
    public static class_2591<LavaGeneratorBlockEntity> LAVA_GENERATOR_BLOCK_ENTITY_TYPE;
    public static class_2591<CobblestoneGeneratorBlockEntity> COBBLESTONE_GENERATOR_BLOCK_ENTITY_TYPE;
    public static class_2591<StoneGeneratorBlockEntity> STONE_GENERATOR_BLOCK_ENTITY_TYPE;
    public static class_2591<ObsidianGeneratorBlockEntity> OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE;


	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Water Generator Mod!");

        // A block and its item share one identifier. The water entry's path is "fenvilor", while
        // the others end in the MOD_ID suffix. The block entity types use separate paths of their
        // own.
        class_2960 WATER_GENERATOR_BLOCK_ID = new class_2960(MOD_ID, "fenvilor");
		class_2960 LAVA_GENERATOR_ID = new class_2960(MOD_ID, "lava_generator_lhhyc7c3");
		class_2960 COBBLESTONE_GENERATOR_BLOCK_ID = new class_2960(MOD_ID, "cobblestone_generator_lhhyc7c3");
		class_2960 STONE_GENERATOR_BLOCK_ID = new class_2960(MOD_ID, "stone_generator_lhhyc7c3");
		class_2960 OBSIDIAN_GENERATOR_BLOCK_ID = new class_2960(MOD_ID, "obsidian_generator_lhhyc7c3");

        // Each block gets its own settings chain, method_9630 on class_2246.field_10085 followed
        // by method_9632(3.5f). Nothing is shared, so changing one generator means editing its own
        // line.
        WATER_GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, WATER_GENERATOR_BLOCK_ID,
                new WaterGeneratorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_9632(3.5f)));
        // The item wraps the block field assigned on the line above and reuses that block's
        // identifier with class_7923.field_41178, so it has to come after the block.
        WATER_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, WATER_GENERATOR_BLOCK_ID,
                new class_1747(WATER_GENERATOR_BLOCK, new class_1792.class_1793()));

		LAVA_GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, LAVA_GENERATOR_ID,
				new LavaGeneratorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_9632(3.5f)));
        LAVA_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, LAVA_GENERATOR_ID,
                new class_1747(LAVA_GENERATOR_BLOCK, new class_1792.class_1793()));

		COBBLESTONE_GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, COBBLESTONE_GENERATOR_BLOCK_ID,
				new CobblestoneGeneratorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_9632(3.5f)));
        COBBLESTONE_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, COBBLESTONE_GENERATOR_BLOCK_ID,
                new class_1747(COBBLESTONE_GENERATOR_BLOCK, new class_1792.class_1793()));

		STONE_GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, STONE_GENERATOR_BLOCK_ID,
				new StoneGeneratorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_9632(3.5f)));
        STONE_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, STONE_GENERATOR_BLOCK_ID,
                new class_1747(STONE_GENERATOR_BLOCK, new class_1792.class_1793()));

		OBSIDIAN_GENERATOR_BLOCK = class_2378.method_10230(class_7923.field_41175, OBSIDIAN_GENERATOR_BLOCK_ID,
				new ObsidianGeneratorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_9632(3.5f)));
        OBSIDIAN_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, OBSIDIAN_GENERATOR_BLOCK_ID,
                new class_1747(OBSIDIAN_GENERATOR_BLOCK, new class_1792.class_1793()));

        WATER_GENERATOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
				class_7923.field_41181,
				new class_2960(MOD_ID, "water_generator_block_entity"),
				FabricBlockEntityTypeBuilder.create(WaterGeneratorBlockEntity::new, WATER_GENERATOR_BLOCK).build()
		);

        // LavaGeneratorBlockEntity's constructor passes LAVA_GENERATOR_BLOCK_ENTITY_TYPE to its
        // superclass. The factory given here only runs when an entity is created later, after this
        // assignment has finished.
        LAVA_GENERATOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960(MOD_ID, "lava_generator_block_entity"),
                FabricBlockEntityTypeBuilder.create(LavaGeneratorBlockEntity::new, LAVA_GENERATOR_BLOCK).build()
        );

        COBBLESTONE_GENERATOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960(MOD_ID, "cobblestone_generator_block_entity"),
                FabricBlockEntityTypeBuilder.create(CobblestoneGeneratorBlockEntity::new, COBBLESTONE_GENERATOR_BLOCK).build()
        );

        STONE_GENERATOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960(MOD_ID, "stone_generator_block_entity"),
                FabricBlockEntityTypeBuilder.create(StoneGeneratorBlockEntity::new, STONE_GENERATOR_BLOCK).build()
        );

        OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960(MOD_ID, "obsidian_generator_block_entity"),
                FabricBlockEntityTypeBuilder.create(ObsidianGeneratorBlockEntity::new, OBSIDIAN_GENERATOR_BLOCK).build()
        );

		// Expose the item IO of our block entities.
		ItemStorage.SIDED.registerForBlockEntity(
				(blockEntity, direction) -> InventoryStorage.of(blockEntity, direction),
				WATER_GENERATOR_BLOCK_ENTITY_TYPE);
		// Each of these calls needs its type field already assigned, which is why they follow all
		// five type registrations. The lambda hands the block entity itself to InventoryStorage.of
		// together with the queried direction.
		ItemStorage.SIDED.registerForBlockEntity(
				(blockEntity, direction) -> InventoryStorage.of(blockEntity, direction),
				LAVA_GENERATOR_BLOCK_ENTITY_TYPE);
		ItemStorage.SIDED.registerForBlockEntity(
				(blockEntity, direction) -> InventoryStorage.of(blockEntity, direction),
				COBBLESTONE_GENERATOR_BLOCK_ENTITY_TYPE
        );
		ItemStorage.SIDED.registerForBlockEntity(
				(blockEntity, direction) -> InventoryStorage.of(blockEntity, direction),
				STONE_GENERATOR_BLOCK_ENTITY_TYPE
         );
		ItemStorage.SIDED.registerForBlockEntity(
				(blockEntity, direction) -> InventoryStorage.of(blockEntity, direction),
				OBSIDIAN_GENERATOR_BLOCK_ENTITY_TYPE);

		// Register our block items to an item group.
		GENERATOR_ITEM_GROUP = class_2378.method_10230(
				class_7923.field_44687,
				new class_2960(MOD_ID, "generator_blocks"),
				FabricItemGroup.builder()
						.method_47321(class_2561.method_43471("itemGroup.water-generator-lhhyc7c3.generator_blocks"))
						.method_47320(() -> new class_1799(LAVA_GENERATOR_ITEM))
						.method_47317((displayContext, entries) -> {
							// Runs whenever the group's entries are built, reading the static
							// fields at that time; items are added in this sequence.
							entries.method_45421(WaterGenerator.WATER_GENERATOR_ITEM);
							entries.method_45421(WaterGenerator.LAVA_GENERATOR_ITEM);
							entries.method_45421(WaterGenerator.COBBLESTONE_GENERATOR_ITEM);
							entries.method_45421(WaterGenerator.STONE_GENERATOR_ITEM);
							entries.method_45421(WaterGenerator.OBSIDIAN_GENERATOR_ITEM);
						})
						.method_47324());
	}
}
