/*
 * Drives the example server end to end: each test feeds typed lines to ExampleServer.run and
 * checks the text it prints. A setblock line places a block, and a join line brings a player
 * online at a position with the permissions that follow. A name followed by a /command is that
 * player's command, and any other line goes to the console, so a player must join before typing.
 * Player messages come back as "[NAME] text", console messages as "[console] text", and opened
 * workbenches or inventories as "NAME opened ..." lines.
 */
package cybevo;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import example.ExampleServer;

/** Each job typed into the example server, as a person starts it, on a new server folder. */
public class MobileCraftTest {
	/**
	 * A fresh, empty folder for each test, removed afterwards; run uses its root as the server
	 * folder, so files saved there are seen only by later runs in the same test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The joined lines are read one by one until the input ends, after which the server calls
		// onDisable; UTF-8 on both the stream and toString keeps the § colour codes intact.
		ExampleServer.run(folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	@Test
	public void craftOpensAWorkbenchWithThePermission() throws Exception {
		// Steve joins with mobilecraft.craft and Alex with no permission; the bare last line is a
		// console command with no player name.
		String out = run("join Steve 0 64 0 mobilecraft.craft", "join Alex 5 64 5", "Steve /craft", "Alex /craft", "craft");
		assertThat(out, containsString("Steve opened workbench"));
		assertThat(out, not(containsString("Alex opened")));
		assertThat(out, containsString("[Alex] §cYou don't have the permission to do that!"));
		assertThat(out, containsString("[console] Usage for console: 'craft PLAYER'"));
	}

	@Test
	public void craftOtherOpensAWorkbenchToTheNamedPlayer() throws Exception {
		String out = run("join Steve 0 64 0 mobilecraft.craft.other", "join Alex 5 64 5", "craft Alex", "Steve /craft alex", "Steve /craft Nobody", "craft Nobody");
		assertThat(out, containsString("Alex opened workbench (10 slots)\n[console] Workbench opened to Alex"));
		// The \n ties each confirmation to the line right after the workbench opening; "alex"
		// finds Alex through the case-insensitive lookup but is echoed as typed.
		assertThat(out, containsString("Alex opened workbench (10 slots)\n[Steve] §aWorkbench opened to alex"));
		assertThat(out, containsString("[Steve] §cPlayer not found!"));
		assertThat(out, containsString("[console] Player not found!"));
	}

	@Test
	public void setchestThenChestOpensTheChestBelow() throws Exception {
		// Players stand at y 65, so the block below is at y 64. Steve at 0.5 65 0.5 floors to
		// block 0 65 0, above the single chest. Alex is above 10 64 0, whose neighbour 10 64 1 is
		// also a chest, which makes a 54-slot double chest. Nothing was placed under Bob at 20 64
		// 0, so that block is AIR.
		String out = run("setblock 0 64 0 CHEST", "setblock 10 64 0 CHEST", "setblock 10 64 1 CHEST",
				"join Steve 0.5 65 0.5 mobilecraft.chest", "join Alex 10.5 65 0.5 mobilecraft.chest", "join Bob 20 65 0 mobilecraft.chest",
				"Steve /setchest", "Steve /chest", "Alex /setchest", "Alex /chest", "Bob /setchest", "setchest");
		assertThat(out, containsString("[Steve] §aYour chest has been set to the chest below you!"));
		assertThat(out, containsString("Steve opened chest at world 0 64 0 (27 slots)"));
		assertThat(out, containsString("Alex opened double chest at world 10 64 0 (54 slots)"));
		assertThat(out, containsString("[Bob] §cThere's no chest below you!"));
		assertThat(out, containsString("[console] Only a player can use that command!"));
	}

	@Test
	public void chestTellsWhenThereIsNoChest() throws Exception {
		// /chest is tried before any /setchest, and again after the saved chest block is replaced
		// with AIR.
		String out = run("setblock 0 64 0 CHEST", "join Steve 0 65 0 mobilecraft.chest", "Steve /chest",
				"Steve /setchest", "setblock 0 64 0 AIR", "Steve /chest");
		assertThat(out, containsString("[Steve] §cCould not detect your private Remote-Chest! Set it by using /setchest"));
		assertThat(out, containsString("[Steve] §cYour private chest doesn't exist any more"));
		assertThat(out, not(containsString("Steve opened")));
	}

	@Test
	public void chestOtherOpensAnOnlinePlayersChest() throws Exception {
		String out = run("setblock 0 64 0 CHEST", "join Alex 0 65 0 mobilecraft.chest", "join Steve 5 65 5 mobilecraft.chest.other",
				"Alex /setchest", "Steve /chest Alex", "Steve /chest Nobody");
		assertThat(out, containsString("Steve opened chest at world 0 64 0 (27 slots)\n[Steve] §aChest of Alex opened"));
		assertThat(out, containsString("[Steve] §cThe selected player isn't online!"));
	}

	@Test
	public void setfurnaceThenFurnaceOpensTheFurnaceBelow() throws Exception {
		// A BURNING_FURNACE counts like a FURNACE; both give 3 slots.
		String out = run("setblock 0 64 0 FURNACE", "setblock 10 64 0 BURNING_FURNACE", "join Steve 0 65 0 mobilecraft.furnace",
				"join Alex 10 65 0 mobilecraft.furnace", "join Bob 20 65 0 mobilecraft.furnace",
				"Steve /setfurnace", "Steve /furnace", "Alex /setfurnace", "Alex /furnace", "Bob /setfurnace");
		assertThat(out, containsString("[Steve] §aYour furnace has been set to the furnice below you!"));
		assertThat(out, containsString("Steve opened furnace at world 0 64 0 (3 slots)"));
		assertThat(out, containsString("Alex opened furnace at world 10 64 0 (3 slots)"));
		assertThat(out, containsString("[Bob] §cThere's no furnace below you!"));
	}

	@Test
	public void furnaceOtherOpensAnotherPlayersFurnace() throws Exception {
		String out = run("setblock 0 64 0 FURNACE", "join Alex 0 65 0 mobilecraft.furnace", "join Steve 5 65 5 mobilecraft.furnace.other",
				"Alex /setfurnace", "Steve /furnace Alex");
		assertThat(out, containsString("Steve opened furnace at world 0 64 0 (3 slots)\n[Steve] §aFurnace of Alex opened!"));
	}

	@Test
	public void mobilecraftPrintsItsInfo() throws Exception {
		// Typed without a slash, the line goes to the console.
		assertThat(run("mobilecraft"), containsString("[console] §e--MobileCraft--\n[console] §dVersion: 1.0\n[console] §dAutor: ExampleDev\n[console] §e--MobileCraft--\n"));
	}

	@Test
	public void aChestSetBeforeARestartStillOpens() throws Exception {
		// Each run builds a new server and world, so the chest block must be placed again; only
		// the server folder is shared between the two runs.
		run("setblock 0 64 0 CHEST", "join Steve 0 65 0 mobilecraft.chest", "Steve /setchest");
		String out = run("setblock 0 64 0 CHEST", "join Steve 0 65 0 mobilecraft.chest", "Steve /chest");
		assertThat(out, containsString("Steve opened chest at world 0 64 0 (27 slots)"));
	}

	@Test
	public void chestAndFurnaceInAWorldNoLongerLoadedSayWhy() throws Exception {
		File config = new File(folder.getRoot(), "plugins/MobileCraft/config.yml");
		config.getParentFile().mkdirs();
		// Saves Steve's chest and furnace in a world named gone; the server knows only "world", so
		// getWorld returns null for it.
		Files.write(config.toPath(), "Steve: {chest: {world: gone, x: 0, y: 64, z: 0}, furnace: {world: gone, x: 0, y: 64, z: 0}}\n".getBytes("UTF-8"));
		String out = run("join Steve 0 65 0 mobilecraft.chest mobilecraft.furnace", "join Alex 0 65 0 mobilecraft.chest.other mobilecraft.furnace.other",
				"Steve /chest", "Steve /furnace", "Alex /chest Steve", "Alex /furnace Steve");
		assertThat(out, containsString("[Steve] §cCould not detect your private Remote-Chest! Set it by using /setchest"));
		assertThat(out, containsString("[Steve] §cCould not detect your private Remote-Furnace! Set it by using /setfurnace"));
		assertThat(out, containsString("[Alex] §cThe selected player doesn't own a private chest!"));
		assertThat(out, containsString("[Alex] §cThe selected player doesn't own a private furnace!"));
		// No "Cannot do" line means no RuntimeException from these commands reached the server's
		// loop.
		assertThat(out, not(containsString("Cannot do")));
	}
}
