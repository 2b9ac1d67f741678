/*
 * Builds a Cloth Config screen with four categories. Each entry starts from the current value in
 * ModConfig.config, has a default and bounds, and on save writes back into that object through its
 * consumer. After saving, LavaFlowManager reloads its protected blocks so the protection toggles
 * take effect. Tick values below use the game's 20 ticks per second.
 */
package com.jalladex.lavarising;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen {
    /**
     * The parent is the screen shown again when this one closes, and the built screen is returned.
     */
    public static class_437 get(class_437 parent) {
        // The save lambdas capture this local reference, so they write into the object held at
        // build time, even if ModConfig.config is reassigned later.
        ModConfig.Config config = ModConfig.config;

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("lavarising.config.title"));

        ConfigEntryBuilder eb = builder.entryBuilder();

        // Survival Timing
        ConfigCategory timing = builder.getOrCreateCategory(class_2561.method_43471("lavarising.config.category.survival_timing"));
        // Start delay ranges from 0 to 6000 ticks (up to 5 minutes). The default of 1200 is 60
        // seconds.
        timing.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.start_delay"), config.startDelayTicks)
                .setDefaultValue(1200).setMin(0).setMax(6000)
                .setSaveConsumer(v -> config.startDelayTicks = v).build());
        // Hold duration ranges from 0 to 1200 ticks. The default of 200 is 10 seconds, and 0 is
        // allowed.
        timing.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.hold_duration"), config.holdDurationTicks)
                .setDefaultValue(200).setMin(0).setMax(1200)
                .setSaveConsumer(v -> config.holdDurationTicks = v).build());
        // The minimum of 1 keeps the rise interval positive. The default of 1200 ticks is one
        // minute.
        timing.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.rise_interval"), config.riseIntervalTicks)
                .setDefaultValue(1200).setMin(1).setMax(1200)
                .setSaveConsumer(v -> config.riseIntervalTicks = v).build());
        // Same bounds and default as the rise interval. This value is stored separately, so rising
        // and retreating can use different intervals.
        timing.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.retreat_interval"), config.retreatIntervalTicks)
                .setDefaultValue(1200).setMin(1).setMax(1200)
                .setSaveConsumer(v -> config.retreatIntervalTicks = v).build());

        // Volcanoes
        ConfigCategory volcanos = builder.getOrCreateCategory(class_2561.method_43471("lavarising.config.category.volcanoes"));
        // The label speaks of volcano mode, but the value is stored in craterModeEnabled.
        volcanos.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.enable_volcano_mode"), config.craterModeEnabled)
                .setDefaultValue(true).setSaveConsumer(v -> config.craterModeEnabled = v).build());
        // Count is limited to 1 through 5, so at least one is always configured.
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.volcano_count"), config.craterCount)
                .setDefaultValue(1).setMin(1).setMax(5).setSaveConsumer(v -> config.craterCount = v).build());
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.volcano_height"), config.volcanoHeight)
                .setDefaultValue(10).setMin(1).setMax(100).setSaveConsumer(v -> config.volcanoHeight = v).build());
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.volcano_crater_depth"), config.volcanoCraterDepth)
                .setDefaultValue(5).setMin(1).setMax(100).setSaveConsumer(v -> config.volcanoCraterDepth = v).build());
        // A safe radius of 0 is accepted.
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.safe_radius"), config.volcanoPlayerSafeRadius)
                .setDefaultValue(10).setMin(0).setMax(100).setSaveConsumer(v -> config.volcanoPlayerSafeRadius = v).build());
        volcanos.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.irregular_shape"), config.irregularVolcanoShape)
                .setDefaultValue(false).setSaveConsumer(v -> config.irregularVolcanoShape = v).build());
        // Particle interval ranges from 1 to 24000 ticks (up to 20 minutes). The default of 40 is
        // 2 seconds.
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.particle_interval"), config.particleIntervalTicks)
                .setDefaultValue(40).setMin(1).setMax(24000).setSaveConsumer(v -> config.particleIntervalTicks = v).build());
        volcanos.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.volcano_fountain_height"), config.volcanoFountainHeight)
                .setDefaultValue(3).setMin(1).setMax(20).setSaveConsumer(v -> config.volcanoFountainHeight = v).build());

        // Lava Rise Weights
        ConfigCategory weights = builder.getOrCreateCategory(class_2561.method_43471("lavarising.config.category.weights"));
        // Each weight is bounded to 0 through 100 on its own. The defaults 40 + 15 + 10 + 10 + 10
        // + 10 + 5 add up to 100, but the screen does not require that the entered values do.
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.obsidian"), config.pctObsidian)
                .setDefaultValue(40).setMin(0).setMax(100).setSaveConsumer(v -> config.pctObsidian = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.basalt"), config.pctBasalt)
                .setDefaultValue(15).setMin(0).setMax(100).setSaveConsumer(v -> config.pctBasalt = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.coal"), config.pctCoalOre)
                .setDefaultValue(10).setMin(0).setMax(100).setSaveConsumer(v -> config.pctCoalOre = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.iron"), config.pctIronOre)
                .setDefaultValue(10).setMin(0).setMax(100).setSaveConsumer(v -> config.pctIronOre = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.copper"), config.pctCopperOre)
                .setDefaultValue(10).setMin(0).setMax(100).setSaveConsumer(v -> config.pctCopperOre = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.magma"), config.pctMagmaBlock)
                .setDefaultValue(10).setMin(0).setMax(100).setSaveConsumer(v -> config.pctMagmaBlock = v).build());
        weights.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.weight.lava"), config.pctLava)
                .setDefaultValue(5).setMin(0).setMax(100).setSaveConsumer(v -> config.pctLava = v).build());

        // General
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("lavarising.config.category.general"));
        // Radius ranges from 1 to 500. BuildRestrictionHandler uses it for the player circle and
        // sets the border side to twice this value, so the largest border is 1000 blocks wide.
        general.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.radius"), config.radius)
                .setDefaultValue(80).setMin(1).setMax(500).setSaveConsumer(v -> config.radius = v).build());
        // Start Y and end Y are each bounded to -64 through 256 on their own, so nothing here
        // orders them. The start default of -64 matches ClientLavaState's initial Y.
        general.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.lava_start_y"), config.lavaStartY)
                .setDefaultValue(-64).setMin(-64).setMax(256).setSaveConsumer(v -> config.lavaStartY = v).build());
        general.addEntry(eb.startIntField(class_2561.method_43471("lavarising.config.lava_end_y"), config.lavaEndY)
                .setDefaultValue(220).setMin(-64).setMax(256).setSaveConsumer(v -> config.lavaEndY = v).build());
        // overwriteBlocks is stored like the others, but it is not among the protection toggles
        // that follow.
        general.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.overwrite_blocks"), config.overwriteBlocks)
                .setDefaultValue(false).setSaveConsumer(v -> config.overwriteBlocks = v).build());
        // This toggle and the next three are the protection toggles. The saving runnable re-reads
        // them.
        general.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.protect_wood"), config.protectWoodStructures)
                .setDefaultValue(true).setSaveConsumer(v -> config.protectWoodStructures = v).build());
        general.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.protect_stone"), config.protectStoneStructures)
                .setDefaultValue(true).setSaveConsumer(v -> config.protectStoneStructures = v).build());
        general.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.protect_decor"), config.protectDecorationBlocks)
                .setDefaultValue(true).setSaveConsumer(v -> config.protectDecorationBlocks = v).build());
        general.addEntry(eb.startBooleanToggle(class_2561.method_43471("lavarising.config.protect_utility"), config.protectPlayerUtilityBlocks)
                .setDefaultValue(true).setSaveConsumer(v -> config.protectPlayerUtilityBlocks = v).build());

        // Cloth Config runs this after the entries' save consumers have written their values, so
        // the reload sees the new toggles.
        builder.setSavingRunnable(LavaFlowManager::reloadProtectedBlocksFromConfig);
        return builder.build();
    }
}
