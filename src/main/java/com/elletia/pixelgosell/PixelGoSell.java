package com.elletia.pixelgosell;

import com.elletia.pixelgosell.network.PixelGoSellNetwork;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;

@Mod(PixelGoSell.MODID)
public class PixelGoSell {
	public static final String MODID = "pixelgosell";
	public static final Logger LOGGER = LogUtils.getLogger();

	public PixelGoSell(IEventBus modBus, ModContainer modContainer) {
		// Network registration goes on the mod bus. Commands and reload listeners are game-bus
		// events, reached through the instance methods registered below.
		modBus.addListener(PixelGoSellNetwork::register);
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onCommandRegister(RegisterCommandsEvent event) {
		new PixelSellCommand(event.getDispatcher());
		new PixelValueCommand(event.getDispatcher());
	}

	@SubscribeEvent
	public void onAddReloadListener(AddReloadListenerEvent event) {
		// A fresh index is added on every data reload, bound to that reload's registry access.
		event.addListener(new ShopPriceIndex(event.getRegistryAccess()));
	}

	/**
	 * Renders an amount of money without a fraction when it is whole, and otherwise rounded to at most two decimals.
	 */
	public static String formatMoney(double amount) {
		// Rounded to two decimals first, so 3.456 gives 3.46; amounts whole after that print
		// without ".0", so 12.0 and 2.999 give "12" and "3".
		double rounded = Math.round(amount * 100d) / 100d;
		if (rounded == Math.rint(rounded)) {
			return String.valueOf((long) rounded);
		}
		return String.valueOf(rounded);
	}
}
