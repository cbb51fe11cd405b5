// The example: plays the game for one player over the stand-in host. Started with a data folder (holding
// data/<namespace>/pixelmon/npc/preset/...), it reads the player's actions from standard input, a line each, and
// prints what the game would show. The README lists the actions.
package standin;

import com.pixelmonmod.pixelmon.api.dialogue.DialogueFactory;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.client.gui.inventory.tabs.SurvivalTab;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Example {
	private static Host host;
	private static int mouseX;
	private static int mouseY;

	public static void main(String[] args) throws IOException {
		host = new Host(Path.of(args.length > 0 ? args[0] : "src/test/resources/presets"));
		List<SimpleSoundInstance> sounds = Minecraft.getInstance().getSoundManager().played;
		int chatShown = 0;
		int soundsShown = 0;
		DialogueFactory dialogueShown = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.isBlank()) continue;
			System.out.println("> " + line);
			try {
				act(line.strip().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("! " + e.getMessage());
			}
			for (; chatShown < host.serverPlayer.chat.size(); chatShown++) {
				System.out.println("[chat] " + host.serverPlayer.chat.get(chatShown).getString());
			}
			for (; soundsShown < sounds.size(); soundsShown++) {
				System.out.println("[sound] " + sounds.get(soundsShown).sound().location());
			}
			DialogueFactory dialogue = DialogueFactory.openFor(host.serverPlayer);
			if (dialogue != null && dialogue != dialogueShown) {
				System.out.println("[dialogue " + dialogue.title + "] " + dialogue.description.getString().replace("\n", "\n    "));
				dialogue.buttons.forEach(button -> System.out.print("    [" + button.text + "]"));
				System.out.println();
			}
			dialogueShown = dialogue;
		}
	}

	private static void act(String[] words) throws IOException {
		switch (words[0]) {
			case "put" -> host.put(Integer.parseInt(words[1]), words[2], Integer.parseInt(words[3]));
			case "hold" -> host.inventory.selected = Integer.parseInt(words[1]);
			case "button" -> host.clickButton(words[1]);
			case "reload" -> host.reload();
			case "show" -> {
				System.out.printf("[balance] %.2f PokeDollars%n", BankAccountProxy.getBankAccount(host.serverPlayer).getBalance());
				for (int slot = 0; slot < host.inventory.items.size(); slot++) {
					ItemStack stack = host.inventory.items.get(slot);
					if (stack.isEmpty()) continue;
					System.out.println("[slot " + slot + "] " + stack.getCount() + "x " + stack.getHoverName().getString()
							+ (slot == host.inventory.selected ? " (held)" : ""));
				}
			}
			case "open" -> host.openInventory();
			case "mouse" -> {
				mouseX = Integer.parseInt(words[1]);
				mouseY = Integer.parseInt(words[2]);
			}
			case "hover" -> {
				Slot slot = host.screen.getMenu().slots.get(Integer.parseInt(words[1]));
				mouseX = host.screen.getGuiLeft() + slot.x + 8;
				mouseY = host.screen.getGuiTop() + slot.y + 8;
			}
			case "click" -> host.click(mouseX, mouseY);
			case "recipebook" -> host.screen.getRecipeBookComponent().toggleVisibility();
			case "tab" -> host.screen.selectedTab = new SurvivalTab(words[1].equals("party"));
			case "set" -> {
				ModConfigSpec.ConfigValue<?> value = host.container.configs.get(ModConfig.Type.CLIENT).values.get(words[1]);
				if (value instanceof ModConfigSpec.BooleanValue setting) {
					setting.set(Boolean.parseBoolean(words[2]));
				} else {
					((ModConfigSpec.IntValue) value).set(Integer.parseInt(words[2]));
				}
			}
			default -> {
				if (!words[0].startsWith("/")) throw new IllegalArgumentException("Unknown action: " + words[0]);
				host.command(String.join(" ", words).substring(1));
			}
		}
		// Each action on the screen is followed by one frame drawn.
		if (List.of("open", "mouse", "hover", "click", "recipebook", "tab").contains(words[0])) {
			System.out.println("[frame, mouse at " + mouseX + "," + mouseY + "]");
			host.frame(mouseX, mouseY).forEach(drawn -> System.out.println("    " + drawn));
		}
	}
}
