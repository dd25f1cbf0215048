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
static TimePass plugin = TimePass.plugin;
	//Паспорт (книга)
	public static void openGUI(Player player){
		player.closeInventory();
		Inventory inventory = Bukkit.createInventory(null, 9, ConfigManager.GuiName);
		//Лист описания паспорта
		ArrayList<String> PASSPORT = new ArrayList<String>();	
		for (String DESCRIPTION : plugin.getConfig().getStringList("Pasport")){
			DESCRIPTION = replaceText(player, DESCRIPTION);
			PASSPORT.add(DESCRIPTION);
	    }
		//Лист описания
		ArrayList<String> DESCRIPTION = new ArrayList<String>();		
		for (String DESCRIPTION1 : plugin.getConfig().getStringList("Description")){
			DESCRIPTION1 = replaceText(player, DESCRIPTION1);
			DESCRIPTION.add(DESCRIPTION1);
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
		descriptionMeta.setDisplayName(ConfigManager.DescriptionItem);
		descriptionMeta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		descriptionMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		descriptionMeta.setLore(DESCRIPTION);
		descriptionItem.setItemMeta(descriptionMeta);
		//Остальное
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
	//Паспорт другого игрока
	public static void openGUI(Player player, Player passPlayer){
		player.closeInventory();
		Inventory inventory = Bukkit.createInventory(null, 9, ConfigManager.GuiName);			
		//Лист описания паспорта
		ArrayList<String> PASSPORT = new ArrayList<String>();	
		for (String DESCRIPTION : plugin.getConfig().getStringList("Pasport")){
			DESCRIPTION = replaceText(passPlayer, DESCRIPTION);
			PASSPORT.add(DESCRIPTION);
	    }
		//Лист описания
		ArrayList<String> DESCRIPTION = new ArrayList<String>();		
		for (String DESCRIPTION1 : plugin.getConfig().getStringList("Description")){
			DESCRIPTION1 = replaceText(passPlayer, DESCRIPTION1);
			DESCRIPTION.add(DESCRIPTION1);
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
	static String replaceText(Player player, String DESCRIPTION){
		//Просто переменная, что бы не вызывать каждый раз метод
		PlayerList pl = PlayerList.getByName(player.getName());
		
		DESCRIPTION = DESCRIPTION.replace("%name", pl.getPlayerName());
		DESCRIPTION = DESCRIPTION.replace("%imja", pl.getName());
		DESCRIPTION = DESCRIPTION.replace("%familija", pl.getName2());
		DESCRIPTION = DESCRIPTION.replaceAll("%playerKills", pl.getPlayerKills() + "");
		DESCRIPTION = DESCRIPTION.replaceAll("%mobKills", pl.getMobKills() + "");
		DESCRIPTION = DESCRIPTION.replaceAll("%deaths", pl.getDeaths() + "");
		DESCRIPTION = DESCRIPTION.replace("%skype", pl.getSkype());
		DESCRIPTION = DESCRIPTION.replace("%sex", pl.getSex());
		DESCRIPTION = DESCRIPTION.replace("%vk", pl.getVk());
		DESCRIPTION = DESCRIPTION.replace("%age", pl.getAge());
		DESCRIPTION = DESCRIPTION.replace("%dateReg", pl.getDateReg());
		DESCRIPTION = DESCRIPTION.replaceAll("%totalTime", ((System.currentTimeMillis() - pl.getTotalTime()) / 60000) + "");
		DESCRIPTION = DESCRIPTION.replace("%passNumber", pl.getPassNumber());
		
		if (Bukkit.getPluginManager().getPlugin("WClans") == null){
			DESCRIPTION = DESCRIPTION.replaceAll("%clan", "§cНет плагина на кланы");
		}
		else{
			if (Clan.hasMember(player.getName())){
				DESCRIPTION = DESCRIPTION.replace("%clan", Clan.getClanByName(player.getName()).getName());
			}
			else{
				DESCRIPTION = DESCRIPTION.replaceAll("%clan", "§cВы не состоите в клане");
			}
		}
		if (Bukkit.getPluginManager().getPlugin("Jobs") == null){
			DESCRIPTION = DESCRIPTION.replaceAll("%jobs", "§cНет плагина на работы");
		}		
		else{
			DESCRIPTION = DESCRIPTION.replace("%jobs", Jobs.getPlayerManager().getJobsPlayer(player).getDisplayHonorific());
		}
		if (Bukkit.getPluginManager().getPlugin("PermissionsEx") == null){
			DESCRIPTION = DESCRIPTION.replaceAll("%prefix", "§cНет плагина на права");
		}		
		else{
			DESCRIPTION = DESCRIPTION.replace("%prefix", PermissionsEx.getPermissionManager().getUser(player).getPrefix());
		}
		DESCRIPTION = ChatColor.translateAlternateColorCodes('&', DESCRIPTION);
		return DESCRIPTION;
	}

	//Проверка игрока (команды)
	public static Boolean checkPlayer(Player player, String playerName) {
		//Просто переменная, что бы не вызывать каждый раз метод
		Player playerCheck = plugin.getServer().getPlayer(playerName);
	    if (playerCheck == null) {
	    	player.sendMessage("§cИгрок не онлайн или команда не найдена!");
	    	return false;
	    }
	    if (!playerCheck.isOnline()) {
	      player.sendMessage("§cИгрок не онлайн");
	      return false;
	    }
	    return true;
	}
}
