package com.jalladex.lavarising;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * load() always builds a fresh Config from field defaults.
 */
public class ModConfig {
    /**
     * Null until load() runs.
     */
    public static Config config;

    public static void load() {
        config = new Config();
    }

    public static class Config {
        public int radius = 80;
        /**
         * 20*60 ticks is 60 seconds at 20 ticks per second. holdDurationTicks of 200 is 10
         * seconds.
         */
        public int startDelayTicks = 20*60;
        public int holdDurationTicks = 200;
        public int riseIntervalTicks = 20*60;         // co ile tików podnosi się lawa
        public int retreatIntervalTicks = 20*60;       // co ile tików cofa się lawa

        // --- OPCJE WULKANIZMU ---
        public boolean craterModeEnabled = true;   // Włącz/wyłącz generowanie wulkanów
        public int craterCount = 1;               // Ile losowych miejsc spróbuj trafić – i wygeneruj kratery
        public int volcanoHeight = 10;            // Docelowa wysokość kopuły stożka wulkanu
        public int volcanoPlayerSafeRadius = 10;  // Promień strefy bezpieczeństwa wokół gracza (nie tworzy kraterów)
        public int volcanoCraterDepth = 10;       // Głębokość krateru (w dół od Y bazowego)
        public int volcanoFountainHeight = 3;     // Wysokość fontanny lawy (ile bloków ponad krater)
        public int particleIntervalTicks = 40;
        public boolean irregularVolcanoShape = false;
        // -----------------------------

        public boolean overwriteBlocks = false; // Domyślnie false - szanuj istniejące budowle
        // Flagi ochrony
        public boolean protectWoodStructures = true;       // Ochrona blokow drewnianych i pochodnych
        public boolean protectStoneStructures = true;      // Ochrona kamienia i kopalin
        public boolean protectDecorationBlocks = true;     // Ochrona kwiatów, kryształów, dekoracji
        public boolean protectPlayerUtilityBlocks = true;  // Ochrona skrzyń, pieców, stołów itd.

        /**
         * Filling runs from lavaStartY through lavaEndY + 1. With the defaults that is levels -64
         * to 221, or 286 layers, each taking at least one riseIntervalTicks step.
         */
        public int lavaStartY = -64;
        public int lavaEndY = 220;
        /**
         * The default weights add up to 100 (40+15+10+10+10+10+5), so each one reads as a
         * percentage.
         */
        public int pctObsidian = 40;
        public int pctBasalt   = 15;
        public int pctCoalOre  = 10;
        public int pctIronOre  = 10;
        public int pctCopperOre= 10;
        public int pctMagmaBlock = 10;
        public int pctLava     = 5;

        /**
         * A new map on every call. LinkedHashMap keeps the order listed here.
         */
        public Map<class_2248,Integer> getVolcanicWeights() {
            Map<class_2248,Integer> m = new LinkedHashMap<>();
            m.put(class_2246.field_10540, pctObsidian);
            m.put(class_2246.field_22091, pctBasalt);
            m.put(class_2246.field_10418, pctCoalOre);
            m.put(class_2246.field_10212, pctIronOre);
            m.put(class_2246.field_27120, pctCopperOre);
            m.put(class_2246.field_10092, pctMagmaBlock);
            m.put(class_2246.field_10164, pctLava);
            return m;
        }

    }
}
