/*
 * Hands Mod Menu a factory that opens ConfigScreen.get on top of the given parent screen.
 */
package com.jalladex.lavarising;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class LavaRisingModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> ConfigScreen.get(parent);
    }
}
