/*
 * Defines the empty client-to-server packet that asks the server for a sell preview. It carries no
 * fields, so the only thing that tells it apart from other packets is its type id.
 */
package com.elletia.pixelgosell.network;

import com.elletia.pixelgosell.PixelGoSell;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RequestSellPreviewPayload() implements CustomPacketPayload {

    public static final RequestSellPreviewPayload INSTANCE = new RequestSellPreviewPayload();

    public static final CustomPacketPayload.Type<RequestSellPreviewPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(PixelGoSell.MODID, "request_sell_preview")
    );

    /**
     * StreamCodec.unit writes no bytes, and every decode returns the shared INSTANCE.
     */
    public static final StreamCodec<ByteBuf, RequestSellPreviewPayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
