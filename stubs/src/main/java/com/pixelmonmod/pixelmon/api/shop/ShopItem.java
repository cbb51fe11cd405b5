// Stand-in for Pixelmon's shop item: an item and its sell price, read from {"item": id, "sellPrice": n}.
package com.pixelmonmod.pixelmon.api.shop;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ShopItem(Item item, double sellPrice) {
	public static final Codec<ShopItem> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<ShopItem> parse(DynamicOps<T> ops, T input) {
			return ops.get(input, "item").flatMap(ops::getStringValue)
					.flatMap(id -> ops.get(input, "sellPrice").flatMap(ops::getNumberValue)
							.map(price -> new ShopItem(Item.byId(id), price.doubleValue())));
		}
	};

	public boolean isSellable() {
		return sellPrice > 0;
	}

	public boolean canSell(ItemStack stack) {
		return stack.getItem() == item;
	}
}
