/* Stand-in for the game server's world, which the Bukkit API only describes: blocks by position, AIR
 * where nothing was placed, and the states and inventories of chests and furnaces. */
package example;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.block.Furnace;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

class ExampleWorld implements World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	ExampleWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, at -> new ExampleBlock(x, y, z));
	}

	class ExampleBlock implements Block {
		private final int x, y, z;
		private Material type = Material.AIR;

		ExampleBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Material getType() {
			return type;
		}

		public void setType(Material type) {
			this.type = type;
		}

		public BlockState getState() {
			String at = " at " + name + " " + x + " " + y + " " + z;
			if (type == Material.CHEST) {
				return new Chest() {
					// Each call builds a new inventory that holds no items, whereas a Bukkit chest
					// keeps its contents between openings.
					public Inventory getInventory() {
						// A chest beside it along x or z makes the two one double chest
						for (int[] side : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
							if (getBlockAt(x + side[0], y, z + side[1]).getType() == Material.CHEST) {
								ExampleInventory both = new ExampleInventory("double chest" + at, 54);
								both.holder = new DoubleChest(both);
								return both;
							}
						}
						ExampleInventory inventory = new ExampleInventory("chest" + at, 27);
						inventory.holder = this;
						return inventory;
					}
				};
			}
			if (type == Material.FURNACE || type == Material.BURNING_FURNACE) {
				return new Furnace() {
					public FurnaceInventory getInventory() {
						FurnaceSlots inventory = new FurnaceSlots("furnace" + at);
						inventory.holder = this;
						return inventory;
					}
				};
			}
			return new BlockState() {
			};
		}
	}

	static class ExampleInventory implements Inventory {
		private final String what;
		private final int size;
		InventoryHolder holder;

		ExampleInventory(String what, int size) {
			this.what = what;
			this.size = size;
		}

		public InventoryHolder getHolder() {
			return holder;
		}

		/** What it is, where, and its slots, for the server's output. */
		public String toString() {
			return what + " (" + size + " slots)";
		}
	}

	static class FurnaceSlots extends ExampleInventory implements FurnaceInventory {
		FurnaceSlots(String what) {
			super(what, 3);
		}
	}
}
