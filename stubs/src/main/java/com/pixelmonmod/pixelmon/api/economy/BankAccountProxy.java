// Stand-in for Pixelmon's economy: each player's one bank account.
package com.pixelmonmod.pixelmon.api.economy;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;

public class BankAccountProxy {
	private static final Map<ServerPlayer, BankAccount> ACCOUNTS = new WeakHashMap<>();

	public static BankAccount getBankAccount(ServerPlayer player) {
		return ACCOUNTS.computeIfAbsent(player, key -> new BankAccount());
	}
}
