/*
 * Declares the client-side config: every option is defined on one shared builder, SPEC is built
 * from it after them all, and PixelGoSellClient registers SPEC as the CLIENT config.
 */
package com.elletia.pixelgosell.client;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue SHOW_SELL_BUTTON = BUILDER
            .comment("Show the \"sell everything\" icon on the Pixelmon inventory screen.")
            .define("showSellButton", true);

    public static final ModConfigSpec.BooleanValue SHOW_SELL_PREVIEW = BUILDER
            .comment("Highlight the items the icon would sell, and list them on it, before anything is sold.",
                    "With this on, the first click on the icon shows the sale and the second one confirms it.",
                    "With it off, one click runs /pixelsell all and Pixelmon asks for confirmation in a dialogue.")
            .define("showSellPreview", true);

    /**
     * InventorySellButton.refresh adds this to the panel's left edge, plus a further -77 while the
     * recipe book is open; the default -7 then puts the icon at guiLeft - 84.
     */
    public static final ModConfigSpec.IntValue SELL_BUTTON_OFFSET_X = BUILDER
            .comment("Horizontal position of the 13x13 icon, relative to the left edge of the inventory panel.",
                    "The default sits in the free corner between the lure slot, the money bar and the item grid.")
            .defineInRange("sellButtonOffsetX", -7, -512, 512);

    public static final ModConfigSpec.IntValue SELL_BUTTON_OFFSET_Y = BUILDER
            .comment("Vertical position of the 13x13 icon, relative to the top edge of the inventory panel.")
            .defineInRange("sellButtonOffsetY", 134, -512, 512);

    /**
     * Built after every define call, so a new option must be declared above this line to be part
     * of SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private ClientConfig() {}
}
