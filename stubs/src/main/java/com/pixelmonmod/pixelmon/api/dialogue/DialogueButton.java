// Stand-in for Pixelmon's dialogue button: its text and what clicking it does.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public class DialogueButton {
	public String text;
	public Consumer<ServerPlayer> onClick;

	public static DialogueButton builder() {
		return new DialogueButton();
	}

	public DialogueButton text(String text) {
		this.text = text;
		return this;
	}

	public DialogueButton onClick(Consumer<ServerPlayer> onClick) {
		this.onClick = onClick;
		return this;
	}

	public DialogueButton build() {
		return this;
	}
}
