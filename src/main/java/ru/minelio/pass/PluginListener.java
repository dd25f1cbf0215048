/*
 * Ties player sessions and kill statistics to the PlayerList registry, and blocks item moves in
 * the passport GUI.
 */
package ru.minelio.pass;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class PluginListener implements Listener {

    @EventHandler
    public void playerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // The file must exist, with its pass number, before it is loaded into memory.
        ConfigManager.createFile(player);
        ConfigManager.loadPlayerToMemory(player);
    }

    @EventHandler
    public void playerQuit(PlayerQuitEvent event){
        Player player = event.getPlayer();
        ConfigManager.savePlayerToFile(player);
    }

    /**
     * LOWEST priority makes this handler run before other handlers of the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void entityDeath(EntityDeathEvent event){
        LivingEntity entity = event.getEntity();
        LivingEntity killer = entity.getKiller();

        if(killer != null && killer.getType() == EntityType.PLAYER){
            // A killed player counts as a player kill for the killer; any other killed entity
            // counts as a mob kill.
            if(entity.getType() == EntityType.PLAYER){
                PlayerList pl = PlayerList.getByName(killer.getName());
                pl.setPlayerKills(pl.getPlayerKills() + 1);
            }
            else {
                PlayerList pl = PlayerList.getByName(killer.getName());
                pl.setMobKills(pl.getMobKills() + 1);
            }
        }
        // A dead player's own death is counted whether or not anything killed them; players
        // without an entry are skipped.
        if(entity.getType() == EntityType.PLAYER) {
            PlayerList pl = PlayerList.getByName(entity.getName());
            if(pl == null)
                return;
            pl.setDeaths(pl.getDeaths() + 1);
        }
    }

    @EventHandler
    public void onClickEvent(InventoryClickEvent event){
        Inventory inv = event.getInventory();
        // Any click in an inventory whose title equals the configured GUI name, ignoring case, is
        // cancelled so items can't be moved.
        if(inv.getName().equalsIgnoreCase(ConfigManager.GuiName))
            event.setCancelled(true);
    }
}
