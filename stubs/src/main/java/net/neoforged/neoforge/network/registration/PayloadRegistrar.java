// Stand-in for NeoForge's PayloadRegistrar: keeps each payload type's codec and handler for the loopback connection.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	public final Map<CustomPacketPayload.Type<?>, Registration<?>> payloads = new HashMap<>();

	public PayloadRegistrar optional() {
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
			StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		// Registering the same type again replaces the earlier entry here, while NeoForge refuses
		// it.
		payloads.put(type, new Registration<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
			StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		// The direction is not kept, since both directions share one map, unlike NeoForge, which
		// registers each for its own flow.
		return playToServer(type, codec, handler);
	}

	public record Registration<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec,
			BiConsumer<T, IPayloadContext> handler) {
		/** Encodes the payload into real bytes, decodes it again and hands the copy to the handler. */
		@SuppressWarnings("unchecked")
		public void deliver(CustomPacketPayload payload, IPayloadContext context) {
			ByteBuf buffer = Unpooled.buffer();
			codec.encode(buffer, (T) payload);
			handler.accept(codec.decode(buffer), context);
		}
	}
}
