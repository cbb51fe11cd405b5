// The stand-in host: loads the mod as NeoForge does (a mod bus and a fresh game bus, both @Mod classes constructed,
// the registration events posted, the reload listeners run over a data folder) for one player, whose server and
// client sides share an inventory and talk over a loopback connection. The example and the tests drive it.
package standin;

import com.elletia.pixelgosell.PixelGoSell;
import com.elletia.pixelgosell.client.PixelGoSellClient;
import com.mojang.brigadier.CommandDispatcher;
import com.pixelmonmod.pixelmon.api.dialogue.DialogueFactory;
import com.pixelmonmod.pixelmon.client.gui.inventory.InventoryPixelmonExtendedScreen;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Host {
	public final IEventBus modBus = BusBuilder.builder().build();
	public final ModContainer container = new ModContainer();
	public final RegisterPayloadHandlersEvent payloads = new RegisterPayloadHandlersEvent();
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final Inventory inventory = new Inventory();
	public final ServerPlayer serverPlayer = new ServerPlayer(inventory);
	public final LocalPlayer player = new LocalPlayer(inventory, new ClientPacketListener(serverPlayer, dispatcher, payloads.registrar.payloads));
	public InventoryPixelmonExtendedScreen screen;
	private final Path dataFolder;

	public Host(Path dataFolder) throws IOException {
		this.dataFolder = dataFolder;
		NeoForge.EVENT_BUS = BusBuilder.builder().build();
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().screen = null;
		Minecraft.getInstance().getSoundManager().played.clear();

		new PixelGoSell(modBus, container);
		new PixelGoSellClient(container);
		modBus.post(payloads);
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		reload();
	}

	/** A data reload: the listeners are gathered afresh and each reads the data folder. */
	public List<SimpleJsonResourceReloadListener> reload() throws IOException {
		AddReloadListenerEvent event = NeoForge.EVENT_BUS.post(new AddReloadListenerEvent(RegistryAccess.EMPTY));
		for (SimpleJsonResourceReloadListener listener : event.listeners) {
			listener.reload(new ResourceManager(dataFolder));
		}
		return event.listeners;
	}

	public void put(int slot, String item, int count) {
		inventory.items.set(slot, new ItemStack(Item.byId(item), count));
	}

	/** What the player types in chat, without the slash. */
	public void command(String command) {
		player.connection.sendCommand(command);
	}

	/** Clicks the button of that text on the player's open dialogue. */
	public void clickButton(String text) {
		Objects.requireNonNull(DialogueFactory.openFor(serverPlayer), "No dialogue is open").click(serverPlayer, text);
	}

	public InventoryPixelmonExtendedScreen openInventory() {
		screen = new InventoryPixelmonExtendedScreen(inventory);
		// The GUI-scaled size of the game window.
		screen.init(427, 240);
		Minecraft.getInstance().screen = screen;
		NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
		return screen;
	}

	/** Draws one frame of the open screen with the mouse at x, y, and gives what was drawn. */
	public List<String> frame(int x, int y) {
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, x, y, 0);
		NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, x, y));
		return graphics.drawn;
	}

	/** A left click at x, y on the open screen. */
	public void click(int x, int y) {
		NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, 0));
	}
}
