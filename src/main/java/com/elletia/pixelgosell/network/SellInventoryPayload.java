/*
 * Defines the empty client-to-server packet that asks the server to sell the sender's inventory.
 * Only its type id identifies it.
 */
package com.elletia.pixelgosell.network;

import com.elletia.pixelgosell.PixelGoSell;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SellInventoryPayload() implements CustomPacketPayload {

    public static final SellInventoryPayload INSTANCE = new SellInventoryPayload();

    public static final CustomPacketPayload.Type<SellInventoryPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(PixelGoSell.MODID, "sell_inventory")
    );

    /**
     * The codec writes nothing and always decodes to INSTANCE.
     */
    public static final StreamCodec<ByteBuf, SellInventoryPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
