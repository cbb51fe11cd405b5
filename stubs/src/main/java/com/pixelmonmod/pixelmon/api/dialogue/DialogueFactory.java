// Stand-in for Pixelmon's dialogues: sendTo opens the dialogue for that player, until a button of it is clicked.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class DialogueFactory {
	private static final Map<ServerPlayer, DialogueFactory> OPEN = new WeakHashMap<>();

	public String title;
	public Component description;
	public List<DialogueButton> buttons;

	public static DialogueFactory builder() {
		return new DialogueFactory();
	}

	/** The dialogue open for the player, or null. */
	public static DialogueFactory openFor(ServerPlayer player) {
		return OPEN.get(player);
	}

	public DialogueFactory title(String title) {
		this.title = title;
		return this;
	}

	public DialogueFactory description(Component description) {
		this.description = description;
		return this;
	}

	public DialogueFactory hideInput() {
		return this;
	}

	public DialogueFactory buttons(DialogueButton... buttons) {
		this.buttons = List.of(buttons);
		return this;
	}

	public void sendTo(ServerPlayer player) {
		OPEN.put(player, this);
	}

	/** Closes the dialogue and runs the action of its button with that text. */
	public void click(ServerPlayer player, String text) {
		DialogueButton button = buttons.stream().filter(b -> b.text.equalsIgnoreCase(text)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No button " + text));
		OPEN.remove(player);
		button.onClick.accept(player);
	}
}
