/*
 * Defines the server-to-client packet that carries the sell preview. It holds a list of inventory
 * slot indexes, each paired with the unit price the server worked out for that slot.
 */
package com.elletia.pixelgosell.network;

import com.elletia.pixelgosell.PixelGoSell;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SellPreviewPayload(List<SlotPrice> prices) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SellPreviewPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(PixelGoSell.MODID, "sell_preview")
    );

    public static final StreamCodec<ByteBuf, SellPreviewPayload> STREAM_CODEC = StreamCodec.composite(
            SlotPrice.STREAM_CODEC.apply(ByteBufCodecs.list()),
            SellPreviewPayload::prices,
            SellPreviewPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public record SlotPrice(int slot, double unitPrice) {
        /**
         * Each entry is the slot as a VarInt followed by the price as an 8-byte double. An entry
         * for slot 5 takes 1 + 8 = 9 bytes.
         */
        public static final StreamCodec<ByteBuf, SlotPrice> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT,
                SlotPrice::slot,
                ByteBufCodecs.DOUBLE,
                SlotPrice::unitPrice,
                SlotPrice::new
        );
    }
}
