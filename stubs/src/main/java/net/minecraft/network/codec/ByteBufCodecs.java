// Stand-in for Minecraft's ByteBufCodecs: VarInt, double and list codecs over netty buffers.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface ByteBufCodecs {
	/** Seven bits a byte, the high bit set on every byte but the last. */
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
		int rest = value;
		for (; (rest & ~0x7F) != 0; rest >>>= 7) buffer.writeByte(rest & 0x7F | 0x80);
		buffer.writeByte(rest);
	}, buffer -> {
		// Reads any number of bytes, where Minecraft's VarInt reader throws after five.
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte part = buffer.readByte();
			value |= (part & 0x7F) << shift;
			if ((part & 0x80) == 0) return value;
		}
	});

	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);

	/** A VarInt count, then the entries. */
	static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
		return element -> StreamCodec.of((buffer, list) -> {
			VAR_INT.encode(buffer, list.size());
			list.forEach(value -> element.encode(buffer, value));
		}, buffer -> {
			int size = VAR_INT.decode(buffer);
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) list.add(element.decode(buffer));
			return list;
		});
	}
}
