/*
 * Builds and opens a one-row inventory menu showing a player's passport data, and checks command
 * targets. Both openGUI variants read the string lists Pasport and Description from the plugin
 * config and pass each line through replaceText. The results become the lore of a book in slot 4
 * and a paper in slot 8, with panes in the other slots. replaceText takes its values from the
 * PlayerList entry for the player and, when they are installed, from the WClans, Jobs and
 * PermissionsEx plugins.
 */
package ru.minelio.pass;

import com.gamingmesh.jobs.Jobs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.jampire.wclans.Clan;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PluginManager {
/**
 * Copied from TimePass.plugin when this class is first initialised, so TimePass.onEnable must
 * assign it before any method here is first called, or this stays null.
 */
static TimePass plugin = TimePass.plugin;
	//Паспорт (книга)
	public static void openGUI(Player player){
		// Closes whatever the viewer has open before the new menu takes its place.
		player.closeInventory();
		// Size 9 is a single row, so valid slots are 0 to 8; the title is the same config text
		// later used as the book's name.
		Inventory inventory = Bukkit.createInventory(null, 9, ConfigManager.GuiName);
		//Лист описания паспорта
		ArrayList<String> PASSPORT = new ArrayList<String>();	
		// Lines keep their config order; a missing or empty list gives an empty lore.
		for (String line : plugin.getConfig().getStringList("Pasport")){
			line = replaceText(player, line);
			PASSPORT.add(line);
	    }
		//Лист описания
		ArrayList<String> DESCRIPTION = new ArrayList<String>();		
		for (String line : plugin.getConfig().getStringList("Description")){
			line = replaceText(player, line);
			DESCRIPTION.add(line);
	    }
		//Паспорт
		ItemStack passportItem = new ItemStack(Material.BOOK);
		ItemMeta passportMeta = passportItem.getItemMeta();
		// A level-1 enchantment hidden by HIDE_ENCHANTS makes the item glow without listing any
		// enchantment in its tooltip; true allows the level regardless of the enchantment's normal
		// limits.
		passportMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		passportMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		passportMeta.setDisplayName(ConfigManager.GuiName);
		passportMeta.setLore(PASSPORT);
		passportItem.setItemMeta(passportMeta);
		//Описание
		ItemStack descriptionItem = new ItemStack(Material.PAPER);
		ItemMeta descriptionMeta = descriptionItem.getItemMeta();
		descriptionMeta.setDisplayName(ConfigManager.DescriptionItem);
		descriptionMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		descriptionMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		descriptionMeta.setLore(DESCRIPTION);
		descriptionItem.setItemMeta(descriptionMeta);
		//Остальное
		ItemStack pane1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		// One meta with a blank name, so the panes show no title, is built once and applied to all
		// seven panes.
		ItemMeta paneMeta = pane1.getItemMeta();
		paneMeta.setDisplayName(" ");
		paneMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		paneMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		pane1.setItemMeta(paneMeta);
		ItemStack pane0 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane0.setItemMeta(paneMeta);
		ItemStack pane2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane2.setItemMeta(paneMeta);
		ItemStack pane3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane3.setItemMeta(paneMeta);
		ItemStack pane5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane5.setItemMeta(paneMeta);
		ItemStack pane6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane6.setItemMeta(paneMeta);
		ItemStack pane7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane7.setItemMeta(paneMeta);
		
		// Book in the centre slot and paper in the last slot; slots 0-3 and 5-7 get panes.
		inventory.setItem(4, passportItem);
		inventory.setItem(8, descriptionItem);
		
		inventory.setItem(1, pane1);
		inventory.setItem(2, pane2);
		inventory.setItem(3, pane3);
		inventory.setItem(5, pane5);
		inventory.setItem(6, pane6);
		inventory.setItem(0, pane0);
		inventory.setItem(7, pane7);
		
        player.openInventory(inventory);
	}
	//Паспорт другого игрока
	public static void openGUI(Player player, Player passPlayer){
		// Same layout as the one-argument version, but placeholders are filled from passPlayer
		// while the menu opens for player, so one player can view another's passport.
		player.closeInventory();
		Inventory inventory = Bukkit.createInventory(null, 9, ConfigManager.GuiName);			
		//Лист описания паспорта
		ArrayList<String> PASSPORT = new ArrayList<String>();	
		for (String line : plugin.getConfig().getStringList("Pasport")){
			line = replaceText(passPlayer, line);
			PASSPORT.add(line);
	    }
		//Лист описания
		ArrayList<String> DESCRIPTION = new ArrayList<String>();		
		for (String line : plugin.getConfig().getStringList("Description")){
			line = replaceText(passPlayer, line);
			DESCRIPTION.add(line);
	    }
		//Паспорт
		ItemStack passportItem = new ItemStack(Material.BOOK);
		ItemMeta passportMeta = passportItem.getItemMeta();
		passportMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		passportMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		passportMeta.setDisplayName(ConfigManager.GuiName);
		passportMeta.setLore(PASSPORT);
		passportItem.setItemMeta(passportMeta);
		//Описание
		ItemStack descriptionItem = new ItemStack(Material.PAPER);
		ItemMeta descriptionMeta = descriptionItem.getItemMeta();
		descriptionMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		descriptionMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		descriptionMeta.setDisplayName(ConfigManager.DescriptionItem);
		descriptionMeta.setLore(DESCRIPTION);
		descriptionItem.setItemMeta(descriptionMeta);
		//остальное
		ItemStack pane1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta paneMeta = pane1.getItemMeta();
		paneMeta.setDisplayName(" ");
		paneMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		paneMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);		
		pane1.setItemMeta(paneMeta);
		
		ItemStack pane0 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane0.setItemMeta(paneMeta);
		ItemStack pane2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane2.setItemMeta(paneMeta);
		ItemStack pane3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane3.setItemMeta(paneMeta);
		ItemStack pane5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane5.setItemMeta(paneMeta);
		ItemStack pane6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane6.setItemMeta(paneMeta);
		ItemStack pane7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		pane7.setItemMeta(paneMeta);
		
		inventory.setItem(4, passportItem);
		inventory.setItem(8, descriptionItem);
		
		inventory.setItem(1, pane1);
		inventory.setItem(2, pane2);
		inventory.setItem(3, pane3);
		inventory.setItem(5, pane5);
		inventory.setItem(6, pane6);
		inventory.setItem(0, pane0);
		inventory.setItem(7, pane7);
		
        player.openInventory(inventory);
	}	
	
	//Заменяем плейсхолдеры на данные игрока
	static String replaceText(Player player, String text){
		//Просто переменная, что бы не вызывать каждый раз метод
		PlayerList pl = PlayerList.getByName(player.getName());
		
		// replace is literal; the replaceAll calls take a regex pattern, but these placeholder
		// names hold no regex metacharacters, so they match literally as well.
		text = text.replace("%name", pl.getPlayerName());
		text = text.replace("%imja", pl.getName());
		text = text.replace("%familija", pl.getName2());
		text = text.replaceAll("%playerKills", pl.getPlayerKills() + "");
		text = text.replaceAll("%mobKills", pl.getMobKills() + "");
		text = text.replaceAll("%deaths", pl.getDeaths() + "");
		text = text.replace("%skype", pl.getSkype());
		text = text.replace("%sex", pl.getSex());
		text = text.replace("%vk", pl.getVk());
		text = text.replace("%age", pl.getAge());
		text = text.replace("%dateReg", pl.getDateReg());
		// Minutes elapsed since the stored value: the current time minus getTotalTime, divided by
		// 60000 ms; for example, a difference of 150000 ms gives 2, because integer division drops
		// the remainder.
		text = text.replaceAll("%totalTime", ((System.currentTimeMillis() - pl.getTotalTime()) / 60000) + "");
		text = text.replace("%passNumber", pl.getPassNumber());
		
		// Each optional plugin is looked up by name before its API is touched; if it is absent,
		// the placeholder becomes a red notice instead.
		if (Bukkit.getPluginManager().getPlugin("WClans") == null){
			text = text.replaceAll("%clan", "§cНет плагина на кланы");
		}
		else{
			// getClanByName is only called after hasMember confirms that the player belongs to a
			// clan.
			if (Clan.hasMember(player.getName())){
				text = text.replace("%clan", Clan.getClanByName(player.getName()).getName());
			}
			else{
				text = text.replaceAll("%clan", "§cВы не состоите в клане");
			}
		}
		if (Bukkit.getPluginManager().getPlugin("Jobs") == null){
			text = text.replaceAll("%jobs", "§cНет плагина на работы");
		}		
		else{
			text = text.replace("%jobs", Jobs.getPlayerManager().getJobsPlayer(player).getDisplayHonorific());
		}
		if (Bukkit.getPluginManager().getPlugin("PermissionsEx") == null){
			text = text.replaceAll("%prefix", "§cНет плагина на права");
		}		
		else{
			text = text.replace("%prefix", PermissionsEx.getPermissionManager().getUser(player).getPrefix());
		}
		// Runs last so that & colour codes in both the config line and the substituted values
		// become section-sign codes.
		text = ChatColor.translateAlternateColorCodes('&', text);
		return text;
	}

	//Проверка игрока (команды)
	public static Boolean checkPlayer(Player player, String playerName) {
		//Просто переменная, что бы не вызывать каждый раз метод
		Player playerCheck = plugin.getServer().getPlayer(playerName);
	    // getPlayer returns null when no online player matches the name; the sender gets a message
	    // and false is returned.
	    if (playerCheck == null) {
	    	player.sendMessage("§cИгрок не онлайн или команда не найдена!");
	    	return false;
	    }
	    // Second guard for a player handle that is no longer online; reaching true means the name
	    // resolved to an online player.
	    if (!playerCheck.isOnline()) {
	      player.sendMessage("§cИгрок не онлайн");
	      return false;
	    }
	    return true;
	}
}
