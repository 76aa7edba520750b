/*
 * Runs a lobby options menu as a Bukkit listener. A shared 45-slot chest inventory is built once
 * when the class loads and is opened from the options item. Clicks in it switch per-player
 * abilities on or off: chat silencing, double jump, player visibility, teleport bow, carry, and
 * jump and speed effects, plus a flight submenu. Toggle state lives in lists keyed by Player or by
 * name, and most handlers first check the player's world against "enabled-worlds". Double jump is
 * spread over three handlers: onMove arms the jump and grants allowFlight, onFly spends it on a
 * launch, and onDamage cancels the landing damage.
 */
package me.zenvoto.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import me.zenvoto.LobbyOptionsPlus.Main;
import me.zenvoto.LobbyOptionsPlus.Others;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GUI implements Listener {

	/**
	 * Double-jump state per player: true means the jump is armed because the player touched
	 * ground, and false means it was spent in the air. A player with no entry has not yet been
	 * seen by onMove.
	 */
	HashMap<Player, Boolean> cooldown = new HashMap<Player, Boolean>();
	/**
	 * Players in the double-jump list who lack its permission and have already had flight taken
	 * away once. Nothing in this class removes entries, so the removal runs at most once per
	 * Player object.
	 */
	ArrayList<Player> fixed = new ArrayList<Player>();
	/**
	 * Names of players who hid everyone else through the visibility button; it is static, so it is
	 * shared by all instances.
	 */
	public static ArrayList<String> playersOff = new ArrayList<String>();

	@EventHandler
	public void onOptionsItemDrop(PlayerDropItemEvent e) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName())) {
			if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("can-drop-item")) {
				// ItemStack.equals compares the whole stack, amount included, so only a drop of a
				// stack exactly equal to the options item is blocked.
				if (e.getItemDrop().getItemStack().equals(Items.getOptionsItem())) {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onOptionsItemPlace(BlockPlaceEvent e) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName())) {
			if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("can-place-item")) {
				// Placing the options item opens the menu in place of putting the block down.
				if (e.getPlayer().getItemInHand().equals(Items.getOptionsItem())) {
					e.setCancelled(true);
					e.getPlayer().openInventory(GUI.inv);
				}
			}
		}
	}

	
	
	@EventHandler
	public void onOptionsClick(PlayerInteractEvent e) {
		// With the permission, clicking air while holding the options item opens the menu; clicks
		// on blocks do nothing here. Without it, holding the item in an enabled world only sends
		// the no-permission message.
		if (e.getPlayer().hasPermission("lobbyoptionsplus.options")) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName())) {
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_AIR) {
			if(e.getPlayer().getItemInHand().equals(Items.getOptionsItem())) {
				e.getPlayer().openInventory(GUI.inv);
			} 
		}
		}
		} else if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName()) && e.getPlayer().getItemInHand().equals(Items.getOptionsItem())) {
			// "&" is swapped for "§" so colour codes written in the config show as formatting.
			e.getPlayer().sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
		}
	}
		

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getEntity().getWorld().getName())) {
			if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
				if (e.getEntity().getType() == EntityType.PLAYER) {
					Player p = (Player) e.getEntity();
					if (doublejump.contains(p)) {
						// Either permission cancels fall damage for players in the double-jump
						// list. The ground-pound display below also needs the groundpound
						// permission and the player to be sneaking on landing.
						if (p.hasPermission("lobbyoptionsplus.doublejump") || p.hasPermission("lobbyoptionsplus.groundpound")) {
							e.setCancelled(true);
							if (!p.hasPermission("lobbyoptionsplus.groundpound")) return;
							if (!p.isSneaking()) return;
							ArrayList<Block> blocks = new ArrayList<Block>();
							// Takes the layer one block below the feet in a cross pattern of
							// eleven blocks. It holds the centre, its four neighbours, and the
							// diagonals at (-1,-1) and (+1,+1) in x/z. It also holds the four
							// blocks two steps out along each axis, since subtract(a,1,c) moves by
							// -a in x and -c in z.
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(0,1,0)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(1,1,0)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(0,1,1)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(-1,1,0)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(0,1,-1)));
							
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(1,1,1)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(-1,1,-1)));
							
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(2,1,0)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(-2,1,0)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(0,1,2)));
							blocks.add(p.getWorld().getBlockAt(p.getLocation().subtract(0,1,-2)));

							for (Block b : blocks) {
								for (Player pl : Bukkit.getOnlinePlayers()) {
									// STEP_SOUND with the block's type id plays that block's break
									// particles and sound, and it is sent to every online player
									// for each of the eleven blocks.
									pl.playEffect(b.getLocation(), Effect.STEP_SOUND, b.getTypeId());
								}
							}
							p.setSneaking(false);
						}
					} 
				}
			}
		}
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName())) {
			Player p = e.getPlayer();
		
			if (doublejump.contains(p)) {
				if (!p.hasPermission("lobbyoptionsplus.doublejump")) {
					if (p.getAllowFlight()) {
						// Without the double-jump permission, flight is switched off once and the
						// player is recorded in fixed, so later flight grants are not stripped on
						// every move.
						if (!fixed.contains(p)) {
							p.setFlying(false);
							p.setAllowFlight(false);
							fixed.add(p);
						}
					}
				}
				// Creative players are left alone so their normal creative flight is not
				// overridden.
				if (p.getGameMode() == GameMode.CREATIVE) return;
				if (p.hasPermission("lobbyoptionsplus.doublejump")) {
					// allowFlight follows the cooldown value from before this move, so a landing
					// sets it to true and the grant takes effect on the next move event. A
					// double-tap of jump is then reported as a flight toggle, which onFly
					// intercepts.
					if (cooldown.get(p) != null && cooldown.get(p) == true) {
						p.setAllowFlight(true);
					} else {
						p.setAllowFlight(false);	
					}
					if (p.isOnGround()) {
						cooldown.put(p, true);	
					}
					// While the jump is spent, so the player is mid-air after launching, a trail
					// effect plays at the player's location on each move.
					if (cooldown.get(p) != null && cooldown.get(p) == false) {
						for (Player pl : Bukkit.getOnlinePlayers()) {
							if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("doublejump.particles-enabled")) {
								// The config value must be the exact name of an Effect constant,
								// because Effect.valueOf throws IllegalArgumentException for any
								// other string.
								pl.playEffect(p.getLocation(), 
										Effect.valueOf(Main.getPlugin(Main.class).getConfig().getString("doublejump.particle-effect")), 2004);
							} 
						} 
					}
				}
			}
		}
	}

	@EventHandler
	public void onFly(PlayerToggleFlightEvent e) {
		if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(e.getPlayer().getWorld().getName())) {
			Player p = e.getPlayer();
		
			if (doublejump.contains(p)) {
				if (p.getGameMode() == GameMode.CREATIVE) return;
				if (p.hasPermission("lobbyoptionsplus.doublejump")) {

					// Unboxing relies on onMove having already stored an entry for p.
					if (cooldown.get(p) == true) {
						// Cancelling the toggle stops real flight from starting; the attempt only
						// serves as the jump trigger.
						e.setCancelled(true);
						cooldown.put(p, false);
						// Launch velocity is the look direction doubled, with Y forced to 1.6.
						// Looking level along +x gives (1,0,0)×2 = (2,0,0), which becomes
						// (2,1.6,0).
						p.setVelocity(p.getLocation().getDirection().multiply(2).setY(1.6));

						for (Player pl : Bukkit.getOnlinePlayers()) {
							if (JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("doublejump.particles-enabled")) {
								pl.playEffect(p.getLocation(), 
										Effect.valueOf(Main.getPlugin(Main.class).getConfig().getString("doublejump.particle-effect")), 2004);
							}
						}

						
						// Flight stays off until onMove sees the player on the ground again and
						// re-arms the jump.
						p.setAllowFlight(false);

					}
				}
			}
		}
	}

	public static boolean BLOCK_SLASH_ME = true;


	private final List<String> SILENCE_CHAT = new ArrayList<String>();

	private boolean server_wide = false;

	
	/**
	 * LOW priority runs before normal-priority listeners, and ignoreCancelled skips chat that is
	 * already cancelled.
	 */
	@EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
	public void onPlayerChat(PlayerChatEvent event){
		// In server-wide mode only holders of chat.bypass may speak. Otherwise players in
		// SILENCE_CHAT can neither send messages nor receive them from senders without
		// chat.bypass.
		if (server_wide){
			if (!event.getPlayer().hasPermission("chat.bypass")){
				event.setCancelled(true);
				return;
			}
		} else {
			if (SILENCE_CHAT.contains(event.getPlayer().getName())){
				event.setCancelled(true);
				return;
			}
			// Iterates over a copy because removing from the live recipient set during iteration
			// would throw ConcurrentModificationException.
			for (Player p : new HashSet<Player>(event.getRecipients())){
				if (SILENCE_CHAT.contains(p.getName())){
					if (!event.getPlayer().hasPermission("chat.bypass")){
						event.getRecipients().remove(p);
					}
				}
			}
		}
	}

	 	public ArrayList<Player> mutedchat = new ArrayList<Player>();
	 	/**
	 	 * Players who switched double jump on through the menu; it is per instance, unlike
	 	 * playersOff.
	 	 */
	 	public ArrayList<Player> doublejump = new ArrayList<Player>();
	 	/**
	 	 * The menu title comes from "menu-header", and onInventoryClick recognises the menu only
	 	 * by this title.
	 	 */
	 	public static Inventory inv = Bukkit.createInventory(null, 45, JavaPlugin.getPlugin(Main.class).getConfig().getString("menu-header").replace("&", "§"));
		
		
	 		static {	
			// The panes cover all 45 slots, 0 to 44, with slot 8 set twice. The eight ability
			// items set afterwards overwrite the panes at their configured slots, so each "*.slot"
			// value must lie within 0–44.
			inv.setItem(0, Items.getPane());
			inv.setItem(8, Items.getPane());
			inv.setItem(10, Items.getPane());
			inv.setItem(12, Items.getPane());
			inv.setItem(14, Items.getPane());
			inv.setItem(29, Items.getPane());
			inv.setItem(31, Items.getPane());
			inv.setItem(16, Items.getPane());
			inv.setItem(33, Items.getPane());
			inv.setItem(3, Items.getPane());
			inv.setItem(4, Items.getPane());
			inv.setItem(1, Items.getPane());
			inv.setItem(2, Items.getPane());
			inv.setItem(5, Items.getPane());
			inv.setItem(6, Items.getPane());
			inv.setItem(7, Items.getPane());
			inv.setItem(8, Items.getPane());
			inv.setItem(9, Items.getPane());
			inv.setItem(11, Items.getPane());
			inv.setItem(13, Items.getPane());
			inv.setItem(15, Items.getPane());
			inv.setItem(17, Items.getPane());
			inv.setItem(18, Items.getPane());
			inv.setItem(19, Items.getPane());
			inv.setItem(20, Items.getPane());
			inv.setItem(21, Items.getPane());
			inv.setItem(22, Items.getPane());
			inv.setItem(23, Items.getPane());
			inv.setItem(24, Items.getPane());
			inv.setItem(25, Items.getPane());
			inv.setItem(26, Items.getPane());
			inv.setItem(27, Items.getPane());
			inv.setItem(28, Items.getPane());
			inv.setItem(30, Items.getPane());
			inv.setItem(32, Items.getPane());
			inv.setItem(34, Items.getPane());
			inv.setItem(35, Items.getPane());
			inv.setItem(36, Items.getPane());
			inv.setItem(37, Items.getPane());
			inv.setItem(38, Items.getPane());
			inv.setItem(39, Items.getPane());
			inv.setItem(40, Items.getPane());
			inv.setItem(41, Items.getPane());
			inv.setItem(42, Items.getPane());
			inv.setItem(43, Items.getPane());
	 		inv.setItem(44, Items.getPane());

	 		// The plugin and its config must be loaded before this class is first used, because
	 		// this static setup reads the config at class-load time.
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("speed.slot"), Items.getSpeed());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("jump.slot"), Items.getJump());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("doublejump.slot"), Items.getDoubleJump());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("flight.slot"), Items.getFlyItem());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("tp-bow.slot"), Items.getBow());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("visibility.slot"), Items.getInvisibility());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("chat.slot"), Items.getChat());
	 		inv.setItem(JavaPlugin.getPlugin(Main.class).getConfig().getInt("carry.slot"), Items.getCarryItem());
	 		
}

		/**
		 * Players who currently hold the teleport bow; onProjectileHit teleports only members of
		 * this list.
		 */
		ArrayList<Player> hasBow = new ArrayList<Player>();
	
		@EventHandler
		public void onInventoryClick(InventoryClickEvent event) {
			if (JavaPlugin.getPlugin(Main.class).getConfig().getStringList("enabled-worlds").contains(event.getWhoClicked().getWorld().getName())) {
			// The world check above runs before the cast, which assumes the clicker is a Player.
			Player p = (Player) event.getWhoClicked();
			
			ItemStack clicked = event.getCurrentItem();
			Inventory inventory = event.getInventory();

			// clicks outside the window or on empty slots carry no item meta
			if (clicked == null || clicked.getItemMeta() == null) return;

			// Matches any inventory that shares the menu's title. Buttons are identified by
			// ItemMeta, meaning name and lore, not by the full stack.
			if(inventory.getName().equals(GUI.inv.getName())){
				if(clicked.getItemMeta().equals(Items.getChat().getItemMeta())){
					// Each button follows the same pattern. Without the permission the player gets
					// a message, a bass note and a cancelled click. If the ability is off in
					// "enabled-abilities", the click is cancelled silently. Otherwise the click is
					// cancelled and the player's state is toggled.
					if(!p.hasPermission("lobbyoptionsplus.chat")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);		
						} else {
							if(!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.chat")) {
								event.setCancelled(true);
							} else {	
								event.setCancelled(true);
								// The same "enabled-chat" message is sent whether silencing is
								// switched on or off.
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-chat").replace("&", "§"));
								p.closeInventory();
						
								if (SILENCE_CHAT.contains(p.getName())){
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								SILENCE_CHAT.remove(p.getName());
						
							} else {
								
								SILENCE_CHAT.add(p.getName());
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
							} 
						}
					}  
				} else if(clicked.getItemMeta().equals(Items.getPane().getItemMeta())) {
					event.setCancelled(true);
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						
				} else if(clicked.getItemMeta().equals(Items.getFlyItem().getItemMeta())) {
					if(p.hasPermission("lobbyoptionsplus.flight")){


						event.setCancelled(true);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
						// Flight is configured in a separate inventory held by Amplifiers, not
						// toggled here.
						p.openInventory(Amplifiers.Flyinv);

					} else {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);
					}
				} else if(clicked.getItemMeta().equals(Items.getDoubleJump().getItemMeta())){
					if(!p.hasPermission("lobbyoptionsplus.doublejump")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);		
						} else {
							if(!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.double-jump")) {
								event.setCancelled(true);
							} else {	
								event.setCancelled(true);
								if (doublejump.contains(p)) {
									doublejump.remove(p);
									p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
									// Switching double jump off also clears allowFlight, so any
									// jump armed by onMove cannot fire again.
									p.setAllowFlight(false);
								}  else {
									doublejump.add(p);
								}
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-doublejump").replace("&", "§"));
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								p.closeInventory();
							}
						}
					} else if(clicked.getItemMeta().equals(Items.getInvisibility().getItemMeta())){
					if(!p.hasPermission("lobbyoptionsplus.visibility")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);		
						} else {
							if(!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.visibility")) {
								event.setCancelled(true);
							} else {	
								event.setCancelled(true);
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-visibility").replace("&", "§"));
								p.closeInventory();
								// Hiding applies only to p's own view: p stops seeing every other
								// online player, and switching back shows them all again.
								if (playersOff.contains(p.getName())) {
									//return to normal
									playersOff.remove(p.getName());
									p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
									for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
										if (pl != p) {
											p.showPlayer(pl);
										}
									}
								} else {
									playersOff.add(p.getName());
									//Disable
									for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
										if (pl != p) {
											p.hidePlayer(pl);
											p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
										}
									}
								}
								}
							}
					} else if(clicked.getItemMeta().equals(Items.getBow().getItemMeta())){		
					if(!p.hasPermission("lobbyoptionsplus.tpbow")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);
						} else {
							if(!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.teleport-bow")) {
								event.setCancelled(true);
							} else {	
							
								event.setCancelled(true);
								p.closeInventory();
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-tpbow").replace("&", "§"));
							if(hasBow.contains(p)) {
								// Switching off removes the bow item, every arrow and any plain
								// bow from the player's inventory.
								p.getInventory().remove(Items.getBowItem());
								p.getInventory().remove(Material.ARROW);
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								hasBow.remove(p);
								p.getInventory().remove(Material.BOW);

							} else {
								hasBow.add(p);
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								p.getInventory().addItem(Items.getBowItem());
								// Slot 9 is the first slot of the main inventory above the hotbar.
								// The single arrow placed there is restored after each hit by
								// onProjectileHit, so the bow never runs out.
								p.getInventory().setItem(9, new ItemStack(Material.ARROW, 1));
							}
						}
					} 
				} else if(clicked.getItemMeta().equals(Items.getCarryItem().getItemMeta())){
					if(!p.hasPermission("lobbyoptionsplus.carry")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);	
					}
					else {
						if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.carry")) {
							
							event.setCancelled(true);
							p.closeInventory();
						
							// Each click moves p into or out of Others.stackerdisabled; the same
							// "enabled-carry" message is sent either way.
							if (Others.stackerdisabled.contains(p)) {
							
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-carry").replace("&", "§"));
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
								Others.stackerdisabled.remove(p);
							
								} else {
								
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-carry").replace("&", "§"));
								Others.stackerdisabled.add(p);
								p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
							} 
						}
					}  
					
					} else if(clicked.getItemMeta().equals(Items.getJump().getItemMeta())){	
					if(!p.hasPermission("lobbyoptionsplus.jump")) {
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
						event.setCancelled(true);		
						} else {
							if(!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.jump")) {
								event.setCancelled(true);
							} else {		
								event.setCancelled(true);
								p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-jump").replace("&", "§"));
								// The toggle looks for any active jump effect, so one granted from
								// another source is also removed by this button.
								if(p.hasPotionEffect(PotionEffectType.JUMP)) {
									p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
									p.removePotionEffect(PotionEffectType.JUMP);	
								} else {
									// A duration of Integer.MAX_VALUE ticks keeps the effect until
									// it is removed. The amplifier comes from config, where 0
									// means level I.
									p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, JavaPlugin.getPlugin(Main.class).getConfig().getInt("jump.amplifier")));
									p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
									
								}
							
								p.closeInventory();
							}}
			} else if(clicked.getItemMeta().equals(Items.getSpeed().getItemMeta())){
					
				if(!p.hasPermission("lobbyoptionsplus.speed")) {
					p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.no-permission").replace("&", "§"));
					p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1.0F, 1.0F);
					event.setCancelled(true);		
					} else {
					if(JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("enabled-abilities.speed")) {
						event.setCancelled(true);
						p.sendMessage(JavaPlugin.getPlugin(Main.class).getConfig().getString("messages.enabled-speed").replace("&", "§"));
						if(p.hasPotionEffect(PotionEffectType.SPEED)) {
							p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
							p.removePotionEffect(PotionEffectType.SPEED);	
						} else {
							p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
							// Same toggle as jump: any existing speed effect is removed, and
							// otherwise a lasting effect is added at the configured amplifier.
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, JavaPlugin.getPlugin(Main.class).getConfig().getInt("speed.amplifier")));
							
						}
						p.closeInventory();
					}
				}
				} else {
					// Any other item clicked while the menu is open is cancelled. This includes
					// items in the player's own inventory below it, because getInventory returns
					// the top inventory.
					event.setCancelled(true);	
					}
				}
			}
		}
		
		@EventHandler 
		public void onProjectileHit(ProjectileHitEvent event) {
		    // Applies only to arrows shot by a player who switched the teleport bow on.
		    if( event.getEntity() instanceof Arrow && event.getEntity().getShooter() instanceof Player && hasBow.contains(event.getEntity().getShooter()) ) {
			     Player player = (Player) event.getEntity().getShooter();
			    			    
			     // The shooter is teleported to where the arrow landed.
			     player.teleport(event.getEntity().getLocation());
			     // Refills the single arrow in slot 9 so the bow can be fired again.
			     player.getInventory().setItem(9, new ItemStack(Material.ARROW, 1));
		    }
		}

		
		@EventHandler
		public void itemMoveEvent(InventoryClickEvent e){
			if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("can-move-item")){
				if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
						&& e.getCurrentItem().getItemMeta().equals(Items.getOptionsItem().getItemMeta())){
					e.setCancelled(true);
				}
			}
		}
		
		@EventHandler
		public void onMOTDJoin(PlayerJoinEvent e) {
			Player p = e.getPlayer();
			if (!JavaPlugin.getPlugin(Main.class).getConfig().getBoolean("join-motd-enabled")) return;
			for (String msg : JavaPlugin.getPlugin(Main.class).getConfig().getStringList("join-motd")) {
				
			// Each configured line is sent on join with "&" colour codes translated, whatever
			// world the player joins in.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
		}
		
}
